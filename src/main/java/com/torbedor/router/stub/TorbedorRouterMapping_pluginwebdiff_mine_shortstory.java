/*
 * Registers four fragments of the mine plug-in with the Router singleton when map is called, each
 * under its route path. After that, navigating to one of those paths opens the matching fragment.
 */
package com.torbedor.router.stub;

import com.torbedor.iReader.mine.fragment.MineRecyclerViewFragment;
import com.torbedor.iReader.mine.fragment.MineSettingFragment;
import com.torbedor.iReader.mine.fragment.MineTabLayoutFragment;
import com.torbedor.iReader.mine.fragment.TestFragment;
import com.torbedor.router.api.IBinder;
import com.torbedor.router.api.Router;

public class TorbedorRouterMapping_pluginwebdiff_mine_shortstory implements IBinder {
    /** "plugin://<plugin>/<Page>", as a fragment declares its path, is the route "/plugin/<plugin>/<Page>". */
    private static String route(String path) {
        return path.replace("plugin://", "/plugin/");
    }

    @Override
    public void map() {
        // RoutePath is registered as it stands, without the prefix rewrite the other three paths
        // get.
        Router.getInstance().addFragment(MineRecyclerViewFragment.RoutePath, MineRecyclerViewFragment.class);
        Router.getInstance().addFragment(route(MineSettingFragment.path), MineSettingFragment.class);
        Router.getInstance().addFragment(route(MineTabLayoutFragment.path), MineTabLayoutFragment.class);
        Router.getInstance().addFragment(route(TestFragment.path), TestFragment.class);
    }
}
