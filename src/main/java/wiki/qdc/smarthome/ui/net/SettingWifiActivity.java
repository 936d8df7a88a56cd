/*
 * Asks the user to connect to WiFi before network setup. The next button goes on to
 * ConfigNetActivity only while WiFi is connected, and it finishes this screen so that back skips
 * it. The other button opens the system WiFi picker through ACTION_PICK_WIFI_NETWORK.
 */
package wiki.qdc.smarthome.ui.net;

import android.content.Intent;
import android.os.Bundle;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.databinding.ActivitySettingWifiBinding;
import wiki.qdc.smarthome.util.ToastUtil;
import wiki.qdc.smarthome.util.WifiUtil;

public class SettingWifiActivity extends AppCompatActivity {
    private ActivitySettingWifiBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting_wifi);
        mBinding.barSettingWifi.appBarIvBack.setOnClickListener(view -> onBackPressed());
        mBinding.barSettingWifi.appBarTvTitle.setText("设置WiFi");
        mBinding.barSettingWifi.appBarIvMenu.setVisibility(View.GONE);

        // Read once when the screen is created; when the caller passed no "hostSn" extra, the next
        // screen gets none either.
        String hostSn = getIntent().getStringExtra("hostSn");
        mBinding.btnSettingWifiNext.setOnClickListener(view -> {
            if (!WifiUtil.isWifiConnected(this)) {
                ToastUtil.show("请先连接WiFi");
                return;
            }
            Intent intent = new Intent(SettingWifiActivity.this, ConfigNetActivity.class);
            if (hostSn != null) {
                intent.putExtra("hostSn", hostSn);
            }
            startActivity(intent);
            // Finishing here means that returning from ConfigNetActivity goes to the screen before
            // this one.
            finish();
        });
        mBinding.btnSettingWifiGoSystem.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
            startActivity(intent);
        });
    }
}
