package com.taltalia.eye.publico.version;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltalia.common.base.App;
import com.taltalia.core.QvCore;
import com.taltalia.eye.BuildConfig;
import com.taltalia.eye.publico.util.SpUtil;
import com.taltalia.qvlib.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asks the account server (the one the SDK was given) whether a newer version of this app is out:
 * POST /app/version {appId, versionCode} answers the newest release above that version code, or
 * no data. A newer release is kept in the settings and told to the listener on the main thread.
 */
public class AppVersionManager {
    public interface OnNewVersionListener {
        void onNewVersion(int id, String msg, String urlMarket, String apkUrl);
    }

    private static final AppVersionManager instance = new AppVersionManager();
    private final OkHttpClient client = new OkHttpClient();

    public static AppVersionManager getInstance() {
        return instance;
    }

    public void checkNewVersion(OnNewVersionListener listener) {
        String url = "https://" + QvCore.getInstance().getServiceAddress() + ":" + QvCore.getInstance().getServicePort() + "/app/version";
        JsonObject body = new JsonObject();
        body.addProperty("appId", App.getInstances().getApplicationId());
        body.addProperty("versionCode", BuildConfig.VERSION_CODE);
        Observable.fromCallable(() -> queryRelease(url, body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(release -> {
                    if (!release.has("versionCode")) {
                        SpUtil.getInstance().setNeedVersionUpdate(false);
                        return;
                    }
                    SpUtil.getInstance().setNeedVersionUpdate(true);
                    SpUtil.getInstance().setVersionName(text(release, "versionName"));
                    listener.onNewVersion(release.get("versionCode").getAsInt(), text(release, "msg"),
                            text(release, "urlMarket"), text(release, "apkUrl"));
                }, t -> LogUtil.e("version check: " + t));
    }

    /** The release the server answered, or an empty object when there is none newer. */
    private JsonObject queryRelease(String url, JsonObject body) throws Exception {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), body.toString())).build();
        try (Response response = client.newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (reply.get("code").getAsInt() != 0) {
                throw new IllegalStateException("code " + reply.get("code").getAsInt());
            }
            JsonElement data = reply.get("data");
            return data == null || data.isJsonNull() ? new JsonObject() : data.getAsJsonObject();
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement e = object.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
