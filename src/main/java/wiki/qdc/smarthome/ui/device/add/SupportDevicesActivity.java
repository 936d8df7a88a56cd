/*
 * Shows a static screen from the activity_support_devices layout, with no logic beyond setting
 * that content view.
 */
package wiki.qdc.smarthome.ui.device.add;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import wiki.qdc.smarthome.R;

public class SupportDevicesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_devices);
    }
}
