/*
 * Shows alarm-capable devices as expandable groups of channels, where checking a group flips that
 * device's alarm switch and tapping a channel opens its alarm detail screen. processLogic asks the
 * presenter for the device list, and the success callbacks rebuild groupList through changeData,
 * which reads DeviceManager directly and pushes the groups into the adapter. changeData uses
 * mAdapter, which is only assigned in setListener, so calling it before then throws an
 * uninitialized-property error. Typing in the search view filters the adapter, and most list
 * interactions collapse the search view first.
 */
package com.taltalia.eye.alarm.ui.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ExpandableListView
import androidx.appcompat.widget.SearchView
import com.taltalia.common.base.logI
import com.taltalia.core.ui.adapter.DeviceExpandListAdapter
import com.taltalia.eye.alarm.R
import com.taltalia.eye.alarm.databinding.AlarmDeviceActivitySelectAlarmChannelBinding
import com.taltalia.eye.alarm.ui.contract.SelectChannelContract
import com.taltalia.eye.alarm.ui.model.SelectChannelModel
import com.taltalia.eye.alarm.ui.presenter.SelectChannelPresenter
import com.taltalia.eye.publico.base.TitlebarBaseActivity
import com.taltalia.eye.publico.entity.Child
import com.taltalia.eye.publico.entity.Device
import com.taltalia.eye.publico.entity.Group
import com.taltalia.eye.publico.entity.subDevices.SubChannel
import com.taltalia.eye.publico.enumerate.ChoiceMode
import com.taltalia.eye.publico.helper.DeviceHelper
import com.taltalia.eye.publico.manager.DeviceManager
import com.taltalia.eye.publico.util.SharePermissionUtil
import com.taltalia.eye.publico.util.ToastUtils

class SelectAlarmSettingChannelActivity : TitlebarBaseActivity<AlarmDeviceActivitySelectAlarmChannelBinding, SelectChannelPresenter>(), SelectChannelContract.View {
    /**
     * Shared by changeData and the check listener, which indexes it by group position, so its
     * order has to match the adapter's group order.
     */
    private val groupList = ArrayList<Group>()
    private lateinit var mAdapter: DeviceExpandListAdapter

    override fun createPresenter(): SelectChannelPresenter {
        return SelectChannelPresenter(SelectChannelModel(), this)
    }


    override fun getViewBinding(): AlarmDeviceActivitySelectAlarmChannelBinding {
        return AlarmDeviceActivitySelectAlarmChannelBinding.inflate(inflater)
    }

    override fun initView(bundle: Bundle?) {
        setTitlebar(getString(R.string.alarm_settings))
    }

