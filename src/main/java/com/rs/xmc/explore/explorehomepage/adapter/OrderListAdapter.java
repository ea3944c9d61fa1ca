/*
 * Builds order list rows from UploadResourceItem entries: viewType 0 inflates mycourses_item rows
 * and viewType 1 inflates selllist_item rows, each reusing a ComboItemHolder kept as the view's
 * tag. Status codes on each item choose which parts of a row are shown. Per-row listeners send buy
 * and sell clicks to the DealActionListener and product clicks to the goods detail page. A cancel
 * click on a viewType 1 row calls confirmCompletion, and CommonResultCallback then updates that
 * same holder from the reply.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.rs.xmc.AppConstants;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.explore.explorehomepage.MyOrderActivity;
import com.rs.xmc.explore.explorehomepage.PurchasedResourcesActivity;
import com.rs.xmc.explore.explorehomepage.holder.ComboItemHolder;
import com.rs.xmc.gsonbean.ConfirmCompletionParams;
import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.util.ResourceUtils;
import com.rs.xmc.util.TimeUtils;

import java.util.Date;
import java.util.List;

public class OrderListAdapter extends BaseListAdapter {
	private List items;
	Context context;
	private int viewType;
	DealActionListener listener;
	/**
	 * Tag given to each ExploreRequest this adapter creates. It starts as AppConstants.requestTag
	 * and is replaced by the page name when the context is MyOrderActivity or
	 * PurchasedResourcesActivity.
	 */
	private String sessionKey = AppConstants.requestTag;

	public OrderListAdapter(List items, Context context, int viewType) {
		super(items, context, viewType);
		this.items = items;
		this.context = context;
		if (context instanceof MyOrderActivity) {
			sessionKey = ((MyOrderActivity) context).getPageName();
		} else if (context instanceof PurchasedResourcesActivity) {
			sessionKey = ((PurchasedResourcesActivity) context).getPageName();
		}
		this.viewType = viewType;
	}

	public void setListener(DealActionListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (viewType == 0) {
			ComboItemHolder holder = null;

			// A new view has its holder created and stored as the tag once, and a recycled view
			// reuses that holder. Anything not set below therefore keeps the previous row's state.
			if (convertView == null) {
				convertView = ResourceUtils.inflateView(R.layout.mycourses_item);
				holder = new ComboItemHolder(context, convertView, viewType);
				holder.initViews(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ComboItemHolder) convertView.getTag();
			}

			UploadResourceItem item = (UploadResourceItem) items.get(position);
			holder.bind(item, position);
			// When both parties are at status 1 with payStatus 2, the title shows and the top
			// container hides; when both are at 3 with payStatus 2, the reverse happens. Any other
			// combination leaves both views as bind or the recycled row left them.
			if (item.myWallet_buyUidStatus == 1 && item.sellUidStatus == 1
					&& item.payStatus == 2) {
				holder.titleText.setVisibility(View.VISIBLE);
				holder.topContainer.setVisibility(View.GONE);
			}
			if (item.myWallet_buyUidStatus == 3 && item.sellUidStatus == 3
					&& item.payStatus == 2) {
				holder.topContainer.setVisibility(View.VISIBLE);
				holder.titleText.setVisibility(View.GONE);
			}
			if (item.myWallet_buyUidStatus == 3 && item.sellUidStatus == 3
					&& item.payStatus == 2 && item.requestServerTime < System.currentTimeMillis()) {
				holder.topContainer.setVisibility(View.VISIBLE);
				holder.titleText.setVisibility(View.GONE);
			}
			holder.dateText3.setText(TimeUtils.formatDate(new Date(
					item.myWallet_requestTime), "yyyy-MM-dd HH:mm"));
			// New listeners are made on every getView call, so each captures the item and position
			// now bound rather than those of the row the view showed before.
			holder.buyButton.setOnClickListener(new DealClickListener(this,item,position));
			
			holder.sellButton.setOnClickListener(new SellerClickListener(this,item,position,item));
			holder.bottomContainer.setOnClickListener(new ProductClickListener(this,item));

			// Certification status 0 hides the badge and 1 to 3 choose its icon. Other values
			// leave the badge as it was.
			if(item.teacherCertStatus ==0 ){
				holder.coverImage.setVisibility(View.GONE);
			}else if(item.teacherCertStatus ==1 ){
				holder.coverImage.setVisibility(View.VISIBLE);
				holder.coverImage.setImageResource(R.drawable.icon_certificated_teacher);	
			}else if(item.teacherCertStatus ==2 ){
				holder.coverImage.setVisibility(View.VISIBLE);
				holder.coverImage.setImageResource(R.drawable.icon_teacher_pending);	
			}else if(item.teacherCertStatus ==3 ){
				holder.coverImage.setVisibility(View.VISIBLE);
				holder.coverImage.setImageResource(R.drawable.icon_teacher_failed);	
			}
		} else if (viewType == 1) {
			ComboItemHolder holder = null;

			if (convertView == null) {
				convertView = ResourceUtils
						.inflateView(R.layout.selllist_item);
				holder = new ComboItemHolder(context, convertView, viewType);
				holder.initViews(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ComboItemHolder) convertView.getTag();
			}
			
			UploadResourceItem item = (UploadResourceItem) items.get(position);
			holder.bind(item,position);
			// On viewType 1 rows, both parties at 1 with payStatus 2 show the cancel button, and
			// both at 3 with payStatus 2 show the status text. CommonResultCallback makes the same
			// switch when the server answers "ok".
			if(item.myWallet_buyUidStatus==1&&item.sellUidStatus==1&&item.payStatus==2){
				holder.statusText.setVisibility(View.GONE);
				holder.cancelButton.setVisibility(View.VISIBLE);
			}
			if(item.myWallet_buyUidStatus ==3&&item.sellUidStatus==3&&item.payStatus==2){
				holder.statusText.setVisibility(View.VISIBLE);
				holder.cancelButton.setVisibility(View.GONE);
			}
			holder.cancelButton.setOnClickListener(new ViewClickListener(this,item,holder));
		}
		
		return convertView;
	}

	/**
	 * Sends the confirmation with the current session user's id under sessionKey.
	 * CommonResultCallback then updates the holder given here.
	 */
	final void confirmCompletion(int dealResourceId,final ComboItemHolder holder) {
		ConfirmCompletionParams mParams = new ConfirmCompletionParams();
		mParams.dealResourceId  =dealResourceId;
		mParams.userId = Session.getUserId();
		
		ExploreRequest mRequest = new ExploreRequest(sessionKey);
		mRequest.requestConfirmCompletion(mParams, new CommonResultCallback(this,holder));
	}

	
}
