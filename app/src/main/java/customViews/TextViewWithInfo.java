/*
 * Compound view that inflates a two-label layout into itself and exposes the left and right label
 * texts as plain strings. The one- and two-argument constructors read two string attributes from
 * the TextViewWithInfo styleable, index 0 for the left label and index 1 for the right, and put an
 * empty string in place of a missing value. The three-argument constructor only inflates and binds
 * the labels. The setters and getters work on the label fields bound during construction.
 */
package customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenex.appmall.R;

public class TextViewWithInfo extends LinearLayout {

    /**
     * Root returned by inflate; with attachToRoot true this is the view itself, so the lookups
     * below search the children just inflated into it.
     */
    LinearLayout layout = null;
    TextView leftTextView = null;
    TextView rightTextView = null;
    Context mContext;

    public TextViewWithInfo(Context context) {
        super(context);
        this.mContext = context;
        // With no AttributeSet, the styleable values are resolved from the current theme only, not
        // from XML attributes on the tag.
        TypedArray arr = context.obtainStyledAttributes(R.styleable.TextViewWithInfo);
        String first = arr.getString(0);
        String second = arr.getString(1);

        // Guards against a missing attribute so setText receives "" instead of null.
        if (first == null)
            first = "";
        if (second == null)
            second = "";

        this.layout = (LinearLayout) ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_text_with_info, this, true);
        // Only this constructor forces WRAP_CONTENT on itself; the XML constructors keep the
        // layout params the parent assigns.
        this.layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.leftTextView = (TextView) this.layout.findViewById(R.id.CustomTextWithInfoFirst);
        this.rightTextView = (TextView) this.layout.findViewById(R.id.CustomTextWithInfoSecond);
        this.leftTextView.setText(first);
        this.rightTextView.setText(second);
        // Recycled only after both strings are read; the TypedArray must not be touched after this
        // call.
        arr.recycle();
    }

    public TextViewWithInfo(Context context, AttributeSet attr) {
        super(context, attr);
        this.mContext = context;
        TypedArray arr = context.obtainStyledAttributes(attr, R.styleable.TextViewWithInfo);
        String first = arr.getString(0);
        String second = arr.getString(1);

        if (first == null)
            first = "";
        if (second == null)
            second = "";

        this.layout = (LinearLayout) ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_text_with_info, this, true);
        this.leftTextView = (TextView) this.layout.findViewById(R.id.CustomTextWithInfoFirst);
        this.rightTextView = (TextView) this.layout.findViewById(R.id.CustomTextWithInfoSecond);
        this.leftTextView.setText(first);
        this.rightTextView.setText(second);
        arr.recycle();
    }

    public TextViewWithInfo(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.mContext = context;
        // No attributes are read here, so both labels keep whatever text the inflated layout
        // defines until a setter is called.
        this.layout = (LinearLayout) ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_text_with_info, this, true);
        this.leftTextView = (TextView) this.layout.findViewById(R.id.CustomTextWithInfoFirst);
        this.rightTextView = (TextView) this.layout.findViewById(R.id.CustomTextWithInfoSecond);
    }

    public void setLeftText(String str) {
        this.leftTextView.setText(str);
        // Every call also makes the left label selectable, so text set this way can be selected by
        // the user.
        leftTextView.setTextIsSelectable(true);
    }

    public void setRightText(String str) {
        this.rightTextView.setText(str);
    }

    public String getLeftText() {
        // getText returns a CharSequence; toString turns any styled text into a plain String.
        return this.leftTextView.getText().toString();
    }

    public String getRightText() {
        return this.rightTextView.getText().toString();
    }

}
