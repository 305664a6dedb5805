/*
 * Receives ad lifecycle callbacks as a Google Mobile Ads AdListener and holds the Context passed
 * at construction; each overridden callback returns without taking any action.
 */
package com.prirevex.bigbangbubbleshooter;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {
    private Context mContext;

    public ToastAdListener(Context context) {
        mContext = context;
    }


    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int error) {
        switch (error) {

        }
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
