/*
 * Collects the application's shared constants in one holder: string keys under which screens put
 * and read extras and saved settings, and small integer codes for modes, types, states and request
 * codes. Nothing here runs logic; every member is a static field read directly by other code, so
 * no call order is involved. Most members are static final literals, which Java copies into each
 * class that reads them at compile time, so a changed value only reaches classes that are
 * recompiled. Several keys and codes share a value with another member, and those overlaps are
 * noted where they occur.
 */
package com.taltalia.eye.publico.common;

/**
 * Holds no instance state; every field is static, so the implicit public constructor only yields
 * an empty object.
 */
public class AppConst {

    public static final String APP_TAG="qualvision";

    /**推送通知设置通知栏提醒工具类**/
    public static final String PUSH_HELPER_SERVICE_NOTIFICATION="push_helper_service_notification";
    public static final String PUSH_HELPER_SERVICE_NOTIFICATION_ID="push_helper_service_notification_id";

    /**
     * The text here differs from INTENT_DEVICE_TYPE, which is intent_device_type, so the two keys
     * name separate entries even inside one bundle.
     */
    public static final String DEVICE_TYPE = "device_type";

    /**
     * Unlike almost all neighbours this bound and the minimum below are not final, so any code can
     * reassign them at run time and every later reader sees the new value, because non-final
     * fields are not copied into callers. The pair only stays meaningful while the minimum, now 4,
     * does not exceed this maximum, now 16.
     */
    public static int PASSWORD_MAX_LENGTH = 16;
    public static int PASSWORD_MIN_LENGTH = 4;

    //设备绑定推送信息二维码参数
    public static final String DEVICE_BIND_QR_CODE_INFO = "deviceBindQrCodeInfo";
    //通过其他页面跳转到添加设备页面
    public static final String INTENT_IS_INVITE_SIGN_UP = "intent_is_invite_sign_up";
    public static final String INTENT_NEED_EXIST_HINT = "intent_need_exist_hint";
    //选择设备跳转后传递选择的数据
    public static final String SELECT_DEVS = "selectDevs";
    public static final String SELECT_CHANNELS = "selectChannels";
    public static final String SELECT_TYPE = "selectType";
    //管理系统分组通道跳入编辑模式,设备选择传递参数
    public static final String CHANNEL = "channel";
    public static final String USER = "user";
    public static final String DEVICE = "device";
    public static final String EDIT_MODE = "editMode";                //跳入编辑模式
    public static final String CHANNEL_MSG = "channelMsg";      //分组信息
    public static final String POSITION = "position";            //分组位置
    public static final String CHOICE_MODE = "choiceMode";      //选择模式
    public static final int CATEGORY_ALL_CHANNEL = 0;                //查看全部分组
    public static final int CATEGORY_COLLECT_CHANNEL = 1;            //查看收藏分组

    //语音呼叫选择设备通道时的跳转参数
    public static final String DEVICE_CARD = "deviceCard";
    public static final String CHANNEL_CARD = "channel_card";
    public static final String CHANNEL_CARD_LIST = "channel_card_list";
    /**
     * Lookups go by the string value, which reads device_channel_list, not by the constant name,
     * so code must use this constant rather than retyping a key from its name.
     */
    public static final String DEVICE_CHANNEL_NUM_SIZE = "device_channel_list";

    //分享账号
    public static final String SHARE_MODE = "shareMode";
    public static final String ACCOUNT = "account";
    public static final String PERMISSION = "permission";
    public static final String PERIODS = "periods";
    public static final String WEEKDAYS = "weekdays";
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    public static final String END_MILLIS = "endMillis";
    public static final String SHARE_CONFIG_PARAM = "shareConfigParam";
    public static final String IS_SET_DEFAULT_SHARE_CONFIG = "ISDSC";

    //报警信息分页过滤默认不限
    public static final String ALARM_MSG_FILTER = "alarmMsgFilter";
    public static final String ALARM_TIME = "alarmTime";


    //设备事件推送
    public static final String INTENT_DEVICE_EVENT_PUSH_INFO = "intent_device_event_push_info";
    public static final String SUPPORT_QR_TYPE = "support_qr_type";
    public static final String INTENT_UNLOCK_SHORTCUT_INFO = "intent_unlock_shortcut_info";
    public static final String INTENT_SHARE_UNLOCK_QR_CODE_INFO_QR_CODE = "intent_share_unlock_qr_code_info_qr_code";
    public static final String INTENT_DEVICE_LAN_SEARCH_UID = "intent_device_lan_search_uid";

