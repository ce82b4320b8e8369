/*
 * Hosts FragHome as the whole content view and keeps the category that selectTab last received.
 */
package red.materials.building.chengdu.com.buildingmaterialsred;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import red.materials.building.chengdu.com.buildingmaterialsred.fragment.viewhome.FragHome;

public class ActHome extends AppCompatActivity {

    /**
     * Written by selectTab; a tapped category tile reaches the activity through this field.
     */
    public String gooCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the old one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragHome()).commit();
        }
    }

    /** Tab 0, the home tab, is always shown. */
    public void selectTab(int tab, String gooCategory) {
        this.gooCategory = gooCategory;
    }
}
