/*
 * Base for the HTTP requests, holding endpoint URL constants and a header helper. Subclasses build
 * their URLs by concatenation, for example BASE_URL + Order + "CancelOrder/". setHeaders stamps a
 * request with a UTC timestamp and a hash of that timestamp. When an access token is stored in
 * shared preferences, it adds that token as well.
 */
package web;

import com.quatenex.appmall.App;
import com.obmevia.library.model.web.SuperRequest;

import correct.org.apache.commons.codec.digest.DigestUtils;
import correct.org.apache.http.client.methods.HttpRequestBase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class BaseRequest<T> extends SuperRequest<T> {

    public static final String BASE_URL = "https://reservations.busco.example/Busco.MKSM.Client/";
    public static final String STUDENT_BASE_URL = "https://reservations.busco.example/Busco.Students.Client/";

    /**
     * Path segments appended to BASE_URL; each ends with a slash so the method name can follow
     * directly.
     */
    public static final String Trip = "Trip/";
    public static final String Station = "Station/";
    public static final String Order = "Order/";
    public static final String Passenger = "Passenger/";

    public static final String getParameters = "utils/getParameters";


    public static final String Information = "https://mslworld.busco.example/mslwebapi/api/passengerinfo/";

    public static final String LOST_AND_FOUND = "https://www.busco.example/%D7%90%D7%91%D7%93%D7%95%D7%AA.aspx";


    public static final String FeedBack = "https://mslworld.busco.example/feedback/feedBackApi/Api/";

    protected  static final String Whats_New_URL = "https://mslworld.busco.example/MslWebApi/api/passengerinfo/WhatsNewInVersion/6/Android";

    public static final String COMPLAIN_URL = "https://api.busco.example/prod/salesforce/complain/";
    public static final String TIKTAK_CONTACT_US_URL = "https://apigw.busco.example/salesforce/complain/";

    protected static final String CREDIT_SCREEN_URL = "";

    public static final String BENEFITS_URL = "https://mslworld.busco.example/MslWebApi/api/passengerinfo/getDealsForApp";

    public static String RESERVED_SEATS = "https://prodapps.busco.example/reserved-seats-app/?source=app";

    public static String getTimeSpan(){
        // Locale.ROOT keeps the digits ASCII whatever the device locale is. A new formatter per
        // call avoids sharing SimpleDateFormat, which is not thread-safe. The output is
        // day/month/four-digit year followed by a 24-hour time.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ROOT);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formattedDate = sdf.format(new Date());
        return formattedDate;
    }

    // Adds the UTC request timestamp, its MD5 hash and the stored access token if present
    public static void setHeaders(HttpRequestBase httpRequestBase) {
        // The clock is read once, so the RequestTimeStemp header and the string hashed into
        // RequestTimeStempHash are identical.
        String timestamp = getTimeSpan();
        httpRequestBase.addHeader("RequestTimeStemp", timestamp);
        String privateKey = "";
        String timeStampKey = privateKey + timestamp;
        String timeStampMd5Hash = DigestUtils.md5Hex(timeStampKey);
        httpRequestBase.addHeader("RequestTimeStempHash", timeStampMd5Hash);

        // A missing preference yields the default, which the check below treats as having no
        // token, so no accessToken header is added.
        String token = App.sharedPreferences.getString("accesToken","");

        if(!token.equals(""))
            httpRequestBase.addHeader("accessToken", token);
    }
}
