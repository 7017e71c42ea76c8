/*
 * Wraps NetworkCore's callback-based discount request in a cold Flow, so each collection starts a
 * new request. A success emits one rebuilt DiscountsData, and a failure closes the flow. After a
 * success the flow stays open until the collector cancels, and then awaitClose logs the stop.
 */
package lordatro.discounts

import android.util.Log
import lordatro.discounts.model.DiscountList
import lordatro.discounts.model.DiscountsData
import lordatro.rest.egged_picku.NetworkCore
import lordatro.utils.Listener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object DiscountsRepository {
    const val TAG = "DiscountRepository"

    fun getDiscounts(): Flow<DiscountsData> = callbackFlow {
        NetworkCore.getDiscounts(object : Listener<DiscountsData> {
            override fun onSuccess(data: DiscountsData?) {
                // Items are copied one by one into a new DiscountList, and the other three fields
                // pass through unchanged.
                val cleanList = DiscountList()
                // With null data nothing is sent and the flow is left open.
                if (data != null) {
                    for (item in data.discounts) {
                        cleanList.add(item)
                    }
                    // trySend does not suspend, which suits a plain callback; if the channel is
                    // already closed, the value is dropped.
                    trySend(
                        DiscountsData(
                            cleanList,
                            data.numberOfFreeRides,
                            data.originalPeakTicketPrice,
                            data.originalOffPeakTicketPrice
                        )
                    )
                }
            }

            // A failure closes the flow, so collectors complete instead of waiting. No cause is
            // passed: DiscountsViewModel collects without a catch and would crash on one.
            override fun onFailure(error: String?) {
                print("$error")
                close()
            }

        })
        // callbackFlow requires awaitClose, which keeps the producer alive until the collector
        // cancels or close is called.
        awaitClose{
            Log.d(TAG, "stopping discount fetching")
        }
    }
}
