package com.taltalia.qvweb.device.api;

import com.taltalia.qvweb.device.bean.json.respond.Facepic;
import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import com.taltalia.qvweb.device.bean.json.respond.QvCommonNoBodyJsonResp;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * File uploads to the device (multipart POSTs to its HTTP port).
 */
public interface DeviceFileTransApi {

    /**
     * A voice file, with the session that set.audio.session handed out; the reply is
     * {@code {"error": 0}}.
     */
    @Multipart
    @POST("tdkfile/upload/audio")
    Observable<QvCommonNoBodyJsonResp> uploadAudioFile(@Part("session") RequestBody session, @Part MultipartBody.Part file);

    /**
     * A face picture, with the set.facepic.create body as its "json" part; the reply content
     * carries the new picture's picid.
     */
    @Multipart
    @POST("tdkfile/upload/facepic")
    Observable<QvBaseJsonRespond<Facepic>> uploadFaceFile(@Part("json") RequestBody json, @Part MultipartBody.Part file);
}
