/*
 * Rebuilds the activity's member grid from a list each time it runs. A non-empty list shows the
 * grid section with a count label and a freshly built adapter, while a null or empty list hides
 * the section.
 */
package com.rs.xmc.appointment.activity;

import android.view.View;

import com.rs.xmc.appointment.adapter.AppointmentGridAdapter;

import java.util.List;

class GridRefreshRunnable
  implements Runnable
{
  final AppointmentDisposeActivity activity;
  final List users;

  GridRefreshRunnable(AppointmentDisposeActivity paramAppointmentDisposeActivity, List paramList)
  {
    this.activity = paramAppointmentDisposeActivity;
    this.users = paramList;
  }

  @Override
  public void run()
  {
    if ((this.users != null) && (this.users.size() > 0))
    {
      this.activity.gridLayout.setVisibility(View.VISIBLE);
      String countString = this.activity.getResources().getString(2131166301);
      // The resource string is a format pattern taking the list size, so a list of three users
      // fills its placeholder with 3.
      this.activity.countView.setText(String.format(countString, new Object[] { Integer.valueOf(this.users.size()) }));
      // A new adapter is created on every run rather than updating the previous one.
      this.activity.adapter = new AppointmentGridAdapter(this.activity.context, 2130968748, this.users);
      this.activity.gridView.setAdapter(this.activity.adapter);
      // Column count is read from the activity's gridColumns field after the adapter is attached.
      this.activity.gridView.setNumColumns(this.activity.gridColumns);
    }
    else
    {
      this.activity.gridLayout.setVisibility(View.GONE);
    }
  }
}
