/*
 * Shows the first-launch guide as a ViewPager holding three full-screen images followed by an
 * inflated start page. A preference flag named isShown records that the guide has been seen; when
 * it is already set, the activity starts StartActivity and finishes. onCreate must run initViews
 * before setupPages, because setupPages fills the views list and sets the adapter on the pager
 * that initViews creates.
 */
package com.rs.xmc.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rs.xmc.App;
import com.rs.xmc.R;

import java.util.ArrayList;

public class ViewPagersActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener
{
    
    private ViewPager viewPager;
    
    private ViewPagerAdapter adapter;
    
    private ArrayList<View> views;
    
    /**
     * The number of image pages comes from this array. The start page is appended after them, so
     * the pager holds pageImages.length + 1 views, four here.
     */
    private final int[] pageImages = {
                                            R.drawable.guidance_first,
                                            R.drawable.guidance_second,
                                            R.drawable.guidance_third };
    
    private final boolean flag = false;
    
    private SharedPreferences preferences;
    
    /**
     * Back is swallowed on every page, so the back key cannot leave the guide.
     */
    @Override
    public void onBackPressed()
    {
        return;
    }
    
    @Override
    public void onClick(View v)
    {
        // The clicked view's tag must hold an Integer page index, or the cast fails.
        showPage((Integer) v.getTag());
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        preferences = App.getPreferences();
        
        if (preferences.getBoolean("isShown", false))
        {
            startActivity(
                    new Intent(this, StartActivity.class));
            finish();
        }
        else
        {
            // commit() writes the flag synchronously, so it is stored before the guide is shown.
            preferences.edit().putBoolean(
                    "isShown", true).commit();
        }
        
        setContentView(R.layout.activity_viewpager);
        initViews();
        setupPages();
    }
    
    @Override
    public void onPageScrolled(int positon, float positionOffset,
            int positionOffsetPixels)
    {}
    
    @Override
    public void onPageSelected(int position)
    {}
    
    @Override
    public void onPageScrollStateChanged(int position)
    {}
    
    private void initViews()
    {
        views = new ArrayList<View>();
        
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        
        // 初始化引导页视图列表
        adapter = new ViewPagerAdapter(views);
    }
    
    private void showPage(int position)
    {
        // Only image pages are reachable here. With three images, index 3 (the start page) is
        // ignored, as is any negative index.
        if (position >= 0 && position < pageImages.length)
        {
            viewPager.setCurrentItem(position);
        }
    }
    
    private void setupPages()
    {
        final LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        
        ImageView imageView;
        for (int i = 0; i < pageImages.length; i++)
        {
            imageView = new ImageView(this);
            // 设置宽高
            imageView.setLayoutParams(mParams);
            // FIT_XY stretches each image to cover the whole page, regardless of its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(pageImages[i]);
            views.add(imageView);
        }
        
        LayoutInflater inflater = LayoutInflater.from(this);
        View mView = inflater.inflate(
                R.layout.view_viewpager_start, null);
        views.add(mView);
        final View btnStart = mView.findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new StartClickListener(this));
        // The adapter is set only after all four views are added to the list it was built with.
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
    }
    
}
