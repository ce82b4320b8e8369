/*
 * Empty activity used only as a navigation target from the home screen.
 */
package red.materials.building.chengdu.com.buildingmaterialsred.activity.comChooseColor;

import android.support.v7.app.AppCompatActivity;

public class ActChooseColor extends AppCompatActivity {
}
