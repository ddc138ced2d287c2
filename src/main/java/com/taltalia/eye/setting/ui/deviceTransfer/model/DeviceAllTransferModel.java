/*
 * Thin model that passes transference-list paging straight to QvTransferSDK and device-list
 * queries to SdkDeviceCoreHelper.
 */
package com.taltalia.eye.setting.ui.deviceTransfer.model;

import com.qing.mvpart.mvp.BaseModel;
import com.taltalia.eye.publico.entity.AppComResult;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.sdk.core.helper.SdkDeviceCoreHelper;
import com.taltalia.eye.setting.ui.deviceTransfer.contract.DeviceAllTransferContract;
import com.taltalia.openapi.QvTransferSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.qvweb.userauth.bean.json.response.TransferenceListBeanResp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class DeviceAllTransferModel extends BaseModel implements DeviceAllTransferContract.Model {

    @Override
    public void getTransferList(int type, int start, int count, LoadListener<TransferenceListBeanResp> loadListener) {
        // start and count go to the SDK unchanged; the presenter passes its lastId as start.
        QvTransferSDK.getInstance().getTransferenceList(type, start, count, loadListener);
    }

    @Override
    public Observable<AppComResult<List<Device>>> queryDeviceList(boolean polling) {
        // observeOn moves only the downstream emissions to the main thread, so subscribers may
        // touch views. Where the query itself runs depends on the helper.
        return SdkDeviceCoreHelper.getInstance()
                .queryDeviceList(polling)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
