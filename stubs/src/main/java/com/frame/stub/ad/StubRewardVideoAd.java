/*
 * STAND-IN for an ad network's reward-video SDK, which cannot be had here. It is not a real ad
 * network: show() "plays" the video at once and reports it shown, rewarded and closed, each
 * callback posted to the main looper the way a network's callbacks arrive. An empty ad code
 * reports an error instead.
 */
package com.frame.stub.ad;

import android.os.Handler;
import android.os.Looper;

public class StubRewardVideoAd {

    public interface Listener {
        void onAdShow();

        void onReward();

        void onAdClose();

        void onError(int code, String msg);
    }

    protected final String adCode;

    public StubRewardVideoAd(String adCode) {
        this.adCode = adCode;
    }

    public void show(Listener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (adCode == null || adCode.isEmpty()) {
            handler.post(() -> listener.onError(40001, "no ad code"));
            return;
        }
        handler.post(listener::onAdShow);
        handler.post(listener::onReward);
        handler.post(listener::onAdClose);
    }
}
