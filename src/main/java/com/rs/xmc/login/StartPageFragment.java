/*
 * Start page with three entries: the interest screen, login and the agreement. Interest and
 * agreement open activities through ActivityNavigator. Login opens no activity; it calls refresh
 * on the host, which StartActivity implements by sliding to the login page. The host must
 * implement Refreshable, or onAttach throws.
 */
package com.rs.xmc.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseFragment;
import com.rs.xmc.util.ActivityNavigator;

public class StartPageFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set from getActivity() in initView and used to launch activities.
     */
    private Context context;
    //------------------------控件定义-----------------------------------------------------------
    private LinearLayout interestButton;
    private TextView loginButton;
    private TextView agreementButton;
    /**
     * The host cast in onAttach; the login entry calls it.
     */
    private Refreshable animCallback;

    //------------------------初始化全部控件----------------------------------------------------------
    private void bindViews(View rootView) {
        interestButton = (LinearLayout) rootView.findViewById(R.id.ll_start_jump_interest);
        loginButton = (TextView) rootView.findViewById(R.id.tv_start_login);
        agreementButton = (TextView) rootView.findViewById(R.id.tv_start_agreement);
    }

    //-------------------------控件监听事件------------------------------------------------------------
    private void bindListeners() {
        interestButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        agreementButton.setOnClickListener(this);
    }

    //------------------------初始化界面--------------------------------------------------------
    public void initView(View view) {
        // Called from onCreateView, after onAttach, so getActivity() already returns the host.
        context = getActivity();
        bindViews(view);
        bindListeners();

    }

    //----------------------注册回掉实现refresh接口-----------------------------------------------------------
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast with IllegalStateException when the host cannot receive refresh calls.
        if (activity instanceof Refreshable)
            animCallback = (Refreshable) activity;
        else
            throw new IllegalStateException("必须实现OnAnimCallBack接口");
    }

    //-------------------------点击页面进入新标签-----------------------------------------------------------
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_start_jump_interest:
                ActivityNavigator.getInstance().openActivity(context,InterestActivity.class);
                break;
            case R.id.tv_start_login:
                // Hands the move to the host instead of starting a new screen.
                animCallback.refresh();
                break;
            case R.id.tv_start_agreement:
                ActivityNavigator.getInstance().openActivity(context,AgreementActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //创建view
        View view = inflater.inflate(R.layout.fragment_start_page, container,false);

        initView(view);
        return view;
    }
}
