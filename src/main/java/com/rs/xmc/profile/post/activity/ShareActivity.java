/*
 * Screen for sharing an existing post with an added caption. It reads the image URLs, display
 * name, content and post id from the intent and previews the first image with the name and
 * content. The confirm item sends postId, the caption, the session user id and a public or private
 * flag through UserCheckRequest.postShare. Visibility starts public in initViews, and the two
 * share menu items switch it and swap the share item's icon. MobclickAgent page tracking is
 * started in onResume and ended in onPause.
 */
package com.rs.xmc.profile.post.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.api.request.UserCheckRequest;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.gsonbean.ParamsShare;
import com.rs.xmc.popupwindow.ShareUploadActionListener;
import com.rs.xmc.util.KeyboardUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ShareActivity extends BaseActivity implements View.OnClickListener, ShareUploadActionListener
{
    Context context;

    private EditText contentInput;
    private ImageView previewImage;
    private TextView displayNameView;
    private TextView contentView;

    private MenuItem shareMenuItem;
    /**
     * Must hold at least one URL, because bindShareContent reads index 0.
     */
    private List<String> imageUrls;
    private String displayName;
    private String content;
    private int postId;
    private int visibility;

    protected DisplayImageOptions displayOptions;

    /**
     * Values sent as isOpen: 1 for public, 0 for private.
     */
    private int publicFlag = 1;
    private int privateFlag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        context = this;

        Intent intent = getIntent();
        // getExtras() must be non-null here; the list is read under the key "imageStrs".
        imageUrls = intent.getExtras().getStringArrayList("imageStrs");
        displayName = intent.getStringExtra("displayName");
        content = intent.getStringExtra("content");
        postId = intent.getIntExtra("postId", 0);

        // Caches in memory and on disk, decodes as RGB_565 and scales exactly to the view. The
        // same drawable is shown while loading, for an empty URI and on failure.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnLoading(R.drawable.loading_failed)
                .showImageForEmptyUri(R.drawable.loading_failed)
                .showImageOnFail(R.drawable.loading_failed)
                .build();

        // initViews must come before bindShareContent, which writes to the views it finds.
        initViews();
        bindShareContent();
        setupListeners();
    }

    @Override
    public void onBackClicked()
    {
        finish();
    }

    @Override
    public void onFirstAction()
    {
        visibility = publicFlag;
        // shareMenuItem is assigned in onCreateOptionsMenu, so both visibility actions need the
        // menu to exist first.
        shareMenuItem.setIcon(R.mipmap.platform_ward_mercic_levels_all);
    }

    @Override
    public void onSecondAction()
    {
        visibility = privateFlag;
        shareMenuItem.setIcon(R.mipmap.lock);
    }

    private void submitShare()
    {
        ParamsShare params = new ParamsShare();
        params.postId = postId;
        params.title = contentInput.getText().toString();
        params.userId = Session.getInstance().getUser().getId();
        // Sends publicFlag unless the second share action last chose privateFlag.
        params.isOpen = visibility;
        UserCheckRequest request = new UserCheckRequest(getPageName());
        request.postShare(params, new ShareCallback(this));
    }

    public void initViews()
    {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.checkInImgShare));
        }
        contentInput = (EditText) findViewById(R.id.content_input);
        previewImage = (ImageView) findViewById(R.id.preview_image);
        displayNameView = (TextView) findViewById(R.id.displayName);
        contentView = (TextView) findViewById(R.id.content);

        // Defaults to public, so a share confirmed without a choice is open.
        visibility = publicFlag;
    }

    public void bindShareContent()
    {
        // Only the first image is previewed.
        ImageLoader.getInstance().displayImage(imageUrls.get(0), previewImage, displayOptions);
        displayNameView.setText(displayName);
        contentView.setText(content);
    }

    public void setupListeners()
    {

    }

    @Override
    public void onClick(View view)
    {
        view.getId();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Kept so the visibility actions can change its icon later.
        shareMenuItem = menu.findItem(R.id.action_share);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        switch (id)
        {
            case android.R.id.home:
                // The keyboard is hidden before leaving or submitting so it does not remain on
                // screen.
                KeyboardUtil.hideKeyboard(this, contentInput);
                onBackClicked();
                break;
            case R.id.action_confirm:
                KeyboardUtil.hideKeyboard(this, contentInput);
                submitShare();
                break;
            case R.id.action_share_first:
                onFirstAction();
                break;
            case R.id.action_share_second:
                onSecondAction();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Each start is paired with onPageEnd and onPause under the same page name in onPause.
        MobclickAgent.onPageStart("ShareActivity");
        MobclickAgent.onResume(context);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("ShareActivity");
        MobclickAgent.onPause(context);
    }

}
