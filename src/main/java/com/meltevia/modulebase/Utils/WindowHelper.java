package com.meltevia.modulebase.Utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class WindowHelper {
    /** The metrics of the activity's display, as its window manager reports them. */
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
