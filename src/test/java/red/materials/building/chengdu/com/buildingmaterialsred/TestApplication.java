/*
 * Test application that puts SoLoader into test mode before the normal start-up initialises
 * Fresco.
 */
package red.materials.building.chengdu.com.buildingmaterialsred;

import com.facebook.soloader.SoLoader;

public class TestApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Must precede super.onCreate, where Fresco is initialised.
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
