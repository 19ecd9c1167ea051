// Stand-in for the host's copy of the SmartRefreshLayout library: scwang's served constants.
package com.torbedor.ui.smartrefresh.constant

typealias RefreshState = com.scwang.smart.refresh.layout.constant.RefreshState
typealias SpinnerStyle = com.scwang.smart.refresh.layout.constant.SpinnerStyle
