/*
 * Turns a menu icon name into a drawable resource in three variants: a fixed default, one switched
 * by the caller's smartLightType, and one switched by operate support, icon state and
 * PlayIconManager's shared flags. Names are compared by position in finalMenuFixedOrderList, so
 * each branch follows that list's order, and any unknown name falls back to the talk drawable. Two
 * predicates give the starting state for named menus.
 */
package com.taltalia.eye.play.helper

import com.taltalia.eye.play.R
import com.taltalia.eye.play.common.PlayIconManager
import com.taltalia.eye.play.common.PlayIconManager.finalMenuFixedOrderList

class MenuHelper {
    companion object {

        /**
         * Reads no state: each name always gets one drawable, e.g. CLOSE at index 5 gives
         * all-close and ONE_ONE at index 9 gives corridormode.
         */
        fun getDefaultImageRes(iconName: String): Int {
            return when (iconName) {
                finalMenuFixedOrderList[0] -> R.drawable.play_selector_playback_btn_talk
                finalMenuFixedOrderList[1] -> R.drawable.selector_bottom_capture
                finalMenuFixedOrderList[2] -> R.drawable.play_selector_playback_btn_record
                finalMenuFixedOrderList[3] -> R.drawable.play_selector_lock
                finalMenuFixedOrderList[4] -> R.drawable.play_selector_bottom_cloud
                finalMenuFixedOrderList[5] -> R.drawable.play_selector_bottom_window_all_close
                finalMenuFixedOrderList[6] -> R.drawable.play_selector_add_chanel
                finalMenuFixedOrderList[7] -> R.drawable.play_selector_bottom_light_voice
                finalMenuFixedOrderList[8] -> R.drawable.play_selector_bottom_fish_eye
                finalMenuFixedOrderList[9] -> R.drawable.play_selector_bottom_corridormode
                finalMenuFixedOrderList[10] -> R.drawable.play_selector_bottom_realtime
                finalMenuFixedOrderList[11] -> R.drawable.play_selector_bottom_alarmoutput
                finalMenuFixedOrderList[12] -> R.drawable.play_selector_bottom_light_close
                else -> R.drawable.play_selector_playback_btn_talk
            }
        }


        /**
         * For TALK, VIDEO, LOCK, PTZ, CLOSE, ONE_ONE and STRATEGY_LIVE the value 1 picks the first
         * drawable and any other value the second; only SMART_LIGHT reads more values. Example:
         * ("CLOSE", 0) gives all-play, while getDefaultImageRes("CLOSE") gives all-close.
         */
        fun getHorizontalImageRes(iconName: String, smartLightType: Int): Int {
            return when(iconName) {
                finalMenuFixedOrderList[0] -> if(smartLightType == 1) R.drawable.live_btn_talk_pre else R.drawable.play_selector_playback_btn_talk
                finalMenuFixedOrderList[1] -> R.drawable.selector_bottom_capture
                finalMenuFixedOrderList[2] -> if(smartLightType == 1) R.drawable.live_btn_record_pre else R.drawable.play_selector_playback_btn_record
                finalMenuFixedOrderList[3] -> if(smartLightType == 1) R.drawable.icon_lock_press else R.drawable.play_selector_lock
                finalMenuFixedOrderList[4] -> if(smartLightType == 1) R.drawable.live_btn_zoom_pre else R.drawable.play_selector_bottom_cloud
                finalMenuFixedOrderList[5] -> if(smartLightType == 1) R.drawable.play_selector_bottom_window_all_close else R.drawable.play_selector_bottom_window_all_play
                finalMenuFixedOrderList[6] -> R.drawable.play_selector_add_chanel
                finalMenuFixedOrderList[7] -> R.drawable.play_selector_bottom_light_voice
                finalMenuFixedOrderList[8] -> R.drawable.play_selector_bottom_fish_eye
                finalMenuFixedOrderList[9] -> if (smartLightType == 1) R.drawable.play_selector_bottom_corridormode else R.drawable.play_selector_bottom_tilemode
                finalMenuFixedOrderList[10] -> if (smartLightType == 1) R.drawable.play_selector_bottom_fluent else R.drawable.play_selector_bottom_realtime
                finalMenuFixedOrderList[11] -> R.drawable.play_selector_bottom_alarmoutput
                // 0 gives close, 1 manual, and any other value, negatives included, gives auto.
                finalMenuFixedOrderList[12] -> when(smartLightType) {
                    0 -> R.drawable.play_selector_bottom_light_close
                    1 -> R.drawable.play_selector_bottom_light_manual
                    else -> R.drawable.play_selector_bottom_light_auto
                }
                else -> R.drawable.play_selector_playback_btn_talk
            }
        }

        /**
         * The PlayIconManager flags are read at call time, so the result for TALK, CLOSE, ONE_ONE
         * or STRATEGY_LIVE changes once micOperate, closeAllStatus, oneOneMode or strategyMode
         * change and this is called again.
         */
        fun getImageRes(iconName: String, iconOperateSupport: Boolean, smartLightType: Int, strategyLiveType:Boolean): Int {
            return when(iconName) {
                // The pre drawable needs both support and micOperate; without support TALK is
                // disabled whatever micOperate holds.
                finalMenuFixedOrderList[0] ->
                    if(iconOperateSupport) {
                        if (PlayIconManager.micOperate) R.drawable.live_btn_talk_pre else R.drawable.play_selector_playback_btn_talk
                    } else {
                        R.drawable.live_btn_talk_disable
                    }
                finalMenuFixedOrderList[1] -> R.drawable.selector_bottom_capture
                // For VIDEO and LOCK, false picks the normal selector, unlike PTZ, ALARM_OUT and
                // SMART_LIGHT, where false picks a disabled drawable.
                finalMenuFixedOrderList[2] ->
                    if (iconOperateSupport) {
                        R.drawable.live_btn_record_pre
                    } else {
                        R.drawable.play_selector_playback_btn_record
                    }
                finalMenuFixedOrderList[3] ->
                    if (iconOperateSupport) {
                        R.drawable.icon_lock_press
                    } else {
                        R.drawable.play_selector_lock
                    }
                finalMenuFixedOrderList[4] ->
                    if (iconOperateSupport) {
                        R.drawable.play_selector_bottom_cloud
                    } else {
                        R.drawable.live_btn_zoom_disable
                    }
                finalMenuFixedOrderList[5] -> if(PlayIconManager.closeAllStatus) R.drawable.play_selector_bottom_window_all_close else R.drawable.play_selector_bottom_window_all_play
                finalMenuFixedOrderList[6] -> R.drawable.play_selector_add_chanel
                finalMenuFixedOrderList[7] -> R.drawable.play_selector_bottom_light_voice
                finalMenuFixedOrderList[8] -> R.drawable.play_selector_bottom_fish_eye
                finalMenuFixedOrderList[9] -> if (PlayIconManager.oneOneMode) R.drawable.play_selector_bottom_corridormode else R.drawable.play_selector_bottom_tilemode
                // With strategyMode false the unpress drawable is used and strategyLiveType is
                // ignored; otherwise true gives fluent and false gives realtime.
                finalMenuFixedOrderList[10] -> if (PlayIconManager.strategyMode) if (strategyLiveType) R.drawable.play_selector_bottom_fluent else R.drawable.play_selector_bottom_realtime else R.drawable.preview_icon_live_action_unpress
                finalMenuFixedOrderList[11] -> if (iconOperateSupport) R.drawable.play_selector_bottom_alarmoutput else R.drawable.btn_live_alarm_disable
                // Unlike getHorizontalImageRes, an unexpected smartLightType falls back to close,
                // e.g. 3 gives close here but auto there.
                finalMenuFixedOrderList[12] ->
                    if (iconOperateSupport) {
                        when(smartLightType) {
                            0 -> R.drawable.play_selector_bottom_light_close
                            1 -> R.drawable.play_selector_bottom_light_manual
                            2 -> R.drawable.play_selector_bottom_light_auto
                            else -> R.drawable.play_selector_bottom_light_close
                        }
                    } else {
                        R.drawable.live_btn_light_close_disable
                    }
                else -> R.drawable.play_selector_playback_btn_talk
            }
        }

        /**
         * False for TALK, VIDEO, LOCK and PTZ; true for every other name, unknown ones included.
         */
        fun setDefaultIconState(menuName: String): Boolean {
            return !(menuName == finalMenuFixedOrderList[0] || menuName == finalMenuFixedOrderList[2] || menuName == finalMenuFixedOrderList[3] || menuName == finalMenuFixedOrderList[4])
        }

        /**
         * Narrower than setDefaultIconState: only VIDEO and LOCK give false, so TALK and PTZ give
         * true here.
         */
        fun setDefaultIconStateOk(menuName: String): Boolean {
            return !(menuName == finalMenuFixedOrderList[2] || menuName == finalMenuFixedOrderList[3])
        }
    }
}
