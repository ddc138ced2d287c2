package com.taltalia.core.export;

import com.alibaba.android.arouter.launcher.ARouter;
import com.taltalia.core.export.service.MainService;

/**
 * Reaches the services the modules offer each other through ARouter.
 */
public class RouterService {

    public interface ServiceCallback<T> {
        void onService(T service);
    }

    /** Hands the main screen's service to callback, when the app provides one. */
    public static void Main(ServiceCallback<MainService> callback) {
        MainService service = ARouter.getInstance().navigation(MainService.class);
        if (service != null) {
            callback.onService(service);
        }
    }
}
