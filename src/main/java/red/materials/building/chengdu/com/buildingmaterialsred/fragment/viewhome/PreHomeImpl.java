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

public class PreHomeImpl implements PreHomeI {

    private final ViewHomeI mViewHomeI;

    public PreHomeImpl(ViewHomeI viewHomeI) {
        mViewHomeI = viewHomeI;
    }

    private TempAction api() {
        return TempRemoteApiFactory.createRemoteApi(TempAction.class);
    }

    @Override
    public void findBanner() {
        new Request<RespFindBanner>(api().findBanner()) {
            @Override
            void onSuccess(RespFindBanner data) {
                mViewHomeI.findBannerSuccess(data);
            }
        };
    }

    @Override
    public void findMessageCount() {
        new Request<RespMessageCount>(api().findMessageCount(TempLoginConfig.sf_getSueid())) {
            @Override
            void onSuccess(RespMessageCount data) {
                mViewHomeI.RespMessageCountSuccess(data);
            }
        };
    }

    @Override
    public void findOrderCount() {
        new Request<RespOrderCount>(api().findOrderCount(TempLoginConfig.sf_getSueid())) {
            @Override
            void onSuccess(RespOrderCount data) {
                mViewHomeI.findOrderCountSuccess(data);
            }
        };
    }

    /** Runs a call under the progress dialog; a reply of flag 1 goes to onSuccess. */
    private abstract class Request<T extends TempResponse> implements TempRemoteApiFactory.OnCallBack<T> {

        Request(Call<T> call) {
            mViewHomeI.showPro();
            TempRemoteApiFactory.executeMethod(call, this);
        }

        abstract void onSuccess(T data);

        @Override
        public void onSucceed(T data) {
            if (data.getFlag() == 1) {
                onSuccess(data);
            } else {
                mViewHomeI.toast(data.getMsg());
            }
        }

        @Override
        public void onCompleted() {
            mViewHomeI.disPro();
        }

        @Override
        public void onError(Throwable e) {
            mViewHomeI.showConntectError(ExceptionEngine.handleException(e));
            mViewHomeI.disPro();
        }
    }
}
