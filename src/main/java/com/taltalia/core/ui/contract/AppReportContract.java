package com.taltalia.core.ui.contract;

import android.content.Intent;

import com.qing.mvpart.mvp.IModel;
import com.qing.mvpart.mvp.IPresenter;
import com.qing.mvpart.mvp.IView;
import com.taltalia.eye.publico.entity.Device;

import java.util.List;

/**
 * The feedback screen: a problem report by e-mail, about one of the devices or none, with the
 * app's log attached or not.
 */
public interface AppReportContract {

    interface Model extends IModel {
    }

    interface View extends IView {
        void showDeviceList(List<Device> devices);

        void showSendEmail(Intent intent);
    }

    interface Presenter extends IPresenter {
        void init();

        void sendLog(String title, String main, Device device, boolean hasLog);
    }
}
