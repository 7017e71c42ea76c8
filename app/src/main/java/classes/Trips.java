/*
 * Describes one trip as start and end SiteSymbol values, two times kept as strings, a Trip details
 * object and a list of Station entries. Setters store what they are given and getters return the
 * same references, so a change to the station list is seen by every holder of it.
 */
package classes;

import java.io.Serializable;
import java.util.ArrayList;

public class Trips implements Serializable{

	boolean afterMidNight;// This boolean indicates whether the trip should be appear in the current day, or the following day
	String arrivalTime;
	SiteSymbol endStation;
	String hourAscend;
	SiteSymbol startStation;
	Trip tripDetails;
	/**
	 * Java serialization of a Trips object also writes these Station elements and the SiteSymbol
	 * and Trip fields, so those types must be serializable for it to succeed.
	 */
	ArrayList<Station> tripStation;

	public boolean isAfterMidNight() {
		return afterMidNight;
	}
	public void setAfterMidNight(boolean afterMidNight) {
		this.afterMidNight = afterMidNight;
	}
	public Trip getTripDetails() {
		return tripDetails;
	}
	public void setTripDetails(Trip tripDetails) {
		this.tripDetails = tripDetails;
	}
	public ArrayList<Station> getTripStation() {
		return tripStation;
	}
	public void setTripStation(ArrayList<Station> tripStation) {
		this.tripStation = tripStation;
	}
	public SiteSymbol getStartStation() {
		return startStation;
	}
	public void setStartStation(SiteSymbol startStation) {
		this.startStation = startStation;
	}
	public SiteSymbol getEndStation() {
		return endStation;
	}
	public void setEndStation(SiteSymbol endStation) {
		this.endStation = endStation;
	}
	public String getHourAscend() {
		return hourAscend;
	}
	public void setHourAscend(String hourAscend) {
		this.hourAscend = hourAscend;
	}
	public String getArrivalTime() {
		return arrivalTime;
	}
	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

}
