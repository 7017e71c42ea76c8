/*
 * Extends PinEntryEditText only to add a public way to rerun its size-change handling; the three
 * constructors pass straight to the matching superclass ones.
 */
package com.quatenex.appmall;

import android.content.Context;
import android.util.AttributeSet;

import com.alimuzaffar.lib.pin.PinEntryEditText;

public class EggedPinEntryEditText extends PinEntryEditText {
    public EggedPinEntryEditText(Context context) {
        super(context);
    }

    public EggedPinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EggedPinEntryEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Passes the current width and height as both the new and the old size, so the superclass's
     * onSizeChanged logic runs again without a real resize; before layout both values are 0.
     */
    public void dummyInvokeForOnSizeChanged(){
        onSizeChanged( getWidth(),getHeight(),getWidth(),getHeight());
    }
}
