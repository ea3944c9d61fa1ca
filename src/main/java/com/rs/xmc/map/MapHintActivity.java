/*
 * Shows the map hint layout and passes clicks on its button to a HintClickListener built with this
 * activity. Pressing back finishes the screen.
 */
package com.rs.xmc.map;

import android.content.Context;
import android.os.Bundle;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;

/**
 * Explains the nearby map before it opens; its button starts MapActivity.
 */
public class MapHintActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate; it is null before then.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_hint);
        context = this;
        findViewById(R.id.map_hint_button).setOnClickListener(new HintClickListener(this));
    }

    @Override
    public void onBackClicked() {
        finish();
    }
}
