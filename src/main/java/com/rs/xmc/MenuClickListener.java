/*
 * Routes clicks on MainActivity's menu items to their screens through ActivityNavigator, using the
 * activity's context. The view id selects either a generic openActivity call with a target class
 * or a dedicated navigator method. The profile item also passes the current user id.
 */
package com.rs.xmc;

import android.view.View;

import com.rs.xmc.appointment.activity.MyAppointmentActivity;
import com.rs.xmc.explore.address.AddressManagerActivity;
import com.rs.xmc.homepage.qr.MyQrCodeActivity;
import com.rs.xmc.profile.ProFileActivity;
import com.rs.xmc.settings.MyNewsActivity;
import com.rs.xmc.settings.SettingActivity;
import com.rs.xmc.settings.UserFeedback;
import com.rs.xmc.util.ActivityNavigator;

class MenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    MenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Views whose id matches no case are ignored, so a new menu item needs its own case here.
        switch (v.getId()) {
            case R.id.userImageView:
                // Session.getUserId returns 0 when there is no current user, so the profile screen
                // then receives id 0.
                ActivityNavigator.getInstance().openActivityWithUserId(activity.context,
                        ProFileActivity.class, Session.getUserId());
                break;
            case R.id.authentication:
                // Authentication, purchased and own resources, orders and wallet go through
                // dedicated navigator methods instead of a class passed to openActivity.
                ActivityNavigator.getInstance().openAuthentication(activity.context);
                break;
            case R.id.qr_code:
                ActivityNavigator.getInstance().openActivity(activity.context,
                        MyQrCodeActivity.class);
                break;
            case R.id.chats:
                ActivityNavigator.getInstance().openActivity(activity.context,
                        MyNewsActivity.class);
                break;
            case R.id.appointment:
                ActivityNavigator.getInstance().openActivity(activity.context,
                        MyAppointmentActivity.class);
                break;
            case R.id.purchased_resources:
                ActivityNavigator.getInstance().openPurchasedResources(activity.context);
                break;
            case R.id.my_resources:
                ActivityNavigator.getInstance().openMyResources(activity.context);
                break;
            case R.id.my_orders:
                ActivityNavigator.getInstance().openMyOrders(activity.context);
                break;
            case R.id.my_wallets:
                ActivityNavigator.getInstance().openMyWallet(activity.context);
                break;
            case R.id.setting_place:
                ActivityNavigator.getInstance().openActivity(activity.context, AddressManagerActivity.class);
                break;
            case R.id.feedback:
                ActivityNavigator.getInstance().openActivity(activity.context, UserFeedback.class);
                break;
            case R.id.setting:
                ActivityNavigator.getInstance().openActivity(activity.context,
                        SettingActivity.class);
                break;
        }
    }
}
