/*
 * Stand-in for the banner of Xiaomi's MiMo ad SDK, which no registry serves: it reaches no ad
 * service. It answers on the main thread after the call has returned, as a network answer would:
 * an empty ad id fails to load, any other loads, and the ad shown is a plain banner with a close
 * control.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BannerAd {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface BannerLoadListener {
        void onBannerAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface BannerInteractionListener {
        void onAdClick();

        void onAdShow();

        void onAdDismiss();

        void onRenderSuccess();

        void onRenderFail(int code, String msg);
    }

    public void loadAd(final String adId, final BannerLoadListener listener) {
        handler.post(() -> {
            if (adId == null || adId.isEmpty()) {
                listener.onAdLoadFailed(-100, "empty ad id");
            } else {
                listener.onBannerAdLoadSuccess();
            }
        });
    }

    public void showAd(final Activity activity, final ViewGroup container, final BannerInteractionListener listener) {
        handler.post(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                listener.onRenderFail(-200, "activity is finishing or destroyed");
                return;
            }
            final LinearLayout banner = new LinearLayout(activity);
            banner.setBackgroundColor(Color.rgb(0, 90, 160));
            TextView text = new TextView(activity);
            text.setText("AD");
            text.setTextColor(Color.WHITE);
            text.setTextSize(20);
            text.setPadding(24, 24, 24, 24);
            banner.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            Button close = new Button(activity);
            close.setText("Close");
            banner.addView(close);
            banner.setOnClickListener(v -> listener.onAdClick());
            close.setOnClickListener(v -> {
                container.removeView(banner);
                listener.onAdDismiss();
            });
            container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            listener.onAdShow();
            listener.onRenderSuccess();
        });
    }
}
