/*
 * AdManager's answer on whether a view ad was placed or refused.
 */
package com.evvario.ad.sdk;

public interface AdCallBack {
    void onSuccess();

    void showAdFail();
}
