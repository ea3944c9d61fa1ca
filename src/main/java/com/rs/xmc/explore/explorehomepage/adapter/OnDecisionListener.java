/*
 * Callback for approve and reject in the request detail dialog, receiving the ticket id and that
 * dialog.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.support.v7.app.AlertDialog;

public interface OnDecisionListener {
	public void onApprove(int id, AlertDialog dialog, int position, int subPosition);
	public void onReject(int id, AlertDialog dialog, int position);
}
