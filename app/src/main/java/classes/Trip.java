/*
 * Serializable record of one trip. It has text fields for date, day, hour, exit, bus, line, port,
 * makat, variation, colour and description, plus a TripStatus and two SiteSymbol endpoints. Every
 * field starts null and is set only through setters, which do no checks. Java serialization
 * follows object references, so TripStatus and SiteSymbol must be Serializable for a whole Trip to
 * be written out. A non-serializable type here would make writeObject throw
 * NotSerializableException.
 */
package classes;

import java.io.Serializable;

public class Trip implements Serializable {

	String tripDate ;
	String tripDay	;
	String tripHour	;
	String tripExit	;
	String busNum	;
	String tripId	;
	String portNum	;
	String makat;
	String variation;
	TripStatus tripStatus	;
	SiteSymbol startPoint;
	SiteSymbol endPoint;
	String busType;
	String lineNumber ;
	String colorId;
	String tripDescription;
	/**
	 * freeReturn, blockMinute and addTimeForOrder are strings, so any arithmetic on them needs
	 * parsing. Integer.parseInt on a null or empty value throws NumberFormatException.
	 */
	String freeReturn ;
	String blockMinute	;
	String addTimeForOrder	;
	String NextDay	;

	/**
	 * The accessor pair is named ForwardNextDay but reads and writes the NextDay field. When
	 * tracing this value, search for getForwardNextDay, not getNextDay.
	 */
	public String getForwardNextDay() {
		return NextDay;
	}

	public void setForwardNextDay(String forwardNextDay) {
		NextDay = forwardNextDay;
	}

	public SiteSymbol getStartPoint() {
		return startPoint;
	}

	public void setStartPoint(SiteSymbol startPoint) {
		this.startPoint = startPoint;
	}

	public SiteSymbol getEndPoint() {
		return endPoint;
	}

	public void setEndPoint(SiteSymbol endPoint) {
		this.endPoint = endPoint;
	}

	public String getTripId() {
		return tripId;
	}

	public void setTripId(String tripId) {
		this.tripId = tripId;
	}

	public String getMakat() {
		return makat;
	}

	public void setMakat(String makat) {
		this.makat = makat;
	}

	public String getVariation() {
		return variation;
	}

	public void setVariation(String variation) {
		this.variation = variation;
	}

	public String getBusNum() {
		return busNum;
	}

	public void setBusNum(String busNum) {
		this.busNum = busNum;
	}

	/**
	 * tripDate, tripDay and tripHour are separate strings with no link kept between them, so
	 * setting one never updates the others.
	 */
	public String getTripDate() {
		return tripDate;
	}

	public void setTripDate(String tripDate) {
		this.tripDate = tripDate;
	}
	
	public String getTripExit() {
		return tripExit;
	}

	public void setTripExit(String tripExit) {
		this.tripExit = tripExit;
	}

	public String getTripHour() {
		return tripHour;
	}

	public void setTripHour(String tripHour) {
		this.tripHour = tripHour;
	}

	public String getTripDay() {
		return tripDay;
	}

	public void setTripDay(String tripDay) {
		this.tripDay = tripDay;
	}

	public String getPortNum() {
		return portNum;
	}

	public void setPortNum(String portNum) {
		this.portNum = portNum;
	}

	public TripStatus getTripStatus() {
		return tripStatus;
	}

	public void setTripStatus(TripStatus tripStatus) {
		this.tripStatus = tripStatus;
	}

	public String getBusType() {
		return busType;
	}

	public void setBusType(String busType) {
		this.busType = busType;
	}

	public String getLineNumber() {
		return lineNumber;
	}

	public void setLineNumber(String lineNumber) {
		this.lineNumber = lineNumber;
	}

	public String getColorId() {
		return colorId;
	}

	public void setColorId(String colorId) {
		this.colorId = colorId;
	}

	public String getTripDescription() {
		return tripDescription;
	}

	public void setTripDescription(String tripDescription) {
		this.tripDescription = tripDescription;
	}

	public String getFreeReturn() {
		return freeReturn;
	}

	public void setFreeReturn(String freeReturn) {
		this.freeReturn = freeReturn;
	}

	public String getBlockMinute() {
		return blockMinute;
	}

	public void setBlockMinute(String blockMinute) {
		this.blockMinute = blockMinute;
	}

	public String getAddTimeForOrder() {
		return addTimeForOrder;
	}

	public void setAddTimeForOrder(String addTimeForOrder) {
		this.addTimeForOrder = addTimeForOrder;
	}



}
