package com.taltalia.openapi.base;

/**
 * A retry hook without budget, for checks that cannot be run again (LT devices): getCount is 0,
 * so every code goes straight to the caller and onRetry is never reached.
 */
public class CheckSimpleCallBack implements CheckCallBack.OnRetryCallBack {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public void onRetry(int code) {
        // no budget: nothing to run again
    }
}
