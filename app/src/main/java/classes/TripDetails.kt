/*
 * Mutable holder for the details of one trip ticket: its type, the trip, start and end stations,
 * start and end site symbols with alternatives, payment, a UserInsert and several text fields. All
 * object references are nullable, and text fields start empty rather than null.
 */
package classes

import web.ccat.UserInsert

class TripDetails {
     var ticketType: TicketType? = null
     var trip: Trip? = null
     var siteSymbolStart: SiteSymbol? = null
     var siteSymbolEndAlternative: SiteSymbol? = null
     var siteSymbolStartAlternative: SiteSymbol? = null
     var siteSymbolEnd: SiteSymbol? = null
     var stationStart: Station? = null
     var stationEnd: Station? = null
     var payment: PaymentDetails? = null
     var hourAscend: String = ""
     var arrivalTime: String = ""
     var seatNumber: String = ""
     var updateWebDepot: String = ""
     var printDt: String = ""
     var tripDt: String = ""
     var ticketPrintDate: String = ""
     var ticketReteriveType: String = ""
     var printerAddress: String = ""
     var participation: String = ""
     var change: String = ""
     var userInsert: UserInsert? = null

    class TicketType {
        var ticketType: String? = null
        var ticketTypeDesc: String? = null
    }

    /**
     * Amounts and credit status are kept as text; nothing here parses or checks them.
     */
    class PaymentDetails {
        var priceCode: String = ""
        var price: String = ""
        var fine: String = ""
        var priceAfterFine: String = ""
        var creditStatus: String = ""

    }
}
