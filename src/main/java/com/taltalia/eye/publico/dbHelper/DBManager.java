package com.taltalia.eye.publico.dbHelper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The local data's owner: the name of the account whose data the app keeps ("visitor" for the
 * visitor), kept in private preferences.
 */
public class DBManager {
    private static DBManager instance;
    private final SharedPreferences sp;

    private DBManager(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("db_manager", Context.MODE_PRIVATE);
    }

    public static synchronized DBManager getInstance(Context context) {
        if (instance == null) {
            instance = new DBManager(context);
        }
        return instance;
    }

    public void setLoginName(String loginName) {
        sp.edit().putString("login_name", loginName).apply();
    }
}
