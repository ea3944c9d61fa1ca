/*
 * Spinner listener that calls UploadWorkActivity.onAreaSelected on every selection, including the
 * one Android reports when the spinner first lays out; clearing the selection is ignored.
 */
package com.valdenia.littleceo;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final UploadWorkActivity activity;

    SpinnerSelectionListener(UploadWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.onAreaSelected();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // ignore
    }
}
