/*
 * Runs the scanner screen on CaptureActivity: onCreate puts in its own layout and app bar, then
 * gives the preview surface and the torch view to initCapture; the first decoded text is returned
 * to the caller and the screen closes.
 */
package wiki.qdc.smarthome.ui.scan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.king.zxing.CaptureActivity;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.databinding.ActivityScanQrCodeBinding;

/**
 * 扫描二维码，扫到的内容以 "SCAN_RESULT" 返回给调用方
 */
public class ScanQrCodeActivity extends CaptureActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityScanQrCodeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_qr_code);
        binding.scanQrCodeBar.appBarIvBack.setOnClickListener(v -> onBackPressed());
        binding.scanQrCodeBar.appBarIvMenu.setVisibility(View.GONE);
        binding.scanQrCodeBar.appBarTvTitle.setText("扫描二维码");
        // Needs the views of this layout, so it runs after setContentView.
        initCapture(binding.surfaceView, binding.ivTorch);
    }

    @Override
    public void onResultCallback(String result) {
        Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT", result);
        setResult(RESULT_OK, intent);
        // Finishing here means each scan yields exactly one result.
        finish();
    }
}
