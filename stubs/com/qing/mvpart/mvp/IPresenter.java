package com.qing.mvpart.mvp;

/**
 * Stand-in for the in-house MVP library's presenter contract; the screen calls onStart when it is
 * set up and onDestroy when it goes away.
 */
public interface IPresenter {
    void onStart();

    void onDestroy();
}
