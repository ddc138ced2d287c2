/*
 * Gson-bound response model for one device record: chat and user ids, a push flag, a multi-channel
 * flag, timestamps and a list of per-channel records that add a channel number. Both classes
 * expose companion helpers that either parse a JSON string directly or first pull the value stored
 * under a key with org.json and then parse that. The keyed helpers catch JSONException and return
 * null or an empty list. The unkeyed helpers let parse failures propagate to the caller.
 */
package com.taltalia.qvtelegram.entity.reponse

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class QvTelegramNewDeviceInfoResp {
    var chatId: String? = null
    var userId: String? = null
    var multiChannel: Int = 0
    var id: String? = null
    var pushEnable: Int = 0
    var createTime: Long = 0
    var updateTime: Long = 0
    var deviceId: String? = null
    var deviceChannelResponseList: List<DeviceChannelResponseListBean>? = null

    class DeviceChannelResponseListBean {
        var chatId: String? = null
        var userId: String? = null
        var id: String? = null
        var pushEnable: Int = 0
        var channelNo: Int = 0
        var deviceId: String? = null
        var createTime: Long = 0
        var updateTime: Long = 0

        companion object {
            fun arrayDeviceChannelResponseListBeanFromData(str: String): List<DeviceChannelResponseListBean> {

                // The anonymous TypeToken subclass keeps the List element type, which erasure
                // would otherwise hide from Gson.
                val listType = object : TypeToken<List<DeviceChannelResponseListBean>>() {

                }.type

                return Gson().fromJson(str, listType)
            }

            fun objectFromData(str: String): DeviceChannelResponseListBean {

                return Gson().fromJson(str, DeviceChannelResponseListBean::class.java)
            }

            fun objectFromData(str: String, key: String): DeviceChannelResponseListBean? {
                try {
                    val jsonObject = JSONObject(str)

                    // getString throws JSONException for a missing key. For a nested object it
                    // returns the object's JSON text, so with {"data":{"id":"7"}} and key "data",
                    // Gson parses {"id":"7"}.
                    return Gson().fromJson(jsonObject.getString(key), DeviceChannelResponseListBean::class.java)
                } catch (e: JSONException) {
                    // Only JSONException is caught here, so a Gson syntax error in the extracted
                    // value still propagates.
                    e.printStackTrace()
                }

                return null
            }

            fun arrayDeviceChannelResponseListBeanFromData(str: String, key: String): List<DeviceChannelResponseListBean> {
                try {
                    val jsonObject = JSONObject(str)

                    val listType = object : TypeToken<List<DeviceChannelResponseListBean>>() {

                    }.type

                    return Gson().fromJson(jsonObject.getString(key), listType)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Returned for a missing key or invalid outer JSON, so callers get an empty list
                // instead of null.
                return ArrayList()
            }
        }
    }

    companion object {

        /**
         * Expects the whole string to be a JSON array of device records.
         */
        fun arrayQvTelegramNewDeviceInfoRespFromData(str: String): List<QvTelegramNewDeviceInfoResp> {

            val listType = object : TypeToken<List<QvTelegramNewDeviceInfoResp>>() {

            }.type

            return Gson().fromJson(str, listType)
        }

        fun objectFromData(str: String): QvTelegramNewDeviceInfoResp {

            return Gson().fromJson(str, QvTelegramNewDeviceInfoResp::class.java)
        }

        fun objectFromData(str: String, key: String): QvTelegramNewDeviceInfoResp? {

            try {
                val jsonObject = JSONObject(str)

                // Uses the same key extraction as the channel helpers. A missing key or malformed
                // outer JSON ends in null.
                return Gson().fromJson(jsonObject.getString(key), QvTelegramNewDeviceInfoResp::class.java)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return null
        }

        fun arrayQvTelegramNewDeviceInfoRespFromData(str: String, key: String): List<QvTelegramNewDeviceInfoResp> {

            try {
                val jsonObject = JSONObject(str)

                val listType = object : TypeToken<List<QvTelegramNewDeviceInfoResp>>() {

                }.type

                // Any JSONException from parsing or from the key lookup falls through to the empty
                // list below.
                return Gson().fromJson(jsonObject.getString(key), listType)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return ArrayList()
        }
    }
}
