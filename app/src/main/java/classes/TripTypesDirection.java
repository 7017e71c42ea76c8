/*
 * Pairs a trip type id with a direction id and a direction description through plain accessors.
 */
package classes;

public class TripTypesDirection {
	/**
	 * Each field starts as an empty string, so the getters return "" rather than null unless a
	 * setter is given null.
	 */
	String tripTypeId="";
	String directionId="";
	String directionDesc="";
	

	
	public String getTripTypeId() {
		return tripTypeId;
	}
	public void setTripTypeId(String tripTypeId) {
		this.tripTypeId = tripTypeId;
	}
	public String getDirectionId() {
		return directionId;
	}
	public void setDirectionId(String directionId) {
		this.directionId = directionId;
	}
	public String getDirectionDesc() {
		return directionDesc;
	}
	public void setDirectionDesc(String directionDesc) {
		this.directionDesc = directionDesc;
	}

}
