/*
 * Base for explore pages. It wraps content in a LoadingPage built from this fragment and maps a
 * response object to a LoadState. It names the page after its class, and the same string is used
 * both to tag and to cancel the page's network requests. Subclasses supply loadState and
 * createPlaceholderView.
 */
package com.rs.xmc.explore.explorehomepage.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.xmc.base.BaseFragment;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.util.PageHelper;
import com.rs.xmc.util.ResourceUtils;
import com.rs.xmc.widget.LoadState;
import com.rs.xmc.widget.LoadingPage;

import java.util.List;

public abstract class BaseExploreFragment extends BaseFragment {
    protected LoadingPage loadingPage;

    /**
     * Null gives ERROR and a List of size 0 gives EMPTY. Anything else gives SUCCEED, whether it
     * is a non-List or a List of 12 items.
     */
    public LoadState getPageState(Object responseObject) {
        if (responseObject == null) {
            return LoadState.ERROR;
        } else if (responseObject instanceof List && ((List) responseObject).size() == 0) {
            return LoadState.EMPTY;
        }
        return LoadState.SUCCEED;
    }

    protected abstract LoadState loadState();

    @Override
    public String getPageName() {
        // Two instances of one class, such as a type 0 tab and a type 1 tab, return the same name.
        return this.getClass().getSimpleName();
    }


    protected abstract View createPlaceholderView();

    public void resetLoadingPage() {
        if (loadingPage != null) {
            loadingPage.load();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An existing page is reset and reused, so a recreated view keeps the same LoadingPage.
        if (loadingPage == null) {
            loadingPage = new FragmentLoadingPage(this, ResourceUtils.getAppContext());
        } else {
            PageHelper.reset(loadingPage);
        }
        return loadingPage;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("BaseExploreFragment","----->cancelAll Request: "+ getPageName());
        // Cancel every pending request tagged with this page's name
        VolleyHelper.getInstance().cancelRequests(getPageName());
    }
}
