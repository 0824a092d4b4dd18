package com.selrinia.base.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 所有页面的基类（AppCompat）
 */
public abstract class BaseActivity extends AppCompatActivity {
}
