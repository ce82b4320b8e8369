/*
 * Presenter for the home screen's banner, message-count and order-count requests. Each request
 * shows the view's progress, runs through TempRemoteApiFactory with this object as the single
 * callback, and routes the reply by its class to the matching success method of ViewHomeI. The
 * stored login id is sent as sueid for both count requests. Errors become an ApiException that the
 * view shows, and progress is hidden both on completion and on error.
 */
package red.materials.building.chengdu.com.buildingmaterialsred.fragment.viewhome;

import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.throwable.ExceptionEngine;

import red.materials.building.chengdu.com.buildingmaterialsred.api.TempAction;
import red.materials.building.chengdu.com.buildingmaterialsred.response.RespFindBanner;
import red.materials.building.chengdu.com.buildingmaterialsred.response.RespMessageCount;
import red.materials.building.chengdu.com.buildingmaterialsred.response.RespOrderCount;
import red.materials.building.chengdu.com.buildingmaterialsred.response.TempResponse;
import retrofit2.Call;

public class PreHomeImpl implements PreHomeI, TempRemoteApiFactory.OnCallBack<TempResponse> {

    private final ViewHomeI mViewHomeI;

    public PreHomeImpl(ViewHomeI viewHomeI) {
        mViewHomeI = viewHomeI;
    }

    /**
     * A fresh Retrofit proxy per request, so a changed server address applies to the next call.
     */
    private TempAction api() {
        return TempRemoteApiFactory.createRemoteApi(TempAction.class);
    }

    @Override
    public void findBanner() {
        request(api().findBanner());
    }

    @Override
    public void findMessageCount() {
        request(api().findMessageCount(TempLoginConfig.sf_getSueid()));
    }

    @Override
    public void findOrderCount() {
        request(api().findOrderCount(TempLoginConfig.sf_getSueid()));
    }

    @SuppressWarnings("unchecked")
    private void request(Call<? extends TempResponse> call) {
        mViewHomeI.showPro();
        // The cast lets one OnCallBack<TempResponse> serve every reply type; the runtime class of
        // the body picks the branch in onSucceed.
        TempRemoteApiFactory.executeMethod((Call<TempResponse>) call, this);
    }

    @Override
    public void onSucceed(TempResponse data) {
        // A flag other than 1 is a refusal by the server: its msg is toasted and no success method
        // runs.
        if (data.getFlag() != 1) {
            mViewHomeI.toast(data.getMsg());
        } else if (data instanceof RespFindBanner) {
            mViewHomeI.findBannerSuccess((RespFindBanner) data);
        } else if (data instanceof RespMessageCount) {
            mViewHomeI.findMessageCountSuccess((RespMessageCount) data);
        } else {
            mViewHomeI.findOrderCountSuccess((RespOrderCount) data);
        }
    }

    @Override
    public void onCompleted() {
        // Runs only after a success, because the callback factory calls onError alone on failure;
        // onError therefore hides the progress itself.
        mViewHomeI.disPro();
    }

    @Override
    public void onError(Throwable e) {
        mViewHomeI.showConnectError(ExceptionEngine.handleException(e));
        mViewHomeI.disPro();
    }
}
