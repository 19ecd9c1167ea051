// Stand-in for the host's copy of the SmartRefreshLayout library: hands on to scwang's served
// refresh-layout-kernel.
package com.torbedor.ui.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
