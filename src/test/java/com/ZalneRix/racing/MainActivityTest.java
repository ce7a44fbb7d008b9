/*
 * Robolectric tests of the banner that MainActivity starts. They check where and how wide it
 * shows, that a later activity still gets it, and that its close control hides it. They also check
 * that an empty id or a finished activity leaves its container empty. Every test reaches the
 * banner through MiBannerAd.getInstance and expects the instance that loadAd used, so the reset
 * before each test keeps one test's banner from leaking into the next. The ad library answers on
 * the main looper, so checks run only after setup or an explicit idle.
 */
package com.ZalneRix.racing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.meltevia.moduleplatform_xiaomi.XiaoMiAD.MiBannerAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void clearBanner() throws Exception {
        // MiBannerAd keeps its one instance in a static field, which outlives a test.
        Field instance = MiBannerAd.class.getDeclaredField("miBannerAd");
        // setAccessible lets the reflective write pass whatever access modifier the field has, and
        // a null target is allowed because the field is static.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * setup() runs onCreate, which loads the ad; the null id relies on getInstance returning the
     * instance onCreate already made.
     */
    private static MiBannerAd start() {
        return MiBannerAd.getInstance(Robolectric.buildActivity(MainActivity.class).setup().get(), null);
    }

    private static ViewGroup container(MiBannerAd banner) {
        return banner.getContentView().findViewById(R.id.container);
    }

    @Test
    @Config(qualifiers = "w800dp-h360dp-land-xxhdpi")
    public void startShowsBannerAtBottomInLandscape() {
        MiBannerAd banner = start();
        assertTrue(banner.isShowing());
        // The screen is 2400 pixels wide (800 dp at xxhdpi's 3x), so the banner is expected to
        // take less than the full width here.
        assertEquals(1920, banner.getWidth());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) banner.getContentView().getRootView().getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        // Exactly one child means the ad view was added once.
        assertEquals(1, container(banner).getChildCount());
    }

    @Test
    public void nextActivityGetsBannerAfterFirstIsDestroyed() {
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        MiBannerAd banner = start();
        assertTrue(banner.isShowing());
        assertEquals(1, container(banner).getChildCount());
    }

    @Test
    public void bannerTakesFullWidthInPortrait() {
        // Under the default qualifiers the screen is 320 dp at mdpi's 1x, so 320 pixels is the
        // full width.
        assertEquals(320, start().getWidth());
    }

    @Test
    public void closeControlClosesBanner() {
        MiBannerAd banner = start();
        ViewGroup ad = (ViewGroup) container(banner).getChildAt(0);
        // Child 1 of the ad layout is its close button; clicking it removes the ad from the
        // container.
        ad.getChildAt(1).performClick();
        assertFalse(banner.isShowing());
        assertEquals(0, container(banner).getChildCount());
    }

    @Test
    public void emptyAdIdShowsNothing() {
        // A plain Activity is used so that no onCreate load runs first, and the empty id makes the
        // load fail.
        MiBannerAd banner = MiBannerAd.getInstance(Robolectric.buildActivity(Activity.class).setup().get(), "");
        banner.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(banner.isShowing());
        assertEquals(0, container(banner).getChildCount());
    }

    @Test
    public void activityFinishedBeforeAdArrivesGetsNoAd() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // The activity finishes before resuming, so the posted show callback finds it finishing
        // and renders nothing.
        controller.get().finish();
        shadowOf(Looper.getMainLooper()).idle();
        MiBannerAd banner = MiBannerAd.getInstance(controller.get(), null);
        // A popup exists for the banner, but it is never shown.
        assertSame(banner, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertFalse(banner.isShowing());
        assertEquals(0, container(banner).getChildCount());
    }
}
