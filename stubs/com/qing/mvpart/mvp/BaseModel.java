package com.qing.mvpart.mvp;

/**
 * Stand-in for the in-house MVP library's base model: nothing to start or release by default.
 */
public class BaseModel implements IModel {
    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
    }
}
