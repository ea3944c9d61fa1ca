/*
 * Click handler that takes the authentication screen from its under-review layout back to the
 * editable photo-entry layout, reaching the activity's views through the owning
 * AuthenticationStateCallback. It re-enables clicks on both photo areas and resets both camera
 * images. It restores the put-photo hint and the submit label, and shows the submit button in
 * place of the next button.
 */
package com.rs.xmc.explore.explorehomepage;

import android.view.View;

import com.rs.xmc.R;

class AuthenticationRetryClickListener implements View.OnClickListener {
    /**
     * Held only for its activity field; the pending-state branch of that callback is what installs
     * this listener on the next button.
     */
    final AuthenticationStateCallback parent;

    AuthenticationRetryClickListener(AuthenticationStateCallback parent) {
        this.parent = parent;
    }

    @Override public void onClick(View v) {
        parent.activity.backPhotoLayout.setClickable(true);
        parent.activity.backPhotoLayout.setVisibility(View.VISIBLE);
        parent.activity.frontPhotoLayout.setVisibility(View.VISIBLE);
        parent.activity.frontPhotoLayout.setClickable(true);
        parent.activity.frontHintText.setText(parent.activity.context.getResources().getString(R.string.tips_for_put_photo));
        parent.activity.frontHintText.setVisibility(View.VISIBLE);
        parent.activity.backPhotoView.setImageResource(R.drawable.ic_camera);
        parent.activity.frontPhotoView.setVisibility(View.VISIBLE);
        parent.activity.infoContainer.setVisibility(View.VISIBLE);
        parent.activity.backHintText.setVisibility(View.GONE);
        parent.activity.submitButton.setVisibility(View.VISIBLE);
        parent.activity.nextButton.setVisibility(View.GONE);
        parent.activity.frontTipText.setVisibility(View.VISIBLE);
        parent.activity.submitButton.setText(parent.activity.context.getResources().getString(R.string.tips_for_submit));

        parent.activity.frontTitleText.setVisibility(View.VISIBLE);
        parent.activity.frontPlaceholder.setVisibility(View.VISIBLE);
        parent.activity.frontPhotoImage.setImageResource(R.drawable.ic_camera);
    }
}
