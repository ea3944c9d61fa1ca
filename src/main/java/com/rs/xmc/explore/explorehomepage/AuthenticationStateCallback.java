/*
 * Turns the server's certification-status reply into one of four layouts of the authentication
 * screen. onSuccess stores the returned status string in the activity's cropPath field and then
 * compares it against the none, rejected, approved and pending constants. The last three branches
 * copy the returned image URLs, stripped of their thumbnail suffix, into the activity's
 * uploadImages array, and record the user's teacher certification flag, which is 1 only when
 * approved. Both onError and onSuccess dismiss the loading dialog first, and a network error or a
 * non-ok status only shows a toast. The pending layout attaches an
 * AuthenticationRetryClickListener that holds this callback to reach the activity.
 */
package com.rs.xmc.explore.explorehomepage;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.AuthenticationStateResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.FileUtils;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.Logger;
import com.rs.xmc.util.TimeUtils;
import com.rs.xmc.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;

class AuthenticationStateCallback implements ResponseCallback<AuthenticationStateResult> {
    /**
     * Activity whose views and fields every branch writes to; AuthenticationRetryClickListener
     * also reads it through this reference.
     */
    final AuthenticationActivity activity;

    AuthenticationStateCallback(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        Logger.error("AuthenticationActivity", "----->onError: " + errorCode);
        // Dismissing the dialog before the toast makes the screen usable again after a network
        // failure.
        activity.dismissLoadingDialog();
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.net_error_with_exlaim));
    }

    @Override
    public void onSuccess(AuthenticationStateResult result) {
        Logger.info("AuthenticationActivity", "----->onResponse AuthenticationStateRequest");
        activity.dismissLoadingDialog();
        // Only an exact, case-sensitive "ok" counts; anything else, including a null status, falls
        // through to the failure toast at the end.
        if (result.status != null && result.status.equals("ok")) {
            // A null certStatus keeps whatever cropPath already held, so the branch chosen below
            // can be decided by that earlier value.
            if (result.certStatus != null) {
                activity.cropPath = result.certStatus;
            }
            // The none check ignores case and tolerates a null cropPath because the constant is
            // the receiver. The three checks after it call equals on cropPath itself, which is
            // case-sensitive and requires cropPath to be non-null. A status that matches none of
            // the four constants leaves the layout unchanged.
            if (AppConstants.CERT_STATUS_NONE.equalsIgnoreCase(activity.cropPath)) {

                // No status yet: both photo slots, the info area and the submit button are shown
                // so the user can make a first submission.
                activity.frontTitleText.setVisibility(View.VISIBLE);
                activity.frontHintText.setVisibility(View.VISIBLE);
                activity.backPhotoLayout.setVisibility(View.VISIBLE);
                activity.frontPhotoLayout.setVisibility(View.VISIBLE);
                activity.infoContainer.setVisibility(View.VISIBLE);
                activity.backPlaceholder.setVisibility(View.GONE);
                activity.frontTipText.setVisibility(View.VISIBLE);
                activity.submitButton.setVisibility(View.VISIBLE);
            } else if (activity.cropPath.equals(AppConstants.CERT_STATUS_REJECTED)) {
                //审核没有通过
                if (result.image != null && result.image.length > 0) {
                    // Copies by index, so uploadImages must have at least as many slots as
                    // result.image, and null entries leave the existing slot untouched. For
                    // example, a two-element reply fills slots 0 and 1, while a one-element reply
                    // leaves slot 1 as it was.
                    for (int i = 0; i < result.image.length; i++) {
                        if (result.image[i] != null) {
                            activity.uploadImages[i] = FileUtils.removeThumbSuffix(result.image[i]);
                        }
                    }
                }

                // Rejected layout: both photo areas become non-clickable and invisible while
                // keeping their space, and the back placeholder carries the failure image and a
                // bold, enlarged message.
                activity.backPhotoLayout.setClickable(false);
                activity.frontPhotoLayout.setClickable(false);
                activity.backPhotoLayout.setVisibility(View.INVISIBLE);
                activity.frontPhotoLayout.setVisibility(View.INVISIBLE);
                activity.frontHintText.setText(activity.context.getResources().getString(R.string.repased_authentication));
                activity.frontHintText.setVisibility(View.GONE);
                activity.frontPhotoView.setVisibility(View.GONE);
                activity.backPhotoView.setVisibility(View.GONE);
                activity.backPlaceholder.setVisibility(View.VISIBLE);
                activity.frontTipText.setVisibility(View.GONE);
                activity.submitButton.setVisibility(View.GONE);
                activity.tipText.setVisibility(View.GONE);
                // Builds the audit-not-passed text from result.createdTime, treated as epoch
                // milliseconds and formatted with the MM-dd HH:mm pattern.
                activity.tipText.setText(activity.getString(R.string.audit_not_passed, TimeUtils.formatDate(new Date(result.createdTime), "MM-dd HH:mm")));
                activity.tipText.setTextColor(activity.context.getResources().getColor(R.color.red));
                activity.backHintText.setVisibility(View.VISIBLE);
                activity.backHintText.setText(activity.context.getResources().getString(R.string.repased_authentication));
                activity.backHintText.setTextColor(activity.context.getResources().getColor(R.color.video_progress_tile_reject));
                activity.backHintText.setTextSize(20);
                activity.backHintText.getPaint().setFakeBoldText(true);

                activity.infoContainer.setVisibility(View.INVISIBLE);
                activity.frontTitleText.setVisibility(View.GONE);
                activity.frontPhotoImage.setVisibility(View.GONE);
                activity.frontPlaceholder.setVisibility(View.GONE);

                activity.backPlaceholder.setImageResource(R.drawable.fail_bg);
                // For the stored user, rejected counts as uncertified, the same as pending.
                activity.currentUser.setTeacherCertStatus(0);
            } else if (activity.cropPath.equals(AppConstants.CERT_STATUS_APPROVED)) {
                // 审核通过

                if (result.image != null && result.image.length > 0) {
                    for (int i = 0; i < result.image.length; i++) {
                        if (result.image[i] != null) {
                            activity.uploadImages[i] = FileUtils.removeThumbSuffix(result.image[i]);
                        }
                    }
                }

                // Approved layout: the photo areas are locked and hidden, and only the first
                // uploaded image is loaded, into backPhotoView.
                activity.backPhotoLayout.setClickable(false);
                activity.frontPhotoLayout.setClickable(false);
                activity.backPhotoLayout.setVisibility(View.INVISIBLE);
                activity.frontPhotoLayout.setVisibility(View.INVISIBLE);
                activity.frontHintText.setText(activity.context.getResources().getString(R.string.through_the_audit));
                activity.frontHintText.setVisibility(View.GONE);
                activity.frontHintText.setTextColor(activity.getResources().getColor(R.color.orange_color));
                activity.backPlaceholder.setVisibility(View.VISIBLE);
                // Slot 0 is loaded only when it holds a non-empty URL; otherwise backPhotoView
                // keeps its current image.
                if (activity.uploadImages[0] != null && !"".equals(activity.uploadImages[0])) {
                    ImageLoader.getInstance().displayImage(activity.uploadImages[0], activity.backPhotoView, ImageOptions.getCover1Options());
                }
                activity.frontTipText.setVisibility(View.GONE);
                activity.backPlaceholder.setImageResource(R.drawable.auth_success_bg);
                activity.frontPhotoView.setVisibility(View.GONE);
                activity.submitButton.setVisibility(View.GONE);
                activity.tipText.setVisibility(View.GONE);
                activity.backHintText.setVisibility(View.VISIBLE);
                activity.infoContainer.setVisibility(View.INVISIBLE);
                activity.backHintText.setText(activity.context.getResources().getString(R.string.authentication_success));
                activity.backHintText.setTextSize(20);
                activity.backHintText.getPaint().setFakeBoldText(true);
                activity.frontTitleText.setVisibility(View.GONE);
                activity.frontPlaceholder.setVisibility(View.GONE);
                // Only this branch marks the stored user as certified.
                activity.currentUser.setTeacherCertStatus(1);
            } else if (activity.cropPath.equals(AppConstants.CERT_STATUS_PENDING)) {
                //审核中
                if (result.image != null && result.image.length > 0) {
                    for (int i = 0; i < result.image.length; i++) {
                        if (result.image[i] != null) {
                            activity.uploadImages[i] = FileUtils.removeThumbSuffix(result.image[i]);
                        }
                    }
                }

                // Pending layout: the photo areas stay locked, the submitted images are shown, and
                // the next button offers a way back to editing.
                activity.backPlaceholder.setVisibility(View.GONE);
                activity.backPhotoLayout.setClickable(false);
                activity.frontPhotoLayout.setClickable(false);
                activity.backPhotoLayout.setVisibility(View.VISIBLE);
                activity.frontHintText.setVisibility(View.VISIBLE);
                activity.frontHintText.setTextColor(activity.getResources().getColor(R.color.orange_color));
                activity.frontHintText.setText(activity.context.getResources().getString(R.string.is_being_reviewed));
                if (activity.uploadImages[0] != null && !"".equals(activity.uploadImages[0])) {
                    ImageLoader.getInstance().displayImage(activity.uploadImages[0], activity.backPhotoView, ImageOptions.getCover1Options());
                }
                activity.frontTipText.setVisibility(View.GONE);
                activity.frontPhotoView.setVisibility(View.GONE);
                activity.tipText.setVisibility(View.GONE);
                activity.submitButton.setVisibility(View.GONE);
                activity.nextButton.setVisibility(View.VISIBLE);
                // The retry listener is handed this callback, not the activity, and reaches the
                // views through its activity field.
                activity.nextButton.setOnClickListener(new AuthenticationRetryClickListener(this));
                activity.backHintText.setVisibility(View.VISIBLE);
                activity.infoContainer.setVisibility(View.GONE);
                activity.backHintText.setText(activity.context.getResources().getString(R.string.try_denglu_again));

                activity.frontTitleText.setVisibility(View.GONE);
                activity.frontPlaceholder.setVisibility(View.GONE);
                //加载上传的图片
                if (activity.uploadImages[1] != null && !"".equals(activity.uploadImages[1])) {
                    // Slot 1 goes into frontPhotoImage, and frontPhotoLayout is made visible only
                    // when that URL is non-empty; otherwise the layout keeps its earlier
                    // visibility.
                    activity.frontPhotoLayout.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(activity.uploadImages[1], activity.frontPhotoImage, ImageOptions.getCover1Options());
                }
                activity.currentUser.setTeacherCertStatus(0);
            }
        } else {
            // Reached when status is null or not exactly "ok"; the layout is left as it was.
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.I_cant_upload_authentication_result));
        }
    }
}
