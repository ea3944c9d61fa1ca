/*
 * Grid of up to nine photos sized to a list item's content width. Nine ImageViews are created up
 * front, each with a click listener that carries its index. setImages loads the given URLs into
 * the first views, hides the rest and requests layout. One image is placed alone at the size held
 * in singleWidth and singleHeight, four images use two columns, and any other count uses three
 * columns. onMeasure and onLayout both read the stored URL list.
 */
package com.rs.xmc.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.rs.xmc.R;

import java.util.HashMap;
import java.util.List;

public class PhotosView extends ViewGroup {

	private List<String> imageUrls;
	/**
	 * Maps cell index 0 to 8 to its ImageView, in the same order as the children added.
	 */
	HashMap<Integer, ImageView> imageViews = new HashMap<Integer, ImageView>(9);

	int smallSize;
	private int contentWidth;
	private int spacing;
	/**
	 * Size of the lone image when exactly one URL is shown. These fields are package-visible, and
	 * this class only reads them.
	 */
	int singleWidth;
	int singleHeight;
	private int measuredHeight;
	
	Rect tempRect = null;
	int[] location = new int[2];
	private ImageLoadingListener loadListener = null;
	int cellWidth;
	private int cellHeight;

	public PhotosView(Context context) {
		this(context, null);
	}

	public PhotosView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	
	private void initLoadListener(){
		loadListener = new PhotosViewLoadListener(this);
	}
	
	private void initViews(Context context){
		Resources resource = context.getResources();
		int screenWidth = resource.getDisplayMetrics().widthPixels;
		spacing = resource.getDimensionPixelSize(R.dimen.small_spacing);
		smallSize = resource.getDimensionPixelSize(R.dimen.single_picture_small_size);
		contentWidth = screenWidth - 2 * resource.getDimensionPixelSize(R.dimen.list_horizontal_space);
		// Three cells and two gaps fill the content width. For example, a content width of 1000 px
		// with 10 px spacing gives (1000 - 20) / 3 = 326 px cells, which are square because height
		// equals width.
		cellWidth = (contentWidth - 2 * spacing)/3;
		cellHeight = cellWidth;
		// One LayoutParams instance is shared by all nine cells.
		LayoutParams params = new LayoutParams(cellWidth, cellHeight);
		ImageView imageView;
		for(int i = 0; i<9; i++){
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setImageResource(R.drawable.empty_photo);
			imageView.setLayoutParams(params);
			imageView.setOnClickListener(new PhotoClickListener(this, i));
			imageViews.put(i, imageView);
			addView(imageView);
			
		}
	}
	
	/**
	 * A null list is ignored and the previous images stay. The method is synchronized on the view.
	 */
	public synchronized void setImages(List<String> imageUrls, DisplayImageOptions options){
		if(imageUrls == null){
			return ;
		}
		this.imageUrls = imageUrls;
		int count = this.imageUrls.size();
		// A single image uses a PhotosViewLoadListener, created the first time it is needed and
		// reused after that.
		if(count == 1){
			if(loadListener == null){
				initLoadListener();
			}
			ImageLoader.getInstance().displayImage(this.imageUrls.get(0), imageViews.get(0), options, loadListener);
		}else{
			for(int i = 0; i<count; i++){
				imageViews.get(i).setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(this.imageUrls.get(i), imageViews.get(i), options);
			}
		}
		
		// Cells from count up to nine are made INVISIBLE; for example, 4 URLs hide cells 4 through
		// 8.
		for(int i = count; i<imageViews.size(); i++){
			imageViews.get(i).setVisibility(View.INVISIBLE);
		}
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int cellLeft;
		int cellRight;
		int cellTop;
		int cellBottom;
		// imageUrls must already be set by setImages before the first layout pass. Cells past
		// imageCount are not positioned here.
		int imageCount = imageUrls.size();
		if(imageCount == 1){
			getChildAt(0).layout(0, 0, singleWidth, singleHeight);
		}else if(imageCount == 4){
			for (int i = 0; i < imageCount; i++) {
				View cellView = getChildAt(i);
				// With four images, cell i goes to row i/2 and column i%2, so index 3 lands at
				// left cellWidth+spacing and top cellHeight+spacing.
				int iRow = (i/2+1);
				cellLeft = ((i%2+1-1))*(cellWidth+spacing);
				cellRight = cellLeft+cellWidth;
				cellTop = (iRow-1)*(cellHeight+spacing);
				cellBottom = cellTop+cellHeight;
				cellView.layout(cellLeft, cellTop, cellRight, cellBottom);
			}
		}else{
			for (int i = 0; i < imageCount; i++) {
				View cellView = getChildAt(i);
				// Three-column placement: index 5 is row 1, column 2, at left
				// 2*(cellWidth+spacing) and top cellHeight+spacing.
				int iRow = (i/3+1);
				cellLeft = ((i%3+1-1))*(cellWidth+spacing);
				cellRight = cellLeft+cellWidth;
				cellTop = (iRow-1)*(cellHeight+spacing);
				cellBottom = cellTop+cellHeight;
				cellView.layout(cellLeft, cellTop, cellRight, cellBottom);
			}
		}
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if(imageUrls == null){
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}else{
			int imageCount = imageUrls.size();
			// Zero URLs or more than nine measure to zero height. Once URLs are set, the width is
			// always contentWidth.
			if(imageCount > 9 || imageCount == 0){
				measuredHeight = 0;
			}else if(imageCount == 1){
				measuredHeight = singleHeight;
			}else{
				// Rows round up: 5 images give (5-1)/3+1 = 2 rows and a height of 2*cellHeight +
				// spacing. Four images also give two rows, which matches the 2x2 layout.
				int row = (imageCount-1)/3+1;
				measuredHeight = (row-1)*spacing + row*cellHeight;
			}
			setMeasuredDimension(contentWidth, measuredHeight);
		}
	}
	
	/**
	 * Receives the index of a clicked cell through PhotoClickListener; while it is null, clicks
	 * are ignored.
	 */
	OnIndexSelectedListener itemClickListener; 

	public void setOnPhotoItemClickListener(OnIndexSelectedListener itemClickListener){
		this.itemClickListener = itemClickListener;
	}

}
