/*
 * Same grid update as ContactReloadCallback without its null and exception guards. Success copies
 * the first user's name and image URL into the bean, inserts it at index 0 of the shared list and
 * redraws; an error redraws the list unchanged, and a null or empty result does nothing.
 */
package com.rs.xmc.appointment.activity;

import android.util.Log;

import com.rs.xmc.model.AppointmentItemGridBean;
import com.rs.xmc.model.User;
import com.rs.xmc.callback.UserListCallback;

import java.util.List;

class ContactReloadSimpleCallback
  implements UserListCallback
{
  final AppointmentDisposeActivity activity;
  final AppointmentItemGridBean bean;
  final List users;

  ContactReloadSimpleCallback(AppointmentDisposeActivity paramAppointmentDisposeActivity, AppointmentItemGridBean paramAppointmentItemGridBean, List paramList)
  {
    this.activity = paramAppointmentDisposeActivity;
    this.bean = paramAppointmentItemGridBean;
    this.users = paramList;
  }

  @Override
  public void onError(int paramInt)
  {
    Log.e(AppointmentDisposeActivity.TAG, "----->onFailure: " + paramInt);
    this.activity.showGridItems(this.users);
  }

  @Override
  public void onSuccess(List<User> paramList)
  {
    if ((paramList != null) && (paramList.size() > 0))
    {
      User localUser = paramList.get(0);
      this.bean.display_name = localUser.getDisplayNameOrName("");
      this.bean.image_url = localUser.getImageUrl();
      // Index 0 makes the grid show this bean before the entries already in the list.
      this.users.add(0, this.bean);
      this.activity.showGridItems(this.users);
    }
  }
}
