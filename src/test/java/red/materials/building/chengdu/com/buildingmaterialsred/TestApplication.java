package red.materials.building.chengdu.com.buildingmaterialsred;

import com.facebook.soloader.SoLoader;

/** Robolectric gives no native library dir, so SoLoader runs in test mode. */
public class TestApplication extends BaseApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
