// Stand-in for the host's web page screen: shows the title and loads the url.
package com.torbedor.base.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class H5Activity extends Activity {
    private static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    public static void startToH5(Activity activity, String url, String title, boolean showTitle) {
        Intent intent = new Intent(activity, H5Activity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, showTitle ? title : null);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        content.addView(title);
        WebView webView = new WebView(this);
        content.addView(webView, new LinearLayout.LayoutParams(-1, -1));
        setContentView(content);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
