/*
 * Shows a banner ad in a popup anchored to the bottom center of an activity's window. getInstance
 * keeps one shared popup, loadAd requests an ad and on success calls showAD, which opens the popup
 * and has the ad SDK render into its container. A dismissed ad or a failed render closes the popup
 * again. showAD uses the ad object created by loadAd, so loadAd must run first.
 */
package com.meltevia.moduleplatform_xiaomi.XiaoMiAD;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.meltevia.module.platform.xiaomi.R;
import com.meltevia.modulebase.Utils.WindowHelper;
import com.miui.zeus.mimo.sdk.BannerAd;

public class MiBannerAd extends PopupWindow {
    /**
     * The shared popup, which also holds its activity, so it stays alive until replaced.
     */
    private static MiBannerAd miBannerAd;

    private String TAG = "MIbanner";
    String adId;
    private FrameLayout flContainer;
    private BannerAd bannerAd;
    private Activity mactivity;

    public MiBannerAd(Context context, Activity activity, String ADID) {
        super(context);
        adId = ADID;
        Log.d(TAG, "MiBannerAd: 初始化");
        mactivity=activity;
        View view=LayoutInflater.from(context).inflate(R.layout.mi_banner,null);
        setContentView(view);
        DisplayMetrics dm = WindowHelper.getDisplayMetrics(mactivity);
        // A landscape window gets 80% of its width, for example 2400 wide gives 1920, while
        // portrait uses the full width.
        if(dm.widthPixels>dm.heightPixels){//是否横屏
            setWidth((int)(dm.widthPixels*0.8));
        }else {
            setWidth(dm.widthPixels);
        }
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        // The popup does not take focus, and touches outside it do not dismiss it.
        setFocusable(false);
        setOutsideTouchable(false);
        flContainer=view.findViewById(R.id.container);
    }

    /**
     * A call builds the popup when there is none or its activity is destroyed; other calls
     * return the same instance and ignore their arguments.
     */
    public static MiBannerAd getInstance(final Activity activity, String ADId){
        if(miBannerAd==null||miBannerAd.mactivity.isDestroyed()){
            // The application context serves inflation and resources, while the activity serves
            // screen size and anchoring.
            miBannerAd=new MiBannerAd(activity.getApplicationContext(),activity,ADId);
        }
        return miBannerAd;
    }

    public void loadAd(){
        // Each load creates a new ad object, replacing any earlier one.
        bannerAd=new BannerAd();
        bannerAd.loadAd(adId, new BannerAd.BannerLoadListener() {
            @Override
            public void onBannerAdLoadSuccess() {
                Log.e(TAG, "onBannerAdLoadSuccess ");
                showAD();
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                Log.e(TAG, "errorCode " + errorCode + " errorMsg " + errorMsg);
            }
        });
    }



    public void showAD() {
        Log.d(TAG, "showAD: ");
        // The popup opens before the SDK renders into flContainer inside it.
        showAtLocation(mactivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        bannerAd.showAd(mactivity, flContainer, new BannerAd.BannerInteractionListener() {
            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdDismiss() {
                Log.d(TAG, "onAdDismiss: ");
                Hide();
            }

            @Override
            public void onRenderSuccess() {
                Log.d(TAG, "onRenderSuccess: ");
            }

            @Override
            public void onRenderFail(int code, String msg) {
                Log.e(TAG, "onRenderFail errorCode " + code + " errorMsg " + msg);
                Hide();
            }
        });
    }

    /**
     * Only the popup closes; the ad object stays, and a later loadAd reuses this same popup.
     */
    public void Hide(){
        dismiss();
    }
}
