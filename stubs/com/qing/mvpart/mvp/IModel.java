package com.qing.mvpart.mvp;

/**
 * Stand-in for the in-house MVP library's model contract.
 */
public interface IModel {
    void onStart();

    void onDestroy();
}
