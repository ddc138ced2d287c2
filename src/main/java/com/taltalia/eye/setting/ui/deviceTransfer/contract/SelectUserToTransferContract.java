/*
 * Declares the MVP roles for choosing a recipient. The presenter looks up a user by keyword and
 * shows a found user, a not-found hint or a reset form. It then submits a device transfer to a
 * list of app user ids and reports success as a boolean.
 */
package com.taltalia.eye.setting.ui.deviceTransfer.contract;

import com.qing.mvpart.mvp.IModel;
import com.qing.mvpart.mvp.IPresenter;
import com.qing.mvpart.mvp.IView;
import com.taltalia.eye.publico.entity.User;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;

import java.util.List;

public interface SelectUserToTransferContract {
    interface Model extends IModel {
        void queryUser(String keyword, LoadListener<User> loadListener);
        void submitTransfer(int type, String duid, List<String> appUserIds, SimpleLoadListener simpleLoadListener);
    }

    interface View extends IView {
        void showUserFind(User user);
        void showUserNotFind(String keyword);
        void resetUserInfoUi();
        void submitState(boolean isSuccess);
    }

    interface Presenter extends IPresenter {
        void queryUser(String keyword);
        void resetUserInfo();
        void submitTransfer(int type, String duid, List<String> appUserIds);
    }
}
