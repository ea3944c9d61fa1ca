/*
 * Grid adapter of the image picker, holding the candidate file paths and a public list of chosen
 * ones. getView reuses a recycled cell's ImageSelectorViewHolder when one is offered, loads the
 * thumbnail asynchronously with a per-image sample size, and draws the selected or unselected look
 * from selectedPaths. Taps go to a fresh ImageItemClickListener that edits that same list and
 * reports to the OnSelectListener, so getSelectedPaths reflects the grid's taps.
 */
package com.rs.xmc.share.uploadpic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.rs.xmc.R;
import com.rs.xmc.util.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择器，GridView适配器
 */
public class ImageSelectorAdapter extends BaseAdapter {
    /** 上下文 */
    private Context context;
    /** 用户选择的图片，存储为图片的完整路径 */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /** LayoutInflater */
    private LayoutInflater inflater;
    /** 图片的路径 */
    private List<String> paths;

    /**
     * One instance serves every getView call; its decoding options carry the inSampleSize written
     * just before each load.
     */
    private DisplayImageOptions displayOptions;
    /**
     * 选择图片监听器
     */
    OnSelectListener selectListener;

    private BitmapFactory.Options options = new BitmapFactory.Options();


    public ImageSelectorAdapter(List<String> paths, Context context) {
        super();
        this.paths = paths;
        this.context = context;
        inflater = LayoutInflater.from(context);

        // RGB_565 needs two bytes per pixel rather than four, and inScaled false keeps
        // BitmapFactory from resizing for screen density, so only inSampleSize changes the decoded
        // size.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inScaled = false;
        // Thumbnails are not written to the disk cache; the album drawable shows while loading and
        // when decoding fails.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.ic_load_album)
                .showImageOnLoading(R.drawable.ic_load_album)
                .considerExifParams(true).cacheOnDisk(false)
                .decodingOptions(options)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * @return 选择了的图片的集合
     */
    public ArrayList<String> getSelectedPaths() {
        // Returns the live list the adapter and its click listeners edit, not a copy.
        return selectedPaths;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final String path = paths.get(position);
        final ImageSelectorViewHolder holder;
        if (convertView == null) {
            holder = new ImageSelectorViewHolder(this);
            convertView = inflater.inflate(R.layout.item_grid_image, parent, false);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            holder.checkButton = (ImageButton) convertView.findViewById(R.id.checkButton);
            convertView.setTag(holder);
        } else {
            holder = (ImageSelectorViewHolder) convertView.getTag();
        }

        // The true flag makes the loader check the view's actual size when sizing the image.
        ImageViewAware imageAware = new ImageViewAware(holder.imageView, true);
        String pathName = "file://" + File.separator + path;
        Uri uri = Uri.parse(pathName);
        // Because the decoding options are shared, inSampleSize is overwritten for each cell just
        // before its load is queued; a scale of 4 decodes a 4000x3000 photo to 1000x750.
        int scale = BitmapUtils.computeSampleSize(context, uri);
        Log.i("ImageSelectorAdapter", "----->scale: " + scale);
        displayOptions.getDecodingOptions().inSampleSize = scale;
        ImageLoader.getInstance().displayImage(pathName, imageAware, displayOptions);

        // Both branches set the look because a recycled cell may still show the previous item's
        // state.
        if (selectedPaths.contains(path)) {
            holder.checkButton.setVisibility(View.VISIBLE);
            holder.imageView.setColorFilter(Color.parseColor("#77000000"));
        } else {
            holder.checkButton.setVisibility(View.GONE);
            holder.imageView.setColorFilter(null);
        }

        /** 根据图片是否被选中，更新各界面元素 */
        holder.imageView.setOnClickListener(new ImageItemClickListener(this, path, holder));

        return convertView;
    }

}
