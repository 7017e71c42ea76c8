/*
 * Plain data holder for a "response" record that can be read or written both as JSON through Gson
 * and as XML through Simple XML, because every field carries both a @SerializedName and an
 * @Element with the same key. The string fields start as empty strings, so a freshly built
 * instance returns "" from those getters until a setter or deserializer assigns a value. The
 * nested DoDeal is the one field with no default and stays null until set. Each setter and getter
 * only assigns or returns its own field, with no checks or conversion.
 */
package web.credit;

import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The XML root element must be named "response" for Simple XML to map a document onto this class.
 */
@Root(name = "response")
public class Response {

    /**
     * No default value here, so getDoDeal returns null unless a DoDeal was deserialized or set.
     */
    @SerializedName("doDeal")
    @Element(name = "doDeal")
    private DoDeal doDeal;

    @SerializedName("dateTime")
    @Element(name = "dateTime")
    private String dateTime = "";

    @SerializedName("tranId")
    @Element(name = "tranId")
    private String tranId = "";

    @SerializedName("result")
    @Element(name = "result")
    private String result = "";

    @SerializedName("userMessage")
    @Element(name = "userMessage")
    private String userMessage = "";

    @SerializedName("language")
    @Element(name = "language")
    private String language = "";

    @SerializedName("message")
    @Element(name = "message")
    private String message = "";

    @SerializedName("version")
    @Element(name = "version")
    private String version = "";

    @SerializedName("command")
    @Element(name = "command")
    private String command = "";

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setTranId(String tranId) {
        this.tranId = tranId;
    }

    public String getTranId() {
        return tranId;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public void setDoDeal(DoDeal doDeal) {
        this.doDeal = doDeal;
    }

    public DoDeal getDoDeal() {
        return doDeal;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getCommand() {
        return command;
    }

    @Override
    public String toString() {
        // String concatenation calls DoDeal's toString, or prints "null" when doDeal is unset.
        return "Response{" +
                "dateTime='" + dateTime + '\'' +
                ", tranId='" + tranId + '\'' +
                ", result='" + result + '\'' +
                ", userMessage='" + userMessage + '\'' +
                ", doDeal=" + doDeal +
                ", language='" + language + '\'' +
                ", message='" + message + '\'' +
                ", version='" + version + '\'' +
                ", command='" + command + '\'' +
                '}';
    }
}
