/*
 * Shows a list of texts, puts a select icon on the row at currentSelectPosition, and reports taps
 * through onClick. A tap does not move the icon. The caller passes the new position back through
 * setData, which rebinds every row.
 */
package com.taltalia.eye.device.config.ui.ktx.videoConfiguration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltalia.eye.device.config.R
import com.taltalia.eye.publico.widget.item.MyOptionView

/**
 * A list to pick one value from (channels, codecs, inputs): the row at currentSelectPosition is
 * marked; a tap reports the row's text and position.
 */
class DeviceSelectChannelListAdapter(
    private var currentSelectPosition: Int,
    private var data: List<String>,
    private var currentAttributeValue: String,
    private val onClick: (data: String, position: Int) -> Unit,
) : RecyclerView.Adapter<DeviceSelectChannelListAdapter.Holder>() {

    class Holder(val option: MyOptionView, view: View) : RecyclerView.ViewHolder(view)

    /**
     * Replaces position, texts and value together; notifyDataSetChanged rebinds every row, so the
     * old mark is redrawn too.
     */
    fun setData(currentSelectPosition: Int, data: List<String>, currentAttributeValue: String) {
        this.currentSelectPosition = currentSelectPosition
        this.data = data
        this.currentAttributeValue = currentAttributeValue
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_auto_reboot, parent, false)
        return Holder(view.findViewById(R.id.ov_item), view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.option.setName(data[position])
        // Both branches set the end icon, so a reused holder never keeps the value from the row it
        // showed before.
        holder.option.setEndIcon(if (position == currentSelectPosition) R.drawable.icon_alarm_voice_setting_select else 0)
        // The listener captures this bind's position; setData rebinds all rows, so the captured
        // text and position follow the current list.
        holder.option.setOnClickListener { onClick(data[position], position) }
    }

    override fun getItemCount() = data.size
}
