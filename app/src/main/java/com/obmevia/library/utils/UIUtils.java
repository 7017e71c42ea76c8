/*
 * Static helpers for view trees, text spans and relative timestamps. applyCustomFont,
 * fixViewDimensions, setViewGroupTextSize and unbind each handle a view and then recurse into a
 * ViewGroup's children. A view can opt out by carrying the IGNORE_FONT or IGNORE_DP_FIX tag
 * string, and the check returns before recursion, so the whole subtree is skipped.
 * fixViewDimensions scales sizes by the density ratio from Config. The span helpers turn paired
 * text markers into styles, and the timeAgo helpers pick a label by how old a timestamp is.
 */
package com.obmevia.library.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.utils.L;
import com.obmevia.library.R;
import com.obmevia.library.model.Config;
import com.obmevia.library.model.Density;
import com.obmevia.library.model.DimensionsRect;

import correct.org.apache.commons.lang3.ObjectUtils;
import correct.org.apache.commons.lang3.StringUtils;
import correct.org.apache.commons.lang3.time.DateFormatUtils;
import correct.org.apache.commons.lang3.time.DateUtils;
import correct.org.apache.commons.math3.geometry.euclidean.twod.Vector2D;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public final class UIUtils {

	/**
	 * Text between two identical markers gets the style, and both markers are removed.
	 */
	public static final String SPANTOKEN_BOLD = "#B#";
	public static final String SPANTOKEN_ITALIC = "#I#";
	public static final String SPANTOKEN_UNDERLINE = "#U#";
	/**
	 * fixViewDimensions compares this case-insensitively with the tag's string form.
	 */
	public static final String IGNORE_DP_FIX = "IGNORE_DP_FIX";
    /**
     * Compared with equals against the tag object, so only a String tag with exactly this value
     * matches.
     */
    public static final String IGNORE_FONT = "IGNORE_FONT";
	public static final int WRAP_CONTENT = WindowManager.LayoutParams.WRAP_CONTENT;
	public static final int MATCH_PARENT = WindowManager.LayoutParams.MATCH_PARENT;
	
	/**
	 * getLayoutAttrs reads only index 0, the id, from the TypedArray built from this array.
	 */
	private static final int[] androidAttributes = { 
		android.R.attr.id,
		android.R.attr.background,
		android.R.attr.layout_width,
		android.R.attr.layout_height,
    };
	
	/**
	 * TextView subclasses such as Button and EditText also get the typeface. The recursion then
	 * reaches every descendant that is not under an IGNORE_FONT tag.
	 */
	public static void applyCustomFont(View view, Typeface customFont) {
		if (view == null) {
			return;
		}

        if (view.getTag() != null && UIUtils.IGNORE_FONT.equals(view.getTag())) {
            return;
        }
		
		if (view instanceof TextView) {
			((TextView) view).setTypeface(customFont);
		}
		
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				applyCustomFont(((ViewGroup) view).getChildAt(i), customFont);
			}
		}
	}
	
	/**
	 * The dialog ignores back presses and outside touches, so the caller must keep it and dismiss
	 * it to restore normal input.
	 */
	public static Dialog disableAllTouch(Activity context) {
		Dialog progressDialog = new Dialog(context, R.style.FloatingTransparent);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.getWindow().setBackgroundDrawable(null);
		progressDialog.show();
		
		return progressDialog;
	}
	
	public static void disableHAforView(View targetView) {
		targetView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	/**
	 * Not idempotent: a second call on the same tree scales everything again. Example with ratio
	 * 1.5: height 33 becomes (int) 49.5 = 49. MATCH_PARENT and WRAP_CONTENT are negative, so they
	 * are left alone. Margins and padding are scaled unconditionally.
	 */
	public static void fixViewDimensions(View rootView) {
        if (rootView == null ||
            rootView.getLayoutParams() == null ||
            StringUtils.equalsIgnoreCase(ObjectUtils.toString(rootView.getTag()), IGNORE_DP_FIX) ||
            rootView instanceof AdapterView ||
            rootView instanceof com.obmevia.library.view.horizontallistview.AdapterView) {
            return;
        }
		
		if (!(rootView.getLayoutParams() instanceof ViewGroup.LayoutParams)) {
			return;
		}
		
		LayoutParams rootViewLayoutParams = rootView.getLayoutParams();

		float modRatio = Config.getDensity().getDifferenceRatio();

		if (rootViewLayoutParams.height > 0) {
			rootViewLayoutParams.height = (int) (rootViewLayoutParams.height * modRatio);
		}
		if (rootViewLayoutParams.width > 0) {
			rootViewLayoutParams.width = (int) (rootViewLayoutParams.width * modRatio);
		}

		if (rootViewLayoutParams instanceof MarginLayoutParams) {
			MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rootViewLayoutParams;
			
				marginLayoutParams.setMargins(
				(int) (marginLayoutParams.leftMargin * modRatio), 
				(int) (marginLayoutParams.topMargin * modRatio), 
				(int) (marginLayoutParams.rightMargin * modRatio), 
				(int) (marginLayoutParams.bottomMargin * modRatio)
				);
		}
		
		// Fix padding
		rootView.setPadding((int) 	(rootView.getPaddingLeft() * modRatio), 
							(int) 	(rootView.getPaddingTop() * modRatio), 
									(int) (rootView.getPaddingRight() * modRatio), 
									(int) (rootView.getPaddingBottom() * modRatio));

		// A failing setLayoutParams is only logged, and the children are still processed.
		try {
			rootView.setLayoutParams(rootViewLayoutParams);
		} catch (Exception ex) {
			L.e(ex);
		}
		
		if (rootView instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) rootView).getChildCount(); i++) {
				View childView = ((ViewGroup) rootView).getChildAt(i);
				fixViewDimensions(childView);
			}
		}
	}

	/**
	 * A missing id attribute gives 0. The TypedArray is recycled before returning.
	 */
	public static LayoutAttrs getLayoutAttrs(Context context, AttributeSet attrs) {
		LayoutAttrs returnAttr = new LayoutAttrs();

		TypedArray a = context.obtainStyledAttributes(attrs, androidAttributes);

		try {
			returnAttr.id = a.getResourceId(0, 0);
		} catch (Exception ex) {
		}

		a.recycle();

		return returnAttr;
	}
	
	/**
	 * Converts an adapter position to a child index relative to the first visible row. For
	 * example, first visible 10 and position 12 give child 2. The list's adapter must be set.
	 */
	public static View getViewForPosition(ListView list, int position) {
		if (position >= list.getAdapter().getCount()) {
			return null;
		}
		
        int first = list.getFirstVisiblePosition();
        int last = list.getLastVisiblePosition();
        
        if (position < first || position > last) {
            // Off screen
            return null;
        }
        
        return  list.getChildAt(position - first);
}
	
	/**
	 * Position is the top-left corner in screen coordinates; width and height are the current
	 * laid-out size.
	 */
	public static DimensionsRect getViewLocationOnScreen(View target) {
		int[] loc = new int[2];
		target.getLocationOnScreen(loc);

		return new DimensionsRect(new Vector2D(loc[0], loc[1]), target.getWidth(), target.getHeight());
	}

	/**
	 * A zero width or height usually means the view is not laid out yet, so it is measured without
	 * constraints and its measured size is returned instead.
	 */
	public static DimensionsRect getViewMeasures(View viewToMeasure) {

		if (viewToMeasure.getWidth() == 0 || viewToMeasure.getHeight() == 0) {
			viewToMeasure.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED));

			return new DimensionsRect(viewToMeasure.getMeasuredWidth(), viewToMeasure.getMeasuredHeight());
		} else {
			return new DimensionsRect(viewToMeasure.getWidth(), viewToMeasure.getHeight());
		}
	}

	public static boolean isClickedOutsideOfView(View view, MotionEvent event) {
		if (event == null) {
			return false;
		}
		
		// Actions other than OUTSIDE and DOWN, such as MOVE or UP, fall through to false.
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			return true;
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			Rect rect = new Rect();

			view.getHitRect(rect);

			// Simple bounds checking
			if (!rect.contains(x, y)) {
				return true;
			}
		}

		return false;
	}

	public static boolean isFullscreen(Window window) {
		return (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
	}

	/**
	 * The children are copied out first because removeAllViews empties the group. Each re-added
	 * view keeps its own layout params.
	 */
	public static void reverseLayoutDirection(LinearLayout linearLayout) {
		ArrayList<View> sourceViews = new ArrayList<View>();

		for (int i = 0; i < linearLayout.getChildCount(); i++) {
			sourceViews.add(linearLayout.getChildAt(i));
		}

		linearLayout.removeAllViews();

		Collections.reverse(sourceViews);

		for (View childView : sourceViews) {
			linearLayout.addView(childView);
		}

		sourceViews.clear();
	}
	
	public static void setAnimationCameraDistance(View view, int animationFactor) {
		 final float scale = Density.dp(1280 + animationFactor);
		 view.setCameraDistance(scale);
	}
	
	/**
	 * Values are raw pixels or MATCH_PARENT/WRAP_CONTENT. Nothing happens if the view has no
	 * layout params yet.
	 */
	public static void setLayoutDimens(View view, int width, int height) {
		if (view == null || view.getLayoutParams() == null) {
			return;
		}
		
		LayoutParams params = view.getLayoutParams();
		
		params.width = width;
		params.height = height;
		
		view.setLayoutParams(params);
	}
	
	/**
	 * Does nothing unless the view's params support margins.
	 */
	public static void setMargins(View view, int left, int top, int right, int bottom) {
		if (view == null || view.getLayoutParams() == null) {
			return;
		}
		
		if (!(view.getLayoutParams() instanceof MarginLayoutParams)) {
			return;
		}
		
		MarginLayoutParams params = (MarginLayoutParams)view.getLayoutParams();
		
		params.leftMargin = left;
		params.topMargin = top;
		params.rightMargin = right;
		params.bottomMargin = bottom;
		
		view.setLayoutParams(params);
	}

	public static void setViewGroupTextSize(View rootView, int textSizePixels) {
        if (rootView == null) {
            return;
        }

        if (rootView.getTag() != null && UIUtils.IGNORE_FONT.equals(rootView.getTag())) {
            return;
        }

		// The size is in pixels, not sp, so it does not follow the user's font scale.
		if (rootView instanceof TextView) {
			((TextView) rootView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePixels);
			return;
		}

		if (rootView instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) rootView).getChildCount(); i++) {
				setViewGroupTextSize(((ViewGroup) rootView).getChildAt(i), textSizePixels);
			}
		}
	}
	
	/**
	 * Bold, italic and underline are applied in turn. Each pass handles only the first pair of its
	 * marker, so in "#B#a#B# #B#b#B#" only "a" becomes bold and the second pair stays as literal
	 * text.
	 */
	public static CharSequence setSpanAutoTokens(CharSequence text) {
		return setSpanBetweenTokens(
				setSpanBetweenTokens(
						setSpanBetweenTokens(text, SPANTOKEN_BOLD, new StyleSpan(Typeface.BOLD)), SPANTOKEN_ITALIC,
						new StyleSpan(Typeface.ITALIC)), SPANTOKEN_UNDERLINE, new UnderlineSpan());
	}

	public static CharSequence setSpanBetweenTokens(CharSequence stringToSpan, String delimiter, CharacterStyle... characterStyles) {
		// Example "a#B#bc#B#d": indexOf gives 1, so start is 4 and end is 6, and the span covers
		// "bc". If the marker is absent, the end search returns -1 and the text is returned
		// unchanged.
		int startFrom = delimiter.length();

		int start = stringToSpan.toString().indexOf(delimiter) + startFrom;
		int end = stringToSpan.toString().indexOf(delimiter, start);

		if (start > -1 && end > -1) {
			SpannableStringBuilder spanBuilder = new SpannableStringBuilder(stringToSpan);

			for (CharacterStyle span : characterStyles) {
				spanBuilder.setSpan(span, start, end, 0);
			}
			// The closing marker is deleted first so the opening marker's indices are still valid.
			// The span shifts with the deletions, leaving "abcd" with "bc" styled.
			spanBuilder.delete(end, end + delimiter.length());
			spanBuilder.delete(start - delimiter.length(), start);
			// Return the span
			stringToSpan = spanBuilder;
		}

		return stringToSpan;
	}

	public static void setSpanBetweenTokens(TextView textView, String delimiter, CharacterStyle... characterStyles) {
		// Null or empty text is skipped. Otherwise the text is replaced only by the result for the
		// first marker pair.
		if (textView == null || textView.getText().toString().isEmpty()) {
			return;
		}

		textView.setText(setSpanBetweenTokens(textView.getText(), delimiter, characterStyles));
	}
	
	/**
	 * Cascade: a different calendar year gives the full date, more than 7 days gives month and
	 * day, more than one day apart gives the weekday, and a different day gives "yesterday".
	 * Otherwise it gives whole hours, then minutes, then "now". Example: 90 minutes earlier on the
	 * same day gives 5400000 / 3600000 = 1, so "Sent 1h ago".
	 */
	public static String timeAgoInWords(long timestamp) {
		long tsNow = System.currentTimeMillis();
		long timeElapsed = tsNow - timestamp;

		Calendar date = DateUtils.toCalendar(new Date(timestamp));

		if (date.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR)) {
			return "Sent " + DateFormatUtils.format(date, "MMM dd, yyyy", Locale.US);
		}

		if (timeElapsed > 7 * DateUtils.MILLIS_PER_DAY) {
			return "Sent " + DateFormatUtils.format(date, "MMM dd", Locale.US);
		}

		// The day-of-year subtraction is only reached when both dates share a year, so the
		// difference stays meaningful.
		if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - date.get(Calendar.DAY_OF_YEAR) > 1) {
			return "Sent " + DateFormatUtils.format(date, "EEEE", Locale.US);
		}

		if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != date.get(Calendar.DAY_OF_YEAR)) {
			return "Sent yesterday";
		}

		if (timeElapsed > DateUtils.MILLIS_PER_HOUR) {
			return "Sent " + (timeElapsed / DateUtils.MILLIS_PER_HOUR) + "h ago";
		}

		if (timeElapsed > DateUtils.MILLIS_PER_MINUTE) {
			return "Sent " + (timeElapsed / DateUtils.MILLIS_PER_MINUTE) + "m ago";
		}

		return "Sent now";
	}

    /**
     * The same cascade as timeAgoInWords, but dates are formatted in the "iw" locale and the fixed
     * phrases are Hebrew with no "Sent" prefix.
     */
    public static String timeAgoInWordsHEB(long timestamp) {
        Calendar date = DateUtils.toCalendar(new Date(timestamp));
        Locale loc = new Locale("iw");
        long tsNow = System.currentTimeMillis();
        long timeElapsed = tsNow - timestamp;

        if (date.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR)) {
            return DateFormatUtils.format(date, "MMM dd, yyyy", loc);
        }

        if (timeElapsed > 7 * DateUtils.MILLIS_PER_DAY) {
            return DateFormatUtils.format(date, "MMM dd", loc);
        }

        if (Calendar.getInstance(loc).get(Calendar.DAY_OF_YEAR) - date.get(Calendar.DAY_OF_YEAR) > 1) {
            return DateFormatUtils.format(date, "EEEE", loc);
        }

        if (Calendar.getInstance(loc).get(Calendar.DAY_OF_YEAR) != date.get(Calendar.DAY_OF_YEAR)) {
            return "אתמול";
        }

        if (timeElapsed > DateUtils.MILLIS_PER_HOUR) {
            return "לפני " + (timeElapsed / DateUtils.MILLIS_PER_HOUR) + " שעות";
        }

        if (timeElapsed > DateUtils.MILLIS_PER_MINUTE) {
            return "לפני " + (timeElapsed / DateUtils.MILLIS_PER_MINUTE) + " דקות";
        }

        return "עכשיו";
    }

	/**
	 * The background and image drawables' callbacks are cleared so they no longer point back at
	 * the view. The background is unscheduled before being replaced, and the whole subtree is
	 * handled.
	 */
	public static void unbind(View view) {
		if (view == null) {
			return;
		}
		
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
			view.unscheduleDrawable(view.getBackground());
		}
		
		view.setBackgroundResource(0);

		if (view instanceof ImageView) {
			ImageView imageView = (ImageView)view;
			
			if (imageView.getDrawable() != null) {
				imageView.getDrawable().setCallback(null);
				imageView.setImageDrawable(null);
			}
		}
		
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
				unbind(((ViewGroup)view).getChildAt(i));
			}
		}
	}
	
	/**
	 * getLayoutAttrs fills only id; the other fields keep these defaults.
	 */
	public static final class LayoutAttrs {
		public int id = 0;
		public int backgroundResId = 0;
		public int layoutWidth = WRAP_CONTENT;
		public int layoutHeight = WRAP_CONTENT;
	}

	// Utility classes cannot be instantiated
	private UIUtils() {}
}
