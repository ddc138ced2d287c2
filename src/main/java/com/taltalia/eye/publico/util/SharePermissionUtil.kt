/*
 * Works out which channels of a shared device may be used right now by intersecting three lists of
 * channel ids. The first list holds channels whose comma-separated powers include the requested
 * permission type or "9999". The second holds channels whose weekdays include today, and the third
 * holds channels whose time periods contain the current time. Weekday and period lists come from
 * the device-level fields when those are non-empty, and otherwise from each sub-channel. The
 * intersecting helpers shrink the list they are given in place, so every public check builds fresh
 * lists before combining them. A second group repeats the weekday and period checks for one given
 * sub-channel, and further helpers flag Channel objects or pick the first usable one.
 */
package com.taltalia.eye.publico.util

import com.taltalia.eye.publico.entity.Channel
import com.taltalia.eye.publico.entity.Device
import com.taltalia.eye.publico.entity.subDevices.SubChannel
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 分享设备权限校验
 */
object SharePermissionUtil {
    /**
     * @param channelNum 高权限通道
     */
    private fun checkNvrChannelAndPeriods(
        channelNum: MutableList<Int>,
        channelWeek: MutableList<Int>,
        channelPeriods: MutableList<Int>
    ): MutableList<Int> {
        // retainAll mutates channelNum itself, so the caller's permission list becomes the
        // intersection; e.g. [1,2,3] with week [2,3] and periods [3,4] leaves [3].
        channelNum.retainAll(channelWeek)
        channelNum.retainAll(channelPeriods)
        return channelNum
    }

    /**
     * @param channelWeek 星期
     * @param channelPeriods 时间
     */
    private fun checkChannelAndPeriods(
        channelWeek: MutableList<Int>,
        channelPeriods: MutableList<Int>
    ): MutableList<Int> {
        // Mutates and returns channelWeek, which afterwards holds only ids also present in
        // channelPeriods.
        channelWeek.retainAll(channelPeriods)
        return channelWeek
    }

    /**
     * @param permissionType 权限类型
     */
    private fun checkChannelPermission(device: Device, permissionType: String): MutableList<Int> {
        val channelNum: MutableList<Int> = ArrayList()
        // A sub-channel qualifies when any comma-separated entry of its powers equals
        // permissionType or "9999", so powers "3,9999" qualify for every type; each id is added at
        // most once.
        for (subChannel in device.subChannelList) {
            val powers = subChannel.powers
            val powerArray = powers.split(",").toTypedArray()
            for (power in powerArray) {
                if (power == permissionType || power == "9999") {
                    if (!channelNum.contains(subChannel.id)) {
                        channelNum.add(subChannel.id)
                    }
                }
            }
        }
        return channelNum
    }

    /**
     * Returns ids of channels allowed today: device-level weekdays add a single device channel
     * number, while sub-channel weekdays add each sub-channel's own id.
     */
    private fun checkChannelWeek(device: Device): MutableList<Int> {
        val channelWeek: MutableList<Int> = ArrayList()
        // Today is compared as text with each comma-separated entry, so entries must use the same
        // numbering that DateUtil.getCurrentWeek produces.
        val currentWeek = DateUtil.getCurrentWeek().toString()
        // Non-empty device-level weekdays take precedence, and sub-channel weekdays are then
        // ignored entirely.
        if (device.weekdays.isNotEmpty()) {
            val weekdays = device.weekdays
            val weekArray = weekdays.split(",").toTypedArray()
            for (dayWeek in weekArray) {
                if (currentWeek == dayWeek) {
                    //鱼眼\HsCloud 设备固定为通道 1
                    if (device.isFishDevice || device.isHsCloudDevice) channelWeek.add(1) else channelWeek.add(
                        device.channelNum
                    )
                }
            }
        } else {
            // Without device-level weekdays, each sub-channel is checked against its own weekday
            // list.
            for (subChannel in device.subChannelList) {
                val weekdays = subChannel.weekdays
                val weekArray = weekdays.split(",").toTypedArray()
                for (dayWeek in weekArray) {
                    if (currentWeek == dayWeek) {
                        channelWeek.add(subChannel.id)
                    }
                }
            }
        }
        return channelWeek
    }

