// Stand-in for the book-detail plug-in (another program, not rebuilt): shows the collection it was
// asked for.
package com.torbedor.stub.detail;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class BookDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("书籍详情：" + getIntent().getStringExtra("compilation_id"));
        setContentView(text);
    }
}
