package red.materials.building.chengdu.com.buildingmaterialsred;

import com.facebook.soloader.SoLoader;

/** The app as Robolectric hosts it: with no native library dir, SoLoader runs in test mode. */
public class TestApplication extends BaseApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
