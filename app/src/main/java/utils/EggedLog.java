package utils;

import android.util.Log;

/**
 * Wrapper over android.util.Log in which every method writes only while isProdRest is true.
 */
public class EggedLog {

	/**
	 * A static boolean starts false, so all logging is off until this is set to true.
	 */
	private static boolean isProdRest;

	/**
	 * Send a INFO log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually identifies the class
	 *            or activity where the log call occurs.
	 * @param string
	 *            The message you would like logged.
	 */
	public static void  i(String tag, String string) {
		 if(isProdRest) Log.i(tag, string);
	}

	/**
	 * Send an ERROR log message with the version name as TAG.
	 * 
	 * @param msg
	 *            The message you would like logged.
	 */

	public static void e(String msg) {
		if (isProdRest)
			Log.e("9.1.4", msg);
	}  
	
	/**
	 * Send an ERROR log message. 
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually identifies the class
	 *            or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 */
	public static void e(String tag, String msg) { 
		if(isProdRest) Log.e(tag, msg);
	}  

	/**
	 * Send an ERROR log message. 
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually identifies the class
	 *            or activity where the log call occurs.
	 * @param msg
	 *            The message you would like logged.
	 * @param tr
	 *            An exception; it is not logged.
	 */ 
	public static void e(String tag, String msg, Throwable tr) {
		if(isProdRest) Log.e(tag,msg);
	}  

	/**
	 * Logs only the localized message. An exception whose getMessage() is null logs nothing, even
	 * if getLocalizedMessage() would return text. A null exception also logs nothing.
	 */
	public static void eException(String TAG, Exception exception){
		if (isProdRest){
			try{
				if(exception!=null && exception.getMessage()!=null){    				
					if(exception.getLocalizedMessage() != null){
						Log.e(TAG, exception.getLocalizedMessage());
					}
				}
			}
			catch(Exception ex){
				Log.e(TAG,"Error in Exception log <EggedLog class>");
			}
		}		
	}

	/**
	 * Send an ERROR log message with the version name as TAG.
	 * @param exception
	 *            The exception whose message is logged.
	 */
	public static void eException(Exception exception){
		eException("9.1.4", exception);
	}

	/**
	 * Send a DEBUG log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually identifies the class
	 *            or activity where the log call occurs.
     * @param string
	 *            The message you would like logged.
	 */	
	public static void  d(String tag, String string) {
		if(isProdRest) Log.d(tag, string);
	}

    public static void  d(String string) {
        if(isProdRest) Log.d("9.1.4", string);
    }
	
	/**
	 * Send a VERBOSE log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually identifies the class
	 *            or activity where the log call occurs.  
	 * @param string
	 *            The message you would like logged.
	 */
	public static void  v(String tag, String string) {
		if(isProdRest) Log.v(tag, string);
	}

	/**
	 * Send a WARN log message.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually identifies the class
	 *            or activity where the log call occurs.  
	 * @param string
	 *            The message you would like logged.
	 */
	public static void  w(String tag, String string) {
		if(isProdRest) Log.w(tag, string);		
	}



}
