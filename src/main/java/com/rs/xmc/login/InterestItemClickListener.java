/*
 * Toggles interest selections when a list row is tapped, keeping the activity's selectedCount, its
 * dataEntities list and its adapter in step, with the selection capped at four.
 */
package com.rs.xmc.login;

import android.view.View;
import android.widget.AdapterView;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.InterestResult;
import com.rs.xmc.util.ToastUtils;

class InterestItemClickListener implements AdapterView.OnItemClickListener
{
    final InterestActivity activity;
    
    InterestItemClickListener(InterestActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        InterestResult.DataEntity dataEntity = activity.dataEntities.get(position);
        
        if (dataEntity.isSelected)
        {
            activity.selectedCount--;
        }
        else
        {
            activity.selectedCount++;
        }
        
        // 刷新菜单
        if ((activity.selectedCount == 0) || (activity.selectedCount == 1))
        {
            activity.invalidateOptionsMenu();
        }
        
        // Past four, the count is reset and the tapped item keeps its state. With four selected,
        // tapping a fifth raises the count to 5, then it drops back to 4, a toast shows and
        // nothing is toggled.
        if (activity.selectedCount > 4)
        {
            activity.selectedCount = 4;
            ToastUtils.showToast(
                    activity,
                    activity.getString(R.string.interest_selected_tip));
            
        }
        else {
			dataEntity.isSelected = dataEntity.isSelected ? false : true;
			if(!dataEntity.isSelected){
				// A deselected skill is also removed from the adapter by its id before the updated
				// list is pushed back to the adapter.
				activity.adapter.deselect(dataEntity.getSkill_id());
			}
			activity.dataEntities.set(position, dataEntity);
			activity.adapter.setInterests(activity.dataEntities);
		}
        
    }
}
