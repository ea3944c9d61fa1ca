/*
 * Arranges its child ImageViews as a grid of square cells, three per row, sized from the screen
 * width. initViews adds three clickable image children at construction time. onLayout places each
 * child by its index, and onMeasure sizes the group from photoUrls, counting at most three photos.
 * While photoUrls is null, the default ViewGroup measuring is used.
 */
package com.rs.xmc.share.holder;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rs.xmc.R;

import java.util.HashMap;
import java.util.List;

public class SharePhotosView extends ViewGroup {
    private static final int PHOTOS_COUNT_THREE = 3; //显示3张图片
    private static final int PHOTOS_COUNT_NINE = 9;

    /**
     * The child image views, keyed by index 0 to 2, matching the index each PhotoClickListener
     * receives.
     */
    private HashMap<Integer, ImageView> photoViews = new HashMap<>(3);

    private List<String> photoUrls;

    private int contentWidth;
    private int contentHeight;
    private int spacing;

    /**
     * 单张图片的高度
     */
    private int singleHeight;
    /**
     * 单张图片的宽度
     */
    private int cellSize;


    public SharePhotosView(Context context) {
        this(context, null);
    }

    public SharePhotosView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    private void initViews(Context ctx) {
        Resources resources = ctx.getResources();
        int screenWidth = resources.getDisplayMetrics().widthPixels;
        spacing = resources.getDimensionPixelSize(R.dimen.discover_cher_gap);
        contentWidth = screenWidth - resources.getDimensionPixelSize(R.dimen.discover_screen_margin) * 2;
        // Three cells and two gaps fill contentWidth, and integer division drops any remainder;
        // e.g. screen 1080, margin 30, spacing 10 gives contentWidth 1020 and cellSize (1020 - 20)
        // / 3 = 333.
        cellSize = (contentWidth - spacing * 2) / 3;
        singleHeight = cellSize;

        // One params object is shared by all three children, so every child asks for the same cell
        // size.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(cellSize, singleHeight);

        for (int i = 0; i < 3; i++) {
            ImageView imageView = new ImageView(ctx);
            //图片填充整个容器 裁剪居中
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);
            // Each image gets a listener bound to its own index, so a tap can be matched to a
            // photo position.
            imageView.setOnClickListener(new PhotoClickListener(SharePhotosView.this, i));
            photoViews.put(i, imageView);
            addView(imageView);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Coordinates are relative to this view and ignore l and t; with cellSize 333 and spacing
        // 10, child 4 would sit in row 2, column 2 at left 343, top 343, right 676 and bottom 676.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            //行号 行下标从1开始
            int row = i / 3 + 1;
            //列号 列下标从1开始
            int col = (i % 3) + 1;
            //左边
            int left = (col - 1) * (cellSize + spacing);
            //右边
            int right = left + cellSize;
            //上边
            int top = (row - 1) * (singleHeight + spacing);
            //下边
            int bottom = top + singleHeight;

            view.layout(left, top, right, bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (photoUrls == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int photoSize = photoUrls.size();
            // showSize is at most three; an empty list gives height 0, so the view collapses.
            int showSize = photoSize > PHOTOS_COUNT_THREE ? PHOTOS_COUNT_THREE : photoSize;
            if (showSize > PHOTOS_COUNT_NINE || showSize == 0) {
                //图片数量超过九张或者为零 不显示
                contentHeight = 0;
            } else {
                //计算行数 行下标从1开始
                int rows = (showSize - 1) / 3 + 1;
                int totalSpace = spacing * (rows - 1);
                contentHeight = rows * singleHeight + totalSpace;
            }

            // In this branch the width is contentWidth, whatever the measure specs ask for.
            setMeasuredDimension(contentWidth, contentHeight);
        }
    }

    /**
     * The listener is kept in a package-visible field, so code in this package can reach it.
     */
    public void setOnPhotoItemClickListener(PhotoSelectListener listener) {
        this.photoClickListener = listener;
    }

    PhotoSelectListener photoClickListener;
}