    //长连接相关
    public static final String LAN_ONLINE_DEVICE = "lan_online_device";

    /**
     * Not final, like the password bounds: reassigning it changes the key every later reader uses,
     * so a value stored under the old text is no longer found under the new one.
     */
    public static String DEFAULT_DEVICE_NO = "DeviceNo";
    public static final String DEV_CH_NO = "DevChNo";
    public static final String DEV_STREAM_NO = "DevStreamNo";
    public static final String DEV_UID = "dev_uId";
    /**
     * The name and password constants hold one and the same string, so a comparison against either
     * matches the same input.
     */
    public static final String FREE_LOGIN_USER_NAME = "nologinuser";
    public static final String FREE_LOGIN_USER_PWD = "nologinuser";

    //未登录时的用户ID
    public static final String USER_ID_NOT_LOGIN = "-1";
    //无需登录模式下的用户ID
    public static final String USER_ID_NO_LOGIN = "-2";
    //自动登录的用户名
    public static final String USER_NAME = "userName";
    //自动登录的密码
    public static final String USER_PWD = "userPassword";

    //加载页面时间(秒)
    public static final int LOADING_TIME_OUT = 10;

    //本地文件存储位置
    public static final String PATH_LOAD_MESS = "/loadMessDir/";

    //HS接口相关
    public static final String HS_OEM_ID_NEUTRAL="C0000";
    public static final String HS_TDKS_VENDOR_FLAG="api.qvcloud.net";

    //权限检查公共标签
    //用于判断是否无需登录模式下
    public static final int APP_AUTH_MODE_ALL = -1;
    /**
     * The three auth modes are -1, 0 and 1, all distinct, so a stored mode equals exactly one of
     * them; the negative value for ALL keeps it apart from the two concrete modes.
     */
    public static final int APP_AUTH_MODE_LOGIN = 0;
    public static final int APP_AUTH_MODE_NO_LOGIN = 1;

    //给设备接口设置状态的时候使用
    public static final int OPEN = 1;
    /**
     * CLOSE and OPEN are ints 0 and 1, while ON and OFF below are strings; a state kept in one
     * form never equals the other, for example the int 1 is not equal to the string on.
     */
    public static final int CLOSE = 0;

    //APP中默认的checkbox
    public static final String OFF = "off";
    public static final String ON = "on";

    public static final String DEVICE_TYPE_IOT = "IOT30520";
    public static final String DEVICE_TYPE_IOT1 = "IOT30620";
    public static final String DEVICE_TYPE_VDP = "IDS94B3W";

    public static final String STATUS_DEFAULT = "Default";

    //Fragment标签
    public static final String FRAGMENT_TAG_NULL = "tag_null";

    //模块名称
    public static final String APP_MODULE_NAME = "appModuleName";

    //PIR设置
    public static final String DEVICE_Model = "deviceModel";
    public static final String RESULT = "result";

    //推送通道号
    public static final String PUSH_CHANNEL_NO = "push_channel_no";
    public static final String PUSH_CHANNEL_ID = "push_channel_id";

    //推送cid
    public static final String PUSH_CID = "push_c_id";
    //推送离线消息
    public static final String PUSH_ALARM_TIME = "push_alarm_time";
    //第三方推送绑定设备信息
    public static final String PUSH_BUNDLE="push_bundle";

    //推送模式
    public static final int PUSH_MODE_GT = 0;
    /**
     * GT, FCM and ALL take 0, 1 and 10. ALL is neither the sum nor the bitwise OR of the other two
     * (0 | 1 gives 1), so it has to be compared as a value of its own and cannot be found by
     * masking.
     */
    public static final int PUSH_MODE_FCM = 1;
    public static final int PUSH_MODE_ALL = 10;

    /**
     * 点击设备列表上的绑定帮助按钮跳转到产品界面的模块查找参数
     */
    public static final String NATIGATION_PARAM_DEVICENAME = "param_device_name";
    public static final String NATIGATION_PARAM_CODE = "param_code";
    public static final String NATIGATION_PARAM_BINDSTATE = "param_bind_state";
    public static final String NATIGATION_PARAM_UID = "param_uid";

