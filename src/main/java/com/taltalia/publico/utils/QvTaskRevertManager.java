package com.taltalia.publico.utils;

import android.os.Handler;
import android.os.Looper;

import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.publico.entity.QvAlarmStatus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Settings the SDK puts back on a device after it was added: type 1 switches the new device's
 * cloud alarm push off. A task that fails is tried again a few times, 5 s apart, unless it was
 * cancelled (the device was removed) in between.
 */
public class QvTaskRevertManager {
    private static final int TYPE_CLOSE_PUSH = 1;
    private static final int MAX_TRIES = 3;
    private static final long RETRY_DELAY_MS = 5000;
    private static final QvTaskRevertManager INSTANCE = new QvTaskRevertManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Integer> pending = new ConcurrentHashMap<>();

    public static QvTaskRevertManager getInstance() {
        return INSTANCE;
    }

    public void addRevertTask(String uid, int type) {
        pending.put(uid, type);
        run(uid, type, 1);
    }

    public void cancel(String uid) {
        pending.remove(uid);
    }

    private void run(String uid, int type, int attempt) {
        if (type != TYPE_CLOSE_PUSH || !Integer.valueOf(type).equals(pending.get(uid))) {
            return;
        }
        QvOpenSDK.getInstance().setAlarmStatus(uid, new QvAlarmStatus(0L, false, true), ret -> {
            if (ret == 0 || attempt >= MAX_TRIES) {
                LogUtil.i("revert task " + uid + " ret " + ret);
                pending.remove(uid, type);
            } else {
                handler.postDelayed(() -> run(uid, type, attempt + 1), RETRY_DELAY_MS);
            }
        });
    }
}
