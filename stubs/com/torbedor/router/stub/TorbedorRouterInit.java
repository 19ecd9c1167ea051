// Stand-in for the host's generated route table (the host is not here): its main provider.
package com.torbedor.router.stub;

import com.torbedor.base.MainProviderImpl;
import com.torbedor.base.router.IMainProvider;
import com.torbedor.router.api.Router;

public class TorbedorRouterInit {
    public static void init() {
        Router.getInstance().addProvider("/main/main/MainProviderImpl", MainProviderImpl.class);
        Router.getInstance().addPath(IMainProvider.class.getName(), "/main/main/MainProviderImpl");
    }
}
