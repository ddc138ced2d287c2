/*
 * Lets the user choose which devices and channels send alarms to one Telegram chat, and unbind
 * that chat. The chat id comes from the intent extra "chatId". processLogic asks the presenter for
 * the device list, and the presenter's success callbacks call changeData, which rebuilds groupList
 * from DeviceManager and hands it to the expandable list adapter. Checking a group or a child asks
 * the presenter to update that item's alarm switch, and the list is queried again if the result
 * code is not a success. The confirm button opens a dialog whose positive choice sends the unbind
 * request, and the screen closes on success.
 */
package com.taltalia.eye.setting.ui.telegram.telegramAlarmSetting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import com.taltalia.common.base.logI
import com.taltalia.core.ui.adapter.DeviceExpandListAdapter
import com.taltalia.eye.publico.base.TitlebarBaseActivity
import com.taltalia.eye.publico.entity.Child
import com.taltalia.eye.publico.entity.Device
import com.taltalia.eye.publico.entity.Group
import com.taltalia.eye.publico.entity.subDevices.SubChannel
import com.taltalia.eye.publico.enumerate.ChoiceMode
import com.taltalia.eye.publico.helper.DeviceHelper
import com.taltalia.eye.publico.manager.DeviceManager
import com.taltalia.eye.publico.util.NetworkUtils
import com.taltalia.eye.publico.widget.XRefreshView.XRefreshView
import com.taltalia.eye.publico.widget.dialog.MyDialog2
import com.taltalia.eye.setting.R
import com.taltalia.eye.setting.databinding.TelegramSettingAlarmDeviceChannelBinding
import com.taltalia.qvmvvm.core.base.retSuccess
import com.taltalia.qvtelegram.QvTelegramSDK
import com.taltalia.qvtelegram.entity.request.QvBindAccountInfoReq
import kotlinx.coroutines.launch