    private fun checkChannelPeriods(device: Device): MutableList<Int> {
        /*  高权限通道时间段*/
        val channelPeriods: MutableList<Int> = ArrayList()
        // The current clock time, formatted as HH:mm:ss, is the value tested against every
        // period's start and end.
        val sdf = SimpleDateFormat("HH:mm:ss")
        val time = sdf.format(Date())
        if (device.periods.isNotEmpty()) {
            val periods = device.periods
            // Periods are comma-separated "start-end" pairs; an entry without a dash splits into
            // fewer than two parts and is skipped.
            val periodArray = periods.split(",").toTypedArray()
            for (multiPeriods in periodArray) {
                val endPeriodsArray = multiPeriods.split("-").toTypedArray()
                if (endPeriodsArray.size > 1) {
                    if (DateUtil.isEffectiveDate(
                            time,
                            endPeriodsArray[0],
                            endPeriodsArray[1]
                        )
                    ) {
                        // Stops the device channel from being added again when several periods
                        // match the current time.
                        if (!channelPeriods.contains(device.channelNum)) {
                            if (device.isFishDevice || device.isHsCloudDevice) channelPeriods.add(
                                1
                            ) else {
                                channelPeriods.add(device.channelNum)
                            }
                        }
                    }
                }
            }
        } else {
            // Without device-level periods, each sub-channel contributes its id once if any of its
            // own periods matches.
            for (subChannel in device.subChannelList) {
                val periods = subChannel.periods
                val periodArray = periods.split(",").toTypedArray()
                for (multiPeriods in periodArray) {
                    val endPeriodsArray = multiPeriods.split("-").toTypedArray()
                    if (endPeriodsArray.size > 1) {
                        if (DateUtil.isEffectiveDate(
                                time,
                                endPeriodsArray[0],
                                endPeriodsArray[1]
                            )
                        ) {
                            if (!channelPeriods.contains(subChannel.id)) {
                                channelPeriods.add(subChannel.id)
                            }
                        }
                    }
                }
            }
        }
        return channelPeriods
    }

    /**
     * 无任何当前有权限的通道时返回 true
     */
    fun checkHavePermissionChannel(
        device: Device,
        permissionType: String
    ): Boolean {
        // An IPC device is judged on weekday and time only, so permissionType plays no part for
        // it; other devices must also match the permission.
        if (device.isIpcDevice) {
            /*设备是IPC类型*/
            return checkChannelAndPeriods(checkChannelWeek(device), checkChannelPeriods(device)).isEmpty()
        } else {
            /*设备不是IPC类型*/
            return checkNvrChannelAndPeriods(checkChannelPermission(device, permissionType), checkChannelWeek(device), checkChannelPeriods(device)).isEmpty()
        }
    }

    /**
     * 返回当前星期与时间段均有权限的通道
     */
    fun checkHavePermissionChannelList(device: Device): List<Int> {
        // Unlike checkHavePermissionChannel, this ignores powers and returns the surviving ids
        // instead of an emptiness flag.
        return checkChannelAndPeriods(checkChannelWeek(device), checkChannelPeriods(device))
    }

    /**
     * @param permission 如权限包含配置权限，默认有高权限
     */
    fun checkJoinConfig(permission: List<String>): Boolean {
        // "9999" counts as holding every permission and short-circuits; otherwise any single one
        // of the listed type codes is enough.
        if (permission.contains("9999")) return true
        for (type in permission) {
            when (type) {
                "7", "8", "10", "11", "12", "13", "14" -> return true
            }
        }
        return false
    }

    fun checkPermissionType(device: Device, permissionType: String): Boolean {
        val permissionContainer = getPermissionList(device)
        return permissionContainer.contains(permissionType)
    }

