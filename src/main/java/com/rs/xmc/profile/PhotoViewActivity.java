/*
 * Shows one image full screen by hosting a PhotoViewFragment built from the picUrl extra; without
 * an Intent it finishes.
 */
package com.rs.xmc.profile;

import android.content.Intent;
import android.os.Bundle;

import com.rs.xmc.base.BaseActivity;

public class PhotoViewActivity extends BaseActivity {
    private String picUrl;

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (null != intent) {
            picUrl = intent.getStringExtra("picUrl");
            // Runs only on first creation: after recreation the FragmentManager restores the
            // existing fragment, and adding again would stack a second copy.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        //android.R.id.content可确保替换掉Activity的全部界面内容
                        .add(android.R.id.content, PhotoViewFragment.newInstance(picUrl))
                        .commit();
            }
        } else {
            onBackClicked();
        }
    }
}
