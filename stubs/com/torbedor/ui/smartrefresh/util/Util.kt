// Stand-in for the host's copy of the SmartRefreshLayout library: scwang's served SmartUtil.
package com.torbedor.ui.smartrefresh.util

typealias SmartUtil = com.scwang.smart.refresh.layout.util.SmartUtil
