/*
 * Lists bound accounts from QvTelegramUserBindInfoResp entries, one row per entry. Each row shows
 * the first name and the device count, and a row tap reports the entry's chatId as a string to the
 * registered listener. notifyDataChange replaces the whole list and redraws every row.
 */
package com.taltalia.eye.setting.ui.telegram.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltalia.eye.setting.databinding.ItemTelegramUserViewBinding
import com.taltalia.qvtelegram.entity.reponse.QvTelegramUserBindInfoResp

class TelegramAccountAdapter(
    private var smsConfigList: List<QvTelegramUserBindInfoResp>
) : RecyclerView.Adapter<TelegramAccountAdapter.TelegramUserViewHolder>(){

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Ignores position and redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun notifyItemData(position: Int) {
        notifyDataSetChanged()
    }

    override fun getItemCount() = smsConfigList.size

    /**
     * Replaces the list reference and redraws everything. There is no item-level diffing.
     */
    fun notifyDataChange(smsConfigList: List<QvTelegramUserBindInfoResp>) {
        this.smsConfigList = smsConfigList
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: TelegramUserViewHolder, @SuppressLint("RecyclerView") position: Int) {

        val smsConfig = smsConfigList[position]
        // A null deviceCount is shown as "0" rather than left blank.
        if(smsConfig.deviceCount != null) {
            holder.binding.tvTelegramDeviceNum.text = smsConfig.deviceCount.toString()
        } else {
            holder.binding.tvTelegramDeviceNum.text = "0"
        }
        holder.binding.tvTelegramUsername.text = smsConfig.firstName
        // The click closure captures this row's position and entry. The list is redrawn before the
        // listener receives the chatId, and no listener means the redraw alone happens.
        holder.binding.llBackground.setOnClickListener {
            notifyItemData(position)
            onItemClickListener?.onItemClick(smsConfig.chatId.toString())
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TelegramUserViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return TelegramUserViewHolder(ItemTelegramUserViewBinding.inflate(layoutInflater,parent,false))
    }

    class TelegramUserViewHolder(val binding: ItemTelegramUserViewBinding) : RecyclerView.ViewHolder(binding.root)

    fun interface OnItemClickListener {
        fun onItemClick(chatId: String)
    }
}
