/*
 * Runs audit and cancel requests behind a loading indicator and passes the SDK result code to the
 * view. It also refreshes the online status for a batch of device entries. Each entry gets its own
 * independent query, so updates reach the view one entry at a time and in no fixed order.
 */
package com.taltalia.eye.setting.ui.deviceTransfer.presenter;

import com.qing.mvpart.mvp.BasePresenter;
import com.taltalia.eye.setting.ui.deviceTransfer.contract.SelectDeviceToTransferContract;
import com.taltalia.qvweb.userauth.bean.json.response.TransferenceListBeanResp;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SelectDeviceToTransferPresenter extends BasePresenter<SelectDeviceToTransferContract.Model, SelectDeviceToTransferContract.View>
        implements SelectDeviceToTransferContract.Presenter {

    public SelectDeviceToTransferPresenter(SelectDeviceToTransferContract.Model model, SelectDeviceToTransferContract.View view) {
        super(model, view);
    }

    @Override
    public void auditTransferenceDevice(String appUserId, String duid, int auditState) {
        getV().showLoading();
        // The raw result code goes to the view, which decides how to present it.
        getM().auditTransferenceDevice(appUserId, duid, auditState, resultCode -> {
            getV().hideLoading();
            getV().showTransferenceResult(resultCode);
        });
    }

    @Override
    public void cancelTransferenceDevice(int transferenceId, String duid) {
        getV().showLoading();
        getM().cancelTransferenceDevice(transferenceId, duid, resultCode -> {
            getV().hideLoading();
            getV().showTransferenceResult(resultCode);
        });
    }

    @Override
    public void queryDevOnlineState(List<TransferenceListBeanResp.ContentBean.TransferenceList.DevInfoArray> infos) {
        for (TransferenceListBeanResp.ContentBean.TransferenceList.DevInfoArray devInfo:infos){
            // Null entries and entries without a duid are skipped, because the state query needs a
            // duid.
            if(devInfo!=null){
                if(devInfo.duid!=null){
                    // flatMap stamps each queried state onto this same entry. observeOn then
                    // delivers the updated entry on the main thread, where the view may be
                    // touched.
                    getM().queryDevOnlineState(devInfo.duid)
                            .flatMap(state -> getM().updateDevOnline(devInfo, state) )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<TransferenceListBeanResp.ContentBean.TransferenceList.DevInfoArray>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(TransferenceListBeanResp.ContentBean.TransferenceList.DevInfoArray devInfoArray) {
                                    // Called once for each state the query emits, with the entry
                                    // already carrying the new onlineStatus.
                                    getV().updateDevOnline(devInfoArray);
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                }
            }
        }
    }
}
