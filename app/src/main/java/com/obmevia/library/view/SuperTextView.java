/*
 * A TextView that can shrink its font to fit its box and that runs its text through
 * UIUtils.setSpanAutoTokens whenever the text changes. The static resizeTextToFit binary-searches
 * a pixel size between a maximum and a minimum. For one line it checks width, and for several it
 * checks an estimated height. The instance calls it through resizeToFit, after inflation and after
 * size, text or typeface changes, when autoResizeToFit is on. init reads the XML attributes, then
 * replays onTextChanged for text set during the superclass constructor.
 */
package com.obmevia.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmevia.library.R;
import com.obmevia.library.model.Config;
import com.obmevia.library.model.Density;
import com.obmevia.library.utils.AndroidUtils;
import com.obmevia.library.utils.UIUtils;

import correct.org.apache.commons.lang3.StringUtils;
import correct.org.apache.commons.lang3.math.NumberUtils;
import correct.org.apache.commons.math3.util.FastMath;

/**
 * <p>
 * A custom font text view with auto span tokens and optional resize to fit.
 * </p>
 */

public class SuperTextView extends TextView {

	/**
	 * Returns unchanged for a null view, missing layout params or empty text. A viewWidth below 1
	 * means the width is measured here.
	 */
	public static void resizeTextToFit(TextView tv, int viewWidth,
			float maxTextSize, float minTextSize) {
		if (tv == null || tv.getLayoutParams() == null
				|| tv.getText().toString().isEmpty())
			return;

		if (viewWidth < 1)
			viewWidth = NumberUtils.max(tv.getWidth(), tv.getLayoutParams().width, UIUtils.getViewMeasures(tv).getWidth());
		if (viewWidth < 1)
			return;
		float targetWidth = viewWidth - tv.getPaddingLeft()
				- tv.getPaddingRight();
		int targetHeight = NumberUtils.max(tv.getHeight(), tv.getLayoutParams().height, UIUtils.getViewMeasures(tv).getHeight())
				- tv.getPaddingTop() - tv.getPaddingBottom();

		// 3 dp is both the smallest size searched and the smallest content width worth resizing
		// for.
		float currentTextSize = Density.dp(3);
		if (targetWidth <= currentTextSize)
			return;
		// lowerBound is the too-large end, starting at maxTextSize (100 dp when 0). upperBound is
		// the size known to fit, starting at minTextSize. Both are raised to at least 3 dp.
		float lowerBound = maxTextSize == 0 ? Density.dp(100) : FastMath
				.max(maxTextSize, currentTextSize);
		float upperBound = FastMath.max(minTextSize, currentTextSize);

		Paint textPaint = new Paint();
		Rect bounds = new Rect();
		textPaint.set(tv.getPaint());
		currentTextSize = tv.getTextSize();
		String text = tv.getText().toString();

		// binary search for the largest text size that still fits
		while (lowerBound - upperBound > 0.5f) {
			// With bounds 40 and 10: if 25 fits, upperBound becomes 25; if 32.5 does not,
			// lowerBound becomes 32.5; this repeats until they lie within 0.5 px. If upperBound
			// starts at or above lowerBound, no step runs.
			currentTextSize = (lowerBound + upperBound) / 2;
			textPaint.setTextSize(currentTextSize);

			// The height check is used only when the view already shows several lines and allows
			// more than one. Otherwise the text must fit on one line by width.
			if (tv.getLineCount() > 1 && AndroidUtils.compatGetMaxLines(tv) > 1) {
				if (getHeightOfMultiLineText(text, targetWidth, bounds,
						textPaint, currentTextSize) > targetHeight)
					lowerBound = currentTextSize;
				else
					upperBound = currentTextSize;
			} else {
				if (textPaint.measureText(text) >= targetWidth)
					lowerBound = currentTextSize;
				else
					upperBound = currentTextSize;
			}
		}
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, upperBound);
	}

	/**
	 * breakText fills each line up to targetWidth to count lines. Height is lines × (glyph height
	 * + (lines − 1) × glyph height × 0.25); 3 lines at 20 px give 3 × (20 + 10) = 90.
	 */
	private static int getHeightOfMultiLineText(String text, float targetWidth,
			Rect bounds, Paint textPaint, float textSize) {
		int startPos = 0;
		int line = 0;
		while (startPos < text.length()) {
			int count = textPaint.breakText(text, startPos, text.length(), true,
					targetWidth, null);
			// Not even one glyph fits on a line at this size, so the text cannot fit.
			if (count == 0)
				return Integer.MAX_VALUE;
			startPos += count;
			line++;
		}
		bounds.setEmpty();
		// "Yy" spans both ascender and descender, giving a full line's glyph height.
		textPaint.getTextBounds("Yy", 0, "Yy".length(), bounds);
		return (int) Math
				.floor(line
						* (bounds.height() + Math.max(0, (line - 1)
								* bounds.height() * 0.25)));
	}

	private int maxlines;

	/**
	 * Positive layout width, or the width from onSizeChanged; 0 makes resizeTextToFit measure the
	 * view itself.
	 */
	private int viewWidth;

	private boolean autoResizeToFit = false;
	private boolean autoSpan = true;
	/**
	 * 0 means a 100 dp cap in resizeTextToFit. init sets it to the initial text size, so by
	 * default the search's upper end starts there.
	 */
	private float maxTextSize = 0;
	private float minTextSize = 0;

	public SuperTextView(Context context) {
		super(context);
		init(context, null, 0);
	}

	public SuperTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public SuperTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	public int maxLines() {
		return maxlines;
	}

	public void resizeToFit() {
		if (this.isInEditMode())
			return;

		resizeTextToFit(this, viewWidth, maxTextSize, minTextSize);
	}

	public void setAutoResizeToFit(boolean value) {
		autoResizeToFit = value;
	}

	public void setAutoSpanWithTokens(boolean value) {
		autoSpan = value;
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		if (params == null)
			return;
		super.setLayoutParams(params);
		viewWidth = params.width > 0 ? params.width : 0;
	}

	@Override
	public void setMaxLines(int value) {
		maxlines = value;
		super.setMaxLines(value);
	}

	public void setMaxTextSize(float value) {
		maxTextSize = value;
	}

	public void setMinTextSize(float value) {
		minTextSize = value;
	}

	@Override
	public void setTextSize(float size) {
		// TextView.setTextSize(float) takes sp; here the value is taken as pixels.
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	public void setTextSizeRes(int string) {
		// Scales the dimension's pixel size by the configured density difference ratio.
		setTextSize(getResources().getDimensionPixelSize(string)
				* Config.getDensity().getDifferenceRatio());
	}

	@Override
	public void setTypeface(Typeface tf) {
		// Glyph widths change with the typeface, so the fit is recomputed.
		super.setTypeface(tf);
		if (autoResizeToFit)
			resizeToFit();
	}

	@Override
	public void setTypeface(Typeface tf, int style) {
		super.setTypeface(tf, style);
		if (autoResizeToFit)
			resizeToFit();
	}

	public void setTypefaceFromRes(int value) {
		setTypeface(AndroidUtils.getTypfaceFromRes(value));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (autoResizeToFit)
			resizeToFit();
	}
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		this.viewWidth = w;
		if (autoResizeToFit)
			resizeToFit();
	}
	@Override
	protected void onTextChanged(CharSequence text, int start,
			int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		if (autoSpan) {
			CharSequence spannableText = UIUtils.setSpanAutoTokens(text);
			// setText triggers onTextChanged again. Once setSpanAutoTokens returns equal text,
			// this check ends the recursion.
			if (!StringUtils.equals(text, spannableText))
				this.setText(spannableText);
		}
		if (autoResizeToFit)
			resizeToFit();
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		int lines = 1;
		int font = 0;
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.SuperTextView);
			// Missing attributes fall back to 1 line, no font and no auto-resize. An exception
			// while reading is ignored, and the array is still recycled.
			try {
				lines = a.getInt(R.styleable.SuperTextView_android_maxLines,
						1);
				font = a.getResourceId(R.styleable.SuperTextView_font, 0);
				autoResizeToFit = a.getBoolean(
						R.styleable.SuperTextView_autoResize, false);
			} catch (Exception e) {
			}
			a.recycle();
		}

		// Applied before the edit-mode return so the layout preview honours the line limit.
		setMaxLines(lines);
		if (this.isInEditMode())
			return;

		if (font != 0)
			setTypefaceFromRes(font);

		maxTextSize = getTextSize();

		// Text set by the superclass constructor reached onTextChanged before field initialisers
		// ran, while autoSpan was still false, so it is spanned and resized here.
		if (getText() != null && getText().length() > 0)
			onTextChanged(getText(), 0, 0, getText().length());
	}
}
