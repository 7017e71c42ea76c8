/*
 * Maps a status code returned by the card processor to a Hebrew message for the user. The
 * presenter calls it when a deal status is present but is not "000".
 */
package lordatro.credit;

public class CreditGuardErrorsHelper {

    /**
     * errorCode must not be null, because a switch on a null String throws NullPointerException.
     * Codes are matched as exact strings, including leading zeros.
     */
    public static String getTextError(String errorCode){
        switch(errorCode){
            case "001":
                return "כרטיס חסום";
            case "002":
                return "כרטיס גנוב";
            case "005":
                return "מזויף החרם כרטיס.";
            case "006":
               return "ת.ז.  או CVV שגויים.";
            case "033":
                return "מספר הכרטיס אינו תקין";
            case "036":
                return "כרטיס פג תוקף.";
            case "057":
                return "חייב להקליד מספר תעודת הזהות";
            case "058":
                return "חייב להקליד C.V.V.";
            case "059":
                return "חייב להקליד מספר תעודת הזהות ו-C.V.V";
            case "155":
                return "סכום לתשלום בעסקת קרדיט קטן מידי.";
            case "156":
                return "מספר תשלומים לעסקת קרדיט לא תקין.";
            case "157":
                return "תקרה 0 לסוג כרטיס זה בעסקה עם אשראי רגיל או קרדיט.";
            case "158":
                return "תקרה 0 לסוג כרטיס זה בעסקה עם אשראי חיוב מיידי.";
            case "338":
                return "סך כל סכום העסקאות לכרטיס זה גבוה מהמותר ליממה";
            case "409":
                return "כרטיס ברשימה השחורה של בית העסק";
            // Any code not listed, including an empty string, gets one generic retry message.
            default:
                return "פרטי האשראי לא נכונים, נסו שנית";
        }
    }
}
