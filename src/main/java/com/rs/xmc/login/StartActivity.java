/*
 * Hosts the start, login, lost-password and new-password fragments in four stacked FrameLayouts.
 * It moves between them by sliding the containers vertically by slideOffset, the screen height,
 * instead of replacing fragments. currentPage records the visible page (0 to 3) and drives
 * onBackPressed, which either slides back one page or asks whether to exit. Without a "tab_index"
 * extra it shows the start page, loads categories and clears the JSON cache weekly; with the extra
 * it opens that page directly and registers with ActivityTracker. Fragments reach the activity
 * through Refreshable.refresh, which slides to login, and through LostPasswordParamsListener,
 * which stores the params and shows the new-password page.
 */
package com.rs.xmc.login;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rs.xmc.App;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.category.CategoryRequest;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.LostPasswordParams;
import com.rs.xmc.gsonbean.ParamsCategory;
import com.rs.xmc.model.User;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.ActivityTracker;
import com.rs.xmc.util.CacheHelper;
import com.rs.xmc.util.DialogHelper;
import com.rs.xmc.util.Logger;
import com.rs.xmc.util.NetworkUtil;
import com.rs.xmc.util.PreferenceStore;
import com.rs.xmc.util.ToastUtils;

public class StartActivity extends BaseActivity implements LostPasswordParamsListener, Refreshable {
    //------------------控件定义-----------------------------------------------------------
    private ImageView logoImage;
    private ImageView backgroundImage;
    private FrameLayout startPageContainer;
    private FrameLayout loginContainer;
    private FrameLayout lostPasswordContainer;
    private FrameLayout newPasswordContainer;
    private StartPageFragment startPageFragment;
    private LoginFragment loginFragment;
    private LostPasswordFragment lostPasswordFragment;
    private NewPasswordFragment newPasswordFragment;
    private FragmentManager fragmentManager;
    /**
     * Screen height taken from DialogHelper in showBackground or openTab; until one of those runs
     * it is 0 and the slide animations do not move anything.
     */
    private int slideOffset;
    /**
     * 0 is the start page, 1 login, 2 lost password, 3 new password; every animate method sets it,
     * and onBackPressed reads it.
     */
    private int currentPage;
    /**
     * onResume plays these only when both are non-null.
     */
    Animation enterAnimation;
    Animation exitAnimation;
    /**
     * Makes showBackground run its setup once.
     */
    private boolean firstRun=true;
    Context context;
    /**
     * Read from the "autoLogin" preference in initViews, defaulting to false; autoLoginIfNeeded
     * does nothing unless it is true.
     */
    boolean autoLogin;
    /**
     * True when the activity was opened with a tab_index of 2 or more; back on page 2 then asks to
     * exit instead of sliding to login.
     */
    private boolean fromTabIndex;
    /**
     * Stored by onLostPasswordParams and returned by getLostPasswordParams.
     */
    private LostPasswordParams lostPasswordParams;

    private ObjectAnimator createFloatAnimator(Object obj, String propertyName, float... values) {
        return ObjectAnimator.ofFloat(obj, propertyName, values);
    }