    /**
     * Rebuilds every group from scratch, with the alarm-in child first and the sub channels after
     * it. For example, a VDP device with three channels that supports alarm-in gets two children:
     * alarm-in, then its first channel renamed to the device name.
     */
    private fun changeData() {
        val devices = DeviceManager.getSupportAlarmDeviceList(true)
        groupList.clear()
        for (i in devices.indices) {
            val device = devices[i] ?: continue
            // A shared device without permission type "4" is left out entirely, with no group at
            // all.
            if (device.isShareDevice && !SharePermissionUtil.checkPermissionType(device, "4")) {
                continue
            }

            val parent = Group(device)
            val list = DeviceManager.getSubChannelList(device.cid)
            // Fish and VDP devices keep only their first sub channel, which is renamed to the
            // device name; list is cleared and refilled with that single entry.
            if (device.isFishDevice || device.isVdpDevice) {
                val deviceList = DeviceManager.getSubChannelList(device.cid)
                (deviceList[0] as SubChannel).bean.name = device.deviceName
                list.clear()
                list.add(deviceList[0])
            }
            if (device.isHsCloudDevice || device.deviceAbility.isSupportAlarmIn) {
                val channel = device.generateAlarmInSubChannel()
                val child = Child(channel)
                // For a shared non-IPC device, the alarm-in child is added only when the channel
                // permission check with "4" and 1 passes; otherwise it is always added.
                if (device.isShareDevice && !device.isIpcDevice) {
                    if (SharePermissionUtil.checkChannelPermission(device, "4", 1)) {
                        child.addParent(parent)
                        parent.addChildItem(child)
                    }
                } else {
                    child.addParent(parent)
                    parent.addChildItem(child)
                }
            }
            for (j in list.indices) {
                val subChannel = list[j] as SubChannel
                val child = Child(subChannel)
                child.addParent(parent)
                parent.addChildItem(child)
            }
            groupList.add(parent)
        }
        mAdapter.updateGroups(groupList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the shared device filter observable when leaving; the safe call does nothing if it
        // was never created.
        DeviceHelper.mDeviceFilterObservable?.stop()
    }

    override fun processLogic() {
        // Success arrives in showQueryDeviceListSucceedView, which rebuilds the list.
        p.queryDeviceList(true, true)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setListener() {
        // 点击收起状态的搜索框时将其展开
        val viewClick = View.OnClickListener {
            if (binding.svDevice.isIconified) {
                binding.svDevice.isIconified = false
            }
        }
        mAdapter = DeviceExpandListAdapter(this, 20, ChoiceMode.SINGLE,
            0, true, false
        )
        mAdapter.setOnItemCheckListener(object : DeviceExpandListAdapter.OnItemCheckListener {
            override fun onItemCheck(position: Int) {
                hideSearchView()
                val device = groupList[position].device
                device.isAlarmOpenSwitch = !device.isAlarmOpenSwitch
                // Either way the switch goes through the presenter, and the list redraws in its
                // callback.
                p.updateAlarmSwitchStatus(device) {
                    mAdapter.notifyDataSetChanged()
                }
            }

        })
        binding.deviceElvChannelList.setAdapter(mAdapter)
        // 子列表项点击事件
        binding.deviceElvChannelList.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            hideSearchView()
            val child = mAdapter.getChild(groupPosition, childPosition)
            // A child with no parent device is ignored; returning false reports the click as
            // unhandled.
            val device = child.parentDevice ?: return@setOnChildClickListener false
            // Only an online device with its alarm switched on can open the detail screen; the
            // else branch only warns about missing share permission.
            if (device.isShowOnline && device.isAlarmOpenSwitch) {
                // 设备在线且已开启报警
                val channelInfo = child.subChannel
                // 子设备是否有报警权限
                if (!channelInfo.subDevicePermissionInfo.allowAlarm()) {
                    showMessage(R.string.sdk_err_share_no_permission)
                    return@setOnChildClickListener false
                }
                if (device.isVdpDevice && !device.isIpOrBindToServer) {// 局域网内 VDP 设备密码未添加成功时不跳转
                    showMessage(R.string.key_sdk_password_error)
                    return@setOnChildClickListener false
                }
                // 在分享权限允许的时间内可跳转, 设备为分享而且通道下无有效的分享拥有时间则不允许跳转, 子类型为 7 的通道除外
                if (!SharePermissionUtil.checkHavePermissionChannelList(device).contains(channelInfo.id)
                    && device.isShareDevice && channelInfo.subType != 7) {
                    showMessage(getString(R.string.sdk_err_share_no_period))
                    return@setOnChildClickListener false
                }
                val detail = Intent(mContext, AlarmSettingDetailActivity::class.java)
                val card = channelInfo.convertChannelCard()
                // The cast selects the Parcelable overload of putExtra, so the detail activity
                // reads it under "channel_card".
                detail.putExtra("channel_card", card as Parcelable)
                startActivity(detail)
            } else if (device.subChannelList != null && device.subChannelList.size != 0 && (device.subChannelList[0] as SubChannel).powers != "" && device.isShareDevice) {// 分享设备的报警权限校验
                val powers = (device.subChannelList[0] as SubChannel).powers
                if (!powers.contains("4")) {
                    ToastUtils.showS(getString(R.string.sdk_err_share_no_permission))
                }
            }
            false
        }
        binding.deviceElvChannelList.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
            override fun onGroupExpand(groupPosition: Int) {
                hideSearchView()
                // Works as an accordion: expanding one group collapses every other one, so at most
                // one group is open.
                val groupCount = mAdapter.groupCount
                for (i in 0 until groupCount) {
                    if (groupPosition != i) {
                        binding.deviceElvChannelList.collapseGroup(i)
                    }
                }
            }
        })
        binding.svDevice.setOnClickListener(viewClick)
        binding.svDevice.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                logI("onQueryTextSubmit: $query")
                // Returning false lets SearchView run its default submit handling; filtering
                // already happened while typing.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                logI("onQueryTextChange: $newText")
                // Each keystroke refilters the adapter, so the list follows the text without a
                // submit.
                mAdapter.setFilterInfo(newText)
                return true
            }
        })
    }

    private fun hideSearchView() {
        // Guards against a missing binding so the listeners can call this without checking
        // themselves.
        if (binding != null && !binding.svDevice.isIconified) {
            binding.svDevice.isIconified = true
        }
    }

    override fun showQueryDeviceListSucceedView(deviceList: List<Device>) {
        // Skips the rebuild once the activity is finishing, so the adapter is not touched while it
        // closes.
        if (!isFinishing) {
            changeData()
        }
    }

    override fun showSelectChannelNumView(num: Int) {
    }

    /**
     * Time of the last limit toast; starting at 0 lets the first call always through.
     */
    private var mLastExceedLimitTipTime: Long = 0

    /**
     * 显示已弹窗提示
     * 防止同一时时间弹出多个提示弹窗
     * @param maxNum
     */
    override fun showExceedNumLimitTip(maxNum: Int) {
        val nowTime = System.currentTimeMillis()
        //变量防抖
        if (nowTime - mLastExceedLimitTipTime <= 1000) {
            return
        }
        mLastExceedLimitTipTime = nowTime
        // maxNum is formatted as a string into the max_32 resource text.
        ToastUtils.showS(String.format(getString(R.string.max_32), maxNum.toString()))
    }

    override fun showAlarmDeviceSuccessView() {
        // After a switch update succeeds, the whole list is rebuilt from DeviceManager rather than
        // only redrawn.
        changeData()
    }
}
