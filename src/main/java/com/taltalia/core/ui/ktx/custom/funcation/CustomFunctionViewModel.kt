/*
 * Backs a debug settings screen with three toggles and a list of IP-add modes. Each toggle flips
 * its flag, saves it through SpUtil and pushes the new value to a matching LiveData. The sub-share
 * and Persian-calendar flags are also kept in AppConfig globals, while the VDP flag lives only in
 * SpUtil. Because they set LiveData.value, the switches must run on the main thread.
 */
package com.taltalia.core.ui.ktx.custom.funcation

import androidx.lifecycle.MutableLiveData
import com.taltalia.common.base.App
import com.taltalia.core.R
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.eye.publico.common.AppConfig
import com.taltalia.eye.publico.entity.TypeBaseItem
import com.taltalia.eye.publico.util.SpUtil
import com.taltalia.publico.common.SDKConfig

class CustomFunctionViewModel : BaseDeviceViewModel(), CustomFunctionContract.ViewModel {
    /**
     * Mode ids are matched by position to the names in R.array.ip_add_modes, which therefore needs
     * at least three entries.
     */
    private val ipAddModeArr: Array<Int> = arrayOf(0, 1, 2)
    var usePersianCalendarState = MutableLiveData<Boolean>()
    var supportSubShareState = MutableLiveData<Boolean>()
    var supportVdpState=MutableLiveData<Boolean>()



    override fun getIpAddModeList(): List<TypeBaseItem> {
        val ipAddModeList = mutableListOf<TypeBaseItem>()
        val ipAddModeNames = App.instances.resources.getStringArray(R.array.ip_add_modes)
        for (index in ipAddModeArr.indices) {
            ipAddModeList.add(TypeBaseItem(ipAddModeArr[index], ipAddModeNames[index]))
        }
        return ipAddModeList
    }

    override fun switchSupportSubShare() {

        val supportSubShare = AppConfig.IS_SUPPORT_SUB_SHARE.not()
        AppConfig.IS_SUPPORT_SUB_SHARE = supportSubShare
        SDKConfig.ACCEPT_SUB_SHARE = supportSubShare;
        // The old add-share process is used exactly when sub-share is off, so enabling sub-share
        // turns it off.
        AppConfig.IS_USE_OLD_ADD_SHARE_PROCESS = supportSubShare.not()

        SpUtil.getInstance().setSupportSubShare(supportSubShare)
        showMessage(R.string.debug_restart_tip)

        supportSubShareState.value = supportSubShare
    }

    override fun switchSupportVdp(){
        val supportVdp = SpUtil.getInstance().isSupportVdp()
        SpUtil.getInstance().setSupportVdp(supportVdp.not())
        // The flag is read back after writing, so observers see the stored value.
        supportVdpState.value= SpUtil.getInstance().isSupportVdp()
    }


    override fun switchUsePersianCalendar() {
        val usePersianCalendar = AppConfig.IS_USE_PERSIAN_CALENDAR.not()
        AppConfig.IS_USE_PERSIAN_CALENDAR = usePersianCalendar

        SpUtil.getInstance().setUsePersianCalendar(usePersianCalendar)
        usePersianCalendarState.value = usePersianCalendar
    }
}
