/*
 * Hides a view so that it also takes no layout space.
 */
package com.selrinia.aprilIdiom.util;

import android.view.View;

public class ViewUtil {

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
