package red.materials.building.chengdu.com.buildingmaterialsred;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import red.materials.building.chengdu.com.buildingmaterialsred.fragment.viewhome.FragHome;

/** The launcher; FragHome is its only tab. */
public class ActHome extends AppCompatActivity {

    public String gooCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.home_container, new FragHome()).commit();
        }
    }

    /** Tab 0, the home tab, is always shown. */
    public void setlet(int tab, String gooCategory) {
        this.gooCategory = gooCategory;
    }
}
