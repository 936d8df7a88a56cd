/*
 * Sets up the about screen: the shared app bar gets a working back arrow and a title, its menu
 * icon is hidden, and the version name is shown.
 */
package wiki.qdc.smarthome.ui.my;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import wiki.qdc.smarthome.BuildConfig;
import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.databinding.ActivityAboutBinding;

/**
 * 关于，展示应用版本号
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        binding.barAbout.appBarIvBack.setOnClickListener(v -> onBackPressed());
        binding.barAbout.appBarIvMenu.setVisibility(View.GONE);
        binding.barAbout.appBarTvTitle.setText("关于");
        // VERSION_NAME is a constant generated into BuildConfig at build time, so no lookup of the
        // installed package is needed.
        binding.tvAboutVersion.setText(BuildConfig.VERSION_NAME);
    }
}
