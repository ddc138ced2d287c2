/*
 * Holds shared play-menu state as a singleton: fixed name orders with index maps for live and
 * playback menus, a lazily created mutable list and map, a variable menu map, and mode flags that
 * MenuHelper reads when picking drawables. Callers fill the list from getMenuFixedList, then call
 * updateMenuFixedMap to rebuild name-to-position entries.
 */
package com.taltalia.eye.play.common

import com.taltalia.eye.play.entity.SecondMenuInfo
import java.util.LinkedList

object PlayIconManager {

    var closeAllStatus: Boolean = true   //一键关闭默认值
    var strategyMode: Boolean = true    //策略直播

    /**
     * MenuHelper matches names by index into this list, so reordering it changes which drawable
     * each name gets; finalMenuFixedOrderMap repeats the same positions.
     */
    val finalMenuFixedOrderList: List<String> = listOf("TALK", "PHOTO", "VIDEO", "LOCK", "PTZ", "CLOSE", "SELECT_CHANNEL","VOICE_LIGHT","FISHEYE","ONE_ONE","STRATEGY_LIVE","ALARM_OUT","SMART_LIGHT")
    val finalMenuFixedOrderMap: Map<String, Int> = mapOf("TALK" to 0, "PHOTO" to 1, "VIDEO" to 2, "LOCK" to 3, "PTZ" to 4, "CLOSE" to 5, "SELECT_CHANNEL" to 6,"VOICE_LIGHT" to 7,"FISHEYE" to 8,"ONE_ONE" to 9, "STRATEGY_LIVE" to 10, "ALARM_OUT" to 11, "SMART_LIGHT" to 12)

    private var menuFixedOrderList: MutableList<String>? = null
    private var menuFixedOrderMap : HashMap<String, Int>? = null
    val variableMenuMap: HashMap<String, Int> = HashMap()

    val finalMenuPlaybackList: List<String> = listOf("FAST_REWIND", "FAST_FORWARD", "PHOTO", "VIDEO", "CLOSE")
    val finalMenuPlaybackMap: Map<String, Int> = mapOf("FAST_REWIND" to 0, "FAST_FORWARD" to 1, "PHOTO" to 2, "VIDEO" to 3, "CLOSE" to 4)

    var oneOneMode = false
    var micOperate = false

    fun getMenuFixedList() :MutableList<String> {
        // Creates and stores an empty list on the first call only, so later calls return that same
        // instance for callers to mutate.
        return (if (menuFixedOrderList == null) mutableListOf<String>().also {
            menuFixedOrderList = it }
        else menuFixedOrderList)!!
    }

    fun getMenuFixedMap() : HashMap<String, Int> {
        return (if (menuFixedOrderMap == null) hashMapOf<String, Int>().also {
            menuFixedOrderMap = it }
        else menuFixedOrderMap)!!
    }

    //更新menuFixedMap
    fun updateMenuFixedMap() {
        // Rebuilds only if getMenuFixedList and getMenuFixedMap were both called earlier: with no
        // list the block is skipped, and with no map each set is a null-safe no-op. Example: list
        // [PHOTO, TALK] gives {PHOTO=0, TALK=1}.
        menuFixedOrderList?.also {
            menuFixedOrderMap?.clear()
            for (i in it.indices) {
                menuFixedOrderMap?.set(it[i], i)
            }
        }
    }

    //更新variableMenuMap
    fun updateVariableMenuMap(variateList: LinkedList<SecondMenuInfo>) {
        // Entries with a null iconName are skipped but still use up their index, so positions
        // match the list; a duplicate name keeps its last index.
        variableMenuMap.clear()
        for(i in variateList.indices) {
            variateList[i].iconName?.also {
                variableMenuMap[it] = i
            }
        }
    }

}
