/*
 * Loads transference entries for one transfer direction and feeds them to the list screen.
 * Separately, it refreshes the device list behind a loading indicator. Call setMode before
 * loading, because isTransferTo picks both the type sent to the model and which filtered list the
 * view gets. Each successful response rebuilds both lists, and then lastId decides whether rows
 * are replaced or appended.
 */
package com.taltalia.eye.setting.ui.deviceTransfer.presenter;

import com.taltalia.eye.publico.base.CustomObserver;
import com.taltalia.eye.publico.entity.AppComResult;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.sdk.qv.base.QvBasePresenter;
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil;
import com.taltalia.eye.setting.R;
import com.taltalia.eye.setting.ui.deviceTransfer.contract.DeviceAllTransferContract;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.qvweb.userauth.bean.json.response.TransferenceListBeanResp;
import com.taltalia.qvweb.userauth.bean.json.response.TransferenceListBeanResp.ContentBean.TransferenceList;

import java.util.ArrayList;
import java.util.List;

public class DeviceAllTransferPresenter extends QvBasePresenter<DeviceAllTransferContract.Model, DeviceAllTransferContract.View>
        implements DeviceAllTransferContract.Presenter {
    /**
     * Defaults to false, so without setMode the presenter requests and shows type 2 entries.
     */
    private boolean isTransferTo;
    /**
     * Both lists are cleared and refilled on every successful response, so they hold only the
     * latest page.
     */
    List<TransferenceListBeanResp.ContentBean.TransferenceList> transferToList = new ArrayList<>();
    List<TransferenceListBeanResp.ContentBean.TransferenceList> transferFormList = new ArrayList<>();

    public DeviceAllTransferPresenter(DeviceAllTransferContract.Model model, DeviceAllTransferContract.View view) {
        super(model, view);
    }


    @Override
    public void getLoadMoreTransferList(boolean clean, int lastId) {
        LoadListener<TransferenceListBeanResp> loadListener = result -> {
            if (!isViewAttached()) return;

            if (!result.retSuccess()) {
                String errorMsg = QvSdkErrorUtil.getSdkResult(result.getCode());
                getV().showMessage(errorMsg);
                // stopMoreLoading also runs on failure, so a pending load-more indicator is ended.
                getV().stopMoreLoading();
                return;
            }

            TransferenceListBeanResp beanResp = result.getResult();
            transferToList.clear();
            transferFormList.clear();

            // A null transferenceList leaves both lists empty, so the view still gets an empty
            // page.
            if (beanResp.content.transferenceList != null) {
                for (int i = 0; i < beanResp.content.transferenceList.size(); i++) {
                    TransferenceListBeanResp.ContentBean.TransferenceList transferenceList = beanResp.content.transferenceList.get(i);
                    // Type 1 goes to transferToList and type 2 to transferFormList; any other type
                    // is skipped.
                    if (transferenceList.type == 1) {
                        transferToList.add(transferenceList);
                    } else if (transferenceList.type == 2) {
                        transferFormList.add(transferenceList);
                    }
                }
            }

            if (isTransferTo) {
                // A lastId of 0, as sent by getTransferList, replaces the rows; any other value,
                // such as 12, appends them.
                if (lastId == 0) {
                    getV().showTransferList(transferToList);
                } else {
                    getV().showLoadMoreTransferList(transferToList);
                }
            } else {
                if (lastId == 0) {
                    getV().showTransferList(transferFormList);
                } else {
                    getV().showLoadMoreTransferList(transferFormList);
                }
            }

        };

        // The type requested matches the list that will be shown: 1 when isTransferTo is true, 2
        // otherwise.
        if (isTransferTo) {
            getM().getTransferList(1, lastId, 0, loadListener);
        } else {
            getM().getTransferList(2, lastId, 0, loadListener);
        }
    }

    @Override
    public int getTransferIndex(List<TransferenceList> list) {
        // Takes the largest index, starting from 0. An empty list, or one with only negative
        // indexes, gives 0; indexes 3, 7 and 5 give 7.
        if (list.isEmpty()) return 0;

        int maxIndex = 0;
        for (TransferenceList obj : list) {
            if (obj.index > maxIndex) maxIndex = obj.index;
        }
        return maxIndex;
    }

    @Override
    public void getTransferList(boolean clean) {
        // A refresh is a load from lastId 0, which the listener treats as a first page.
        getLoadMoreTransferList(clean, 0);
    }


    @Override
    public void queryDeviceList(boolean polling, boolean showProgress) {
        getV().showLoading();
        getM().queryDeviceList(polling)
                .subscribe(new CustomObserver<AppComResult<List<Device>>>(this,false,true) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        DeviceAllTransferPresenter.this.getV().hideLoading();
                        DeviceAllTransferPresenter.this.getV().showDeviceList();
                    }

                    @Override
                    public void onCustomNext(AppComResult<List<Device>> appComResult) {
                        super.onCustomNext(appComResult);
                        if (!DeviceAllTransferPresenter.this.isViewAttached()) return;
                        // RET_NOT_CHANGED needs no action, and the local code -100001 shows the
                        // network-unavailable message. Other codes get no handling here.
                        switch (appComResult.getLocalRet()) {
                            case AppComResult.RET_NOT_CHANGED:
                                break;
                            case -100001:
                                DeviceAllTransferPresenter.this.getV().showMessage(R.string.key_general_network_unavailable);
                                break;
                        }
                    }
                });
    }

    @Override
    public void setMode(boolean isTransferTo) {
        this.isTransferTo = isTransferTo;
    }
}
