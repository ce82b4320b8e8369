/*
 * Requests the home screen makes of its presenter: banners, unread message count and order count.
 */
package red.materials.building.chengdu.com.buildingmaterialsred.fragment.viewhome;

public interface PreHomeI {
    void findBanner();
    void findMessageCount();
    void findOrderCount();
}
