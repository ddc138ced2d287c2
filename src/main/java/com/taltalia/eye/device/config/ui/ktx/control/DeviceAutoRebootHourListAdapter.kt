/*
 * Binds each hour string to a MyOptionView row, shows the select icon only on the row equal to
 * selectHour, and forwards row taps to clickListener; setSelectHour does not refresh rows that are
 * already bound.
 */
package com.taltalia.eye.device.config.ui.ktx.control

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltalia.eye.device.config.R
import com.taltalia.eye.publico.widget.item.MyOptionView

class DeviceAutoRebootHourListAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_auto_reboot) {

    private var selectHour = ""
    fun setSelectHour(robothour: String) {
        selectHour = robothour
    }

    interface OnTimeClickListener {
        fun onClick(hour: String)
    }

    /**
     * Must be assigned before any row is tapped, since reading an unset lateinit property throws.
     */
    lateinit var clickListener: OnTimeClickListener

    override fun convert(holder: BaseViewHolder?, item: String) {
        val option = holder?.getView<MyOptionView>(R.id.ov_item)
        option?.setName(item)
        if (selectHour == item) {
            option?.setEndIcon(R.drawable.icon_alarm_voice_setting_select)
        } else {
            option?.setEndIcon(0)
        }
        option?.setOnClickListener {
            clickListener.onClick(item)
        }
    }

}
