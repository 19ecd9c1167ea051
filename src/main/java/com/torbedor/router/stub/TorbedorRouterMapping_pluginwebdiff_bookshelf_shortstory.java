package com.torbedor.router.stub;

import com.torbedor.base.router.IBookShelfProvider;
import com.torbedor.iReader.bookshelfcartoon.provider.BookShelfProvider;
import com.torbedor.router.api.IBinder;
import com.torbedor.router.api.Router;

public class TorbedorRouterMapping_pluginwebdiff_bookshelf_shortstory implements IBinder {
    @Override
    public void map() {
        // Both calls register the same route string, the path under the interface that navigation()
        // is asked for, so provider and path lookups resolve together.
        Router.getInstance().addProvider("/plugin/pluginwebdiff_bookshelf_shortstory/bookshelf", BookShelfProvider.class);
        Router.getInstance().addPath(IBookShelfProvider.class.getName(), "/plugin/pluginwebdiff_bookshelf_shortstory/bookshelf");
    }
}
