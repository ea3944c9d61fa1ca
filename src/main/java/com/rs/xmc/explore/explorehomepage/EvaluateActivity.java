/*
 * Rates one deal. onCreate reads the list position and thumbnail URL from the intent, shows the
 * image and a rating bar preset to five stars, and hands this activity to a RatingChangeListener;
 * commentStars is the value that gets sent. Submitting refuses a blank comment, otherwise builds
 * EvaluateParams from the intent's deal, seller and product ids and sends them through
 * ExploreRequest.requestEvaluate, with an EvaluateResultCallback holding this activity for the
 * reply.
 */
package com.rs.xmc.explore.explorehomepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.gsonbean.EvaluateParams;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.ToastUtils;

/**
 * Rates a completed deal with whole stars and a comment.
 */
public class EvaluateActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Names of intent extras; onCreate reads the position and image ones, and onClick reads the
     * deal, seller and product ones.
     */
    public static String ratingKey = "rating";
    public static String positionKey = "position";
    public static String dealResourceIdKey = "dealResourceId";
    public static String sellerIdKey = "sellerId";
    public static String productIdKey = "productId";
    public static String minImageKey = "minImage";
    /**
     * Result code of a saved rating.
     */
    public static int requestCode = 10099;

    Context context;
    RatingBar ratingBar;
    /**
     * Starts at 5, the value sent if the rating bar is never touched.
     */
    int commentStars = 5;
    int position;
    private EditText commentInput;

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        context = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.title_evaluate));
        }
        // 0 when the extra is missing.
        position = getIntent().getIntExtra(positionKey, 0);
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra(minImageKey),
                (ImageView) findViewById(R.id.evaluate_image), ImageOptions.getDefaultImageOptions());
        ratingBar = (RatingBar) findViewById(R.id.evaluate_rating);
        // The bar opens at the same five stars that commentStars holds, so what is shown matches
        // what would be sent.
        ratingBar.setRating(commentStars);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        commentInput = (EditText) findViewById(R.id.evaluate_comment);
        findViewById(R.id.evaluate_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A comment of only spaces counts as empty, so a toast asks for one and nothing is sent.
        if ("".equals(commentInput.getText().toString().trim())) {
            ToastUtils.showToast(context, getString(R.string.evaluate_comment_hint));
            return;
        }
        Intent intent = getIntent();
        EvaluateParams params = new EvaluateParams();
        params.userId = Session.getUserId();
        // Each id falls back to 0 when its extra is missing.
        params.dealResourceId = intent.getIntExtra(dealResourceIdKey, 0);
        params.sellerId = intent.getIntExtra(sellerIdKey, 0);
        params.productId = intent.getIntExtra(productIdKey, 0);
        params.commentStars = commentStars;
        // The comment goes as typed and untrimmed; trimming only decided whether it was empty.
        params.comment = commentInput.getText().toString();
        new ExploreRequest(getPageName()).requestEvaluate(params, new EvaluateResultCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
        }
        return super.onOptionsItemSelected(item);
    }
}
