/*
 * Handles the server reply to saving the chosen interests. On an "ok" status it stores the
 * adapter's selected skill ids on the session user, returns them to the caller as the activity
 * result and closes InterestActivity.
 */
package com.rs.xmc.login;

import android.app.Activity;
import android.content.Intent;

import com.rs.xmc.Session;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ResultUpdateInterest;
import com.rs.xmc.network.ResponseCallback;

import java.util.ArrayList;

class InterestUpdateCallback implements ResponseCallback<ResultUpdateInterest>
{
    final InterestActivity activity;
    
    InterestUpdateCallback(InterestActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onError(int status)
    {
    }
    
    @Override
    public void onSuccess(ResultUpdateInterest response)
    {
        // 更新喜欢的技能
        if (response.status.equals("ok"))
        {
            // A separate list is built for the session user, so it is not the same list object the
            // adapter returns.
            ArrayList<Integer> selectedIds = new ArrayList<Integer>();
            selectedIds.addAll(activity.adapter.getSelectedIds());
            Session.getInstance().getUser().setSkillsSelect(selectedIds);
            
            // 更新选中的技能
            Intent intent = new Intent();
            intent.putIntegerArrayListExtra(
                    AppConstants.EXTRA_SKILL_IDS, (ArrayList<Integer>) activity.adapter.getSelectedIds());
            // Setting the result before finish() lets the starting activity read EXTRA_SKILL_IDS
            // in its result handler.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            
        }
    }
    
}
