package com.taltalia.qvweb.userauth;

import com.taltalia.openapi.impl.QvUserAuthApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

/**
 * Which cloud services (by type) the SDK looks up the serving address of, and whether each is
 * required for the SDK to work.
 */
public class QvLocationManager {
    private static final QvLocationManager INSTANCE = new QvLocationManager();
    private final Map<Integer, Boolean> queryServiceTypes = new ConcurrentHashMap<>();
    /** service type -> the URL the cloud gave for it */
    private final Map<Integer, String> serviceUrls = new ConcurrentHashMap<>();

    public static QvLocationManager getInstance() {
        return INSTANCE;
    }

    public void addQueryServiceType(int type, boolean required) {
        queryServiceTypes.put(type, required);
    }

    /** The base URL of the service of that type: the one the cloud gave, asked for the first time. */
    public Observable<String> getCurrentService(int type) {
        String url = serviceUrls.get(type);
        if (url != null) {
            return Observable.just(url);
        }
        return QvUserAuthApi.getInstance().getServiceUrl(type).doOnNext(u -> serviceUrls.put(type, u));
    }
}
