/*
 * Callback that receives the adapter position of a tapped item; PostImageAdapter invokes it
 * through PostClickListener.
 */
package com.rs.xmc.profile.adapter;

public interface ItemSelectListener {
    public void onItemSelected(int position);
}
