/*
 * Adapts LoadingPage to a fragment by handing both its load-state query and its success view to
 * the owning BaseExploreFragment.
 */
package com.rs.xmc.explore.explorehomepage.fragment;

import android.content.Context;
import android.view.View;

import com.rs.xmc.widget.LoadState;
import com.rs.xmc.widget.LoadingPage;

class FragmentLoadingPage extends LoadingPage {
    final BaseExploreFragment owner;

    FragmentLoadingPage(BaseExploreFragment owner, Context arg0) {
        super(arg0);
        this.owner = owner;
    }

    @Override
    public LoadState loadData() {

        return owner.loadState();
    }

    @Override
    public View createSucceedView() {
        return owner.createPlaceholderView();
    }

}
