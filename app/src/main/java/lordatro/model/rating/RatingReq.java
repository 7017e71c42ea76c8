/*
 * Request body for a trip rating, which Gson writes as JSON with the keys reasons, rate, travelId
 * and comment. It is built either through the four-argument constructor or empty and then filled
 * with setters.
 */
package lordatro.model.rating;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RatingReq {
    @SerializedName("reasons")
    private List<String> reasons;

    @SerializedName("rate")
    private int rate;

    @SerializedName("travelId")
    private String travelId;

    @SerializedName("comment")
    private String comment;


    /**
     * The argument order (rate, travelId, comment, reasons) differs from the field order. The list
     * reference is stored as passed, so later changes the caller makes to it show up in the
     * request.
     */
    public RatingReq( int rate,String travelId, String comment, List<String> reasons){
        this.reasons = reasons;
        this.rate = rate;
        this.travelId = travelId;
        this.comment = comment;
    }

    /**
     * Leaves rate at 0 and the other fields null. By default, Gson omits null fields when it
     * serializes.
     */
    public RatingReq(){
    }

    public void setReasons(List<String> reasons){
        this.reasons = reasons;
    }

    public List<String> getReasons(){
        return reasons;
    }

    public void setRate(int rate){
        this.rate = rate;
    }

    public int getRate(){
        return rate;
    }

    public void setTravelId(String travelId){
        this.travelId = travelId;
    }

    public String getTravelId(){
        return travelId;
    }

    public void setComment(String comment){
        this.comment = comment;
    }

    public String getComment(){
        return comment;
    }

    @Override
    public String toString(){
        return
                "RatingReq{" +
                        "reasons = '" + reasons + '\'' +
                        ",rate = '" + rate + '\'' +
                        ",travelId = '" + travelId + '\'' +
                        ",comment = '" + comment + '\'' +
                        "}";
    }
}
