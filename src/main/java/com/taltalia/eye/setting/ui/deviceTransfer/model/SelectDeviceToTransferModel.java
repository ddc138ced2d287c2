/*
 * Forwards audit and cancel requests to QvTransferSDK and online-state queries to
 * SdkDeviceCoreHelper. It also offers a small Observable that stamps a queried state onto a device
 * entry, so the presenter can chain the two.
 */
package com.taltalia.eye.setting.ui.deviceTransfer.model;

import androidx.annotation.NonNull;

import com.qing.mvpart.mvp.BaseModel;
import com.taltalia.eye.sdk.core.helper.SdkDeviceCoreHelper;
import com.taltalia.eye.setting.ui.deviceTransfer.contract.SelectDeviceToTransferContract;
import com.taltalia.openapi.QvTransferSDK;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.qvweb.userauth.bean.json.response.TransferenceListBeanResp;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class SelectDeviceToTransferModel extends BaseModel implements SelectDeviceToTransferContract.Model {

    @Override
    public void auditTransferenceDevice(String appUserId, String duid, int auditState, SimpleLoadListener simpleLoadListener) {
        QvTransferSDK.getInstance().auditTransferenceDevice(appUserId, duid, auditState, simpleLoadListener);
    }

    @Override
    public void cancelTransferenceDevice(int transferenceId, String duid, SimpleLoadListener simpleLoadListener) {
        QvTransferSDK.getInstance().cancelTransferenceDevice(transferenceId, duid, simpleLoadListener);
    }

    @Override
    public Observable<Integer> queryDevOnlineState(@NonNull String duid) {
        return SdkDeviceCoreHelper.getInstance().queryDevOnlineState(duid);
    }

    @Override
    public Observable<TransferenceListBeanResp.ContentBean.TransferenceList.DevInfoArray> updateDevOnline(TransferenceListBeanResp.ContentBean.TransferenceList.DevInfoArray info, int state) {
        // Nothing runs until subscription. The block then runs on an io thread, sets onlineStatus
        // on the passed object itself, and emits that same object once before completing.
        return Observable.<TransferenceListBeanResp.ContentBean.TransferenceList.DevInfoArray>create(
                emitter -> {
                    // The entry is changed in place, so any list that holds it sees the new state
                    // even before the view is told.
                    info.onlineStatus=state;
                    emitter.onNext(info);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io());
    }
}
