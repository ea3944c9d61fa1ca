/*
 * Image-loader callback that appends each finished avatar to the shared bitmaps list of an
 * AvatarContainer. When the image is null or the load fails, it appends the default photo drawable
 * instead. Bitmaps are appended in the order loads complete, not in the order of their index.
 */
package com.rs.xmc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.rs.xmc.R;
import com.rs.xmc.util.DrawableUtil;
import com.rs.xmc.util.ImageHelper;

class AvatarLoadListener extends SimpleImageLoadingListener {

	final AvatarContainer container;
	final Context context;
	final int index;
	
	AvatarLoadListener(AvatarContainer container, Context context, int index){
		this.container = container;
		this.context = context;
		this.index = index;
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		if(loadedImage != null){
			container.bitmaps.add(ImageHelper.getInstance().processBitmap(loadedImage));
		}else{
			Log.e(AvatarContainer.TAG, "loadedImage is null!");
			container.bitmaps.add(DrawableUtil.drawableToBitmap(context.getResources().getDrawable(R.drawable.photo_default)));
		}
		// The container is redrawn only when the list size equals this listener's index after the
		// append. For example, with index 3, the first two completions only append, and the third
		// makes the size 3 and posts the invalidate. postInvalidate queues the redraw on the UI
		// thread.
		if(index == container.bitmaps.size()){
			container.postInvalidate();
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
		container.bitmaps.add(ImageHelper.getInstance().processBitmap(DrawableUtil.drawableToBitmap(context.getResources().getDrawable(R.drawable.photo_default))));
		if(index == container.bitmaps.size()){
			container.postInvalidate();
		}
	}
}
