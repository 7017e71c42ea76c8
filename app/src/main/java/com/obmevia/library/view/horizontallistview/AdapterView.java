package com.obmevia.library.view.horizontallistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Base of the library's horizontal adapter views. UIUtils.fixViewDimensions leaves these alone,
 * as it does the platform's AdapterView.
 */
public abstract class AdapterView extends ViewGroup {

	public AdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
