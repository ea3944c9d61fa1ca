/*
 * Base for the app's activities that manages a custom action-bar title with a back button, one
 * reusable alert dialog, one loading dialog and a progress dialog the caller keeps. Each activity
 * registers itself with ActivityTracker in onCreate. In onDestroy it unregisters, passes its
 * simple class name to VolleyHelper to cancel requests, and dismisses the alert and loading
 * dialogs it still holds. The alertDialog and loadingDialog fields each hold at most one dialog,
 * because showing a new one first dismisses or reuses the old. Subclasses supply onBackClicked,
 * which the back image set up by setTitleText invokes.
 */
package com.rs.xmc.base;

import android.support.v7.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.util.ActivityTracker;
import com.rs.xmc.view.MessageDialog;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Null until setTitleText succeeds; subclasses can reach it directly.
     */
    protected ImageView backButton;
    private TextView titleView;
    private MessageDialog loadingDialog;
    private Dialog alertDialog;

    /**
     * Invoked by BackButtonListener when the action-bar back image is tapped; the system back key
     * goes through onBackPressed instead.
     */
    public abstract void onBackClicked();

    /**
     * The custom view must be set before the findViewById calls, which look up views inside it. If
     * the action bar is absent, the exception is printed and the title and back button
     * stay unset.
     */
    public void setTitleText(String title) {
        try {
            ActionBar actionBar = getSupportActionBar();
            // Home and up are turned off so only the custom layout, with its own back image, is
            // shown.
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setCustomView(R.layout.action_bar);
            // Within the mask of home, custom and title, only custom is set, so the default title
            // and home icon are switched off while other display flags keep their state.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_HOME
                    | ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE);
            titleView = (TextView) findViewById(R.id.tv_actionbar_title);
            titleView.setText(title);
            backButton = (ImageView) findViewById(R.id.iv_back);
            backButton.setOnClickListener(new BackButtonListener(this));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With the default listeners, the positive button finishes this activity and the negative
     * button, if shown, only closes the dialog.
     */
    public void showAlertDialog(int id, boolean hasNegativeButton) {
        showAlertDialogWithButtons(id, hasNegativeButton, null, null, null, null);
    }

    public void showAlertDialogWithButtons(int messageId, boolean hasNegativeButton,
                                              String positiveButtonText, String negativeButtonText,
                                              DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener negativeClickListener) {
        // Only one alert is held: a previous one is dismissed and replaced, so two calls in a row
        // leave just the second message on screen.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(messageId);
        // Null or empty button texts fall back to the confirmation and cancel string resources.
        if(TextUtils.isEmpty(positiveButtonText)) {
            positiveButtonText = getString(R.string.button_confirmation);
        }
        // A null positive listener means confirming closes the whole activity, not just the
        // dialog.
        if(positiveClickListener == null){
            builder.setPositiveButton(positiveButtonText, new FinishActivityPositiveListener(this));
        }
        else{
            builder.setPositiveButton(positiveButtonText, positiveClickListener);
        }

        if(hasNegativeButton){
            if(TextUtils.isEmpty(negativeButtonText)){
                negativeButtonText = getString(R.string.button_cancel);
            }
            if(negativeClickListener == null){
                builder.setNegativeButton(negativeButtonText, new DismissActivityNegativeListener(this));
            }
            else{
                builder.setNegativeButton(negativeButtonText, negativeClickListener);
            }
        }

        alertDialog = builder.create();
        // Not cancelable, so the back key cannot close it and the user must press a button.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * The returned dialog is not stored in a field, so the caller must dismiss it; onDestroy does
     * not. Returns null if building or showing it throws.
     */
    public ProgressDialog showProgressDialog(String title, String message, final boolean requestCancel, DialogInterface.OnClickListener onCancelListener) {
        ProgressDialog progressDialog = null;
        try {
            // Closes any loading dialog first so the two kinds of progress display do not stack.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            progressDialog = new ProgressDialog(this);
            // requestCancel selects a determinate horizontal bar from 0 to 100 that the caller
            // advances with setProgress; otherwise an indeterminate spinner is used.
            if (requestCancel) {
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMax(100);
                progressDialog.setIndeterminate(false);
            } else {
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(true);
            }
            progressDialog.setCancelable(true);
            if (!TextUtils.isEmpty(title)) {
                progressDialog.setTitle(title);
            }
            if (!TextUtils.isEmpty(message)) {
                progressDialog.setMessage(message);
            }

            // The cancel button is added in both modes; with a null listener, pressing it just
            // closes the dialog.
            progressDialog.setButton(this.getString(R.string.button_cancel), onCancelListener);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog = null;
        }
        return progressDialog;
    }

    public void showLoadingDialog(String message) {
        try {
            // A loading dialog already on screen is reused with the new text instead of opening a
            // second one.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.setMessage(message);
            } else {
                loadingDialog = new MessageDialog(this, message);
                // The back key can cancel it, but touches outside it are ignored.
                loadingDialog.setCancelable(true);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDefaultLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.setMessage(getString(R.string.tv_loading));
            } else {
                loadingDialog = new MessageDialog(this, getString(R.string.tv_loading));
                loadingDialog.setCancelable(true);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the field so the next show call builds a fresh dialog; does nothing when no dialog
     * exists.
     */
    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        ActivityTracker.getInstance().addActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ActivityTracker.getInstance().removeActivity(this);
        // Requests are cancelled by page name, so activities of the same class share one key.
        VolleyHelper.getInstance().cancelRequests(getPageName());
        // Both held dialogs are dismissed before super.onDestroy, while the window they are
        // attached to still exists.
        dismissLoadingDialog();
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Simple class name, used as the key for cancelling this page's requests in onDestroy.
     */
    public String getPageName() {
        return this.getClass().getSimpleName();
    }
}
