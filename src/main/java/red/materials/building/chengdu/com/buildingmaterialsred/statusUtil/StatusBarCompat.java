/*
 * Makes the status bar transparent with the layout drawn beneath it, and switches dark status bar
 * icons on or off.
 */
package red.materials.building.chengdu.com.buildingmaterialsred.statusUtil;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class StatusBarCompat {

    public static void setLightStatusBar(Window window, boolean light) {
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Only the light-bar bit changes; the other visibility flags are kept by the OR and the
        // mask. setStatusBarColor needs API 21 and the light flag API 23.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