    /**
     * 通过设备的列表信息获取到设备的映射列表信息
     * 以在局域网扫描列表中查找对应设备
     */
    public static final String DEVICE_LIST = "devicelist";

    public static final String PARAM_THIRD_PUSH_MODULE = "param_third_push_module";
    public static final String LOGOUT_SETTING_BTN = "param_logout_btn";
    public static final String DEVICE_PWD_RETRIEVE = "param_device_pwd_retrieve";

    public static final int DEVICE_PWD_RETRIEVE_MODULE = 0x5;

    public static final String FROM_DEVICE_MANAGER="from_device_manager";

    public static final int SMART_LIGHT_OFF = 0; //关
    public static final int SMART_LIGHT_MANUAL_OPEN = 1; //手动开
    public static final int SMART_LIGHT_AUTO = 2; //自动开

    //联机类型 0 新设备联机  1 在线设备联机
    public static final int DEVICE_ADD_TYPE_NEW = 0;   // 配置网络
    /**
     * This group runs 0, 1, 3, 4 with no 2. The value 3 also appears as DEVICE_ADD_SEARCH_WIFI
     * further down, so a bare int 3 cannot tell a standalone add from a Wi-Fi search without
     * knowing which group it was written from.
     */
    public static final int DEVICE_ADD_TYPE_ONLINE = 1;    // 在线设备
    public static final int DEVICE_ADD_TYPE_STANDALONE = 3;// 单机设备
    public static final int DEVICE_ADD_TYPE_LAN = 4;// 局域网扫描

    public static final String DEVICE_ADD_TYPE_IP = "device_add_type_ip";
    //分享设备传输信息
    public static final String DEVICE_SHARE_INFO="device_share_info";



    //跳转Activity的时候传递的参数
    //添加设备界面 模块  1   视频监控导航, 2 直接添加
    public static final String ADD_DEVICE_TYPE = "intent_device_add_cam";
    //添加报警框防按钮
    public static final String ADD_DEVICE_TYPE_BUTTON = "intent_device_add_button";


    //视频监控导航
    public static final int ADD_DEVICE_VIDEO_MONITOR = 1;
    //添加设备 2
    public static final int ADD_DEVICE_CAM = 2;

    public static final String  IS_PIC_MODE = "isPicMode";
    public static final String  IS_FROM_ALARM = "isFromAlarm";
    public static final String  IS_FROM_PLAYBACK = "isFromPlayback";
    public static final String  IS_VSU_DEVICE = "isVsuDevice";
    public static final String  PIC_INDEX = "picIndex";
    public static final String IS_MANAGER = "isManager";
    public static final String  INTENT_RECOVERY_ACTIVITY = "intent_recovery_activity";
    public static final int  INTENT_RET_SUCCESS = 123;

    //第三方呼叫时是否需要启动自动接听
    public static final String AUTO_ACCEPT_INDOOR_CALL = "auto_accept_indoor_call";

    public static final String ASSETS_SERVICE_AGREEMENT = "ServiceAgreement";
    public static final String ASSETS_PRIVACY_POLICY = "PrivacyPolicy";
    public static final String ASSETS_PRIVACY_POLICY_NEUTRAL = "PrivacyPolicy_neutral";

    /**
     * The alarm type codes are not contiguous: no constant here takes 6 to 9 or 18, so they cannot
     * serve as a dense index range, and an array sized by the largest code, 21, would have 22
     * slots with gaps.
     */
    public static final int ALARM_TYPE_MOTION = 2;         //移动侦测
    public static final int ALARM_TYPE_BLIND = 3;          //视频遮挡
    public static final int ALARM_TYPE_LOSS = 4;           //视频丢失
    public static final int ALARM_TYPE_PROBE = 5;
    public static final int ALARM_TYPE_CROSS = 10;
    public static final int ALARM_TYPE_AREA = 11;          //区域入侵
    public static final int ALARM_TYPE_IN = 12;
    public static final int ALARM_TYPE_OUT = 13;
    public static final int ALARM_TYPE_FORGET = 14;
    public static final int ALARM_TYPE_PICKUP = 15;
    public static final int ALARM_TYPE_MOVE = 16;

    public static final int ALARM_TYPE_FACE = 17;          //人脸侦测

