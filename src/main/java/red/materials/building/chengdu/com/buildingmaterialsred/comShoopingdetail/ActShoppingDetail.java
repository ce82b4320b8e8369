/*
 * Empty activity used only as a navigation target, opened from a banner tap.
 */
package red.materials.building.chengdu.com.buildingmaterialsred.comShoopingdetail;

import android.support.v7.app.AppCompatActivity;

public class ActShoppingDetail extends AppCompatActivity {
}
