/*
 * Adds the pull-to-refresh list that each trade subclass assigns in its initView and returns
 * through getListView.
 */
package com.rs.xmc.explore.explorehomepage.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public abstract class BaseTradeFragment extends BaseExploreFragment{
    PullToRefreshListView listView;
    public PullToRefreshListView getListView(){
        return listView;
    }


}
