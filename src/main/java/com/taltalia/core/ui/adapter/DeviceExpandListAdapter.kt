package com.taltalia.core.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.TextView
import com.taltalia.core.R
import com.taltalia.eye.publico.entity.Child
import com.taltalia.eye.publico.entity.Group
import com.taltalia.eye.publico.enumerate.ChoiceMode

/**
 * Devices with their channels under them. maxNum, choiceMode, type and isDeviceSetAlarmVoice say
 * how a channel picker would pick channels; the alarm screens built on it (isAlarm) pick none: the
 * box of a device row shows the device's alarm switch (Device.isAlarmOpenSwitch) and, with
 * isShowSelectAll, each channel row has a box with the channel's own switch (SubChannel.isOpenStatus).
 * A tap on a box is reported and changes nothing here: the screen sets the switch and redraws.
 * setFilterInfo shows only the devices whose name, or a channel's, holds the text.
 */
class DeviceExpandListAdapter(
    private val context: Context,
    maxNum: Int,
    choiceMode: ChoiceMode,
    type: Int,
    private val isAlarm: Boolean,
    isDeviceSetAlarmVoice: Boolean,
    private val isShowChannelCid: Boolean = false,
    private val isShowSelectAll: Boolean = false,
) : BaseExpandableListAdapter() {

    /** A device's box was tapped; position is the device's index in the list given to updateGroups. */
    fun interface OnItemCheckListener {
        fun onItemCheck(position: Int)
    }

    /** A channel's box was tapped; the positions are those of the rows shown (as getChild takes them). */
    fun interface OnChildItemCheckListener {
        fun onChildItemCheck(groupPosition: Int, childPosition: Int)
    }

    private var allGroups: List<Group> = emptyList()
    private var shownGroups: List<Group> = emptyList()
    private var filter = ""
    private var onItemCheckListener: OnItemCheckListener? = null
    private var onChildItemCheckListener: OnChildItemCheckListener? = null

    fun setOnItemCheckListener(listener: OnItemCheckListener) {
        onItemCheckListener = listener
    }

    fun setOnChildItemCheckListener(listener: OnChildItemCheckListener) {
        onChildItemCheckListener = listener
    }

    fun updateGroups(groups: List<Group>) {
        allGroups = ArrayList(groups)
        applyFilter()
    }

    fun setFilterInfo(text: String) {
        filter = text.trim()
        applyFilter()
    }

    private fun applyFilter() {
        val key = filter.lowercase()
        shownGroups = if (key.isEmpty()) allGroups else allGroups.filter { group ->
            (group.device.deviceName ?: "").lowercase().contains(key) ||
                group.childList.any { (it.subChannel.bean.name ?: "").lowercase().contains(key) }
        }
        notifyDataSetChanged()
    }

    override fun getGroupCount() = shownGroups.size

    override fun getChildrenCount(groupPosition: Int) = shownGroups[groupPosition].childList.size

    override fun getGroup(groupPosition: Int): Group = shownGroups[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Child =
        shownGroups[groupPosition].childList[childPosition]

    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    override fun hasStableIds() = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.core_item_device_group, parent, false)
        val group = shownGroups[groupPosition]
        view.findViewById<TextView>(R.id.tv_group_name).text = group.device.deviceName
        val box = view.findViewById<CheckBox>(R.id.cb_group_switch)
        box.visibility = if (isAlarm) View.VISIBLE else View.GONE
        box.isChecked = group.device.isAlarmOpenSwitch
        box.setOnClickListener {
            box.isChecked = group.device.isAlarmOpenSwitch
            onItemCheckListener?.onItemCheck(allGroups.indexOf(group))
        }
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.core_item_device_child, parent, false)
        val channel = getChild(groupPosition, childPosition).subChannel
        val name = channel.bean.name ?: ""
        view.findViewById<TextView>(R.id.tv_child_name).text = if (isShowChannelCid) "$name (${channel.id})" else name
        val box = view.findViewById<CheckBox>(R.id.cb_child_switch)
        box.visibility = if (isAlarm && isShowSelectAll) View.VISIBLE else View.GONE
        box.isChecked = channel.isOpenStatus
        box.setOnClickListener {
            box.isChecked = channel.isOpenStatus
            onChildItemCheckListener?.onChildItemCheck(groupPosition, childPosition)
        }
        return view
    }
}
