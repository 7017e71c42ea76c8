package com.nineoldandroids.view;

import android.view.View;

/**
 * Stand-in for the NineOldAndroids view helper of the variant the app was built with (which added
 * margin animation and is not published): only what SuperActivity calls, over the platform's API.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static float getY(View view) {
        return view.getY();
    }
}
