/*
 * Builds an HTTP PUT that sends one customer complaint as a JSON body and turns the server reply
 * into a string. getRequest copies the constructor values and the address fields into a new JSON
 * object on every call, so the body reflects the field values at the moment it is called.
 * processResult then checks the status code and returns either the raw body or the body with an
 * error prefix. Both methods also store their result in requestStr and resultStr, which come from
 * BaseRequest.
 */
package web.feedback

import correct.org.apache.http.Consts
import correct.org.apache.http.HttpResponse
import correct.org.apache.http.client.methods.HttpPut
import correct.org.apache.http.client.methods.HttpRequestBase
import correct.org.apache.http.entity.StringEntity
import correct.org.apache.http.util.EntityUtils

import org.json.JSONObject

import web.BaseRequest

class InsertCustomerComplainSF(
    private var FirstName: String,
    private var LastName: String,
    private var Email: String,
    private var CellPhone: String,
    private var Phone: String,
    private var Content: String,
    private var EventDate: String,
    private var DriverFirstName: String,
    private var DriverLastName: String,
    private var DriverPersonalNum: String,
    private var Time: String,
    private var LisenseNum: String,
    private var LineNum: String,
    private var Location: String
) : BaseRequest<String>() {
    /**
     * These address values are only read, when they are put into the JSON body.
     */
    private var street = ""
    private var houseNum = ""
    private var city = ""
    private var postalCode = ""
    private var zipCode = ""

    /**
     * Sets the inherited requestStr to the endpoint and uses that same string as the PUT target.
     */
    override fun getRequest(): HttpRequestBase {
        requestStr = "https://api.transit.example/prod/salesforce/complain/"

        val request = HttpPut(requestStr).also { request ->
            //Create final json object
            val postJason = JSONObject()

            //Build json
            postJason.apply {
                put("firstName", FirstName)
                put("lastName", LastName)
                put("email", Email)
                put("cellPhone", CellPhone)
                put("phone", Phone)
                put("street", street)
                put("houseNum", houseNum)
                put("city", city)
                put("postalCode", postalCode)
                put("zipCode", zipCode)
                put("content", Content)
                put("eventDate", EventDate)
                put("driverFirstName", DriverFirstName)
                put("driverLastName", DriverLastName)
                put("driverPersonalNum", DriverPersonalNum)
                put("licenseNum", LisenseNum)
                put("time", Time)
                put("lineNum", LineNum)
                put("location", Location)
                put("primaryNylonC", "")
                put("secondaryNylonC", "")
                // These two flags go out as JSON booleans, not strings, unlike every other value
                // here.
                put("isEgged", true)
                put("isApp", true)
            }

            // The JSON text is encoded as UTF-8 bytes, so non-ASCII names or complaint text reach
            // the server intact; the Content-Type header below names no charset.
            request.setEntity(
                StringEntity(postJason.toString(), Consts.UTF_8)
            )
            request.setHeader("Content-Type", "application/json")
            request.setHeader("p-appkey", "YOUR_APP_KEY")
            request.setHeader(
                "Cookie",
                "YOUR_SESSION_COOKIE"
            )
        }

        return request
    }

    override fun processResult(response: HttpResponse): String {
        val statusCode: Int = response.statusLine.statusCode
        // The range is inclusive, so a 302 counts as success and returns its body. A 404 with body
        // "x" gives "An error has occurred : x". EntityUtils.toString consumes the entity, so the
        // body is read once per response.
        resultStr =
            if (statusCode in 200..399) EntityUtils.toString(
                response.entity
            ) else "An error has occurred : ${
                EntityUtils.toString(
                    response.entity
                )
            }"

        return resultStr
    }
}
