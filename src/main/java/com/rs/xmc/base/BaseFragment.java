/*
 * Fragment counterpart of BaseActivity: it keeps the host activity from onAttach as the context
 * for one alert dialog and one loading dialog. In onDestroy it passes its simple class name to
 * VolleyHelper to cancel its requests. Unlike the activity version, both default alert buttons
 * only dismiss the dialog, and onDestroy closes no dialog.
 */
package com.rs.xmc.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.view.MessageDialog;

public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach; the dialog methods build with it, so they must run after the fragment is
     * attached or the builders get a null context.
     */
    private Context hostContext;
    private MessageDialog loadingDialog;
    private Dialog alertDialog;

    public void showAlertDialogWithButtons(int messageId, boolean hasNegativeButton,
                                              String positiveButtonText, String negativeButtonText,
                                              DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener negativeClickListener) {
        // As in the activity, a previous alert is dismissed so only one is held.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(hostContext);
        builder.setMessage(messageId);
        if(TextUtils.isEmpty(positiveButtonText)) {
            positiveButtonText = getString(R.string.button_confirmation);
        }

        if(positiveClickListener == null){
            // The default positive action only closes the dialog; the host activity keeps running.
            builder.setPositiveButton(positiveButtonText, new DismissFragmentPositiveListener(this));
        }
        else{
            builder.setPositiveButton(positiveButtonText, positiveClickListener);
        }

        if(hasNegativeButton){
            if(TextUtils.isEmpty(negativeButtonText)){
                negativeButtonText = getString(R.string.button_cancel);
            }
            if(negativeClickListener == null){
                builder.setNegativeButton(negativeButtonText, new DismissFragmentNegativeListener(this));
            }
            else{
                builder.setNegativeButton(negativeButtonText, negativeClickListener);
            }
        }

        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    public void showLoadingDialog(String message) {
        try {
            // Reuses a dialog already showing and just swaps its text.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.setMessage(message);
            } else {
                loadingDialog = new MessageDialog(hostContext, message);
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
                loadingDialog = new MessageDialog(hostContext, getString(R.string.tv_loading));
                loadingDialog.setCancelable(true);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The field keeps the dismissed dialog; because it is no longer showing, the next show call
     * builds a new one instead of reusing it.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostContext = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("BaseFragment", "----->cancelAll Request: " + getPageName());
        // Matched by simple class name, so two fragments of the same class share the key.
        VolleyHelper.getInstance().cancelRequests(getPageName());
    }
}
