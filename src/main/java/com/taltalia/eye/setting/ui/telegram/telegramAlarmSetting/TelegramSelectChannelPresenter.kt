package com.taltalia.eye.setting.ui.telegram.telegramAlarmSetting

import android.os.Handler
import android.os.Looper
import com.qing.mvpart.mvp.BasePresenter
import com.taltalia.eye.publico.entity.AppComResult
import com.taltalia.eye.publico.entity.Device
import com.taltalia.eye.publico.manager.DeviceManager
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil
import com.taltalia.eye.publico.entity.subDevices.SubChannel
import com.taltalia.publico.entity.QvDeviceOnlineStatus
import com.taltalia.qvnet.device.QvOnlineDeviceHelper
import com.taltalia.qvtelegram.entity.request.QvUpdateDeviceAlarmTypeReq

/**
 * Loads the devices of the Telegram forwarding screen with the chat's switches (a device's on
 * Device.isAlarmOpenSwitch, a channel's on SubChannel.isOpenStatus) and turns one switch over on
 * the service; a switch changes here only once the service has stored it. While the screen is up
 * a device's change of online state redraws it.
 */
class TelegramSelectChannelPresenter(model: TelegramSelectChannelModel, view: TelegramSelectChannelContract.View) :
    BasePresenter<TelegramSelectChannelModel, TelegramSelectChannelContract.View>(model, view),
    TelegramSelectChannelContract.Presenter {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val onlineListener = object : QvOnlineDeviceHelper.DeviceOnlineStatusListener {
        override fun onStatusChange(status: QvDeviceOnlineStatus) {
            mainHandler.post {
                DeviceManager.getDevice(status.uid)?.devOnlineState = if (status.isP2pOnline || status.isLanOnline) Device.ONLINE else 0
                if (isViewAttached) v.showAlarmDeviceSuccessView()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        m.addDeviceOnlineStatusListener(onlineListener)
    }

    override fun onDestroy() {
        m?.removeDeviceOnlineStatusListener(onlineListener)
        super.onDestroy()
    }

    /**
     * The devices (the list kept on the first load, the cloud's on a later one) and the chat's
     * switches; alarm and canOperate say the list is the alarm devices with switches to turn.
     */
    fun queryDeviceList(alarm: Boolean, canOperate: Boolean, chatId: String, first: Boolean) {
        if (first) v.showLoading()
        m.queryDeviceList(!first).subscribe({ result ->
            if (!isViewAttached) return@subscribe
            if (result.localRet != 0 && result.localRet != AppComResult.RET_NOT_CHANGED) {
                v.hideLoading()
                v.showMessage(QvSdkErrorUtil.getSdkResult(result.localRet))
                v.showQueryDeviceListSucceedView(result.respData)
                return@subscribe
            }
            m.queryAlarmSwitchStatus(chatId) { configs ->
                if (!isViewAttached) return@queryAlarmSwitchStatus
                for (device in DeviceManager.getSupportAlarmDeviceList(true)) {
                    val config = configs.result[device.cid]
                    device.isAlarmOpenSwitch = config?.pushEnable == 1
                    for (channel in device.subChannelList) {
                        channel.isOpenStatus = config?.deviceChannelResponseList
                            ?.any { it.channelNo == channel.id && it.pushEnable == 1 } == true
                    }
                }
                v.showQueryDeviceListSucceedView(result.respData)
            }
        }, {
            if (isViewAttached) {
                v.hideLoading()
                v.showQueryDeviceListSucceedView(DeviceManager.getDeviceList())
            }
        })
    }

    /** Turns the device's forwarding to the chat over; done gets the service's code. */
    fun updateAlarmSwitchStatus(device: Device, chatId: String, done: (Int) -> Unit) {
        val on = !device.isAlarmOpenSwitch
        m.updateAlarmSwitchStatus(QvUpdateDeviceAlarmTypeReq(chatId, device.cid, if (on) 1 else 0)) { code ->
            if (code == 0) {
                device.isAlarmOpenSwitch = on
                if (isViewAttached) v.showAlarmDeviceSuccessView()
            }
            done(code)
        }
    }

    /** Turns the channel's forwarding to the chat over; done gets the service's code. */
    fun updateAlarmSwitchStatus(channel: SubChannel, chatId: String, done: (Int) -> Unit) {
        val on = !channel.isOpenStatus
        val req = QvUpdateDeviceAlarmTypeReq(chatId, channel.bean.parentCode, if (on) 1 else 0, channel.id)
        m.updateAlarmSwitchStatus(listOf(req)) { code ->
            if (code == 0) {
                channel.isOpenStatus = on
                if (isViewAttached) v.showAlarmDeviceSuccessView()
            }
            done(code)
        }
    }
}
