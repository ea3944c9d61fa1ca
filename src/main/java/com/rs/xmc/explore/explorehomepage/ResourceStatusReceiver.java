/*
 * Broadcast receiver for MyResourcesActivity. On the action "action_my_resource" it writes the
 * "tempKind" extra into the status of the item at "myResourcePos" and refreshes the adapter.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ResourceStatusReceiver extends BroadcastReceiver {

    final MyResourcesActivity activity;

    ResourceStatusReceiver(MyResourcesActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction().equals("action_my_resource")) {
            // Both extras default to -1; a missing position makes get throw, so senders must
            // include it.
            int position = intent.getIntExtra("myResourcePos", -1);
            int status = intent.getIntExtra("tempKind", -1);
            activity.resourceItems.get(position).status = status;

            activity.adapter.notifyDataSetChanged();
        }
    }
}
