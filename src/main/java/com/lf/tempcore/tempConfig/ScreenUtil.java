/*
 * Looks up the platform's status bar height dimension by name and returns it in pixels, for
 * placing views below the bar.
 */
package com.lf.tempcore.tempConfig;

import android.app.Activity;
import android.content.res.Resources;

public class ScreenUtil {

    public static int getStateBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so the height then falls back to
        // 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
