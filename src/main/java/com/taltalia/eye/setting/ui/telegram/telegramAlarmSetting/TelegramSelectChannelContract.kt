package com.taltalia.eye.setting.ui.telegram.telegramAlarmSetting

import com.qing.mvpart.mvp.IModel
import com.qing.mvpart.mvp.IPresenter
import com.qing.mvpart.mvp.IView
import com.taltalia.eye.publico.entity.AppComResult
import com.taltalia.eye.publico.entity.Device
import com.taltalia.publico.common.LoadListener
import com.taltalia.publico.common.SimpleLoadListener
import com.taltalia.qvnet.device.QvOnlineDeviceHelper
import com.taltalia.qvtelegram.entity.reponse.QvTelegramNewDeviceInfoResp
import com.taltalia.qvtelegram.entity.request.QvUpdateDeviceAlarmTypeReq
import com.taltalia.qvweb.Alarm.bean.request.AlarmQueryDeviceContent
import io.reactivex.Observable

/**
 * MVP contract of the Telegram alarm forwarding of one chat: the account's devices and channels,
 * each with its switch (forwards to the chat or not).
 */
interface TelegramSelectChannelContract {

    interface View : IView {
        /** The switches or online states changed: the list is drawn again. */
        fun showAlarmDeviceSuccessView()

        fun showQueryDeviceListSucceedView(deviceList: List<Device>)
    }

    interface Model : IModel {
        fun queryDeviceList(isForce: Boolean): Observable<AppComResult<MutableList<Device>>>

        fun addDeviceOnlineStatusListener(deviceOnlineStatusListener: QvOnlineDeviceHelper.DeviceOnlineStatusListener?)

        fun removeDeviceOnlineStatusListener(deviceOnlineStatusListener: QvOnlineDeviceHelper.DeviceOnlineStatusListener?)

        /** The chat's forwarding of each device, by device id. */
        fun queryAlarmSwitchStatus(chatId: String, loadListener: LoadListener<MutableMap<String, QvTelegramNewDeviceInfoResp>>)

        /** The devices' alarm push switches on the cloud, added to deviceMap. */
        fun queryAlarmSwitchStatus(
            deviceMap: MutableMap<String, Boolean>,
            alarmDeviceInfo: AlarmQueryDeviceContent,
            loadListener: LoadListener<MutableMap<String, Boolean>>
        )

        fun updateAlarmSwitchStatus(qvUpdateDeviceAlarmTypeReq: List<QvUpdateDeviceAlarmTypeReq>, loadListener: SimpleLoadListener)

        fun updateAlarmSwitchStatus(qvUpdateDeviceAlarmTypeReq: QvUpdateDeviceAlarmTypeReq, loadListener: SimpleLoadListener)
    }

    interface Presenter : IPresenter
}
