/*
 * Hosts the two-step registration flow in one container. RegisterFragment collects and verifies a
 * contact, then onRegisterParams stores the resulting RegisterParams and swaps in
 * PerfectInformationFragment, which can read them back through getRegisterParams. Fragments are
 * kept, hidden and shown by showStep rather than replaced, and the step field tracks which one is
 * visible so Back can move between them.
 */
package com.rs.xmc.login;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.gsonbean.RegisterParams;

/**
 * 注册页面
 */
public class XMCRegisterActivity extends BaseActivity implements
        RegisterParamsListener
{
    
    /**
     * The tags let both fragments be looked up again after the activity is recreated.
     */
    private static final String TAG_REGISTER = "register";
    private static final String TAG_PERFECT_INFO = "perfectInfo";
    
    private RegisterFragment registerFragment;
    private PerfectInformationFragment perfectInfoFragment;
    private RegisterParams registerParams;
    /**
     * 1 while the register fragment is shown and 2 while the details fragment is shown; 0 before
     * the first showStep call.
     */
    private int step;
    
    // 注册
    public void showRegister()
    {
        showStep(0);
    }
    
    @Override
    public void onBackClicked()
    {
        finish();
    }
    
    @Override
    public void onRegisterParams(RegisterParams registerParams)
    {
        this.registerParams = registerParams;
        showStep(1);
    }
    
    /**
     * Returns null until onRegisterParams has run.
     */
    public RegisterParams getRegisterParams()
    {
        return registerParams;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmc_activity_register);
        setTransparency();
        // The first fragment is added here, or after recreation the restored ones are picked up
        // again. initFragments runs after it and does nothing.
        if (savedInstanceState != null)
        {
            FragmentManager fm = getSupportFragmentManager();
            registerFragment = (RegisterFragment) fm.findFragmentByTag(TAG_REGISTER);
            perfectInfoFragment = (PerfectInformationFragment) fm.findFragmentByTag(TAG_PERFECT_INFO);
        }
        showRegister();
        initFragments();
    }
    
    /**
     * super is never called, so Back never falls through to the default behavior. Step 1 closes
     * the activity and step 2 returns to the register fragment.
     */
    @Override
    public void onBackPressed()
    {
        if (step == 1)
        {
            onBackClicked();
        }
        if (step == 2)
        {
            showStep(0);
        }
    }
    
    /**
     * Every existing fragment is hidden first, then the requested one is added if new or shown if
     * present. Id 0 sets step 1 and id 1 sets step 2, while any other id commits with all
     * fragments hidden and step unchanged.
     */
    private void showStep(int id)
    {
        // Begin a transaction
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        hideFragments(ft);
        
        switch (id)
        {
        case 0:
            if (registerFragment == null)
            {
                // If the fragment is not added, add it to the container.
                step = 1;
                registerFragment = new RegisterFragment();
                ft.add(R.id.fragment_container, registerFragment, TAG_REGISTER);
            }
            else
            {
                // If it exists, simply show it.
                step = 1;
                ft.show(registerFragment);
            }
            
            break;
        case 1:
            if (perfectInfoFragment == null)
            {
                step = 2;
                perfectInfoFragment = new PerfectInformationFragment();
                ft.add(R.id.fragment_container, perfectInfoFragment, TAG_PERFECT_INFO);
            }
            else
            {
                step = 2;
                ft.show(perfectInfoFragment);
            }
            break;
        }
        ft.commit();
    }
    
    private void hideFragments(FragmentTransaction ft)
    {
        if (registerFragment != null)
        {
            ft.hide(registerFragment);
        }
        if (perfectInfoFragment != null)
        {
            ft.hide(perfectInfoFragment);
        }
    }
    
    public void setTransparency()
    {
        // The container is drawn at 90% opacity.
        findViewById(R.id.fragment_container).setAlpha(0.9f);
    }
    
    public void initFragments()
    {
        
    }
}
