// Stand-in for the host's copy of the SmartRefreshLayout library: scwang's served
// refresh-layout-kernel under the host's names.
package com.torbedor.ui.smartrefresh.api

typealias RefreshHeader = com.scwang.smart.refresh.layout.api.RefreshHeader
typealias RefreshKernel = com.scwang.smart.refresh.layout.api.RefreshKernel
typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
