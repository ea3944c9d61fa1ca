/*
 * Click handler for one PhotosView cell. It reports its fixed position to the view's
 * itemClickListener through onIndexSelected and does nothing while no listener is set.
 */
package com.rs.xmc.view;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {
	final PhotosView photosView;
	final int position;
	
	PhotoClickListener(PhotosView photosView, int position){
		this.photosView = photosView;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if(photosView.itemClickListener != null){
			photosView.itemClickListener.onIndexSelected(position);
		}
	}
}
