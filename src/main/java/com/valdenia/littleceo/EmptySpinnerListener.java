/*
 * Selection listener for a VoteActivity spinner that reacts to nothing: picking an item or
 * clearing the selection leaves the activity untouched.
 */
package com.valdenia.littleceo;

import android.view.View;
import android.widget.AdapterView;

class EmptySpinnerListener implements AdapterView.OnItemSelectedListener {
    final VoteActivity activity;

    EmptySpinnerListener(VoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // ignored
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // ignored
    }
}
