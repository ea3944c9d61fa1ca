/*
 * Fills in a grid entry from a fetched user and redraws the activity's grid. On success the first
 * user's display name and image URL are copied into the bean, which goes to the front of the
 * shared list before showGridItems. A failed request, or an exception while doing this, still
 * shows the list as it was, without the bean. A null or empty result changes and shows nothing.
 */
package com.rs.xmc.appointment.activity;

import android.util.Log;

import com.rs.xmc.model.AppointmentItemGridBean;
import com.rs.xmc.model.User;
import com.rs.xmc.callback.UserListCallback;

import java.util.List;

class ContactReloadCallback
  implements UserListCallback
{
  final AppointmentDisposeActivity activity;
  final AppointmentItemGridBean bean;
  /**
   * Raw list owned by the caller; it is changed in place and then handed to showGridItems.
   */
  final List users;

  ContactReloadCallback(AppointmentDisposeActivity paramAppointmentDisposeActivity, AppointmentItemGridBean paramAppointmentItemGridBean, List paramList)
  {
    this.activity = paramAppointmentDisposeActivity;
    this.bean = paramAppointmentItemGridBean;
    this.users = paramList;
  }

  @Override
  public void onError(int paramInt)
  {
    Log.e(AppointmentDisposeActivity.TAG, "----->onFailure: " + paramInt);
    Log.e(AppointmentDisposeActivity.TAG, "Request user list fail");
    this.activity.showGridItems(this.users);
  }

  @Override
  public void onSuccess(List<User> paramList)
  {
    if ((paramList != null) && (paramList.size() > 0))
    {
      try
      {
        User localUser = paramList.get(0);
        // A null first user also leaves the list unchanged and skips the redraw.
        if (localUser != null)
        {
          this.bean.display_name = localUser.getDisplayNameOrName("");
          this.bean.image_url = localUser.getImageUrl();
          // Index 0 puts this entry ahead of the rest, e.g. [B, C] becomes [bean, B, C].
          this.users.add(0, this.bean);
          this.activity.showGridItems(this.users);
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        Log.e(AppointmentDisposeActivity.TAG, "Fail to reload contact list");
        this.activity.showGridItems(this.users);
      }
    }
  }
}
