package com.qing.mvpart.mvp;

/**
 * Stand-in for the in-house MVP library's view contract: what every screen offers its presenter.
 */
public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    /** The text of a string resource. */
    void showMessage(int resId);
}
