package com.taltalia.openapi;

import com.taltalia.openapi.impl.QvUserAuthApi;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.qvweb.publico.entity.QvUser;

/**
 * Finding the other accounts the logged-in account shares or gives devices to.
 */
public class QvShareSDK {
    private static final QvShareSDK INSTANCE = new QvShareSDK();

    public static QvShareSDK getInstance() {
        return INSTANCE;
    }

    private QvShareSDK() {
    }

    /** The account of that login name, e-mail address or phone number; -10009 when there is none. */
    public void friendsSearch(String keyword, LoadListener<QvUser> listener) {
        QvUserAuthApi.getInstance().friendsSearch(keyword, listener);
    }
}
