/*
 * Shows the BaseConfig debug settings in two switches and a host field; on save it writes all
 * three back and closes the page.
 */
package com.selrinia.base.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Switch;

import com.selrinia.aprilIdiom.R;
import com.selrinia.base.BaseConfig;
import com.selrinia.base.base.BaseActivity;

/**
 * 调试设置：自定义域名开关、域名、日志开关（保存到 BaseConfig）
 */
public class SettingDebugActivity extends BaseActivity {

    /**
     * Gives callers a Companion.start(context) entry point that opens this page.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Context context) {
            context.startActivity(new Intent(context, SettingDebugActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_debug);

        Switch useCustomHostSwitch = findViewById(R.id.switch_custom_host);
        EditText customHostInput = findViewById(R.id.et_custom_host);
        Switch logSwitch = findViewById(R.id.switch_log);

        // Values are loaded each time the page is created; edits take effect only on save, so
        // leaving by back keeps the old values.
        useCustomHostSwitch.setChecked(BaseConfig.INSTANCE.useCustomHost());
        customHostInput.setText(BaseConfig.INSTANCE.getCustomHost());
        logSwitch.setChecked(BaseConfig.INSTANCE.isLogEnabled());

        findViewById(R.id.btn_save).setOnClickListener(v -> {
            BaseConfig.INSTANCE.setUseCustomHost(useCustomHostSwitch.isChecked());
            // The host is trimmed, so input of only spaces is saved as "".
            BaseConfig.INSTANCE.setCustomHost(customHostInput.getText().toString().trim());
            BaseConfig.INSTANCE.setLogEnabled(logSwitch.isChecked());
            finish();
        });
    }
}
