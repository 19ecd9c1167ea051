// Stand-in for the book-detail plug-in's route table (the detail page is another program, not here).
package com.torbedor.router.stub;

import com.torbedor.router.api.IBinder;
import com.torbedor.router.api.Router;
import com.torbedor.stub.detail.BookDetailActivity;

public class TorbedorRouterMapping_pluginwebdiff_bookdetail_shortstory implements IBinder {
    @Override
    public void map() {
        Router.getInstance().add("/plugin/pluginwebdiff_bookdetail_shortstory/details", BookDetailActivity.class);
    }
}
