/*
 * Builds refund list rows from UploadResourceItem entries: viewType 0 inflates refund_item rows
 * and viewType 1 inflates receipt_item rows, each keeping a SimpleItemHolder as the view's tag.
 * Buyer, seller, pay and refund status codes choose each row's status text and whether a long
 * press opens a refund hint dialog whose confirmation reaches the RefundActionListener. Each
 * viewType 1 bind also sends a refund check request, and its callback wires the action button to a
 * details dialog held in the shared dialog field.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.rs.xmc.AppConstants;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.explore.explorehomepage.MyOrderActivity;
import com.rs.xmc.explore.explorehomepage.PurchasedResourcesActivity;
import com.rs.xmc.explore.explorehomepage.holder.SimpleItemHolder;
import com.rs.xmc.gsonbean.RefundCheckParams;
import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.util.ResourceUtils;
import com.rs.xmc.util.TimeUtils;

import java.util.Date;
import java.util.List;

public class RefundOrderAdapter extends BaseListAdapter {
	private List items;
	Context context;
	private int viewType;
	RefundActionListener listener;
	/**
	 * Holds the refund details dialog most recently opened by RefundInfoClickListener.
	 * DialogDismissListener dismisses whatever it holds, and it stays null until the first one
	 * opens.
	 */
	AlertDialog dialog;
	/**
	 * Tag for refund check requests. It defaults to AppConstants.requestTag unless the context is
	 * MyOrderActivity or PurchasedResourcesActivity, whose page name is used instead.
	 */
	private String sessionKey = AppConstants.requestTag;

	public RefundOrderAdapter(List items, Context context, int viewType) {
		super(items, context, viewType);
		this.items = items;
		this.context = context;
		if(context instanceof MyOrderActivity){
			sessionKey = ((MyOrderActivity) context).getPageName();
		}else if(context instanceof PurchasedResourcesActivity){
			sessionKey = ((PurchasedResourcesActivity) context).getPageName();
		}
		this.viewType = viewType;
	}

	public void setListener(RefundActionListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (viewType == 0) {
			SimpleItemHolder holder = null;
			if (convertView == null) {
				convertView = ResourceUtils.inflateView(R.layout.refund_item);
				holder = new SimpleItemHolder(context, convertView, viewType);
				holder.initViews(convertView);
				convertView.setTag(holder);
			} else {
				holder = (SimpleItemHolder) convertView.getTag();
			}

			UploadResourceItem item = (UploadResourceItem) items.get(position);

			// A recycled view may carry long-press handling from an earlier item, so it is turned
			// off here and turned back on only for the first status combination below.
			holder.container.setLongClickable(false);
			
			// Both parties at status 2 with payStatus 0 get the sent text and a long-press refund
			// dialog that confirms with action 0.
			if (item.myWallet_buyUidStatus == 2 && item.sellUidStatus == 2
					&& item.payStatus == 0) {
				holder.dateText4.setText(context.getResources().getString(
						R.string.refunds_you_have_sent));
				holder.container.setLongClickable(true);
				holder.container.setOnLongClickListener(new RefundLongClickListener(this,item,position));
			}
			// With buyer status 5, seller status 2 and payStatus 2, refund status 1 shows the
			// awaiting-confirmation text and 2 shows the being-handled text. Other combinations
			// keep the previous text.
			if (item.myWallet_buyUidStatus == 5 && item.sellUidStatus == 2
					&& item.payStatus == 2&&item.myWallet_refundStatus==1) {
				holder.dateText4.setText(context.getResources().getString(
						R.string.refunds_awaiting_buyer_confimation));
			}
			
			if (item.myWallet_buyUidStatus == 5 && item.sellUidStatus == 2
					&& item.payStatus == 2&&item.myWallet_refundStatus==2) {
				holder.dateText4.setText(context.getResources().getString(
						R.string.refunds_stay_being_handled));
			}

			holder.titleText
					.setText(TimeUtils.formatDate(new Date(
							item.myWallet_requestTime), "yyyy-MM-dd HH:mm"));
			holder.bind(item,position);
			holder.container.setOnClickListener(new ProductDetailClickListener(this,item));

			// Status 0 hides the badge and 1 to 3 choose its icon. Other values leave the badge as
			// it was.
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
			SimpleItemHolder holder = null;
			if (convertView == null) {
				convertView = ResourceUtils
						.inflateView(R.layout.receipt_item);
				holder = new SimpleItemHolder(context, convertView, viewType);
				holder.initViews(convertView);
				convertView.setTag(holder);
			} else {
				holder = (SimpleItemHolder) convertView.getTag();
			}
			
			UploadResourceItem item = (UploadResourceItem) items.get(position);
			// Long press is reset as in viewType 0, since only the first status combination below
			// enables it again.
			holder.container.setLongClickable(false);
			// Fetches the refund details that the action button shows when clicked
			requestRefundCheck(item.myWallet_dealResourceId,item.myWallet_buyUidStatus,position,holder,item.requestStatus);
			// This state hides the action button, and a long press confirms with action 1 through
			// ReceiptLongClickListener. The two status-5 states below show the button, whose click
			// is wired once the refund check reply arrives.
			if(item.myWallet_buyUidStatus==2&&item.sellUidStatus==2&&item.payStatus==0){
				holder.statusText.setText(context.getResources().getString(R.string.refunds_you_have_sent));
				holder.actionButton.setVisibility(View.GONE);
				holder.container.setLongClickable(true);
				holder.container.setOnLongClickListener(new ReceiptLongClickListener(this,item,position));
			}
			if(item.myWallet_buyUidStatus==5&&item.sellUidStatus==2&&item.payStatus==2&&item.myWallet_refundStatus==1){
				holder.statusText.setText(context.getResources().getString(R.string.refunds_awaiting_your_confirmation));
				holder.actionButton.setVisibility(View.VISIBLE);
			}
			if(item.myWallet_buyUidStatus==5&&item.sellUidStatus==2&&item.payStatus==2&&item.myWallet_refundStatus==2){
				holder.statusText.setText(context.getResources().getString(R.string.refunds_had_processed_reason));
				holder.actionButton.setVisibility(View.VISIBLE);
			}
			holder.bind(item,position);
		}

		return convertView;
	}
	
	/**
	 * Sends the check with the current session user's id and the buyer status under sessionKey.
	 * RefundCheckCallback then updates the holder given here.
	 */
	private void requestRefundCheck(int dealResourceId,int buyUidStatus,int position,SimpleItemHolder holder,int requestStatus) {
		RefundCheckParams mParams = new RefundCheckParams();
		mParams.dealResourceId =  dealResourceId;
		mParams.userId = Session.getUserId();
		mParams.buyUidStatus = buyUidStatus;

			ExploreRequest request = new ExploreRequest(sessionKey);
			request.requestRefundCheck(mParams, new RefundCheckCallback(this,holder));
	}

}
