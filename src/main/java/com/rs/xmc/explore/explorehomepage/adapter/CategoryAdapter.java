/*
 * Shows a list of categories as single-choice rows and reports the chosen ids. bindHolder styles
 * each row from its item's isSelected flag and attaches a CategoryClickListener, which flips the
 * flags through clearSelection, rebinds every row and then hands getSelectedIds to the
 * CategorySelectListener. Selection state lives in the CategoryItem objects themselves, not in the
 * adapter.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rs.xmc.R;
import com.rs.xmc.model.CategoryItem;
import com.rs.xmc.util.DialogHelper;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryHolder> {
    static final String TAG = CategoryAdapter.class.getSimpleName();
    private ArrayList<CategoryItem> categories;
    private int itemWidth;
    private Resources resources;
    CategorySelectListener listener;

    public CategoryAdapter(Context context, ArrayList<CategoryItem> categories) {
        resources = context.getResources();
        this.categories = categories;
        itemWidth = DialogHelper.getScreenWidth(context) / 5;
    }

    /**
     * Clears isSelected on every item; the caller then marks the new choice and must refresh the
     * list itself.
     */
    final void clearSelection() {
        for (CategoryItem category : categories) {
            category.isSelected = false;
        }
    }

    public CategoryHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_explore_item, parent, false);
        // The inflated params are replaced so the row fills its parent in both directions.
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new CategoryHolder(this, view);
    }

    /**
     * Returns the ids of selected items in list order, or an empty list when none is selected;
     * right after a CategoryClickListener click it holds exactly one id.
     */
    public ArrayList<Integer> getSelectedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (CategoryItem item : categories) {
            if (item.isSelected) {
                ids.add(item.id);
            }
        }
        return ids;
    }

    public void bindHolder(CategoryHolder holder, int position) {
        CategoryItem item = categories.get(position);
        holder.titleView.setText(item.title);

        // Colour and background are set on every bind, so a recycled row that was selected loses
        // its highlight.
        int textColor = R.color.gray_orange;
        int background = R.drawable.category_explore_item;
        if (item.isSelected) {
            textColor = R.color.white;
            background = R.drawable.category_explore_item_selected;
        }

        holder.titleView.setTextColor(resources.getColor(textColor));
        holder.background.setBackgroundResource(background);

        // A new listener per bind keeps the row pointing at the item it now shows.
        holder.itemView.setOnClickListener(new CategoryClickListener(this, item));
    }

    public void setSelectionListener(CategorySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
