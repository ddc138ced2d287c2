/*
 * Binds each device entry of a transfer list into one row, showing its name, its duid and a type
 * icon looked up through DeviceHelper.
 */
package com.taltalia.eye.setting.ui.view.deviceTransfer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltalia.eye.publico.helper.DeviceHelper
import com.taltalia.eye.setting.R
import com.taltalia.qvweb.userauth.bean.json.response.TransferenceListBeanResp

class DeviceTransferSelectAdapter :
    BaseQuickAdapter<TransferenceListBeanResp.ContentBean.TransferenceList.DevInfoArray, BaseViewHolder>(
        R.layout.setting_item_device_transfer) {

    override fun convert(baseViewHolder: BaseViewHolder, deviceInfo: TransferenceListBeanResp.ContentBean.TransferenceList.DevInfoArray) {
        baseViewHolder.setText(R.id.tv_item_device, deviceInfo.name)
        baseViewHolder.setText(R.id.tv_item_uid, deviceInfo.duid)
        // The second argument is true only when onlineStatus is neither 0 nor -1, so a status of 1
        // passes true while 0 or -1 passes false.
        baseViewHolder.setImageResource(R.id.iv_dev_type, DeviceHelper.getInstance()
            .getDeviceTypeImageRes(deviceInfo.devType, deviceInfo.onlineStatus != 0&&deviceInfo.onlineStatus != -1))
    }
}
