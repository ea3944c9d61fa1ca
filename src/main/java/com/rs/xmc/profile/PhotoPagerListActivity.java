/*
 * Full-screen pager over a list of image URLs, with an index label and an optional per-image
 * description. The selection, URLs and descriptions come from the launching Intent or, after
 * recreation, from saved state, which also keeps the pager's lock flag. PhotoPagerAdapter,
 * PhotoPageChangeListener and PhotoPagerClickListener each receive this activity. currentIndex and
 * imageUrls are package-private so such classes can reach them.
 */
package com.rs.xmc.profile;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.view.HackyViewPager;

import java.util.ArrayList;

public class PhotoPagerListActivity extends BaseActivity {
    private ViewPager viewPager;
    private TextView indexText;
    private ImageView closeButton;
    private TextView descText;

    int currentIndex;
    private int imageCount;
    ArrayList<String> imageUrls;
    private ArrayList<String> descriptions;

    final void updateIndexText () {
        // Shows a 1-based position: currentIndex 0 with 5 images reads "1/5".
        indexText.setText((currentIndex + 1) + "/" + imageCount);
    }

    final void updateDescText () {
        if (descText != null && descriptions != null) {
            // An out-of-range index, or fewer descriptions than images, leaves the previous text
            // unchanged.
            if (currentIndex >=0 && currentIndex < descriptions.size()) {
                descText.setText(descriptions.get(currentIndex));
            }
        }
    }

    private boolean isLockable() {
        // Guards the cast in onSaveInstanceState; initViews already casts, so once it has run the
        // pager is a HackyViewPager.
        return (this.viewPager != null && (this.viewPager instanceof HackyViewPager));
    }

    public void onBackClicked() {
        finish();
    }

    public void initViews() {
        viewPager = (HackyViewPager) findViewById(R.id.view_pager);
        indexText = (TextView)findViewById(R.id.textview_index);
        closeButton = (ImageView)findViewById(R.id.imageview_close);
        descText = (TextView)findViewById(R.id.texiview_desc);
    }

    public void initAdapter() {
        viewPager.setAdapter(new PhotoPagerAdapter(this, getSupportFragmentManager()));

        // updateIndexText reads imageCount, so it is set before the labels update.
        imageCount = imageUrls.size();

        updateIndexText();
        updateDescText();
    }

    public void initListeners() {
        viewPager.setOnPageChangeListener(new PhotoPageChangeListener(this));
        closeButton.setOnClickListener(new PhotoPagerClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pager_list);

        if (savedInstanceState != null) {
            // Uses the same keys onSaveInstanceState writes, so a recreated activity keeps its
            // page and data.
            currentIndex = savedInstanceState.getInt("selection", 0);
            imageUrls = savedInstanceState.getStringArrayList("images");
            descriptions = savedInstanceState.getStringArrayList("descriptions");
        } else {
            currentIndex = getIntent().getIntExtra("selection", 0);
            imageUrls = getIntent().getStringArrayListExtra("images");
            descriptions = getIntent().getStringArrayListExtra("descriptions");
        }

        initViews();
        // the pager exists only after initViews, so the lock state is restored here
        if (savedInstanceState != null) {
            boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
            ((HackyViewPager) viewPager).setLocked(isLocked);
        }
        initAdapter();
        initListeners();

        // Jumps to the saved or requested page after the adapter and listeners are attached.
        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (isLockable()) {
            outState.putBoolean("isLocked", ((HackyViewPager) viewPager).isLocked());
        }
        outState.putInt("selection", currentIndex);
        outState.putStringArrayList("images", imageUrls);
        outState.putStringArrayList("descriptions", descriptions);
        super.onSaveInstanceState(outState);
    }
}
