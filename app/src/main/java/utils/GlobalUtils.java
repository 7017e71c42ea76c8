/*
 * Static UI helpers for an Android screen: replacing the fragment in a container and adding that
 * change to the back stack, clearing the stack, showing and hiding the soft keyboard, and turning
 * screen sizes and durations into values the UI uses. The fragment methods differ in how the host
 * is given (a FragmentActivity, or any Context checked at run time), whether the caller passes a
 * container id or R.id.root is used, and whether animations are set. Each of them catches
 * exceptions from the transaction and logs them instead of throwing.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quatenex.appmall.R;

public class GlobalUtils {

    public static final String LOG_TAG="GlobalUtils";

    /**
     * Returns silently for a null activity. The four animations are, in order, enter and exit for
     * this change, then enter and exit for when the back stack pops it: fades going forward,
     * enter_from_right and exit_to_left when going back.
     */
    public static void beginFragmentTransaction(FragmentActivity activity, Fragment contentFragment, String tag){

        // prevent crash when user want to launch fragment from a dead activity
        if (activity == null)
            return;

        try{
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                    R.anim.enter_from_right, R.anim.exit_to_left);
            // addToBackStack lets the back button undo this replace. commit only schedules the
            // transaction, and a commit after the activity has saved its state throws
            // IllegalStateException, which the catch below logs.
            fragmentTransaction.replace(R.id.root, contentFragment, tag)
                    .addToBackStack(null)
                    .commit();
        }

        catch (Exception e){
            Log.e(LOG_TAG, "Trying to launch a fragment from a dead activity");
            e.printStackTrace();
        }
    }

    public static void beginFragmentTransactionWithoutAnimation(FragmentActivity activity, Fragment contentFragment, String tag){

        // prevent crash when user want to launch fragment from a dead activity
        if (activity == null)
            return;

        try{
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.root, contentFragment, tag).addToBackStack(null).commit();
        }

        catch (Exception e){
            Log.e(LOG_TAG, "Trying to launch a fragment from a dead activity");
            e.printStackTrace();
        }
    }

    /**
     * A null context needs no separate check here: it fails the instanceof test, reaches the
     * thrown ClassCastException and is logged by the catch, so the call just returns.
     */
    public static void beginFragmentTransactionFromUnknownHost(Context context, Fragment contentFragment, String tag) {

        try {

            if(context instanceof FragmentActivity) {
                FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, R.anim.enter_from_right, R.anim.exit_to_left);
                fragmentTransaction.replace(R.id.root, contentFragment, tag).addToBackStack(null).commit();
            }
            else {
                throw new ClassCastException("Context must be from activity");
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, "Trying to launch a fragment from a dead activity:" + "\n" + e);
            e.printStackTrace();
        }
    }

    /**
     * Same as the three-argument form, except that the fragment replaces whatever is in the
     * caller's container id instead of R.id.root.
     */
    public static void beginFragmentTransaction(FragmentActivity activity, Fragment contentFragment, String tag, int id){

        // prevent crash when user want to launch fragment from a dead activity
        if (activity == null)
            return;

        try{
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                    R.anim.enter_from_right, R.anim.exit_to_left);
            fragmentTransaction.replace(id, contentFragment, tag)
                    .addToBackStack(null)
                    .commit();
        }

        catch (Exception e){
            Log.e(LOG_TAG, "Trying to launch a fragment from a dead activity");
            e.printStackTrace();
        }
    }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE pops all entries immediately, so every transaction
     * added to this manager's back stack is reversed before the call returns.
     */
    public static void clearBackStack(FragmentManager fm) {
        fm.popBackStackImmediate(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public static void beginFragmentTransactionFromUnknownHost(Context context, Fragment contentFragment, String tag, int id) {

        if(context == null){
            return;
        }

        try {
            if(context instanceof FragmentActivity) {
                FragmentTransaction fragmentTransaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, R.anim.enter_from_right, R.anim.exit_to_left);
                fragmentTransaction.replace(id, contentFragment, tag).addToBackStack(null).commit();
            }
            else {
                throw new ClassCastException("Context must be from activity");
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, "Trying to launch a fragment from a dead activity");
            e.printStackTrace();
        }
    }

    /**
     * Nothing happens unless some view has focus and is attached to a window, because the keyboard
     * is hidden through that view's window token.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            if(activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
                im.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * toggleSoftInput flips the keyboard state, so if the keyboard is already shown, this call can
     * hide it.
     */
    public static void showKeybaord(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void showKeybaord(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static void forcedShowKeybaord(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Treats duration as seconds and rounds to whole minutes, half up, raising zero to one: 29
     * gives 0.48, which rounds to 0 and returns "1"; 150 gives 2.5 and returns "3".
     */
    public static String getStringDuration(long duration) {

        long numOfMin = Math.round((float)duration / 60);
        String time = String.valueOf(numOfMin == 0 ? numOfMin + 1 : numOfMin);

        return time;
    }

    /**
     * A third of the screen width in pixels: a 1080-pixel width gives 360.
     */
    public static int getMapPadding(Activity context) {
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        return width / 3;
    }

    /**
     * Multiplying before dividing keeps integer precision: a height of 1920 pixels gives 1920 *
     * 350 / 640 = 1050.
     */
    public static int getBottomSheetMinimumHeight(Activity context) {
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels * 350 / 640;

        return height;
    }

    public static int getScreenHeight(Activity context) {
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;

        return height;
    }

    /**
     * The converted value is truncated, not rounded: at density 2.625, 10dp is 26.25 and returns
     * 26.
     */
    public static int dpToPx(float dp, Context context) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static boolean isGpsActive(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
