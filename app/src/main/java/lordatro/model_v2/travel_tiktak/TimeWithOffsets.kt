/*
 * A time with lower and upper offsets that can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor work as a pair, and CREATOR is the static
 * factory the platform uses to rebuild instances.
 */
package lordatro.model_v2.travel_tiktak

import android.os.Parcel
import android.os.Parcelable

class TimeWithOffsets : Parcelable {
    var time: Long = 0
    var timeMaxOffset: Long = 0
    var timeMinOffset: Long = 0

    /**
     * Takes min before max, while the parcel stores max before min.
     */
    constructor(time: Long, timeMinOffset: Long, timeMaxOffset: Long) {
        this.time = time
        this.timeMaxOffset = timeMaxOffset
        this.timeMinOffset = timeMinOffset
    }


    /**
     * Reads in the same order that writeToParcel writes: time, then max, then min. Changing the
     * order on only one side would swap the two offsets.
     */
    constructor(input: Parcel) {
        time = input.readLong()
        timeMaxOffset = input.readLong()
        timeMinOffset = input.readLong()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(time)
        dest.writeLong(timeMaxOffset)
        dest.writeLong(timeMinOffset)
    }

    override fun toString(): String {
        return "TimeWithOffsets{" +
                "time=" + time +
                ", timeMaxOffset=" + timeMaxOffset +
                ", timeMinOffset=" + timeMinOffset +
                '}'.toString()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeWithOffsets?> {
            override fun createFromParcel(input: Parcel): TimeWithOffsets? {
                return TimeWithOffsets(input)
            }

            override fun newArray(size: Int): Array<TimeWithOffsets?> {
                return arrayOfNulls(size)
           }
        }
    }
}
