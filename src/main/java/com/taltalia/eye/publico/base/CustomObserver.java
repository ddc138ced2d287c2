/*
 * Wraps an RxJava subscription so that every call into the presenter's view is checked first.
 * onSubscribe may show loading, and onComplete or onError hide it, each only while the view is
 * attached. Subclasses override onCustomNext and onCustomError. onNext and onError are final, so
 * the attach check and the error display always run before those hooks.
 */
package com.taltalia.eye.publico.base;

import com.qing.mvpart.mvp.BasePresenter;
import com.qing.mvpart.mvp.IView;
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil;
import com.taltalia.publico.utils.QvErrorException;
import com.taltalia.qvlib.util.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer for a presenter's requests: results reach onCustomNext only while the presenter's
 * view is attached. With showLoading the view shows its loading indicator until the request ends;
 * with showError a failure is shown to the user as the SDK's error text.
 */
public class CustomObserver<T> implements Observer<T> {
    private final BasePresenter<?, ? extends IView> presenter;
    private final boolean showLoading;
    private final boolean showError;

    public CustomObserver(BasePresenter<?, ? extends IView> presenter) {
        this(presenter, false, false);
    }

    public CustomObserver(BasePresenter<?, ? extends IView> presenter, boolean showLoading) {
        this(presenter, showLoading, false);
    }

    /**
     * showLoading and showError are fixed for the observer's life. The shorter constructors pass
     * false for each flag they do not take.
     */
    public CustomObserver(BasePresenter<?, ? extends IView> presenter, boolean showLoading, boolean showError) {
        this.presenter = presenter;
        this.showLoading = showLoading;
        this.showError = showError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading && presenter.isViewAttached()) {
            presenter.getV().showLoading();
        }
    }

    @Override
    public final void onNext(T t) {
        if (presenter.isViewAttached()) {
            onCustomNext(t);
        }
    }

    public void onCustomNext(T t) {
    }

    @Override
    public final void onError(Throwable e) {
        LogUtil.printStackTrace(e);
        if (presenter.isViewAttached()) {
            if (showLoading) {
                presenter.getV().hideLoading();
            }
            if (showError) {
                // A throwable other than QvErrorException is looked up as code -1 in
                // QvSdkErrorUtil.
                int code = e instanceof QvErrorException ? ((QvErrorException) e).getCode() : -1;
                presenter.getV().showMessage(QvSdkErrorUtil.getSdkResult(code));
            }
        }
        // Runs even when the view is detached, so an override must check presenter.isViewAttached
        // itself before it touches the view.
        onCustomError(e);
    }

    public void onCustomError(Throwable e) {
    }

    @Override
    public void onComplete() {
        if (showLoading && presenter.isViewAttached()) {
            presenter.getV().hideLoading();
        }
    }
}
