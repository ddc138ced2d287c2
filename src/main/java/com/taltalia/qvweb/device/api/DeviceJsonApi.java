/*
 * Gives each device call the reply type the converter fills, while every call takes the same
 * QvBaseJsonRequest; Retrofit builds the implementation, and each Observable sends its POST only
 * when subscribed. Because the request type is shared, nothing here ties the envelope's method
 * name to the Java method picked, so the caller must pair them, and the reply type is the only
 * thing that differs. Some content classes serve both directions, so a value read by a query can
 * be edited and sent back by its set call.
 */
package com.taltalia.qvweb.device.api;

import com.taltalia.qvweb.device.bean.json.request.GetLockInfoContent;
import com.taltalia.qvweb.device.bean.json.request.QvBaseJsonRequest;
import com.taltalia.qvweb.device.bean.json.respond.CreateTempPwdUnlockContentResp;
import com.taltalia.qvweb.device.bean.json.respond.CreateUnlockQrCodeInfoContent;
import com.taltalia.qvweb.device.bean.json.respond.FpsEntity;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmConfigContent;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmChannelContent;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmContent;
import com.taltalia.qvweb.device.bean.json.respond.GetAudioSessionContent;
import com.taltalia.qvweb.device.bean.json.respond.GetBabysitterState;
import com.taltalia.qvweb.device.bean.json.respond.GetDeviceHardwareContent;
import com.taltalia.qvweb.device.bean.json.respond.GetDeviceLightInfoContent;
import com.taltalia.qvweb.device.bean.json.respond.GetDevicePIRConfigContent;
import com.taltalia.qvweb.device.bean.json.respond.GetDeviceTempPwdUnlockContentResp;
import com.taltalia.qvweb.device.bean.json.respond.GetDeviceUnlockQrCodeInfoContent;
import com.taltalia.qvweb.device.bean.json.respond.GetEnhancePtzRangeState;
import com.taltalia.qvweb.device.bean.json.respond.GetFaceUnlockListContentResp;
import com.taltalia.qvweb.device.bean.json.respond.GetPrivatePasswordContentResp;
import com.taltalia.qvweb.device.bean.json.respond.GetResetCodeContent;
import com.taltalia.qvweb.device.bean.json.respond.GetSmartLightInfoContent;
import com.taltalia.qvweb.device.bean.json.respond.GetSmartSwitchInfoContent;
import com.taltalia.qvweb.device.bean.json.respond.GetVoiceInfoContent;
import com.taltalia.qvweb.device.bean.json.respond.GetVolumeContent;
import com.taltalia.qvweb.device.bean.json.respond.HdrConfig;
import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import com.taltalia.qvweb.device.bean.json.respond.QvCommonJsonResp;
import com.taltalia.qvweb.device.bean.json.respond.QvCommonNoBodyJsonResp;
import com.taltalia.qvweb.device.entity.QvAlarmQueryThirdPushInfo;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The device's JSON API. Every call POSTs its request envelope as JSON to the one path "json" of
 * the device's HTTP port; the method inside the envelope names the call. Queries answer with
 * {@link QvBaseJsonRespond} (body.error, body.content), commands with {@link QvCommonJsonResp}
 * (body.error); the arming calls and get.hdr.config answer without the body envelope.
 */
public interface DeviceJsonApi {

    // queries

