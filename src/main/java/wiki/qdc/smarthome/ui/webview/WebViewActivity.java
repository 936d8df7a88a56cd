package wiki.qdc.smarthome.ui.webview;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import wiki.qdc.smarthome.R;
import wiki.qdc.smarthome.databinding.ActivityWebViewBinding;

/**
 * Shows a page shipped in the assets. Extras: "url" is the asset file name (e.g. help.html) and
 * "title" the app bar title.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        binding.barWebView.appBarIvBack.setOnClickListener(v -> onBackPressed());
        binding.barWebView.appBarIvMenu.setVisibility(View.GONE);
        // A missing title extra shows an empty title.
        binding.barWebView.appBarTvTitle.setText(getIntent().getStringExtra("title"));
        // The url extra is appended unchanged; a missing extra makes the path end in "null".
        binding.webView.loadUrl("file:///android_asset/" + getIntent().getStringExtra("url"));
    }
}
