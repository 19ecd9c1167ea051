package com.torbedor.router.stub;

import com.torbedor.iReader.bookshelfcartoon.provider.BookShelfProvider;
import com.torbedor.router.api.IBinder;
import com.torbedor.router.api.Router;

public class TorbedorRouterMapping_pluginwebdiff_bookshelf_shortstory implements IBinder {
    @Override
    public void map() {
        // Both calls register the same route string; keep them identical so provider and path
        // lookups resolve together.
        Router.getInstance().addProvider("/plugin/pluginwebdiff_bookshelf_shortstory/bookshelf", BookShelfProvider.class);
        Router.getInstance().addPath("/plugin/pluginwebdiff_bookshelf_shortstory/bookshelf", BookShelfProvider.class.getName());
    }
}
