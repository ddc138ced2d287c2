/*
 * Connects the SDK's user search and transfer submission to the presenter, and turns a successful
 * search result into the app's User type.
 */
package com.taltalia.eye.setting.ui.deviceTransfer.model;

import com.qing.mvpart.mvp.BaseModel;
import com.taltalia.eye.publico.entity.User;
import com.taltalia.eye.setting.ui.deviceTransfer.contract.SelectUserToTransferContract;
import com.taltalia.openapi.QvShareSDK;
import com.taltalia.openapi.QvTransferSDK;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.qvweb.publico.entity.QvUser;

import java.util.List;

public class SelectUserToTransferModel extends BaseModel implements SelectUserToTransferContract.Model {

    @Override
    public void queryUser(String keyword, LoadListener<User> loadListener) {
        QvShareSDK.getInstance().friendsSearch(keyword, result -> {
            if (result.retSuccess()) {
                // On success the result is cast to QvUser and wrapped in a User, and the listener
                // receives a QvResult holding it.
                loadListener.onResult(new QvResult<>(new User((QvUser) result.getResult())));
            } else {
                // On failure only the SDK code is passed on, with no User, so callers must check
                // the code before reading the result.
                loadListener.onResult(new QvResult<>(result.getCode()));
            }
        });
    }

    @Override
    public void submitTransfer(int type, String duid, List<String> appUserIds, SimpleLoadListener simpleLoadListener) {
        QvTransferSDK.getInstance().submitTransferenceDevice(type, duid, appUserIds, simpleLoadListener);
    }
}
