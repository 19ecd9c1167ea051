// Stand-in for the reader plug-in's route table (the reader is another program, not here).
package com.torbedor.router.stub;

import com.torbedor.base.router.IReaderProvider;
import com.torbedor.router.api.IBinder;
import com.torbedor.router.api.Router;
import com.torbedor.stub.reader.ReaderProviderImpl;

public class TorbedorRouterMapping_pluginwebdiff_reader_shortstory implements IBinder {
    @Override
    public void map() {
        Router.getInstance().addProvider("/plugin/pluginwebdiff_reader_shortstory/ReaderProviderImpl", ReaderProviderImpl.class);
        Router.getInstance().addPath(IReaderProvider.class.getName(), "/plugin/pluginwebdiff_reader_shortstory/ReaderProviderImpl");
    }
}
