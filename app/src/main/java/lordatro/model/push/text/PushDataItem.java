/*
 * Holds one text entry with its field code, text code and id, read from JSON by Gson and carried
 * between Android components as a Parcelable. The four string fields go through writeToParcel and
 * come back through the Parcel constructor in the same order.
 */
package lordatro.model.push.text;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushDataItem implements Parcelable {

	@SerializedName("fieldCode")
	private String fieldCode;

	@SerializedName("text")
	private String text;

	@SerializedName("textCode")
	private String textCode;

	/**
	 * Filled from the JSON key _id and exposed through get_id and set_id.
	 */
	@SerializedName("_id")
	private String _id;

	/**
	 * Lets Gson and callers create an empty item whose four fields are all null.
	 */
	public PushDataItem() {
	}

	/**
	 * Order must match writeToParcel: fieldCode, text, textCode, _id. A string written as null
	 * reads back as null.
	 */
	protected PushDataItem(Parcel in) {
		fieldCode = in.readString();
		text = in.readString();
		textCode = in.readString();
		_id = in.readString();
	}

	public static final Creator<PushDataItem> CREATOR = new Creator<PushDataItem>() {
		@Override
		public PushDataItem createFromParcel(Parcel in) {
			return new PushDataItem(in);
		}

		@Override
		public PushDataItem[] newArray(int size) {
			return new PushDataItem[size];
		}
	};

	public void setFieldCode(String fieldCode){
		this.fieldCode = fieldCode;
	}

	public String getFieldCode(){
		return fieldCode;
	}

	public void setText(String text){
		this.text = text;
	}

	public String getText(){
		return text;
	}

	public void setTextCode(String textCode){
		this.textCode = textCode;
	}

	public String getTextCode(){
		return textCode;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	@Override
	public String toString() {
		return "PushDataItem{" +
				"fieldCode='" + fieldCode + '\'' +
				", text='" + text + '\'' +
				", textCode='" + textCode + '\'' +
				", _id='" + _id + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Same order as the Parcel constructor. Adding, removing or moving a write needs the
		// matching change there.
		dest.writeString(fieldCode);
		dest.writeString(text);
		dest.writeString(textCode);
		dest.writeString(_id);
	}
}