    public static final int ALARM_TYPE_LOITERING = 19;
    public static final int ALARM_TYPE_PARKING = 20;
    public static final int ALARM_TYPE_GATHERING = 21;

    //预览弹框报警通知参数

    public static final String  IS_FROM_PREVIEW = "isFromPreview";
    public static final String  ALARM_VIDEO_LOST = "alarm_video_lost";
    public static final String  ALARM_VIDEO_SHELTER = "alarm_video_shelter";
    public static final String  ALARM_MOTION_DETECTION = "alarm_motion_detection";
    public static final String  ALARM_INPUT = "alarm_input";
    public static final String  FACE_INFO = "faceInfo";
    //消息推送跳转模块
    public static final String  INTENT_JUMPONPRESTART_TYPE = "intent_jumponprestart_type";
    /**启动大图界面模块参数 */
    public static final String  INTENT_ROOM_INFO = "intent_room_info";
    public static final String  INTENT_ROOM_SWITCH_INFO = "intent_room_switch_info";
    public static final String  INTENT_MODIFY_TYPE = "intent_modify_type";
    /**
     * Written in hex, 0x1 to 0x3 equal decimal 1 to 3; none of the three is 0.
     */
    public static final int  MODIFY_ROOM_NAME = 0x1;
    public static final int  MODIFY_SMART_SWITCH_NAME = 0x2;
    public static final int  MODIFY_SMART_SWITCH_CHANNEL_NAME = 0x3;

    //Tab tag
    public static final int TYPE_DEVICE = 0;
    /**
     * The tab values are 0, 1 and 3, leaving 2 unused.
     */
    public static final int TYPE_UNLOCK = 1;
    public static final int TYPE_INIT = 3;
    //LT智能设备默认名称
    public static final String DEVICE_LT_DEFAULT_MODE = "WelcomeEye Connect";//固定

    public static final String INTENT_URL = "intent_url";

    /**
     * This is the IPv4 unspecified address in text form; as a String it matches only by equals on
     * this exact spelling, so padded or otherwise reformatted text does not match.
     */
    public static final String INVALID_IP="0.0.0.0";

    public static final String INTENT_ALARM_NUM_TYPE = "intent_alarm_num_type";
    public static final String INTENT_TOJSON_TYPE = "intent_tojson_type";
    public static final String JS_FUNCTION_SEND_LOG = "sendLog";
    public static final String JS_FUNCTION_CS_MEAL_BACK = "cs_meal_back";
    public static final String JS_FUNCTION_CS_REFUND_SUCCESS = "cs_refund_success";
    public static final String JS_FUNCTION_CS_REFUND_FAIL = "cs_refund_fail";
    public static final String JS_FUNCTION_CS_REFUND_CANCEL = "cs_refund_cancel";
    public static final String JS_FUNCTION_CS_BUY_SUCCESS = "cs_buy_success";
    public static final String JS_FUNCTION_CS_BUY_FAIL = "cs_buy_fail";


    public static final String LIST = "intent_list";

    //添加设备相关参数
    public static final String BUNDLE_ADD_DEVICE = "bundle_add_device";
    public static final String TAGADDDEVICE = "tag_add_device";
    public static final String DEVICE_ADD_INFO = "device_add_info";
    /**
     * The key text intent_device_add_type differs from ADD_DEVICE_TYPE, whose text is
     * intent_device_add_cam, despite the similar names, so an extra put under one key is not read
     * under the other.
     */
    public static final String DEVICE_ADD_TYPE = "intent_device_add_type";
    public static final int DEVICE_ADD_CONFIG_WIFI = 2;
    public static final int DEVICE_ADD_SEARCH_WIFI = 3;
    /**
     * New is 1 and online is 2 here, whereas DEVICE_ADD_TYPE_NEW and DEVICE_ADD_TYPE_ONLINE are 0
     * and 1. A constant taken from one group where the other is expected shifts the meaning by
     * one: the 1 written as ONLINE there reads as NEW here.
     */
    public static final int INTENT_DEVICE_ADD_NEW = 1;
    public static final int INTENT_DEVICE_ADD_ONLINE = 2;
    public static final String DEVICE_CLOUD_TYPE = "intent_device_cloud_type";
    /**
     * The text is the same as INTENT_DEVICE_UID, so both names address one entry. A value put with
     * either is read back with the other, and a second put overwrites the first.
     */
    public static final String DEVICE_ID = "intent_device_uid";
    public static final String DEVICE_IP = "device_ip";
    public static final String DEVICE_NAME_MODIFY = "deviceNameModify";
    public static final String DEVICE_ALARM_SETTING_MODULE = "device_alarm_setting_module";
    public static final String CHECK_ZERO_CHANNEL_ABILITY = "checkZeroChannelAbility";
    /**
     * The text differs from SUPPORT_QR_TYPE, which is support_qr_type, so the two keys never
     * collide.
     */
    public static final String QR_TYPE = "qr_type";

