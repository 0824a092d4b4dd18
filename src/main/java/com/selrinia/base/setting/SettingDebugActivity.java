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

        Switch customHost = findViewById(R.id.switch_custom_host);
        EditText host = findViewById(R.id.et_custom_host);
        Switch log = findViewById(R.id.switch_log);

        customHost.setChecked(BaseConfig.INSTANCE.useCustomHost());
        host.setText(BaseConfig.INSTANCE.getCustomHost());
        log.setChecked(BaseConfig.INSTANCE.isLogEnabled());

        findViewById(R.id.btn_save).setOnClickListener(v -> {
            BaseConfig.INSTANCE.setUseCustomHost(customHost.isChecked());
            BaseConfig.INSTANCE.setCustomHost(host.getText().toString().trim());
            BaseConfig.INSTANCE.setLogEnabled(log.isChecked());
            finish();
        });
    }
}
