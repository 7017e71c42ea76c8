package com.quatenex.appmall;

import com.obmevia.library.controller.activity.SuperActivity;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;

import utils.EggedLog;

import web.DeleteOrderTemp;

/**
 * Base of the app's activities: each one reports its loading state and handles the menu's home
 * entry.
 */
public abstract class BaseActivity extends SuperActivity {

    private static final String TAG = "BaseActivity";

    public abstract void setLoadingState();

    public abstract void onClickMenuMain();

    /**
     * Releases the seats held for an order that was left before payment. Runs in the background
     * without a progress dialog.
     */
    public void deleteSeat(String orderId) {
        new WebExecutor(this, new DeleteOrderTemp(orderId), new OnComplete<String>() {
            @Override
            public void complete(String result) {
                EggedLog.d(TAG, "seats released for order " + orderId + ": " + result);
            }
        }).showProgress(false).execute();
    }
}
