/*
 * Declares the MVP roles for the transference list screen. The presenter asks the model for pages
 * of transference entries and for the device list. It then pushes results to the view as a first
 * page, an appended page or an end to load-more. setMode chooses which transfer direction is
 * listed.
 */
package com.taltalia.eye.setting.ui.deviceTransfer.contract;

import com.qing.mvpart.mvp.IModel;
import com.qing.mvpart.mvp.IPresenter;
import com.qing.mvpart.mvp.IView;
import com.taltalia.eye.publico.entity.AppComResult;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.qvweb.userauth.bean.json.response.TransferenceListBeanResp;
import com.taltalia.qvweb.userauth.bean.json.response.TransferenceListBeanResp.ContentBean.TransferenceList;

import io.reactivex.Observable;

import java.util.List;

public interface DeviceAllTransferContract {
    interface Model extends IModel {
        /**
         * Results come back through loadListener rather than as a return value.
         */
        void getTransferList(int type, int start, int count, LoadListener<TransferenceListBeanResp> loadListener);
        Observable<AppComResult<List<Device>>> queryDeviceList(boolean refresh);
    }

    interface View extends IView {
        void showDeviceList();
        void showLoadMoreTransferList(List<TransferenceList> list);
        void showTransferList(List<TransferenceList> list);
        void stopMoreLoading();
    }

    interface Presenter extends IPresenter {
        void getTransferList(boolean clean);
        void getLoadMoreTransferList(boolean clean,int lastId);
        void queryDeviceList(boolean polling, boolean showProgress);
        int getTransferIndex(List<TransferenceList> list);
        void setMode(boolean isTransferTo);
    }
}