    //设备连接模式
    public static final int DEVICE_CONNECT_MODE_NORMAL = 0;
    /**
     * Connect modes 0 and 1 reuse the same numbers as several other two-state groups here, so only
     * the key they travel under gives them their meaning.
     */
    public static final int DEVICE_CONNECT_MODE_LAN = 1;

    //导入设备
    public static final String IMPORT_DEV_LIST = "import_dev_list";
    public static final String IMPORT_DEV_RESULT = "import_dev_result";
    public static final String IS_ABLE_IMPORT = "is_able_import";

    //人脸库
    public static final String FACE_DATABASE = "faceDatabase";
    public static final String FACE_PHOTO_PATH = "facePhotoPath";
    public static final String FACE_SEARCH_STRATEGY = "faceSearchStrategy";
    public static final String FACE_SELECT_POSITION = "faceSelectPosition";

    //文件
    public static final String FILE_NAME = "fileName";
    public static final String FILE_NAME_MAX = "maxNameSize";
    public static final String FILE_PATH = "filePath";
    public static final String FILE_TYPE = "fileType";

    public static final String EMAIL = "email";
    public static final String IMAGE_HEIGHT = "imageHeight";
    public static final String INDEX = "index";
    public static final String INTENT = "intent";
    public static final String MODE = "mode";
    public static final String TIMESTAMP = "timestamp";
    public static final String TITLE = "title";
    public static final String TYPE = "type";
    public static final String WINDOW_POS = "windowPos";
    public static final String POSTBACK_RESULT = "postback_result";
    public static final String SELECTED_DEVICES = "selectedDevices";
    public static final String IS_INVITE_REGISTER = "isInviteRegister";
    /**
     * The name is lower case but the value is upper case; only the value IS_ALL_SELECT takes part
     * in any lookup.
     */
    public static final String isAllSelect = "IS_ALL_SELECT";

    //登录方式
    public static final String LOGIN_TYPE_PHONE = "phone";
    /**
     * The text is the same as USER_NAME, the auto-login key, so wherever only the string is
     * compared or used as a key the two names are interchangeable.
     */
    public static final String LOGIN_TYPE_USERNAME = "userName";

