/*
 * Supplies data for choosing which devices or channels send alarms to a Telegram chat. Device
 * lists come from the device SDK as an Observable, while switch states come from either the
 * Telegram SDK or the open SDK alarm query and are returned through LoadListener callbacks.
 * Telegram calls run inside the view model's launch blocks. Updates are sent back through the
 * Telegram SDK, either as a list of channel configs or as one device config.
 */
package com.taltalia.eye.setting.ui.telegram.telegramAlarmSetting

import com.taltalia.core.QvCore
import com.taltalia.eye.publico.entity.AppComResult
import com.taltalia.eye.publico.entity.Device
import com.taltalia.eye.publico.ktx.mvvm.BaseViewModel
import com.taltalia.eye.sdk.core.helper.SdkDeviceCoreHelper
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil
import com.taltalia.openapi.QvOpenSDK
import com.taltalia.publico.common.LoadListener
import com.taltalia.publico.common.SimpleLoadListener
import com.taltalia.publico.entity.QvResult
import com.taltalia.qvlib.util.QvToastUtil
import com.taltalia.qvnet.device.QvOnlineDeviceHelper
import com.taltalia.qvtelegram.QvTelegramSDK
import com.taltalia.qvtelegram.entity.reponse.QvTelegramNewDeviceInfoResp
import com.taltalia.qvtelegram.entity.request.QvUpdateDeviceAlarmTypeReq
import com.taltalia.qvweb.Alarm.bean.request.AlarmQueryDeviceContent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class TelegramSelectChannelModel : BaseViewModel(), TelegramSelectChannelContract.Model {

    override fun queryDeviceList(isForce: Boolean): Observable<AppComResult<MutableList<Device>>> {
        // Emissions are moved to the main thread so subscribers can update views directly.
        return SdkDeviceCoreHelper.getInstance().queryDeviceList(isForce).observeOn(AndroidSchedulers.mainThread())
    }

    override fun addDeviceOnlineStatusListener(deviceOnlineStatusListener: QvOnlineDeviceHelper.DeviceOnlineStatusListener?) {
        // A null listener is ignored rather than registered.
        deviceOnlineStatusListener ?: return
        QvCore.getInstance().addOnlineListener(deviceOnlineStatusListener)
    }

    override fun removeDeviceOnlineStatusListener(deviceOnlineStatusListener: QvOnlineDeviceHelper.DeviceOnlineStatusListener?) {
        deviceOnlineStatusListener ?: return
        QvCore.getInstance().removeOnlineListener(deviceOnlineStatusListener)
    }

    override fun queryAlarmSwitchStatus(
        chatId: String,
        loadListener: LoadListener<MutableMap<String, QvTelegramNewDeviceInfoResp>>
    ) {
        // Keyed by deviceId. Entries without an id are dropped, and a repeated id keeps the last
        // entry.
        val result: MutableMap<String, QvTelegramNewDeviceInfoResp> = mutableMapOf()
        launch {
            val resp = QvTelegramSDK.queryDeviceConfig(chatId)
            if (resp.retSuccess() && resp.result.isNotEmpty()) {
                resp.result.forEach{
                    it.deviceId?.let {deviceId ->
                        result.put(deviceId, it)
                    }
                }
            }

            // Called even when the response is empty or the query failed, with an empty map.
            loadListener.onResult(QvResult(result))
        }
    }

    override fun queryAlarmSwitchStatus(
        deviceMap: MutableMap<String, Boolean>,
        alarmDeviceInfo: AlarmQueryDeviceContent,
        loadListener: LoadListener<MutableMap<String, Boolean>>
    ) {
        QvOpenSDK.getInstance()
            .queryAlarmDeviceOpenStatus(alarmDeviceInfo) { qvResult ->
                if (qvResult.code != 0 || qvResult.result == null) {
                    QvToastUtil.showS(QvSdkErrorUtil.getSdkResult(qvResult.code))
                } else {
                    val response = qvResult.result ?: return@queryAlarmDeviceOpenStatus
                    response.deviceList.forEach {
                        it.devid.run {
                            // Devices not yet in the map start as off. Entries the caller already
                            // set are kept.
                            if (!deviceMap.containsKey(this)) {
                                deviceMap[this] = false
                            }
                        }
                        // Any channel with ifpush 1 turns the whole device on.
                        it.channel?.forEach{ channel ->
                            if (channel.ifpush == 1) {
                                deviceMap[it.devid] = true
                            }
                        }

                        // Once true, a device stays true, including a true value the caller passed
                        // in. For example, {"A": true} stays true for A even when ifpush is 0 and
                        // no channel pushes. Otherwise the device-level ifpush decides.
                        deviceMap[it.devid] = if (deviceMap[it.devid] == true) {
                            true
                        } else {
                            it.ifpush == 1
                        }
                    }
                }

                // The caller's own map instance is returned, mutated in place.
                loadListener.onResult(QvResult(deviceMap))
            }
    }

    override fun updateAlarmSwitchStatus(
        qvUpdateDeviceAlarmTypeReq: List<QvUpdateDeviceAlarmTypeReq>,
        loadListener: SimpleLoadListener
    ) {
        launch {
            // The list form updates per-channel settings, and its result code is forwarded
            // unchanged.
            val resultCode = QvTelegramSDK.updateDeviceChannelConfig(qvUpdateDeviceAlarmTypeReq)
            loadListener.onResult(resultCode)
        }
    }

    override fun updateAlarmSwitchStatus(
        qvUpdateDeviceAlarmTypeReq: QvUpdateDeviceAlarmTypeReq,
        loadListener: SimpleLoadListener
    ) {
        launch {
            // The single-request form updates device-level settings.
            val resultCode = QvTelegramSDK.updateDeviceConfig(qvUpdateDeviceAlarmTypeReq)
            loadListener.onResult(resultCode)
        }
    }

    override fun onStart() {
    }

    /**
     * Nothing is released here, so callers must remove any online listener they added themselves.
     */
    override fun onDestroy() {

    }
}
