/*
 * Holds one trip type's settings as plain strings, filled and read through paired getters and
 * setters with no checks or conversion. Fields that read as flags or counts, such as the print
 * switches, the future-order day limit and the time between travels, are still strings, so any
 * parsing or comparison happens in the callers. Implementing Serializable lets an instance be
 * written whole by Java serialization, since every field is a String.
 */
package classes;

import java.io.Serializable;

public class TripType implements Serializable{

	/**
	 * Every field starts null until its setter runs.
	 */
	String tripTypeId;
	String tripTypeDesc;
	String printFromWeb;
	String limitDaysFutureOrder;
	String timeBetweenTravels;
	String notPrintSeats;
	String notPrintBusNum;
	String printReturnTrip;
	
	public String getTripTypeId() {
		return tripTypeId;
	}
	public void setTripTypeId(String tripTypeId) {
		this.tripTypeId = tripTypeId;
	}
	public String getTripTypeDesc() {
		return tripTypeDesc;
	}
	public void setTripTypeDesc(String tripTypeDesc) {
		this.tripTypeDesc = tripTypeDesc;
	}
	public String getPrintFromWeb() {
		return printFromWeb;
	}
	public void setPrintFromWeb(String printFromWeb) {
		this.printFromWeb = printFromWeb;
	}
	public String getLimitDaysFutureOrder() {
		return limitDaysFutureOrder;
	}
	public void setLimitDaysFutureOrder(String limitDaysFutureOrder) {
		this.limitDaysFutureOrder = limitDaysFutureOrder;
	}
	public String getTimeBetweenTravels() {
		return timeBetweenTravels;
	}
	public void setTimeBetweenTravels(String timeBetweenTravels) {
		this.timeBetweenTravels = timeBetweenTravels;
	}
	public String getNotPrintSeats() {
		return notPrintSeats;
	}
	public void setNotPrintSeats(String notPrintSeats) {
		this.notPrintSeats = notPrintSeats;
	}
	public String getNotPrintBusNum() {
		return notPrintBusNum;
	}
	public void setNotPrintBusNum(String notPrintBusNum) {
		this.notPrintBusNum = notPrintBusNum;
	}
	public String getPrintReturnTrip() {
		return printReturnTrip;
	}
	public void setPrintReturnTrip(String printReturnTrip) {
		this.printReturnTrip = printReturnTrip;
	}
	
	
}
