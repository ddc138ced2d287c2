package com.taltalia.eye.play.entity

/**
 * State of one second-menu button; iconName keys PlayIconManager.variableMenuMap.
 */
class SecondMenuInfo(
    var iconName: String?,  //按钮名
    var changeIconState: Boolean,   //按钮是否变化  例如按钮关闭又开启
    var smartLightType: Int,        //智能灯类型 0-关闭 1-手动  2-自动
    var strategyLiveType: Boolean,       //策略直播类型  true-极速模式         false-实时模式
    var redBlueLight: Boolean = true //红蓝灯开启状态 true：开 false：关
)
