/*
 * Hosts a single ProfileFragment2 in the window's content area and points it at the user id from
 * the user_id extra. A value of 0, which is also the default when the extra is missing, means no
 * user is set on the fragment. The fragment is created on a fresh start and looked up again after
 * recreation. When a later intent brings a non-zero id, it is swapped for a new fragment.
 */
package com.rs.xmc.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

import com.rs.xmc.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class ProFileActivity extends BaseActivity {

    public ProfileFragment2 profileFragment;
    private static final String TAG = ProFileActivity.class.getSimpleName();
    private Context context;

    private void showProfileFragment() {
        profileFragment = new ProfileFragment2();
        Intent intent = getIntent();
        // user_id 0 counts as absent, so the fragment is left without an explicit user.
        if (intent.getIntExtra("user_id", 0) != 0) {
            profileFragment.setUser(intent.getIntExtra("user_id", 0));
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(android.R.id.content, profileFragment);
        transaction.commit();
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        // On API 21 and above the status bar is made translucent.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // After recreation the fragment manager has already restored the fragment, so it is found
        // by container id rather than added again, which would stack a second copy.
        if (savedInstanceState == null) {
            showProfileFragment();
        } else {
            profileFragment = (ProfileFragment2) getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (profileFragment != null && getIntent().getIntExtra("user_id", 0) != 0) {
                profileFragment.setUser(getIntent().getIntExtra("user_id", 0));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A non-zero id replaces the shown fragment with a new one; an intent without it keeps the
        // current profile.
        if (intent.getIntExtra("user_id", 0) != 0) {
            ProfileFragment2 newProfile = new ProfileFragment2();
            newProfile.setUser(intent.getIntExtra("user_id", 0));
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(android.R.id.content, newProfile);
            transaction.commit();
            profileFragment = newProfile;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ProFileActivity");
        MobclickAgent.onPause(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ProFileActivity");
        MobclickAgent.onResume(context);
    }

}
