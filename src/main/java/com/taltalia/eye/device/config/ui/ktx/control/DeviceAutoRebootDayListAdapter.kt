/*
 * Binds each day label to an option row and marks the row equal to the chosen day with a check
 * icon. Row clicks are forwarded to a listener that the activity sets.
 */
package com.taltalia.eye.device.config.ui.ktx.control

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltalia.eye.device.config.R
import com.taltalia.eye.publico.widget.item.MyOptionView

class DeviceAutoRebootDayListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_auto_reboot) {

    private var selectDay = ""
    /**
     * Must be assigned before any row is clicked, or the lateinit access throws.
     */
    lateinit var clickListener: OnTimeClickListener

    fun setSelectDay(robotDay: String) {
        this.selectDay = robotDay
    }

    override fun convert(holder: BaseViewHolder?, item: String) {
        val ovTime = holder?.getView<MyOptionView>(R.id.ov_item)
        ovTime?.setName(item)
        // This is an exact text match, so the selected day must use the same localized labels as
        // the list.
        if (selectDay == item) {
            ovTime?.setEndIcon(R.drawable.icon_alarm_voice_setting_select)
        } else {
            // Clears the icon on recycled rows that were marked earlier.
            ovTime?.setEndIcon(0)
        }
        ovTime?.setOnClickListener {
            clickListener.onClick(item)
        }
    }

    interface OnTimeClickListener {
        fun onClick(item: String)
    }
}
