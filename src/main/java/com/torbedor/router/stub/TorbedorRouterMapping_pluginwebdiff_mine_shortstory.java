package com.torbedor.router.stub;

import com.torbedor.iReader.mine.fragment.MineRecyclerViewFragment;
import com.torbedor.iReader.mine.fragment.MineSettingFragment;
import com.torbedor.iReader.mine.fragment.MineTabLayoutFragment;
import com.torbedor.iReader.mine.fragment.TestFragment;
import com.torbedor.router.api.IBinder;
import com.torbedor.router.api.Router;

public class TorbedorRouterMapping_pluginwebdiff_mine_shortstory implements IBinder {
    @Override
    public void map() {
        Router.getInstance().addFragment(MineRecyclerViewFragment.RoutePath, MineRecyclerViewFragment.class);
        Router.getInstance().addFragment("/plugin/pluginwebdiff_mine_shortstory/MineSettingFragment", MineSettingFragment.class);
        Router.getInstance().addFragment("/plugin/pluginwebdiff_mine_shortstory/MineTabLayoutFragment", MineTabLayoutFragment.class);
        Router.getInstance().addFragment("/plugin/pluginwebdiff_mine_shortstory/TestFragment", TestFragment.class);
    }
}