    //Intent传递参数
    public static final String INTENT_ALARM_TYPE = "intent_alarm_type";
    public static final String INTENT_APP_IN_BACKGROUND = "intent_in_background";
    public static final String INTENT_APP_IN_LOCK = "intent_in_lock";
    public static final String INTENT_BIND_DEVICE_CHANNEL_IP = "intent_bind_device_channel_ip";
    public static final String INTENT_CALL_PAGE = "intent_call_page";
    /**
     * The text is the same as INTENT_DEVICE_CHANNEL_NUM on the next line, so the NO and NUM
     * constants address one entry; putting both into one bundle leaves only the later value.
     */
    public static final String INTENT_DEVICE_CHANNEL_NO = "intent_device_channel_num";
    public static final String INTENT_DEVICE_CHANNEL_NUM = "intent_device_channel_num";
    public static final String INTENT_DEVICE_CONNECT_MODE = "intent_device_connect_mode";
    public static final String INTENT_DEVICE_CONTROL_IP_CONFIG = "intent_device_control_ip_config";
    public static final String INTENT_DEVICE_EVENT_TYPE = "intent_device_event_type";
    public static final String INTENT_DEVICE_FOR_IPC = "intent_device_for_ipc";
    public static final String INTENT_DEVICE_SHARE_INFO = "intent_device_share_info";
    public static final String INTENT_DEVICE_SUPPORT_EVENT_TYPE = "intent_device_support_event_type";
    public static final String INTENT_DEVICE_TYPE = "intent_device_type";
    /**
     * Shares its text with DEVICE_ID, so the device id under either name is the same stored entry.
     */
    public static final String INTENT_DEVICE_UID = "intent_device_uid";
    public static final String INTENT_DEVICE_WIFI_SET_TYPE = "intent_wifi_set_type";
    /**
     * Modify is 0 and new is 1. If an int extra is read with a default of 0 when missing, an
     * absent value looks the same as modify.
     */
    public static final int INTENT_DEVICE_WIFI_SET_TYPE_MODIFY = 0;
    public static final int INTENT_DEVICE_WIFI_SET_TYPE_NEW = 1;
    public static final String INTENT_FROM_PREVIEW = "intent_from_preview";
    public static final String INTENT_IP_ADDRESS_TYPE = "intent_ip_address_type";
    public static final String INTENT_IS_MANUAL_ADD = "intent_is_manual_add";
    public static final String INTENT_IS_MANUAL_IP_ADD = "intent_is_manual_ip_add";
    public static final String INTENT_IS_SHARE_DEVICE = "intent_is_share_device";
    public static final String INTENT_POSITION_TYPE = "intent_position_type";
    public static final String INTENT_RECORD_INFO = "intent_record_info";
    public static final String INTENT_SEARCH_MODE = "intent_search_mode";
    public static final String INTENT_TARGET_BIND_DEVICE = "intent_target_bind_device";
    public static final String INTENT_TARGET_URL = "intent_target_url";
    public static final String INTENT_TITLE = "intent_title";
    public static final String INTENT_UNLOCK_QR_CODE_INFO = "intent_unlock_qr_code_info";
    public static final String INTENT_WEEK_SELECTED = "intent_week_selected";

    //短信报警
    public static final String INTENT_SMS_ALARM_MODEL = "intent_sms_alarm_model";
    public static final String INTENT_SMS_FOLLOW_DEVICE = "intent_sms_follow_device";
    public static final String INTENT_SMS_OPEN_TIP = "intent_sms_open_tip";
    public static final String INTENT_SMS_PUSH_DEVICE_ID = "intent_sms_push_device_id";
    public static final String INTENT_SMS_REMINDER_TIME_SETTING = "intent_sms_reminder_time_setting";
    public static final String INTENT_SMS_SEARCH_DATA = "intent_sms_search_data";

    //搜索参数
    public static final String SEARCH_DATE = "searchDate";
    /**
     * The key with the _1 suffix is separate text, so both day parameters can sit side by side in
     * one bundle without overwriting each other.
     */
    public static final String SEARCH_FILE_DAYS_PARAM = "searchFileDaysParam";
    public static final String SEARCH_FILE_DAYS_PARAM_1 = "searchFileDaysParam1";
    /**
     * Search modes 0 and 1 share their numbers with the connect modes and Wi-Fi set types above,
     * so these ints only keep their meaning when read under the key they were written with.
     */
    public static final int SEARCH_MODE_ADD_DEVICE = 0;
    public static final int SEARCH_MODE_PREVIEW = 1;
    public static final String SEARCH_PARAM = "searchParam";
    public static final String SEARCH_STREAM = "searchStream";

    //startActivityForResult 请求码
    public static final int RESULT_CODE_MULTIPLE_CHOICE = 200;
    /**
     * The request codes run 200 to 210 in order with no repeat, so a result handler can tell each
     * request apart by code. A new code should take an unused value such as 211, because reusing
     * one would make two requests indistinguishable when their results return.
     */
    public static final int RESULT_CODE_SINGLE_CHOICE = 201;
    public static final int RESULT_CODE_DEVICEVIDEOPLAN = 202;
    public static final int RESULT_CODE_DEFENSE_PLAN = 203;
    public static final int RESULT_CODE_ADD_DEVICE = 204;
    public static final int RESULT_CODE_DEVICE_CONTROL = 205;
    public static final int RESULT_CODE_DEVICE_PWD_RETRIEVE = 206;
    public static final int RESULT_CODE_DEVICE_MODIFY_DEVICE_CHANNEL = 207;
    public static final int RESULT_CODE_DEVICE_REMOTE_CONFIG_MODULE = 208;
    public static final int RESULT_CODE_DEVICE_TO_SHARE_APPLY = 209;
    public static final int RESULT_CODE_SELECT_PLAYBACK_TIME = 210;

}