    fun getPermissionList(device: Device): List<String> {
        // Splitting an empty permission string yields one empty entry, so in the fallback the list
        // starts with "" before sub-channel powers are merged in without duplicates.
        val permissionContainer = device.permission.split(",").toMutableList()
        if (device.permission.isEmpty()) {   //若根目录权限字段为空，遍历每个通道的权限字段
            for (subChannel in device.subChannelList) {
                val powers = subChannel.powers.split(",").toTypedArray()
                for (power in powers) {
                    if (!permissionContainer.contains(power)) {
                        permissionContainer.add(power)
                    }
                }
            }
        }
        return permissionContainer
    }

    /**
     * 遍历列表，判断一个通道是否有权限
     *
     * @param channelList 数据列表
     * @param permissionType 权限
     */
    fun checkChannelPermission(
        channelList: List<Channel>,
        subChannelList: List<SubChannel>,
        permissionType: String
    ): List<Channel> {
        val channelNum: MutableList<Int> = ArrayList()
        // Unlike the device variant, ids are not deduplicated here; duplicates are harmless
        // because haveChannel only tests presence.
        for (subChannel in subChannelList) {
            val powers = subChannel.powers
            val powerArray = powers.split(",").toTypedArray()
            for (power in powerArray) {
                if (power == permissionType || power == "9999") {
                    channelNum.add(subChannel.id)
                }
            }
        }
        // Each Channel is flagged in place for this permissionType, with true meaning no
        // permission, and the same list object is returned.
        for (channel in channelList) {
            channel.setShowNoPermission(
                permissionType,
                !haveChannel(channelNum, channel.channelNo)
            )
        }
        return channelList
    }

    fun checkFirstChannel(
        device: Device,
        channelList: List<Channel>,
        permissionType: String
    ): Channel {
        for (channel in channelList) {
            // Only channels left unflagged by the Channel-list overload of checkChannelPermission
            // are candidates, and they must also be in today's weekday and period intersection.
            if (!channel.getShowNoPermissionValue(permissionType)) {
                // The intersection is rebuilt for every candidate, which re-reads the clock each
                // time; an empty channelList would make the fallback below throw.
                val allPermissionChannel = checkChannelAndPeriods(checkChannelWeek(device), checkChannelPeriods(device))
                for (i in allPermissionChannel.indices) {
                    if (allPermissionChannel[i] == channel.channelNo) {
                        return channel
                    }
                }
            }
        }
        //如都没有权限取0通道
        return channelList[0]
    }

    /**
     * 按通道号查找视频通道
     */
    fun checkFirstVideoChannel(channelList: List<QvVideoConfigInfo.Channel>, channelNo: String): QvVideoConfigInfo.Channel? {
        // Returns the first channel whose string id equals channelNo, or null when none matches.
        channelList.forEach {
            if (it.id == channelNo) {
                return it
            }
        }
        return null
    }

    private fun haveChannel(channelNum: List<Int>, channelNo: Int): Boolean {
        // Scans the whole list even after a match, and reports only whether channelNo appears.
        var result = false
        for (i in channelNum) {
            if (i == channelNo) result = true
        }
        return result
    }

    /*----------------------------------------------------------------------*/
    /*                        单个通道播放的鉴权命令                           */
    /*----------------------------------------------------------------------*/
    private fun checkChannelWeek(
        device: Device,
        subChannel: SubChannel
    ): MutableList<Int> {
        val channelWeek: MutableList<Int> = ArrayList()
        val currentWeek = DateUtil.getCurrentWeek().toString()
        // Follows the same rules as the device-wide version, but without device weekdays only the
        // given sub-channel is tested, so the list holds at most its id.
        if (device.weekdays.isNotEmpty()) {
            val weekdays = device.weekdays
            val weekArray = weekdays.split(",").toTypedArray()
            for (dayWeek in weekArray) {
                if (currentWeek == dayWeek) {
                    //鱼眼\HsCloud 设备固定为通道 1
                    if (device.isFishDevice || device.isHsCloudDevice) channelWeek.add(1) else channelWeek.add(
                        device.channelNum
                    )
                }
            }
        } else {
            val weekdays = subChannel.weekdays
            val weekArray = weekdays.split(",").toTypedArray()
            for (dayWeek in weekArray) {
                if (currentWeek == dayWeek) {
                    channelWeek.add(subChannel.id)
                }
            }
        }
        return channelWeek
    }

