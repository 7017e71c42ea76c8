/*
 * Wraps a Book with trip metadata, and requestId reads through to the wrapped Book on each access.
 */
package lordatro.model.book_travel

data class TikTakBooking(
    val book: Book,
    val metaData: MetaData
){
    val requestId: String?
        get() = book.requestId

    data class MetaData(
        val getServiceAreaId: String,
        val originLatLng:String,
        val destinationLatLng:String,
    )
}
