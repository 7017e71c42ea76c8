package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks made before a request is sent.
 */
public class WebUtils {

    /**
     * True when the active network is connected.
     */
    public static boolean getNetworkConnectivity(ConnectivityManager connectivityManager) {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean getNetworkConnectivity(Context context) {
        return getNetworkConnectivity((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }
}
