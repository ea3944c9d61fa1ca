/*
 * Shows the detail of one production, read from the entity stored in the fragment's arguments:
 * cover image, tags, vote count and a vote button styled by whether the user has voted.
 * newInstance stores the entity; onCreateView inflates the layout, and initViews reads the entity
 * back, binds listeners and fills the views. Taps open the player, fade a second image in over the
 * cover, or send a vote. An ok status reply is reported to the host activity. A scale change on
 * the cover while the faded-in overlay shows hides it again.
 */
package com.valdenia.littleceo;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseFragment;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.profile.post.PostViewFactory;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.FileUtils;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.ToastUtils;
import com.valdenia.littleceo.api.ApiClient;
import com.valdenia.littleceo.request.AddUserVoteRequest;
import com.valdenia.littleceo.model.ProductionResult;
import com.valdenia.littleceo.model.Region;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ProductionDetailFragment extends BaseFragment implements View.OnClickListener,
	PhotoViewAttacher.OnScaleChangeListener
{
	private static final String TAG = ProductionDetailFragment.class.getSimpleName();
	/**
	 * Set in onAttach; the host must be a ProductionDetailsActivity or the cast throws.
	 */
	private ProductionDetailsActivity activity;
	private PhotoView photoView;
	private ImageView shareButton;
	private ImageView zoomButton;
	private ImageView detailImage;
	private TextView tagsView;
	private RelativeLayout actionButton;
	private TextView countView;
	private TextView actionLabel;
	private FrameLayout loadingOverlay;
	/**
	 * Set only when the arguments hold an entity; every bind and tap handler reads it.
	 */
	private ProductionResult.DataEntity dataEntity;
	/**
	 * The entity travels in the arguments bundle, so it is restored when the system recreates the
	 * fragment.
	 */
	public static ProductionDetailFragment newInstance(ProductionResult.DataEntity data) {
		ProductionDetailFragment f = new ProductionDetailFragment();
		Bundle args = new Bundle();
		args.putParcelable("detail_data", data);
		f.setArguments(args);
		return f;
	}
	/**
	 * Reads the status from getName(). On ok, it passes 1 and the reply's id to the activity and
	 * marks the activity's data as changed; on error, it shows a vote-failure toast.
	 */
	void processProduction(Region response) {
		super.dismissLoadingDialog();
		if (response == null) {
			AppConstants.log(TAG, "response is null");
		} else {
			String status = response.getName();
			if (TextUtils.isEmpty(status)) {
				AppConstants.log(TAG, "status is null");
			} else {
				if (status.equalsIgnoreCase("ok")) {
					activity.updateItem(1, response.getId());
					activity.setChanged(true);
				} else if (status.equalsIgnoreCase("error")) {
					ToastUtils.showToast(activity, getString(R.string.popup_remote_error_vote));
				}
			}
		}
	}
	private AddUserVoteRequest buildVoteRequest(ProductionResult.DataEntity data) {
		AddUserVoteRequest request = new AddUserVoteRequest(TAG);
		request.worksId = Session.getUserId();
		request.activityId = data.getId();
		request.userId = 1;
		return request;
	}
	/**
	 * Sends the request built from this fragment's entity, with a callback that holds this
	 * fragment.
	 */
	private void submitVote(ProductionResult.DataEntity data) {
		ApiClient.getInstance().getProductionDetail(buildVoteRequest(data),
			new ProductionDetailCallback(this));
	}
	private void bindListeners() {
		shareButton.setOnClickListener(this);
		zoomButton.setOnClickListener(this);
		photoView.setOnScaleChangeListener(this);
		actionButton.setOnClickListener(this);
	}
	private void bindDetail() {
		// The cover loads the URL made by stripping the thumbnail suffix from the entity's
		// thumbnail URL.
		ImageLoader.getInstance().displayImage(FileUtils.removeThumbSuffix(dataEntity.getThumbUrl()),
			photoView, ImageOptions.getCover2Options());
		// The share button shows only when the entity has a non-empty video URL.
		if (TextUtils.isEmpty(dataEntity.getVideoUrl())) shareButton.setVisibility(View.GONE);
		else
			shareButton.setVisibility(View.VISIBLE);
		StringBuilder sb = new StringBuilder();
		Resources r = getResources();
		// Tags arrive as a JSON string list and are joined with a separator between items but not
		// after the last, so [a, b, c] becomes "a、b、c". An empty list leaves the view's current
		// text.
		ArrayList<String> tags = PostViewFactory.getInstance().parseJsonStringList(dataEntity.getTags());
		if (tags.size() > 0) {
			for (int i = 0; i < tags.size(); i++) {
				if (i < tags.size() - 1) sb.append(tags.get(i) + "、");
				else
					sb.append(tags.get(i));
			}
			tagsView.setText(sb);
		}
		countView.setText(getString(R.string.vote_count_string_format, dataEntity.getVoteCount()));
		// voteStatus 0 enables the button in white with green text; any other value disables it
		// and uses the voted colours.
		if (dataEntity.getVoteStatus() == 0) {
			actionLabel.setText(R.string.vote);
			actionButton.setEnabled(true);
			actionButton.setBackgroundColor(r.getColor(R.color.white));
			actionLabel.setTextColor(r.getColor(R.color.main_green));
		} else {
			actionLabel.setText(R.string.voted);
			actionButton.setEnabled(false);
			actionButton.setBackgroundColor(r.getColor(R.color.vote_bg));
			actionLabel.setTextColor(r.getColor(R.color.voted_color));
		}
	}
	/**
	 * Hides the share button, loads the full image into the second view and fades the overlay from
	 * transparent to opaque over 1.5 seconds.
	 */
	private void animateShowImage() {
		shareButton.setVisibility(View.GONE);
		ImageLoader.getInstance().displayImage(dataEntity.getImageUrl(), detailImage,
			ImageOptions.getCover2Options());
		loadingOverlay.setVisibility(View.VISIBLE);
		ObjectAnimator anim = ObjectAnimator.ofFloat(loadingOverlay, "alpha", 0f, 1f);
		anim.setDuration(1500).start();
	}
	private void openShare() {
		// Opens the player with the entity's video URL; onClick reaches this from the zoom button.
		ActivityNavigator.getInstance().openPlayer((Context) activity, dataEntity.getVideoUrl());

	}
	final void showLoadError() {
		super.dismissLoadingDialog();
		ToastUtils.showToast(activity, getString(R.string.popup_remote_error_productions));
	}
	/**
	 * If the arguments hold no entity, only a log is written and no view fields are set.
	 */
	public void initViews(View rootView) {
		ProductionResult.DataEntity parcelable = (ProductionResult.DataEntity) getArguments()
			.getParcelable("detail_data");
		if (parcelable != null) {
			dataEntity = parcelable;
			photoView = (PhotoView) rootView.findViewById(R.id.imageview_detail);
			loadingOverlay = (FrameLayout) rootView.findViewById(R.id.loading_overlay);
			shareButton = (ImageView) rootView.findViewById(R.id.share);
			zoomButton = (ImageView) rootView.findViewById(R.id.zoom_button);
			detailImage = (ImageView) rootView.findViewById(R.id.detail_image);
			tagsView = (TextView) rootView.findViewById(R.id.container_tags);
			countView = (TextView) rootView.findViewById(R.id.text_count);
			actionButton = (RelativeLayout) rootView.findViewById(R.id.container_action_root);
			actionLabel = (TextView) rootView.findViewById(R.id.text_action);

			bindListeners();
			bindDetail();

		} else {
			AppConstants.log(TAG, "mDataEntity is null");
		}
	}
	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		this.activity = (ProductionDetailsActivity) context;
	}
	@Override
	public void onClick(View v) {
		// zoom_button opens the player, share fades in the detail image, and the action container
		// sends a vote; any other id does nothing.
		switch (v.getId()) {
		case R.id.zoom_button:
			openShare();
			break;
		case R.id.share:
			animateShowImage();
			break;
		case R.id.container_action_root:
			submitVote(dataEntity);
			break;
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.main_child_fragment, container, false);
		initViews(v);
		return v;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		shareButton.clearAnimation();
		loadingOverlay.clearAnimation();
	}
	@Override
	public void onScaleChange(float scaleFactor, float focusX, float focusY) {
		// Scaling with the overlay already hidden does nothing here. Otherwise, the overlay is
		// hidden and the share button fades back in over 1.5 seconds.
		if (loadingOverlay.getVisibility() == View.VISIBLE) {
			loadingOverlay.setVisibility(View.GONE);
			shareButton.setVisibility(View.VISIBLE);
			ObjectAnimator anim = ObjectAnimator.ofFloat(shareButton, "alpha", 0f, 1f);
			anim.setDuration(1500).start();
		}
	}

}
