package com.taltalia.eye.sdk.qv.base;

import android.content.Context;

import com.qing.mvpart.mvp.BasePresenter;
import com.qing.mvpart.mvp.IModel;
import com.qing.mvpart.mvp.IView;
import com.taltalia.qvlib.base.QvBaseApp;

/**
 * The base of presenters that work with the SDK: the MVP presenter with the app's context.
 */
public class QvBasePresenter<M extends IModel, V extends IView> extends BasePresenter<M, V> {
    protected final Context mContext = QvBaseApp.getInstance();

    public QvBasePresenter(M model, V view) {
        super(model, view);
    }
}
