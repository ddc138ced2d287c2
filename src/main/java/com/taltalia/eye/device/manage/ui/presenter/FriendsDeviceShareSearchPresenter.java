/*
 * Handles finding a user by email and starting a share, either of a whole device or of chosen
 * sub-channels. Whole-device shares do not call the model here. They fill the user's powers,
 * periods and weekdays from a config and hand off to the share-config view. Sub-channel shares and
 * share-mode lookups first collect the checked children of a Group, and stop with result -4 when
 * none are checked. Model callbacks are dropped if the view has detached.
 */
package com.taltalia.eye.device.manage.ui.presenter;

import com.taltalia.eye.device.manage.ui.contract.FriendsDeviceShareSearchContract;
import com.taltalia.eye.publico.entity.Child;
import com.taltalia.eye.publico.entity.Group;
import com.taltalia.eye.publico.entity.User;
import com.taltalia.eye.publico.entity.subDevices.SubDevice;
import com.taltalia.eye.sdk.qv.base.QvBasePresenter;
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil;
import com.taltalia.eye.share.entity.ShareConfigParam;

import java.util.ArrayList;
import java.util.List;

public class FriendsDeviceShareSearchPresenter extends QvBasePresenter<FriendsDeviceShareSearchContract.Model, FriendsDeviceShareSearchContract.View>
		implements FriendsDeviceShareSearchContract.Presenter {

    public FriendsDeviceShareSearchPresenter(FriendsDeviceShareSearchContract.Model model, FriendsDeviceShareSearchContract.View view) {
        super(model, view);
    }

    /**
     * Both entry points use the same default config: the fixed power list, the whole day from
     * 00:00:00 to 23:59:59, and weekdays 0 through 6.
     */
    @Override
    public void addNewDeviceShare(String cid, User user) {
		addDeviceShare(cid, user, new ShareConfigParam("0,1,2,3,4,5,9999", "00:00:00-23:59:59", "0,1,2,3,4,5,6"));
    }

    @Override
    public void addHsDeviceShare(String cid, User user) {
        addDeviceShare(cid, user, new ShareConfigParam("0,1,2,3,4,5,9999", "00:00:00-23:59:59", "0,1,2,3,4,5,6"));
    }

    @Override
    public void addSubDeviceShare(String cid, User user, Group group) {
        // The model is called only when at least one child is checked; otherwise showResult gets
        // -4 and no loading is shown.
        List<? extends SubDevice> powerList = getCheckedChannelList(group);
        if(powerList.size() <= 0) {
            getV().showResult(-4);
            return;
        }
        getV().showLoading();
        getM().addSubDeviceShare(cid, user, powerList, code -> {
            if (!isViewAttached()) return;
            getV().hideLoading();
            if (code == 0) {
                getV().showAddShareSuccess();
            } else {
                getV().showResult(code);
            }
        });
    }

    /**
     * Copies the config's powers, periods and weekdays onto the user object itself, so the
     * caller's User is changed before the config view opens.
     */
    @Override
    public void addDeviceShare(String cid, User user, ShareConfigParam param) {
	    user.setPowers(param.getPowers());
	    user.setPeriods(param.getPeriods());
	    user.setWeekdays(param.getWeekdays());
	    getV().jumpHSShareConfig(cid, user, param);
    }

    @Override
    public void queryUser(String email) {
        getV().showLoading();
        getM().queryUser(email, result -> {
            if (!isViewAttached()) return;
            getV().hideLoading();
            // Code 0 shows the found user, -10009 reports the email as not found, and any other
            // code is shown as its SDK message.
            switch(result.getCode()){
                case 0:
                    getV().showUserFind(result.getResult());
                    break;
                case -10009:
                    getV().showUserNotFind(email);
                    break;
                default:
                    String msg = QvSdkErrorUtil.getSdkResult(result.getCode());
                    getV().showMessage(msg);
                    break;
            }
        });
    }

    /**
     * firstGettingShareMode is passed through unchanged to the view together with the share modes.
     */
    @Override
    public void deviceShowMore(String cid, boolean firstGettingShareMode) {
        getV().showLoading();
        getM().deviceShareMore(cid, result -> {
            if(!isViewAttached()) return;
            getV().hideLoading();
            if(result.retSuccess()){
                getV().showShareMode(result.getResult(), firstGettingShareMode);
            } else {
                String msg = QvSdkErrorUtil.getSdkResult(result.getCode());
                getV().showMessage(msg);
            }
        });
    }

    @Override
    public void subDeviceShowMore(String cid, Group group, String channelCids, boolean firstGettingShareMode) {
        List<? extends SubDevice> powerList = getCheckedChannelList(group);
        if(powerList.size() <= 0) {
            getV().showResult(-4);
            return;
        }
        getV().showLoading();
        getM().subDeviceShareMore(cid, powerList, channelCids, result -> {
            if(!isViewAttached()) return;
            getV().hideLoading();
            if(result.retSuccess()){
                getV().showShareMode(result.getResult(), firstGettingShareMode);
            } else {
                String msg = QvSdkErrorUtil.getSdkResult(result.getCode());
                getV().showMessage(msg);
            }
        });
    }

    /**
     * Returns a new list of the sub-channels of checked children, in the group's order; a null
     * group gives an empty list.
     */
    private List<? extends SubDevice> getCheckedChannelList(Group group) {
        List<SubDevice> checkedSubDeviceList = new ArrayList<>();

        if(group != null) {
            for (Child child : group.getChildList()) {
                if (child.isChecked()) {
                    checkedSubDeviceList.add(child.getSubChannel());
                }
            }
        }
        return checkedSubDeviceList;
    }
}
