/*
 * Backs the folder popup's list, showing each FileItem's cover image, folder name and image count.
 * getView inflates a row only when no recycled view is given, keeping the row's views in a
 * FolderViewHolder stored as its tag, then rebinds them for the position. Covers load
 * asynchronously through the shared ImageLoader instance.
 */
package com.rs.xmc.share.uploadpic;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.share.FileItem;

import java.util.List;

public class FolderAdapter extends BaseAdapter {

    private Context context;
    private List<FileItem> folders;
    private LayoutInflater inflater;
    private DisplayImageOptions options;
    
    public FolderAdapter(List<FileItem> folders, Context context){
        this.folders = folders;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The options built here are passed to the displayImage call below.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
            .showImageOnFail(R.drawable.ic_load_album)
            .cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .considerExifParams(true);
    
        // RGB_565 stores two bytes per pixel instead of four, halving cover memory.
        // considerExifParams makes the loader follow the photo's EXIF orientation, and caching in
        // memory and on disk lets rows scrolled back into view reuse decoded covers.
        options = builder.build();
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FolderViewHolder holder;

        FileItem item = folders.get(position);
        if (convertView == null) {
            holder = new FolderViewHolder(this);
            convertView = inflater.inflate(R.layout.item_popup_list, parent, false);
            holder.coverView = (ImageView) convertView.findViewById(R.id.coverLayout);
            holder.nameView = (TextView) convertView.findViewById(R.id.nameText);
            holder.countView = (TextView) convertView.findViewById(R.id.countText);
            convertView.setTag(holder);
        } else {
            holder = (FolderViewHolder) convertView.getTag();
        }

        ImageLoader.getInstance().displayImage("file://"+item.getTitle(), holder.coverView, options);
        holder.nameView.setText(item.getFileName());
        // Appending "" turns the int count into a String, so setText takes the text overload
        // instead of treating the number as a resource id.
        holder.countView.setText(item.getCount()+"");
        
        return convertView;
    }
}
