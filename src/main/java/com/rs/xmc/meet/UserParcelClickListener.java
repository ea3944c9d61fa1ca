/*
 * Item click handler for the meet user grid: it looks up the clicked position in the fragment's
 * userList and opens that user's profile from the fragment's activity.
 */
package com.rs.xmc.meet;

import android.view.View;

import com.rs.xmc.meet.adapter.OnItemClickListener;
import com.rs.xmc.model.UserParcel;
import com.rs.xmc.util.ActivityNavigator;

class UserParcelClickListener implements OnItemClickListener {

    final MeetFragment fragment;

    UserParcelClickListener(MeetFragment paramMeetFragment) {
        fragment = paramMeetFragment;
    }

    @Override
    public void onItemClick(int position, View view) {
        // The position indexes userList directly, which is the same list object userAdapter shows,
        // so the rows and the lookup stay in step.
        UserParcel user = fragment.userList.get(position);
        ActivityNavigator.getInstance().openProfile(fragment.getActivity(), user.getUserId());
    }
}
