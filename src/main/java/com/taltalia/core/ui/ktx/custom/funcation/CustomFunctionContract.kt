/*
 * Defines the two interfaces between CustomFunctionActivity and its view model. ViewModel toggles
 * settings and lists the IP-add modes. View shows each state and opens the mode dialog.
 */
package com.taltalia.core.ui.ktx.custom.funcation

import com.taltalia.eye.publico.entity.TypeBaseItem

class CustomFunctionContract {
    interface ViewModel {
        fun switchUsePersianCalendar()
        fun switchSupportSubShare()
        fun switchSupportVdp()
        fun getIpAddModeList(): List<TypeBaseItem>
    }

    interface View {
        fun showUsePersianCalendarState(isEnable: Boolean)
        fun showSupportSubShare(isEnable: Boolean)
        fun showIpAddVsuMode(mode: Int)
        fun showSelectIpAddVsuModeDialog()
        fun showSupportVdp(isEnable: Boolean)
    }


}