    /**
     * Runs both translations at the same time over 500 ms, so the outgoing and incoming pages move
     * together.
     */
    private void playAnimatorsTogether(ObjectAnimator animator1, ObjectAnimator animator2) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);
        animatorSet.setDuration(500L);
        animatorSet.start();
    }


    private ObjectAnimator createAnimator(Object obj, String propertyName, float... values) {
        return ObjectAnimator.ofFloat(obj, propertyName, values);
    }

    /**
     * Each fragment is created and added to its container only on its first request. Index 1 only
     * adds the login fragment the first time and animates on later calls, while indexes 2 and 3
     * animate in both cases. Any other index commits an empty transaction.
     */
    public void showFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (index) {
            //---------------启动页面----------------------------------------------------------------
            case 0:
                if (startPageFragment == null) {
                    startPageFragment = new StartPageFragment();
                    transaction.add(R.id.frags_start_page, startPageFragment);
                }
                break;
            //-------------登录页面-----------------------------------------------------------------
            case 1:
                if (loginFragment == null) {
                    loginFragment = new LoginFragment();
                    transaction.add(R.id.frags_login, loginFragment);
                } else {
                    animateToLogin();
                }
                break;
            //------------------找回密码页面----------------------------------------------------------
            case 2:
                if (lostPasswordFragment == null) {
                    currentPage = 2;
                    lostPasswordFragment = new LostPasswordFragment();
                    transaction.add(R.id.frags_lost_password, lostPasswordFragment);
                    animateToLostPassword();
                } else {
                    animateToLostPassword();
                }
                break;
            //---------------------设置新密码页面------------------------------------------------------
            case 3:
                if (newPasswordFragment == null) {
                    currentPage = 3;
                    newPasswordFragment = new NewPasswordFragment();
                    transaction.add(R.id.frags_new_password, newPasswordFragment);
                    animateToNewPassword();
                } else {
                    animateToNewPassword();
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Runs only when autoLogin is set. Without a network it shows a toast and closes the dialog.
     * With both a stored name and a stored password it shows the loading dialog, then either opens
     * MainActivity and finishes when the session is already logged in, or starts login2 with
     * StartLoginCallback. Missing credentials only close the dialog.
     */
    final void autoLoginIfNeeded() {
        Log.e("StartActivity", "----->autoLoginIfNeeded");
        if (autoLogin) {
            Log.e("StartActivity", "----->auto login");
            if (!NetworkUtil.isNetworkAvailable(this)) {
                ToastUtils.showToast(this, getString(R.string.network_error));
                dismissLoadingDialog();
            } else {
                String lastUserName = PreferenceStore.getInstance().getUserName();
                String lastUserPassword = PreferenceStore.getInstance().getUserPassword();
                if (!TextUtils.isEmpty(lastUserName) && !TextUtils.isEmpty(lastUserPassword)) {
                    showLoadingDialog(getString(R.string.loading));
                    if (Session.getInstance().isLoggedIn()) {
                        ActivityNavigator.getInstance().openActivity( this,MainActivity.class);
                        onBackClicked();
                    } else {
                        Session.getInstance().login2(new StartLoginCallback(this));
                    }
                } else {
                    Log.e("StartActivity", "----->lastUserName lastUserPassword error");
                    dismissLoadingDialog();
                }
            }
        }
    }

    private void loadCategory() {
        showDefaultLoadingDialog();

        User user = Session.getInstance().getUser();
        ParamsCategory params = new ParamsCategory();
        params.setAppver(AppConstants.appVersion);
        params.setOsver(AppConstants.osVersion);
        // With no session user the request is sent with user id 0.
        params.setUser_id(user != null ? user.getId() : 0);

        CategoryRequest request = new CategoryRequest(getPageName());
        request.sendCategoryRequest(params, new CategoryCallback(this));
    }

    private void checkCache() {
        Logger.debug("StartActivity", "----->checkCache");
        long lastClearTime = PreferenceStore.getInstance().getLastClearCacheTime();
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - lastClearTime;
        // clear the JSON cache once a week
        if (deltaTime > 604800000L) {
            Logger.debug("StartActivity", "----->delete Json Cache");
            CacheHelper.clearCache();
            PreferenceStore.getInstance().saveLastClearCacheTime();
        }
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onLostPasswordParams(LostPasswordParams lostPasswordParams) {
        // The params are stored before page 3 is shown, so they are already set when the page
        // opens.
        this.lostPasswordParams = lostPasswordParams;
        showFragment(3);
    }

    @Override
    public void refresh() {
        animateToLogin();
    }

    /**
     * The exit dialog was confirmed: the app closes.
     */
    final void onDialogConfirm() {
        finish();
    }

    public void showLostPasswordPage() {
        showFragment(2);
    }

    /**
     * Runs once. It sets slideOffset, adds the login fragment through showFragment(1) and shows
     * its container at 0.9 alpha. The deviceHasKey results are not used.
     */
    private void showBackground() {
        if (firstRun) {
            // Cleared before showFragment(1): if the login fragment already exists, showFragment
            // calls animateToLogin, whose nested showBackground then returns at once instead of
            // repeating.
            firstRun = false;
            //            新建按键码,如果该设备支持按键码,则得到 true,否则得到 false
            KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
            slideOffset = DialogHelper.getScreenHeight(this);
            showFragment(1);
            loginContainer.setAlpha(0.90f);
            loginContainer.setVisibility(View.VISIBLE);
            firstRun = false;
        }
    }

    //------------------------登录页面渐入---------------------------------------------------------
    private void animateBackToStart() {
        currentPage = 0;
        ObjectAnimator animator1 = createFloatAnimator(startPageContainer, "translationY", startPageContainer.getTranslationY(), 0f);
        ObjectAnimator animator2 = createAnimator(loginContainer, "translationY", loginContainer.getTranslationY(), slideOffset);
        playAnimatorsTogether(animator1, animator2);
    }

    /**
     * With a screen height of 1920, the login container moves from 1920 to 0 while the start
     * container moves up to -1920.
     */
    private void animateToLogin() {
        showBackground();
        currentPage = 1;
        ObjectAnimator animator1 = createFloatAnimator(loginContainer, "translationY", slideOffset, 0f);
        // A single value makes ObjectAnimator start from the property's current value.
        ObjectAnimator animator2 = createAnimator(startPageContainer, "translationY", -slideOffset);
        playAnimatorsTogether(animator1, animator2);
    }

    /**
     * Reverses animateToLogin from the lost-password page: login returns to 0 and the
     * lost-password container drops to slideOffset.
     */
    private void animateBackToLogin() {
        currentPage = 1;
        ObjectAnimator animator1 = createFloatAnimator(loginContainer, "translationY", loginContainer.getTranslationY(), 0f);
        ObjectAnimator animator2 = createAnimator(lostPasswordContainer, "translationY", slideOffset);
        playAnimatorsTogether(animator1, animator2);
    }

    //---------------------找回密码页面渐入--------------------------------------------------------
    private void animateToLostPassword() {
        currentPage = 2;
        lostPasswordContainer.setVisibility(View.VISIBLE);
        lostPasswordContainer.setAlpha(0.9f);
        ObjectAnimator animator1 = createFloatAnimator(lostPasswordContainer, "translationY", slideOffset, 0f);
        ObjectAnimator animator2 = createAnimator(loginContainer, "translationY", 0f, -slideOffset);
        playAnimatorsTogether(animator1, animator2);
    }

    /**
     * Reverses animateToNewPassword: lost password returns to 0 and new password drops below the
     * screen.
     */
    private void animateBackToLostPassword() {
        currentPage = 2;
        ObjectAnimator animator1 = createFloatAnimator(lostPasswordContainer, "translationY", lostPasswordContainer.getTranslationY(), 0f);
        ObjectAnimator animator2 = createAnimator(newPasswordContainer, "translationY", slideOffset);
        playAnimatorsTogether(animator1, animator2);
    }

    //----------------------设置新密码页面渐入--------------------------------------------------------
    private void animateToNewPassword() {
        currentPage = 3;
        newPasswordContainer.setVisibility(View.VISIBLE);
        newPasswordContainer.setAlpha(0.9f);
        ObjectAnimator animator1 = createFloatAnimator(newPasswordContainer, "translationY", slideOffset, 0f);
        ObjectAnimator animator2 = createAnimator(lostPasswordContainer, "translationY", -slideOffset);
        playAnimatorsTogether(animator1, animator2);
    }


    /**
     * slideOffset is set here because showBackground has not run on this path. For example,
     * tab_index 2 sets fromTabIndex and slides in the lost-password page.
     */
    private void openTab(int tabIndex) {
        fromTabIndex = tabIndex >= 2;
        slideOffset = DialogHelper.getScreenHeight(this);
        showFragment(tabIndex);
    }

    private void scheduleStartAnimation() {
        // StartAnimationTask runs 100 ms later on the Handler of the thread calling onCreate,
        // which is the main thread.
        new Handler().postDelayed(new StartAnimationTask(this), 100);
    }

    public void initViews() {
        autoLogin = App.getPreferences().getBoolean("autoLogin", false);
        fragmentManager = getSupportFragmentManager();
        scheduleStartAnimation();

        // -1 means no "tab_index" extra, which selects the normal start-page path.
        int position = getIntent().getIntExtra("tab_index", -1);
        if (position == -1) {
            showFragment(0);
            loadCategory();
            checkCache();
        } else {
            openTab(position);
            ActivityTracker.getInstance().addActivity(this);
        }
    }

    public void setupListeners() {

    }

    public void bindViews() {
        logoImage = (ImageView) findViewById(R.id.iv_app_logo);
        backgroundImage = (ImageView) findViewById(R.id.iv_login_background);
        startPageContainer = (FrameLayout) findViewById(R.id.frags_start_page);
        loginContainer = (FrameLayout) findViewById(R.id.frags_login);
        lostPasswordContainer = (FrameLayout) findViewById(R.id.frags_lost_password);
        newPasswordContainer = (FrameLayout) findViewById(R.id.frags_new_password);
    }

    final void playImageAnimations() {
        logoImage.startAnimation(enterAnimation);
        backgroundImage.startAnimation(exitAnimation);
    }

    public LostPasswordParams getLostPasswordParams() {
        return lostPasswordParams;
    }

    /**
     * The checks run in ascending order and each back animation lowers currentPage, so one press
     * moves back exactly one page. For example, page 3 becomes 2 only after the ==2 check has
     * already been passed. Page 0 shows the exit dialog.
     */
    @Override
    public void onBackPressed() {
        if (fromTabIndex && currentPage==2) {
            showExitDialog();
        } else {
            if (currentPage == 0) {
                showExitDialog();
            }
            if (currentPage == 1) {
                animateBackToStart();
            }
            if (currentPage == 2) {
                animateBackToLogin();
            }
            if (currentPage == 3) {
                animateBackToLostPassword();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        context = this;
        bindViews();
        setupListeners();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the container and logo animations so none keep running on a destroyed activity.
        loginContainer.clearAnimation();
        lostPasswordContainer.clearAnimation();
        newPasswordContainer.clearAnimation();
        enterAnimation.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (enterAnimation != null && exitAnimation != null) {
            playImageAnimations();
        }
    }

    /**
     * Both dialog listeners receive this activity.
     */
    private void showExitDialog() {
        DialogHelper.getInstance().showTwoButtonDialog(this, getString(R.string.dialog_close), R.string.ok,
                R.string.cancel, new StartDialogConfirmListener(this), new StartDialogDismissListener(this));
    }
}
