/*
 * Runs the app's network calls asynchronously and reports each outcome through a Listener, turning
 * transport failures and incomplete replies into user-facing error strings. Payment is a fixed
 * chain: getCCST fetches a session id and terminal details, sendCardToCreditGuard posts the card
 * as XML to the returned terminal link, and an approved reply is passed to postCCST, which sends
 * the gateway fields with the order to the backend. Each step starts the next only from its
 * success callback. A failure at any step ends the chain with one onFailure on the caller's
 * listener.
 */
package web.egged

import classes.AssessmentRequest
import classes.AssessmentResponse
import classes.Order

import com.quatenex.appmall.App
import com.quatenex.appmall.R

import lordatro.credit.CreditGuardErrorsHelper
import lordatro.rest.RestClientManager

import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import web.ccat.CcatReq
import web.ccat.CreditGuardObject
import web.ccat.OrderWrapper
import web.ccst.CCSTResponse
import web.credit.Ashrait

class NetworkCore {
    companion object {
        /**
         * Succeeds only when the body carries a risk analysis score. A reply without a score gets
         * the generic network message, while a transport error passes the throwable's own text.
         */
        fun getAssessment(listener: Listener<AssessmentResponse>, assessmentRequest: AssessmentRequest) {

            // If getEggedService returns null, the safe calls skip the request and the listener is
            // never invoked.
            val  eggedService = RestClientManager.getEggedService(false)
            // send request if able:
            val call = eggedService?.getAssessment(assessmentRequest)
            call?.enqueue(object : Callback<AssessmentResponse> {
                override fun onFailure(call: Call<AssessmentResponse>, t: Throwable) {
                    listener.onFailure(t.toString())
                }

                override fun onResponse(call: Call<AssessmentResponse>, response: Response<AssessmentResponse>) {
                    if (response.body() != null && response.isSuccessful && response.body()?.riskAnalysis?.score != null) {
                        listener.onSuccess(response.body()!!)

                    } else {
                        listener.onFailure(generalMessageNetworkError())
                    }
                }

            })
        }

        /**
         * shach is the amount in currency units, passed through unchanged to the XML builder,
         * which converts it to minor units.
         */
        fun getCCST(listener : Listener<String>, order : Order, shach : Float){
            val eggedService = RestClientManager.getEggedServiceRetryOnConnectionEnable()

            // send request..
            val call = eggedService?.getCCST()
            call?.enqueue(object : Callback<CCSTResponse> {
                override fun onFailure(call: Call<CCSTResponse>, t: Throwable) {
                    // Here a transport failure is reported with the payment error text rather than
                    // the network one.
                    listener.onFailure(messagePaymentError())
                }

                override fun onResponse(call: Call<CCSTResponse>, response: Response<CCSTResponse>) {
                    // The session id and all three terminal fields must be non-empty, because each
                    // is needed to address and build the card request. Any blank value ends the
                    // flow with the payment error.
                    if (response.body()!=null && response.isSuccessful
                            && !response.body()?.ashrait?.response?.getSessionId?.sessionId.isNullOrEmpty()
                            && !response.body()?.terminalLink.isNullOrEmpty()
                            && !response.body()?.terminalNumber.isNullOrEmpty()
                            && !response.body()?.terminalVersion.isNullOrEmpty() ) {

                        val terminalNumber = response.body()!!.terminalNumber!!
                        val terminalLink = response.body()!!.terminalLink!!
                        val terminalVersion = response.body()!!.terminalVersion!!

                        //listens to credit guard
                        val creditGuardListener = object : Listener<Ashrait> {

                            override fun onSuccess(data: Ashrait) {

                                //listens to postCCST
                                postCCST(object: Listener<String>{
                                    override fun onSuccess(data: String) {
                                        listener.onSuccess(data)
                                    }

                                    // Backend failures are replaced by the generic network error,
                                    // whatever the inner message was.
                                    override fun onFailure(message: String) {
                                        listener.onFailure(generalMessageNetworkError())
                                    }
                                },data, order)
                            }

                            override fun onFailure(message: String) {
                                listener.onFailure(message)
                            }
                        }

                        //trying to send card to credit guard
                        sendCardToCreditGuard(
                                creditGuardListener,
                                response.body()?.ashrait?.response?.getSessionId?.sessionId!!,
                                order,
                                shach,
                                terminalLink,
                                terminalNumber,
                                terminalVersion)
                    } else listener.onFailure(messagePaymentError())
                }

            })
        }

        /**
         * Copies the approved gateway response fields into a CcatReq beside the order and posts
         * it. Success hands back the raw response body text.
         */
        fun postCCST(listener : Listener<String>, data: Ashrait, order: Order){
            val reqObject = CcatReq()
            reqObject.creditGuardObject = CreditGuardObject()

            // data.response and its fields are dereferenced directly, so this relies on
            // sendCardToCreditGuard having checked them before calling onSuccess.
            reqObject.creditGuardObject.run{
                command = data.response.command
                dateTime = data.response.dateTime
                doDeal = data.response.doDeal
                language = data.response.language
                message = data.response.message
                tranId = data.response.tranId
                result = data.response.result
                version = data.response.version
            }
            reqObject.orderWrapper = OrderWrapper()
            // These fixed lang and sourceId values are sent with every order.
            reqObject.orderWrapper.lang = 1
            reqObject.orderWrapper.sourceId = 5
            reqObject.orderWrapper.requestObject = order


            val eggedService = RestClientManager.getEggedService(true)
            // send order with credit guard data..
            val call = eggedService?.updateCCAT(reqObject)

            call?.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    listener.onFailure(generalMessageNetworkError())
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful && response.body()!=null) {
                        // string() consumes the body, so it can be read only once and must not be
                        // read again later.
                        val caval  = response.body()?.string()
                        if (caval != null) {
                            listener.onSuccess(caval)
                        } else {
                            listener.onFailure(generalMessageNetworkError())
                        }
                    } else {
                        listener.onFailure(generalMessageNetworkError())
                    }
                }

            })
        }

        /**
         * url is the terminal link from getCCST. It replaces the service base address for this one
         * call.
         */
        fun sendCardToCreditGuard(listener : Listener<Ashrait>,
                                          sessionId:String,
                                          order: Order,
                                          shach : Float,
                                          url:String,
                                          terminalNumber:String,
                                          version:String){

            val req = createXmlForCreditGuard(order,shach,terminalNumber, version)
            val creditGuardService = RestClientManager.getCreditGuardService()
                    // send xml file with card details to credit guard..
            val call = creditGuardService?.sendCardToCreditGuard(req,sessionId,url)

            call?.enqueue(object : Callback<Ashrait> {
                override fun onFailure(call: Call<Ashrait>, t: Throwable) {
                    listener.onFailure(generalMessageNetworkError())
                }

                override fun onResponse(call: Call<Ashrait>, response: Response<Ashrait>) {
                    if (response.body()!=null && response.isSuccessful && response.body()!!.response!=null) {
                        // Approval needs both the top-level result and the doDeal status to equal
                        // "000". For example, result "000" with any other status is not approved
                        // and falls to the branch below.
                        if (response.body()!!.response.result!=null && response.body()!!.response.result=="000"
                            && response.body()!!.response.doDeal!=null && response.body()!!.response.doDeal.status!=null
                            && response.body()!!.response.doDeal.status=="000")

                            listener.onSuccess(response.body()!!)
                        else if (response.body()!!.response.doDeal!=null && response.body()!!.response.doDeal.status!=null) {

                            val messageError = CreditGuardErrorsHelper.getTextError(response.body()!!.response.doDeal.status)
                            listener.onFailure(messageError)
                        }else listener.onFailure("פרטי האשראי לא נכונים, נסו שנית")
                    }else listener.onFailure(messagePaymentError())
                }

            })
        }



        /**
         * Builds the doDeal request XML from the order's card fields, the amount and the terminal
         * details. User-entered card values pass through escapeXml.
         */
        private fun createXmlForCreditGuard(order: Order,
                                    shach : Float,
                                    terminalNumber: String,
                                    version: String) : String {

            // The timestamp uses the device's default time zone and carries no zone marker.
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
            val creditNum = escapeXml(order.paymentCredit.creditNum)
            val expcarddate = order.paymentCredit.creditExp
            // Slashes are dropped from the expiry, so "12/27" becomes "1227".
            val regExcard = escapeXml(expcarddate.replace("/",""))
            val icard = escapeXml(order.paymentCredit.payerId)
            val amountpay = order.paymentCredit.numPayments

            // numPayments is text. A non-numeric or blank value parses to null and leaves
            // amountpaynum at 0, which selects RegularCredit.
            val amountson =  amountpay.toIntOrNull()
            var amountpaynum = 0
            amountson?.apply {
                amountpaynum = amountson.toInt()
            }

            // total is shach times 100, truncated to an Int, so 25.5 becomes 2550. More than one
            // payment switches to SpecialCredit with numberOfPayments, while 0 or 1 gives
            // RegularCredit. The payer id fills both id and user.
            return  "<?xml version='1.0' encoding='UTF-8'?>\n" +
                    "                <ashrait>\n" +
                    "                    <request>\n" +
                    "                        <version>$version</version>\n" +
                    "                        <language>HEB</language>\n" +
                    "                        <dateTime>$date</dateTime>\n" +
                    "                        <command>doDeal</command>\n" +
                    "                        <requestId></requestId>\n" +
                    "                        <doDeal>\n" +
                    "                        <terminalNumber>$terminalNumber</terminalNumber>\n" +
                    "                            <cardNo>$creditNum</cardNo>\n" +
                    "                            <cardExpiration>$regExcard</cardExpiration>\n" +
                    "                            <cvv>${escapeXml(order.paymentCredit.cvv)}</cvv>\n" +
                    "                            <total>${(shach*100).toInt()}</total>\n" +
                    "                            <transactionType>Debit</transactionType>\n                             " +
                    (if (amountpaynum > 1) {
                        "\n" +
                        "                                    <creditType>SpecialCredit</creditType>\n" +
                        "                                    <numberOfPayments>${amountpaynum}</numberOfPayments>"

                    } else "<creditType>RegularCredit</creditType>") +
                            "\n                            <currency>ILS</currency>\n" + "                            <transactionCode>Phone</transactionCode>\n                             <validation>Verify</validation>\n                             <id>$icard</id>\n                            <user>$icard</user>" +
                            "\n                        </doDeal>" +
                            "\n                    </request>" +
                            "\n                </ashrait>"
        }

        // escapes user-entered values before they are placed inside the request xml
        private fun escapeXml(value: Any?) : String {
            // toString() turns null into the text "null". "&" is replaced first so the ampersands
            // of entities added by later replacements are not escaped twice.
            return value.toString()
                    .replace("&", "&amp;")
                    .replace("<", "&lt;")
                    .replace(">", "&gt;")
                    .replace("'", "&apos;")
                    .replace("\"", "&quot;")
        }



        /**
         * Both error helpers read from the app-wide context, so they depend on App.appContext
         * being set before any callback fires.
         */
        fun generalMessageNetworkError() : String {
            return App.appContext.resources.getString(R.string.network_error_)
        }

        fun messagePaymentError() : String{
            return App.appContext.resources.getString(R.string.payment_error_)

        }

        /**
         * Splits a price, in minor units, into numOfPayments parts and adds the remainder to the
         * first part. For example, 100.00 over 3 gives 10000, so first is 3334 and the others are
         * 3333. A numOfPayments of 0 throws ArithmeticException on the integer division.
         */
        fun calcPayments(price : Float, numOfPayments : Int)  : Pair<Int,Int>{
            val priceInt = (price * 100).toInt()
            var remainder = priceInt % numOfPayments
            var division = priceInt / numOfPayments
            var first = remainder + division // first payment
            var other = division
            return Pair(first,other)
        }
    }
}
