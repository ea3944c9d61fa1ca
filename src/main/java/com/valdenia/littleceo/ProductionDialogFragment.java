/*
 * Shows a custom dialog with four buttons, each handled by its own click listener class that
 * receives this fragment. checkUploadWork shows a progress dialog and sends a works-details
 * request for the logged-in user. showProgress and hideProgress manage that single progress
 * dialog, and onDestroy cancels requests sent under the same tag. context is set in onAttach, so
 * the progress helpers work only after the fragment is attached.
 */
package com.valdenia.littleceo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.rs.xmc.Session;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.view.MessageDialog;
import com.valdenia.littleceo.api.ApiClient;
import com.valdenia.littleceo.request.WorksDetailsRequest;

public class ProductionDialogFragment extends DialogFragment {

    Context context;
    private MessageDialog progressDialog;
    public ProductionDialogFragment() {
    }

    /**
     * The tag passed to the request matches the one onDestroy cancels, so a pending check is
     * dropped when the fragment is destroyed.
     */
    final void checkUploadWork() {
        Log.i("ProductDialogFragment", "----->checkHasUploadWork");
        this.showProgress();
        WorksDetailsRequest worksDetailsRequest = new WorksDetailsRequest("ProductDialogFragment");
        worksDetailsRequest.worksId = Session.getUserId();
        ApiClient.getInstance().getWorksDetails(worksDetailsRequest, new WorksDetailCallback(this));
    }

    /**
     * Reuses a dialog that is already showing by updating its message, and otherwise creates a new
     * cancelable dialog. Any exception raised while showing is printed and not rethrown.
     */
    public void showProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.setMessage(getString(R.string.loading));
            }else {
                progressDialog = new MessageDialog(context, context.getString(R.string.loading));
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Dismisses the dialog and drops the reference, so the next showProgress builds a fresh one.
     * With no dialog present, nothing happens.
     */
    public void hideProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built from a custom layout inflated with no parent. Every button is wired
        // before builder.setView is called.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogLoadingTheme);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View contentView = inflater.inflate(R.layout.vc_dialog_production, null);
        final View cancelButton = contentView.findViewById(R.id.dialog_dismiss);
        cancelButton.setOnClickListener(new DismissClickListener(this));
        final View uploadWorkButton = contentView.findViewById(R.id.upload_work);
        uploadWorkButton.setOnClickListener(new DialogActionClickListener(this));
        View viewVoteButton = contentView.findViewById(R.id.open_production_list);
        viewVoteButton.setOnClickListener(new OpenProductionListClickListener(this));
        View rulesButton = contentView.findViewById(R.id.open_general_rules);
        rulesButton.setOnClickListener(new OpenGeneralRulesClickListener(this));
        builder.setView(contentView);
        return builder.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VolleyHelper.getInstance().cancelRequests("ProductDialogFragment");
    }
}
