/*
 * View contract the home presenter drives: progress shown and hidden around each request, a toast
 * for refusals, an error display, and one success callback per request type.
 */
package red.materials.building.chengdu.com.buildingmaterialsred.fragment.viewhome;

import com.lf.tempcore.throwable.ExceptionEngine;

import red.materials.building.chengdu.com.buildingmaterialsred.response.RespFindBanner;
import red.materials.building.chengdu.com.buildingmaterialsred.response.RespMessageCount;
import red.materials.building.chengdu.com.buildingmaterialsred.response.RespOrderCount;

public interface ViewHomeI {
    void toast(String msg);

    void showConnectError(ExceptionEngine.ApiException throwable);

    void showPro();

    void disPro();

    void findBannerSuccess(RespFindBanner data);

    void findMessageCountSuccess(RespMessageCount data);

    void findOrderCountSuccess(RespOrderCount data);
}
