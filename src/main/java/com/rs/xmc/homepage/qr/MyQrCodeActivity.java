/*
 * Shows the signed-in user's avatar, name, gender icon and a QR code, and opens a scanner screen
 * from a button. onCreate reads the user from Session, sets up the toolbar and views, and fills in
 * the profile. Only then, and only when there is content to encode, does it start a
 * QrCodeGenerator thread. That thread writes qrBitmap on this activity and posts message 0 to
 * handler, whose QrCodeHandler puts the bitmap into qrCodeView on the main thread. qrCodeView,
 * qrBitmap, qrContent and handler are package-visible, which lets those helper classes reach them.
 */
package com.rs.xmc.homepage.qr;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.model.User;
import com.rs.xmc.Session;
import com.rs.xmc.view.CircleImageView;

public class MyQrCodeActivity extends BaseActivity {
    private static final String LOG_TAG = MyQrCodeActivity.class.getSimpleName();

    private CircleImageView avatarView;
    private TextView nameView;
    private ImageView genderView;
    /**
     * 二维码图像展示
     */
    ImageView qrCodeView;

    private Button scanButton;

    /**
     * Written by the generator thread before it posts message 0, and read by QrCodeHandler only
     * after that message arrives.
     */
    Bitmap qrBitmap;
    /**
     * 用户数据
     */
    private User user;

    private DisplayImageOptions displayOptions;

    /**
     * 二维码内容
     */
    String qrContent;

    /**
     * Created as a field, so it is built while the activity is constructed on the main thread, and
     * under Android's Handler rules it delivers messages on that thread's looper.
     */
    Handler handler = new QrCodeHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968643);
        user = Session.getInstance().getUser();
        // The QR payload is only the user's numeric id as decimal text. Without a user from
        // Session there is no payload, and no QR code is generated.
        if (user != null) {
            qrContent = String.valueOf(user.getId());

            Log.i(LOG_TAG, "qrCode--->"+qrContent + " :::imgUrl---->" + user.getImageUrl());
        }
        // initViews has to look up the views before the generator thread starts, because the
        // handler later writes into qrCodeView.
        initToolbar();
        initData();
        initViews();
        showUserInfo();
        if (qrContent != null) {
            new Thread(new QrCodeGenerator(this)).start();
        }
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(this.getString(2131165817));
        }
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    public void initData() {

    }

    public void initViews() {
        avatarView = (CircleImageView) findViewById(R.id.civ_img);
        nameView = (TextView) findViewById(R.id.tv_name);
        genderView = (ImageView) findViewById(R.id.iv_user_sex);
        qrCodeView = (ImageView) findViewById(R.id.iv_qr_code);
        scanButton = (Button) findViewById(R.id.btn_qr_scan);
    }

    /**
     * With a null user the profile views are left untouched, but the scan button is still wired.
     * The avatar loads only for a non-empty URL, and the same placeholder is used for loading,
     * empty and failed loads.
     */
    public void showUserInfo() {
        if (user != null) {
            if (user.getImageUrl() != null && !user.getImageUrl().isEmpty()) {
                displayOptions = new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                        .imageScaleType(ImageScaleType.EXACTLY).showImageOnLoading(2130903198)
                        .showImageForEmptyUri(2130903198).showImageOnFail(2130903198)
                        .build();
                ImageLoader.getInstance().displayImage(user.getImageUrl(),avatarView,displayOptions);
            }
            nameView.setText(user.getDisplayNameOrName(""));
            // Gender "M" or "m" picks one icon; any other value, including null or empty, gets the
            // other icon.
            String gender = user.getGender();
            if (!TextUtils.isEmpty(gender)) {
                if (gender.equalsIgnoreCase("M")) {
                    genderView.setImageResource(2130903393);
                } else {
                    genderView.setImageResource(2130903383);
                }
            } else {
                genderView.setImageResource(2130903383);
            }
        }

        scanButton.setOnClickListener(new QrScanClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow finishes the activity, and the item is then still passed to the
        // superclass.
        if (id == android.R.id.home) {
            this.onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }

}
