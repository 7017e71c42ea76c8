/*
 * Tells a listener that a dialog closed and whether to open the store.
 */
package lordatro.rating_trip

interface RateTripDialogCallback {
    fun onDismiss(goToStore: Boolean)
}
