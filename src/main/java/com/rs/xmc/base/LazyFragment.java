/*
 * Fragment that loads its data when it is marked visible to the user through setUserVisibleHint,
 * and records the current visibility in visibleToUser for subclasses.
 */
package com.rs.xmc.base;

public abstract class LazyFragment extends BaseFragment {

    protected boolean visibleToUser;

    /**
     * Runs loadData on every visible hint, not just the first, so returning to the page reloads.
     */
    protected void onBecomeVisible(){
        loadData();
    }

    protected abstract void loadData();

    protected void onBecomeInvisible(){
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()){
            visibleToUser = true;
            onBecomeVisible();
        }
        else{
            visibleToUser = false;
            onBecomeInvisible();
        }
    }
}
