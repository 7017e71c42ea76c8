/*
 * Gson-mapped snapshot of one travel: its current state, earlier states, update details, provider
 * and travel id, plus start and update times held as longs.
 */
package lordatro.model.book_travel.travels_state

import com.google.gson.annotations.SerializedName

import lordatro.model.StateResponse

import web.travel_options.UpdatesItem

class TravelState {

    @SerializedName("details")
    var details: UpdatesItem? = null

    /**
     * Stays 0 when the JSON has no updatedOn, so a missing value cannot be told apart from zero.
     */
    @SerializedName("updatedOn")
    var updatedOn: Long = 0L

    @SerializedName("state")
    var state: StateResponse? = null

    @SerializedName("startedOn")
    var startedOn: Long = 0L

    @SerializedName("previousStates")
    var previousStates: List<StateResponse>? = null

    @SerializedName("provider")
    var provider: String? = null

    @SerializedName("travelId")
    var travelId:String? = null

    /**
     * Labels itself Data and leaves travelId out of the output.
     */
    override fun toString(): String {
        return "Data{" +
                "details=" + details +
                ", updatedOn=" + updatedOn +
                ", state=" + state +
                ", startedOn=" + startedOn +
                ", previousStates=" + previousStates +
                ", provider='" + provider + '\''.toString() +
                '}'.toString()
    }
}
