package com.qing.mvpart.mvp;

/**
 * Stand-in for the in-house MVP library's base presenter: holds its model and view; the view is
 * let go on onDestroy, after which isViewAttached() is false and late results are dropped.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    private M mModel;
    private V mView;

    public BasePresenter(M model, V view) {
        this.mModel = model;
        this.mView = view;
    }

    public M getM() {
        return mModel;
    }

    public V getV() {
        return mView;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    @Override
    public void onStart() {
        if (mModel != null) {
            mModel.onStart();
        }
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
        mView = null;
    }
}