class TelegramAlarmSettingChannelActivity :
    TitlebarBaseActivity<TelegramSettingAlarmDeviceChannelBinding, TelegramSelectChannelPresenter>(),
    TelegramSelectChannelContract.View {

    /**
     * Rebuilt by changeData and indexed by group position in the click listeners, so it must stay
     * in the same order as the adapter's groups.
     */
    private val groupList: MutableList<Group> = ArrayList()
    private lateinit var mAdapter: DeviceExpandListAdapter
    private var mLastExceedLimitTipTime: Long = 0
    /**
     * Copied from the refresh view after each successful load. setListener restores it into the
     * view.
     */
    private var alarmInfoLastRefreshTime: Long = 0
    /**
     * Set in both initView and processLogic. Because getStringExtra(...).toString() is used, a
     * missing extra becomes the text "null", not null.
     */
    private var chatId = "0"

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.K8740_TelegramAlarmSetting))
        chatId = intent.getStringExtra("chatId").toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips this step when no filter observable exists.
        DeviceHelper.mDeviceFilterObservable?.stop()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setListener() {
        // Built in single-choice mode with the select-all row shown and channel cids hidden.
        // changeData needs this adapter, so setListener must run before any query result arrives.
        mAdapter = DeviceExpandListAdapter(this, 20, ChoiceMode.SINGLE, 0, true,
            isDeviceSetAlarmVoice = false,
            isShowChannelCid = false,
            isShowSelectAll = true
        )

        mAdapter.setOnItemCheckListener {
            hideSearchView()
            val group = groupList[it]
            // The whole device of the checked group is passed. A failed update triggers a
            // non-first re-query, which rebuilds the rows from the result.
            p.updateAlarmSwitchStatus(group.device, chatId) { code ->
                if (!code.retSuccess()) {
                    p.queryDeviceList(alarm = true, canOperate = true, chatId = chatId, first = false)
                }
            }
        }

        mAdapter.setOnChildItemCheckListener { groupPos, childPos ->
            hideSearchView()
            // The child is read from the adapter, not from groupList, so it matches the rows the
            // adapter is currently showing.
            val child = mAdapter.getChild(groupPos, childPos)
            p.updateAlarmSwitchStatus(child.subChannel, chatId) { code ->
                if (!code.retSuccess()) {
                    p.queryDeviceList(alarm = true, canOperate = true, chatId = chatId, first = false)
                }
            }
        }


        binding.xrefreshview.restoreLastRefreshTime(alarmInfoLastRefreshTime)
        binding.xrefreshview.setXRefreshViewListener(object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh() {
                // When there is no network, the refresh is stopped at once; otherwise the pull
                // indicator would keep spinning with no request behind it.
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    showMessage(R.string.key_general_network_unavailable)
                    binding.xrefreshview.stopRefresh()
                    return
                }
                p.queryDeviceList(alarm = true, canOperate = true,chatId = chatId, first = false)
            }

            override fun onLoadMore() {}
        })
        binding.deviceElvChannelList.setAdapter(mAdapter)

        binding.deviceElvChannelList.setOnChildClickListener { _: ExpandableListView?, _: View?, _: Int, _: Int, _: Long ->
            hideSearchView()
            false
        }

        // Returning true consumes the click, so IPC device groups never expand. Other groups fall
        // through to the default expand handling.
        binding.deviceElvChannelList.setOnGroupClickListener { _: ExpandableListView?, _: View?, groupPosition: Int, _: Long ->
            hideSearchView()
            val group = groupList[groupPosition]
            if (group.device.isIpcDevice) {
                return@setOnGroupClickListener true
            }
            return@setOnGroupClickListener false
        }

        binding.deviceElvChannelList.setOnGroupExpandListener { groupPosition ->
            hideSearchView()
            val group = groupList[groupPosition]
            // IPC groups skip the collapse loop below.
            if (group.device.isIpcDevice) {
                return@setOnGroupExpandListener
            }
            // 展开当前选中的 Group 时，其它的 Group 全部收缩
            val numGroup = mAdapter.groupCount
            for (i in 0 until numGroup) {
                if (groupPosition != i) binding.deviceElvChannelList.collapseGroup(i)
            }
        }

        binding.svDevice.setOnClickListener {
            // A tap on the collapsed search icon opens the search field.
            if (binding.svDevice.isIconified) {
                binding.svDevice.isIconified = false
            }
        }

        binding.svDevice.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                logI("onQueryTextSubmit: $query")
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                logI("onQueryTextChange: $newText")
                // Filtering is left to the adapter and runs on every keystroke. Returning true
                // marks the change as handled.
                mAdapter.setFilterInfo(newText)
                return true
            }
        })


        binding.btOk.setOnClickListener {
            if (NetworkUtils.isNetworkAvailable(mContext)) {
                showUnbindAccountDialog()
            }
            else {
                showMessage(R.string.key_general_network_unavailable)
            }
        }
    }

    private fun hideSearchView() {
        // Called on any list interaction, so the open search field collapses when the user works
        // with the list.
        binding?.let {
            if (!it.svDevice.isIconified) {
                it.svDevice.isIconified = true
            }
        }
    }

    override fun processLogic() {
        chatId = intent.getStringExtra("chatId").toString()
        // first = true marks the initial load; pull-to-refresh and the failure re-queries pass
        // false.
        p.queryDeviceList(true, canOperate = true, chatId = chatId, first = true)
    }

    override fun showAlarmDeviceSuccessView() {
        binding.xrefreshview.stopRefresh()
        alarmInfoLastRefreshTime = binding.xrefreshview.lastRefreshTime
        changeData()

    }

    override fun showQueryDeviceListSucceedView(deviceList: List<Device>) {
        binding.xrefreshview.stopRefresh()
        alarmInfoLastRefreshTime = binding.xrefreshview.lastRefreshTime
        // No rows are rebuilt once the activity is finishing, for example after a successful
        // unbind has called finish.
        if (!isFinishing) {
            changeData()
        }
    }

    private fun changeData() {
        val list = DeviceManager.getSupportAlarmDeviceList(true)
        groupList.clear()
        for (i in list.indices) {
            val device = list[i] ?: continue
            val group = Group(device)
            val subChannelList = DeviceManager.getSubChannelList(device.cid)
            // A fish device shows only its first sub-channel, renamed to the device's own name.
            if (device.isFishDevice) {
                val singleChannelList = DeviceManager.getSubChannelList(device.cid)
                (singleChannelList[0] as SubChannel).bean.name = device.deviceName
                subChannelList.clear()
                subChannelList.add(singleChannelList[0])
            }
            // A device is listed only if it supports Telegram alarms and is not an HsCloud, VDP or
            // shared device. For example, a shared device with two channels gets no group and no
            // children.
            if (!device.isHsCloudDevice && !device.isVdpDevice && device.deviceAbility.isSupportTelegramAlarm && !device.isShareDevice) {
                for (j in subChannelList.indices) {
                    val subChannel = subChannelList[j] as SubChannel
                    val child = Child(subChannel)
                    // Each child is linked both ways: to its parent group and into the group's
                    // child list.
                    child.addParent(group)
                    group.addChildItem(child)
                }
                groupList.add(group)
            }
        }
        mAdapter.updateGroups(groupList)
        // This hides the loading shown by the presenter's request or by sendSimpleRequest.
        hideLoading()
    }


    override fun createPresenter() = TelegramSelectChannelPresenter(TelegramSelectChannelModel(), this)

    override fun getViewBinding() = TelegramSettingAlarmDeviceChannelBinding.inflate(inflater)

    /**
     * The request runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
     * Loading is hidden before the result is checked; on success the delete message is shown and
     * the screen closes.
     */
    private fun sendSimpleRequest(send: suspend () -> Int) {
        showLoading()
        lifecycleScope.launch {
            val result = send()
            hideLoading()
            if (result.retSuccess()) {
                showMessage(R.string.delete_succeed)
                finish()
            } else {
                showMessage(R.string.sdk_err_default_fail)
            }
        }
    }

    private fun showUnbindAccountDialog() {
        val dialog = MyDialog2(mContext)
        dialog.setMessage(R.string.K8742_UnbindTip)
        // The unbind request is started before the dialog is dismissed.
        dialog.setPositiveClickListener(R.string.general_confirm) {
            unBindAccountConfig()
            dialog.dismiss()
        }
        dialog.setNegativeClickListener(R.string.cancel) { dialog.dismiss() }
        dialog.show()
    }

    private fun unBindAccountConfig() {
        showLoading()
        sendSimpleRequest { QvTelegramSDK.unBindAccountConfig(QvBindAccountInfoReq(chatId)) }
    }

}
