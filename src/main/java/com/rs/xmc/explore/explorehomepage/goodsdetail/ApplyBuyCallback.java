/*
 * Handles the reply to a purchase application. The loading dialog is dismissed on every reply, and
 * only an "ok" status notifies the seller and closes the screen with a result.
 */
package com.rs.xmc.explore.explorehomepage.goodsdetail;

import com.easemob.chatuidemo.utils.CmdMsgUtils;
import com.rs.xmc.gsonbean.CommonResult;
import com.rs.xmc.gsonbean.ParamsAddDealResource.AddDealResourceProductInfo;
import com.rs.xmc.network.ResponseCallback;

class ApplyBuyCallback implements ResponseCallback<CommonResult> {

    final ExploreApplyBuyActivity activity;
    final AddDealResourceProductInfo productInfo;

    ApplyBuyCallback(ExploreApplyBuyActivity activity, AddDealResourceProductInfo productInfo) {
        this.activity = activity;
        this.productInfo = productInfo;
    }

    @Override
    public void onSuccess(CommonResult result) {
        activity.dismissLoadingDialog();
        if (result.status.equalsIgnoreCase("ok")){
            // The command message with the APPLY action goes to the seller id after it is narrowed
            // to int.
            CmdMsgUtils.sendCmdMsg(Long.valueOf(productInfo.sellerId).intValue(), "com.rs.xmc.intent.action.APPLY");
            // -1 is Activity.RESULT_OK, which is reported to whatever started this screen for a
            // result.
            activity.setResult(-1);
            activity.onBackClicked();
        }
        
    }

    @Override
    public void onError(int errorCode) {
        activity.dismissLoadingDialog();
    }
    
}
