/*
 * Caps the measured height of this frame layout at android:maxHeight, read once in the
 * constructor, by rewriting the height spec before the normal FrameLayout measure.
 */
package com.selrinia.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 限制最大高度的FrameLayout，最大高度取自 android:maxHeight（0 为不限制）
 */
public class MaxHeightFrameLayout extends FrameLayout {
    private int maxHeight;

    public MaxHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        maxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero, which is also the value when the attribute is absent, leaves measuring unchanged.
        if (maxHeight > 0) {
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    || MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
                // E.g. max 300px: EXACTLY 500 becomes AT_MOST 300, UNSPECIFIED also becomes
                // AT_MOST 300, and EXACTLY 200 stays as is.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
