/*
 * Shows the hardware precautions that the user must confirm before network setup. The checkbox
 * only switches the next button's background between the normal and grey selectors. The click
 * handler itself reads the box and does nothing while it is unchecked. With the box checked, a
 * connected WiFi leads straight to ConfigNetActivity, otherwise to SettingWifiActivity so the user
 * can connect first; no extras are passed, and this screen stays on the back stack.
 */
package wiki.qdc.smarthome.ui.net;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.databinding.ActivityConfirmHardwareBinding;
import wiki.qdc.smarthome.util.WifiUtil;

/**
 * 用于提示用户要注意硬件的哪些使用事项
 */
public class ConfirmHardwareActivity extends AppCompatActivity {
    private ActivityConfirmHardwareBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_hardware);
        mBinding.barConfigNet.appBarTvTitle.setText("操作确认");
        mBinding.barConfigNet.appBarIvMenu.setVisibility(View.GONE);
        mBinding.barConfigNet.appBarIvBack.setOnClickListener((v) -> onBackPressed());
        mBinding.cbConfirmHw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.btnConfirmHwNext.setBackgroundResource(R.drawable.selector_btn_bg);
                } else {
                    mBinding.btnConfirmHwNext.setBackgroundResource(R.drawable.selector_btn_grey_bg);
                }
            }
        });
        mBinding.btnConfirmHwNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grey background is only visual; this check is what blocks the next step.
                if (!mBinding.cbConfirmHw.isChecked()) {
                    return;
                }

                Intent intent = new Intent();
                // WiFi state is read at click time, so connecting after the screen opens is taken
                // into account.
                if (WifiUtil.isWifiConnected(ConfirmHardwareActivity.this)) {
                    intent.setClass(ConfirmHardwareActivity.this, ConfigNetActivity.class);
                } else {
                    intent.setClass(ConfirmHardwareActivity.this, SettingWifiActivity.class);
                }
                startActivity(intent);
            }
        });
    }
}
