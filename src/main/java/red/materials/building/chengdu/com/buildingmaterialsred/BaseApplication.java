/*
 * Application start-up that initialises the login preferences and the Fresco image pipeline before
 * any activity runs, since both are used statically later.
 */
package red.materials.building.chengdu.com.buildingmaterialsred;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lf.tempcore.tempConfig.TempLoginConfig;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        TempLoginConfig.init(this);
        Fresco.initialize(this);
    }
}