    private fun checkChannelPeriods(
        device: Device,
        subChannel: SubChannel,
    ): MutableList<Int> {
        val channelPeriods: MutableList<Int> = ArrayList()
        val sdf = SimpleDateFormat("HH:mm:ss")
        // The clock is read separately here, so this time can differ slightly from the one used by
        // the weekday check.
        val time = sdf.format(Date())
        if (device.periods.isNotEmpty()) {
            val periods = device.periods
            val periodArray = periods.split(",").toTypedArray()
            for (multiPeriods in periodArray) {
                val endPeriodsArray = multiPeriods.split("-").toTypedArray()
                if (endPeriodsArray.size > 1) {
                    if (DateUtil.isEffectiveDate(
                            time,
                            endPeriodsArray[0],
                            endPeriodsArray[1]
                        )
                    ) {
                        if (!channelPeriods.contains(device.channelNum)) {
                            // Unlike the device-wide period check, only a fish device maps to
                            // channel 1 here; an HsCloud device adds device.channelNum.
                            if (device.isFishDevice) channelPeriods.add(1) else channelPeriods.add(device.channelNum)
                        }
                    }
                }
            }
        } else {
            // Without device-level periods, only the given sub-channel's periods are tested.
            val periods = subChannel.periods
            val periodArray = periods.split(",").toTypedArray()
            for (multiPeriods in periodArray) {
                val endPeriodsArray = multiPeriods.split("-").toTypedArray()
                if (endPeriodsArray.size > 1) {
                    if (DateUtil.isEffectiveDate(
                            time,
                            endPeriodsArray[0],
                            endPeriodsArray[1]
                        )
                    ) {
                        if (!channelPeriods.contains(subChannel.id)) {
                            channelPeriods.add(subChannel.id)
                        }
                    }
                }
            }
        }
        return channelPeriods
    }

    fun checkHavePermissionChannel(
        device: Device,
        channel: SubChannel,
        permissionType: String
    ): Boolean {
        // These device kinds are judged device-wide on weekday and time, ignoring both the given
        // channel and permissionType. Other devices intersect the permitted ids across all
        // sub-channels with this channel's weekday and period lists, so the result is false only
        // when this channel's id, or the device-level channel number, is in all three.
        return if (device.isIpcOrIotOrFishEyeNoAttachDevice || device.isHsCloudDevice) {
            checkChannelAndPeriods(checkChannelWeek(device), checkChannelPeriods(device)).isEmpty()
        } else {
            checkNvrChannelAndPeriods(
                checkChannelPermission(device, permissionType),
                checkChannelWeek(device, channel),
                checkChannelPeriods(device, channel)
            ).isEmpty()
        }
    }

    /**
     * 判断特定的一个通道有没有该权限
     */
    fun checkChannelPermission(
        device: Device,
        permissionType: String,
        channel: Int
    ): Boolean {
        val channelNum: MutableList<Int> = ArrayList()
        // Returns true when the given number is the id of some sub-channel whose powers include
        // permissionType or "9999"; weekday and time are not checked.
        for (subChannel in device.subChannelList) {
            val typeArray =  subChannel.powers.split(",").toTypedArray()
            for (power in typeArray) {
                if (power == permissionType || power == "9999") {
                    if (!channelNum.contains(subChannel.id)) {
                        channelNum.add(subChannel.id)
                    }
                }
            }
        }
        return channelNum.contains(channel)
    }
}
