/*
 * Shows selectable interests and keeps the chosen skill ids in a static list shared by every
 * instance, read through getSelectedIds. Each getView both draws a row and updates that list.
 * While selectedCount is at most 4, rows whose id is already stored are auto-marked selected.
 * Selected rows add their id and unselected rows remove it. The selected look (down image, red
 * text) appears only while the list holds at most four ids.
 */
package com.rs.xmc.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.rs.xmc.R;
import com.rs.xmc.gsonbean.InterestResult;
import com.rs.xmc.util.StrokeTextView;

import java.util.ArrayList;
import java.util.List;

public class InterestAdapter extends BaseAdapter{
    private List<InterestResult.DataEntity> interests;
    private LayoutInflater inflater;
    private Context context;
    private DisplayImageOptions displayOptions;

    /**
     * Static, so one list serves all instances and outlives any single adapter.
     */
    private static List<Integer> selectedIds  = new ArrayList<>();
    /**
     * Counts rows auto-marked selected from selectedIds. It only gates whether auto-selection
     * runs.
     */
    private int selectedCount = 0;
    private boolean autoSelect = true;

    public InterestAdapter(Context context, List<InterestResult.DataEntity> interests) {
        this.context = context;
        initOptions();
        this.interests = interests;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the live list, so later getView calls change what the caller holds.
     */
    public static List<Integer> getSelectedIds(){
        return selectedIds;
    }

    private void initOptions(){
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();
        StorageUtils.getCacheDirectory(context);
    }

    public void deselect(Integer skillId){
        // The Integer parameter makes remove pick the remove(Object) overload, so the id is
        // removed by value and not taken as an index.
        if (selectedIds.contains(skillId))
            selectedIds.remove(skillId);
    }

    public void setSelectedIds(List<Integer> selectedIds){
        // Replaces the list for every instance. From then on getView adds to and removes from the
        // passed list itself.
        InterestAdapter.selectedIds = selectedIds;
    }

    public void setInterests(List<InterestResult.DataEntity> interests) {
        this.interests = interests;
        // Rebinding the visible rows through getView also re-syncs selectedIds with the new items.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return interests.size();
    }

    @Override
    public Object getItem(int position) {
        return interests.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InterestViewHolder holder;
        if (convertView == null) {
            holder = new InterestViewHolder(this);
            convertView = inflater.inflate(R.layout.item_list_select_interest, parent, false);

            holder.layout = (RelativeLayout) convertView.findViewById(R.id.item_interest_layout);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_interest_icon);
            holder.nameView = (StrokeTextView) convertView.findViewById(R.id.item_interest_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_interest_checkbox);

            convertView.setTag(holder);
        } else {
            holder = (InterestViewHolder) convertView.getTag();
        }

        ImageLoader.getInstance().displayImage(interests.get(position).getSkill_img_up_url(), holder.icon, displayOptions);
        holder.nameView.setText(interests.get(position).getSkill_name());
        // Starts from the item's own flag; the auto-select step below may turn it on.
        holder.checkBox.setChecked(interests.get(position).isSelected);
        //set default select for top4
        if (autoSelect && selectedCount <= 4 && selectedIds.size() > 0){
            for (int i=0; i < selectedIds.size(); i++){
                if (interests.get(position).getSkill_id() == selectedIds.get(i)){
                    selectedCount++;
                    interests.get(position).isSelected = true;
                    holder.checkBox.setChecked(interests.get(position).isSelected);
                }
            }
        }
        // With more than four ids stored, even a selected item falls to the else branch. For
        // example, with five ids and a selected row, the row shows the up image and white text and
        // its id is removed, leaving four.
        if (interests.get(position).isSelected && selectedIds.size() <= 4){
            ImageLoader.getInstance().displayImage(interests.get(position).getSkill_img_down_url(), holder.icon, displayOptions);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.red_selected));
            // Schedules a redraw so the new text color shows.
            holder.nameView.postInvalidate();

            if (selectedIds.size() > 0){
                // The contains check keeps the same id from being stored twice when a row is
                // rebound.
                if (!selectedIds.contains(interests.get(position).getSkill_id()))
                    selectedIds.add(interests.get(position).getSkill_id());
            }
            else {
                selectedIds.add(interests.get(position).getSkill_id());
            }
        } else {
            ImageLoader.getInstance().displayImage(interests.get(position).getSkill_img_up_url(), holder.icon, displayOptions);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.white_text));
            holder.nameView.postInvalidate();

            if (selectedIds.size() > 0){
                for (int i=0; i < selectedIds.size(); i++){
                    // Here remove takes an int, so it is the index overload.
                    if (interests.get(position).getSkill_id() == selectedIds.get(i))
                        selectedIds.remove(i);
                }
            }
        }

        return convertView;
    }
}
