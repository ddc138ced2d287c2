/*
 * Declares the MVP roles for acting on one transference. The presenter audits or cancels it
 * through the model and hands the SDK result code to the view. It also refreshes each device's
 * online status by querying it and writing it back onto the device entry.
 */
package com.taltalia.eye.setting.ui.deviceTransfer.contract;

import androidx.annotation.NonNull;

import com.qing.mvpart.mvp.IModel;
import com.qing.mvpart.mvp.IPresenter;
import com.qing.mvpart.mvp.IView;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.qvweb.userauth.bean.json.response.TransferenceListBeanResp;

import io.reactivex.Observable;

import java.util.List;

public interface SelectDeviceToTransferContract {
    interface Model extends IModel {
        void auditTransferenceDevice(String appUserId, String duid, int auditState, SimpleLoadListener simpleLoadListener);
        void cancelTransferenceDevice(int transferenceId, String duid, SimpleLoadListener simpleLoadListener);
        Observable<Integer> queryDevOnlineState(@NonNull String id);
        /**
         * The Observable emits the passed entry with its onlineStatus set to state, so the view
         * can redraw that entry.
         */
        Observable<TransferenceListBeanResp.ContentBean.TransferenceList.DevInfoArray> updateDevOnline(TransferenceListBeanResp.ContentBean.TransferenceList.DevInfoArray info, int state);
    }

    interface View extends IView {
        void showTransferenceResult(int resultCode);
        void updateDevOnline(TransferenceListBeanResp.ContentBean.TransferenceList.DevInfoArray devInfoArray);
    }

    interface Presenter extends IPresenter {
        void auditTransferenceDevice(String appUserId, String duid, int auditState);
        void cancelTransferenceDevice(int transferenceId, String duid);
        void queryDevOnlineState(List<TransferenceListBeanResp.ContentBean.TransferenceList.DevInfoArray> infos);
    }
}
