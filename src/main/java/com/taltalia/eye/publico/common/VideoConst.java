/*
 * Holds int codes for preview status, playback state, record media type, talk, door unlock and
 * function controls, all as plain static constants. Values repeat across groups: 0 is
 * PREVIEW_STATUS_PLAYING, PLAY_STATE_INIT, RECORD_MEDIA_TYPE_ALL and UNLOCK_STATE_INIT. A code
 * therefore has meaning only together with the group it was read for.
 */
package com.taltalia.eye.publico.common;

public class VideoConst {

    public static final int PREVIEW_STATUS_PLAYING = 0;// 播放/恢复
    public static final int PREVIEW_STATUS_REFRESH = 1;// 重连（重新开始预览）
    public static final int PREVIEW_STATUS_STOP = 2;// 停止
    public static final int PREVIEW_STATUS_CONNECTING = 3;// 正在连接中
    public static final int PREVIEW_STATUS_CHANNEL_SWITCH_START = 4;//通道切换中
    public static final int PREVIEW_STATUS_CHANNEL_SWITCH_END = 5;//通道切换完毕

    /**
     * These two codes and the negative ones below don't collide with the base states 0 to 6 or
     * with the codes from 100 up.
     */
    public static final int PLAY_STATE_INFO_HIDE = -100;  //隐藏状态信息
    public static final int PLAY_STATE_INFO_SHOW = -101;   //显示状态信息
    //基础状态
    public static final int PLAY_STATE_INIT = 0;  //初始化状态
    public static final int PLAY_STATE_CONNECTING = 2;   //连接状态
    public static final int PLAY_STATE_CONNECT_FAIL = 3; //连接失败
    public static final int PLAY_STATE_PLAYING = 4;// 播放（解码出数据）
    public static final int PLAY_STATE_STOP = 5;// 停止
    public static final int PLAY_STATE_PAUSE = 6;//暂停
    /**
     * The play states here are negative.
     */
    public static final int PLAY_STATE_CAMERA_CLOSE = -37;// 关闭摄像头：
    public static final int PLAY_STATE_PASSWORD_ERROR = -29; //密码错误
    public static final int PLAY_STATE_NOT_SUPPORT_STEAM = -42; //不支持码流
    //统一通知错误码
    public static final int PLAY_STATE_BUFFER = 19;  //播放出现buffer异常
    public static final int PLAY_STATE_BUSYING = 11;  //忙状态
    public static final int PLAY_STATE_HANG_UP = 100;
    public static final int PLAY_STATE_DEVICE_OFFLINE = 101; //设备离线
    public static final int PLAY_STATE_CHANNEL_OFFLINE = 102; //通道离线
    public static final int PLAY_STATE_CHANNEL_BUSY = 103; //通道繁忙
    public static final int PLAY_STATE_PREVIEW_TIMEOUT = 104; //预览超时
    public static final int PLAY_STATE_NO_ABILITY = 105; //没有能力级
    public static final int PLAY_STATE_NO_PERMISSION = 106; //没有权限
    public static final int PLAY_STATE_DEVICE_BUSY = 107; //设备忙
    public static final int PLAY_STATE_NOT_IN_SHARE_TIME = 108; //不在共享时间内
    public static final int PLAY_STATE_DEVICE_LOCKED = 109;  //设备锁定
    public static final int PLAY_STATE_CONNECT_NUM_MAX = 110; //连接数过大
    public static final int PLAY_STATE_DEVICE_LOW_POWER = 111; //电电量不足


    public static final int RECORD_MEDIA_TYPE_ALL = 0;
    public static final int RECORD_MEDIA_TYPE_MOTION = 1;
    public static final int RECORD_MEDIA_TYPE_MANUAL = 2;

    /**
     * Same value as PLAY_STATE_PLAYING (4), so the group must be known to read it.
     */
    public static final int TALK_CONNECT_OPEN_SUCCESS = 4; //去电和对讲，对讲开启成功

    /**
     * The unlock states run from 0 to 5 with no gaps.
     */
    public static final int UNLOCK_STATE_INIT = 0;
    public static final int UNLOCK_STATE_UNLOCKING = 1;
    public static final int UNLOCK_STATE_SUCCESS = 2;
    public static final int UNLOCK_STATE_FAIL = 3;
    public static final int UNLOCK_STATE_TIME_OUT = 4;
    public static final int UNLOCK_STATE_BUSY = 5;

    public static final int FUNCTION_PARAM_ADD = 0;
    public static final int FUNCTION_PARAM_REDUCE = 1;
    public static final int FUNCTION_PARAM_STOP = 2;
    public static final int FUNCTION_PARAM_PRESET_SET = 3;
    public static final int FUNCTION_PARAM_PRESET_GOTO = 4;
    public static final int FUNCTION_PARAM_PRESET_DELETE = 5;

    /**
     * The types start at 1 and the params at 0, so the values 1 to 4 appear in both sets and are
     * told apart only by context.
     */
    public static final int FUNCTION_TYPE_ZOOM = 1; //变倍
    public static final int FUNCTION_TYPE_FOCUS = 2; //调焦
    public static final int FUNCTION_TYPE_IRIS = 3; //光圈
    public static final int FUNCTION_TYPE_PRESET = 4; //预置位
}
