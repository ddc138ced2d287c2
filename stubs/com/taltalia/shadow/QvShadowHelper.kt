package com.taltalia.shadow

import com.taltalia.publico.common.LoadListener
import com.taltalia.publico.entity.QvDevice
import com.taltalia.publico.entity.QvResult
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the MQTT device-shadow client (the broker cannot be had here). It keeps which
 * devices are subscribed and their last shadow message, answers queries from that and tells the
 * subscribe listener when a device is subscribed. No broker sends updates, so the state-change
 * listener is only kept.
 */
object QvShadowHelper {
    private val shadows = ConcurrentHashMap<String, QvMqttDeviceShadowMessage>()
    private var running = false
    private var onStateChange: ((QvMqttDeviceShadowMessage) -> Unit)? = null
    private var onSubscribe: ((MutableList<QvMqttDeviceShadowMessage>) -> Unit)? = null

    fun init() {
        running = true
    }

    fun stopDeviceShadow() {
        running = false
        shadows.clear()
    }

    fun subscribeDeviceShadow(device: QvDevice) {
        if (!running) return
        val message = QvMqttDeviceShadowMessage(device.umid)
        shadows[device.umid] = message
        onSubscribe?.invoke(mutableListOf(message))
    }

    fun unSubscribeDeviceShadow(device: QvDevice) {
        shadows.remove(device.umid)
    }

    /** -10006 when the device is not subscribed. */
    fun getDeviceShadowInfo(uid: String, listener: LoadListener<QvMqttDeviceShadowMessage>) {
        val message = shadows[uid]
        listener.onResult(if (message == null) QvResult(-10006) else QvResult(message))
    }

    fun setOnDeviceShadowStateChange(listener: (QvMqttDeviceShadowMessage) -> Unit) {
        onStateChange = listener
    }

    fun setOnDeviceShadowSubscribe(listener: (MutableList<QvMqttDeviceShadowMessage>) -> Unit) {
        onSubscribe = listener
    }
}
