/*
 * Gson model for a reply that carries a list of reserved lines, extending BaseResponse.
 */
package web.reservedlines;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import web.BaseResponse;

public class ReservedLinesResponse extends BaseResponse implements Serializable {

    @SerializedName("reserved_places_lines")
    @Expose
    private List<ReserevedLines> lines;

    public List<ReserevedLines> getLines() {
        return lines;
    }

    public void setLines(List<ReserevedLines> lines) {
        this.lines = lines;
    }
}