    @POST("json")
    Observable<QvBaseJsonRespond<GetAlarmConfigContent>> getAlarmConfig(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvBaseJsonRespond<GetDevicePIRConfigContent>> getPIRConfig(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvBaseJsonRespond<GetDeviceLightInfoContent>> getDeviceLightInfo(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvBaseJsonRespond<GetSmartSwitchInfoContent>> getDeviceSmartSwitchInfo(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvBaseJsonRespond<GetSmartLightInfoContent>> getSmartLightInfo(@Body QvBaseJsonRequest request);

    /**
     * voltameterTemp comes in tenths of a degree, so a reply of 253 means 25.3 degrees.
     */
    @POST("json")
    Observable<QvBaseJsonRespond<GetDeviceHardwareContent>> getHardwareInfo(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvBaseJsonRespond<GetResetCodeContent>> getResetCode(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvBaseJsonRespond<GetPrivatePasswordContentResp>> getPrivatePassword(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvBaseJsonRespond<QvAlarmQueryThirdPushInfo>> getThirdAlarmInputInfo(@Body QvBaseJsonRequest request);

    /**
     * FpsEntity is also the content setFps sends, so a mode read here can be sent back as it is.
     */
    @POST("json")
    Observable<QvBaseJsonRespond<FpsEntity>> getFps(@Body QvBaseJsonRequest request);

    /**
     * The reply class sits in the request package because setLockInfo sends the same class back;
     * lock ids and times come as Object, number or text, and HttpBaseManager.getIntegerValue turns
     * 5, "5" or "5.7" into 5 and anything else into 0.
     */
    @POST("json")
    Observable<QvBaseJsonRespond<GetLockInfoContent>> getLockInfo(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvBaseJsonRespond<GetVolumeContent>> getVolumeInfo(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvBaseJsonRespond<GetVoiceInfoContent>> getVoiceInfo(@Body QvBaseJsonRequest request);

    /**
     * Reads the current session only; per GetAudioSessionContent, the fileid for the next upload
     * comes with the set call's reply.
     */
    @POST("json")
    Observable<QvBaseJsonRespond<GetAudioSessionContent>> getAudioSession(@Body QvBaseJsonRequest request);

    /**
     * A set call that still answers with content: the session that
     * DeviceFileTransApi.uploadAudioFile carries and the fileid the next voice file gets, so it
     * has to run before the upload, and a fileid of "-1" says there is no room for the file.
     */
    @POST("json")
    Observable<QvBaseJsonRespond<GetAudioSessionContent>> setAudioSession(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvBaseJsonRespond<GetDeviceUnlockQrCodeInfoContent>> getUnlockQrCodeInfo(@Body QvBaseJsonRequest request);

    /**
     * The reply content holds the new code and the address of its picture in url.
     */
    @POST("json")
    Observable<QvBaseJsonRespond<CreateUnlockQrCodeInfoContent>> SetUnlockQrCodeInfo(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvBaseJsonRespond<GetFaceUnlockListContentResp>> getFaceUnlockInfo(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvBaseJsonRespond<GetDeviceTempPwdUnlockContentResp>> getTempPwdUnlockInfo(@Body QvBaseJsonRequest request);

    /**
     * The reply's pwdid is the id that deleteTempPwdUnlockInfo later takes in
     * DeleteDeviceTempPwdUnlockContentReq.
     */
    @POST("json")
    Observable<QvBaseJsonRespond<CreateTempPwdUnlockContentResp>> createTempPwdUnlockInfo(@Body QvBaseJsonRequest request);

    /**
     * GetBabysitterState is also what setBabysitterState sends, so a mode read here can go back
     * after a change.
     */
    @POST("json")
    Observable<QvBaseJsonRespond<GetBabysitterState>> getBabysitterState(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvBaseJsonRespond<GetEnhancePtzRangeState>> getEnhancePtzRangeState(@Body QvBaseJsonRequest request);

    // replies without the body envelope

    @POST("json")
    Observable<GetAlarmDisarmContent> getAlarmDisarmInfo(@Body QvBaseJsonRequest request);

    /**
     * The channel list comes as text such as "1,2,4", and error sits at the top of the reply, not
     * under body.
     */
    @POST("json")
    Observable<GetAlarmDisarmChannelContent> getAlarmChannel(@Body QvBaseJsonRequest request);

    /**
     * GetAlarmDisarmContent extends SetAlarmDisarmRequest, so settings read by getAlarmDisarmInfo
     * can be edited and passed straight here; the bare error reply shares QvCommonNoBodyJsonResp
     * with the audio upload.
     */
    @POST("json")
    Observable<QvCommonNoBodyJsonResp> setAlarmDisarmInfo(@Body QvBaseJsonRequest request);

    /**
     * HdrConfig is parsed from the whole reply, the only call outside arming with no body
     * envelope.
     */
    @POST("json")
    Observable<HdrConfig> getHdrConfig(@Body QvBaseJsonRequest request);

    // commands

    @POST("json")
    Observable<QvCommonJsonResp> setAlarmConfig(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> setPIRConfig(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> modifyDeviceRoomLightName(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> addOrDeleteRoom(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> smartSwitchControl(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> addSmartSwitch(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> modifySmartSwitchName(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> modifyDeviceRoomName(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> deleteSmartSwitch(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> setLightStatus(@Body QvBaseJsonRequest request);

    /**
     * The content is SetSmartLightContent, one entry per light code.
     */
    @POST("json")
    Observable<QvCommonJsonResp> setSmartLightInfo(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> setPrivatePassword(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> setInfraredLight(@Body QvBaseJsonRequest request);

    /**
     * Renames sub-devices by their code, several in one call.
     */
    @POST("json")
    Observable<QvCommonJsonResp> setSubDeviceName(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> setAlarmStatus(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> setThirdAlarmInputInfo(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> setHdrConfig(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> setFps(@Body QvBaseJsonRequest request);

    /**
     * Sends GetLockInfoContent, the class getLockInfo returns, so a lock's time value can be
     * changed on the list just read and sent back.
     */
    @POST("json")
    Observable<QvCommonJsonResp> setLockInfo(@Body QvBaseJsonRequest request);

    /**
     * With SetVolumeContent, setting only talk changes the talk level and leaves the prompt level
     * as it is.
     */
    @POST("json")
    Observable<QvCommonJsonResp> setVolumeInfo(@Body QvBaseJsonRequest request);

    /**
     * The mode is the text "auto" or "manul" as written in SetVoiceInfoContent, with the fileid of
     * the voice to play.
     */
    @POST("json")
    Observable<QvCommonJsonResp> setVoiceInfo(@Body QvBaseJsonRequest request);

    /**
     * Takes several fileids at once in DeleteVoiceInfoContent.
     */
    @POST("json")
    Observable<QvCommonJsonResp> deleteVoiceInfo(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> modifyVoiceInfoName(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> deleteUnlockQrCodes(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> modifyUnlockQrCodeName(@Body QvBaseJsonRequest request);

    /**
     * ModifyFaceUnlockInfoContentReq mirrors the Facepic shape, so a listed face's fields can be
     * copied over before changing them.
     */
    @POST("json")
    Observable<QvCommonJsonResp> modifyFaceUnlockInfo(@Body QvBaseJsonRequest request);

    /**
     * Face pictures are named by picid, the id a face upload reply carries in its Facepic content.
     */
    @POST("json")
    Observable<QvCommonJsonResp> deleteFaceUnlockInfo(@Body QvBaseJsonRequest request);

    /**
     * Deletes by pwdid, the id createTempPwdUnlockInfo handed out; several can go in one list.
     */
    @POST("json")
    Observable<QvCommonJsonResp> deleteTempPwdUnlockInfo(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> callElevator(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> bindChannelDevice(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> closeDefenseZoneAlarmTriggered(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> setBabysitterState(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvCommonJsonResp> setEnhancePtzRangeState(@Body QvBaseJsonRequest request);
}
