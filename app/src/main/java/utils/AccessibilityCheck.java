package utils;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public class AccessibilityCheck {

    /**
     * Checks if the user has enabled the explore by touch option on his smart phone.
     *
     * @param context the context to get the active accessibility manager
     * @return true if explore by touch option is on
     */
    public static boolean isExploreByTouchEnabled(Context context) {
        AccessibilityManager am;
        // A null context or a missing accessibility service counts as explore by touch being off,
        // not as an error.
        if (context == null || context.getSystemService(Context.ACCESSIBILITY_SERVICE) == null) {
            return false;
        }

        am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);

        if (am != null) {
            boolean accessibilityEnabled = am.isEnabled();
            boolean exploreByTouchEnabled = am.isTouchExplorationEnabled();
            // Both flags must be set. Touch exploration counts only while accessibility itself is
            // enabled.
            return (accessibilityEnabled && exploreByTouchEnabled);
        }

        return false;
    }

}
