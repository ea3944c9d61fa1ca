/*
 * Handles the reply to changing a resource's shelf state, where kind 1 puts it on the shelf and
 * kind 2 takes it off. On an "ok" status it shows the matching toast and leaves the screen. If the
 * activity holds a list position, it also broadcasts that position and kind under
 * action_my_resource. Failures show a kind-specific error toast, and the loading dialog is
 * dismissed on every reply.
 */
package com.rs.xmc.explore.explorehomepage.goodsdetail;

import android.content.Intent;
import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.UpdateSPInfoByKindResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class UpdateKindCallback implements ResponseCallback<UpdateSPInfoByKindResult> {

    final ExploreGoodsDetailsActivity activity;
    final int kind;

    UpdateKindCallback(ExploreGoodsDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(UpdateSPInfoByKindResult result) {
        activity.dismissLoadingDialog();
        if (result.status.equalsIgnoreCase("ok")) {
            // A kind other than 1 or 2 shows no toast and does not leave the screen, but the
            // broadcast below still runs.
            if (kind == 1) {
                ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.resource_on_shelf));
                activity.onBackClicked();
            } else if (kind == 2) {
                ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.resource_has_off_shelves));
                activity.onBackClicked();
            }
            
            // -1 marks that there is no list position, and in that case no broadcast is sent.
            if (activity.resourcePosition != -1) {
                Intent intent = new Intent("action_my_resource");
                intent.putExtra("myResourcePos", activity.resourcePosition);
                intent.putExtra("tempKind", kind);
                activity.broadcastManager.sendBroadcast(intent);
            }
            
        } else {
            if (kind == 1) { 
                ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.error_on_shlef_message));
            }else if(kind == 2){
                
                // For kind 2, only error code 2055 produces a toast; any other code shows nothing.
                if (result.error_code == 2055) {
                    ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.error_off_shlef_message));
                }
            }
        }
    }

    @Override
    public void onError(int errorCode) {
        activity.dismissLoadingDialog();
        Log.e(ExploreGoodsDetailsActivity.TAG, "errorCode---->" + errorCode);

    }
}
