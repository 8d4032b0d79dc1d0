package com.prinevia.dept.util;

import android.content.res.Resources;

public class ConvertUtils {

    /**
     * dp to px with the screen's density (no Context needed).
     */
    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
