package com.taltalia.eye.device.config.ui.ktx.alarmVoice.manual

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltalia.eye.device.config.R
import com.taltalia.eye.publico.entity.Device
import com.taltalia.qvweb.device.entity.QvDeviceAlarmVoiceInfo

/**
 * A channel's alarm voice files: a tap picks the file for the alarm (onItemClick), the delete
 * button asks to delete it (onDeleteData), the play button plays or stops it (onPlayState, with
 * whether it is to be played). The file playing now shows "Stop" on its button.
 */
class DeviceManualAlarmVoiceAdapter(
    private val device: Device?,
    private var fileList: List<QvDeviceAlarmVoiceInfo.File>?,
    private val onItemClick: (String?) -> Unit,
    private val onDeleteData: (String?, Any?) -> Unit,
    private val onPlayState: (String, Boolean?) -> Unit,
) : RecyclerView.Adapter<DeviceManualAlarmVoiceAdapter.Holder>() {
    private var playing: String? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tv_name)
        val ivSelect: ImageView = view.findViewById(R.id.iv_select)
        val btPlay: Button = view.findViewById(R.id.bt_play)
        val btDelete: Button = view.findViewById(R.id.bt_delete)
    }

    fun setData(fileList: List<QvDeviceAlarmVoiceInfo.File>?) {
        this.fileList = fileList
        notifyDataSetChanged()
    }

    /** state 2: current is playing; any other state: nothing plays. */
    fun setPlayStateUi(current: String, list: List<QvDeviceAlarmVoiceInfo.File>?, state: Int) {
        playing = if (state == 2) current else null
        setData(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.dc_item_alarm_voice, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val file = fileList!![position]
        holder.tvName.text = file.name
        holder.ivSelect.visibility = if (file.select) View.VISIBLE else View.INVISIBLE
        val isPlaying = file.name == playing
        holder.btPlay.setText(if (isPlaying) R.string.key_stop else R.string.key_play)
        holder.itemView.setOnClickListener { onItemClick(file.name) }
        holder.btDelete.setOnClickListener { onDeleteData(file.name, device) }
        holder.btPlay.setOnClickListener { onPlayState(file.name, !isPlaying) }
    }

    override fun getItemCount() = fileList?.size ?: 0
}
