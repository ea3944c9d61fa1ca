/*
 * Backs a RecyclerView of top-level categories, each row showing an icon, a name and a
 * CategoryFrameLayout. The framework's onCreateViewHolder and onBindViewHolder forward to
 * createHolder and bindHolder, which inflate item_category and fill a CategoryViewHolder. Each
 * bind attaches a new CategoryClickHandler to the row's frame and passes it the category, so
 * clicks and expand changes in the frame reach the handler for that row.
 */
package com.rs.xmc.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ExploreCategoryResult;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {
    private List<ExploreCategoryResult.FirstClassification> categories;
    Context context;
    /**
     * Shared by every row: default_post_top replaces a failed or empty icon URL, and RGB_565
     * halves bitmap memory compared with ARGB_8888.
     */
    private DisplayImageOptions imageOptions;

    public CategoryAdapter(Context context, List<ExploreCategoryResult.FirstClassification> categories) {
        this.categories = categories;
        this.context = context;
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.default_post_top)
                .showImageForEmptyUri(R.drawable.default_post_top)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView can attach the row itself.
     */
    public CategoryViewHolder createHolder(ViewGroup parent, int viewType){
        return new CategoryViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    public void bindHolder(CategoryViewHolder holder, final int position){
        final ExploreCategoryResult.FirstClassification item = categories.get(position);

        ImageLoader.getInstance().displayImage(item.iconUrl, holder.icon, imageOptions);
        holder.nameView.setText(item.categoryName);
        // A fresh handler per bind ties callbacks to the holder now showing this position, which
        // matters once holders are recycled.
        holder.frameLayout.setOnCategoryItemClickListener(new CategoryClickHandler(this, holder));
        holder.frameLayout.setClassification(item);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The raw Adapter type hands back a plain ViewHolder, so the cast relies on
        // onCreateViewHolder only ever producing CategoryViewHolder.
        bindHolder((CategoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
