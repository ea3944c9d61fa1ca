/*
 * Builds payment list rows from UploadResourceItem entries: viewType 0 inflates paylist_item rows
 * with pay and cancel buttons, and viewType 1 inflates mypaylist_item rows that show a status
 * text. Each view keeps a CompactItemHolder as its tag so recycled views reuse it. Each getView
 * call creates fresh click listeners bound to the current item and position.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.explore.explorehomepage.holder.CompactItemHolder;
import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;
import com.rs.xmc.util.ResourceUtils;
import com.rs.xmc.util.TimeUtils;

import java.util.Date;
import java.util.List;

public class ReceivedOrderAdapter extends BaseListAdapter {
	private List items;
	Context context;
	private int viewType;
	OrderSelectListener actionListener;
	ItemPairListener detailListener;
	private App app;

	public ReceivedOrderAdapter(List items, Context context, int viewType) {
		super(items, context, viewType);
		this.items = items;
		this.context = context;
		this.viewType = viewType;
		this.app = App.getInstance();
	}

	public void setDetailListener(ItemPairListener detailListener) {
		this.detailListener = detailListener;
	}

	public void setActionListener(OrderSelectListener actionListener) {
		this.actionListener = actionListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Any other viewType returns convertView unchanged.
		if (viewType == 0) {
			CompactItemHolder holder = null;
			if (convertView == null) {
				convertView = ResourceUtils
						.inflateView(R.layout.paylist_item);
				// Views are looked up once per new view and kept in the holder. Later calls take
				// the holder from the tag instead of finding the views again.
				holder = new CompactItemHolder(context, convertView, viewType);
				holder.initViews(convertView);
				convertView.setTag(holder);
			} else {
				holder = (CompactItemHolder) convertView.getTag();
			}

			UploadResourceItem item = (UploadResourceItem) items.get(position);
			// The title shows the request time in minutes.
			holder.titleText
					.setText(TimeUtils.formatDate(new Date(
							item.myWallet_requestTime), "yyyy-MM-dd HH:mm"));
			// This listener is replaced further down by ReceivedProductClickListener, which is the
			// one the container keeps.
			holder.container.setOnClickListener(new EmptyClickListener(this));
			holder.payButton.setOnClickListener(new PayClickListener(this,item,position));
			// payStatus 0 labels cancel as cancelling the purchase and 1 as cancelling with a
			// refund. Other values show the layout's default label.
			if(item.myWallet_buyUidStatus==1&&item.sellUidStatus==1&&item.payStatus==0){
				holder.cancelButton.setText(context.getResources().getString(R.string.wallet_cancel_buy));
			}
			else if(item.myWallet_buyUidStatus==1&&item.sellUidStatus==1&&item.payStatus==1){
				holder.cancelButton.setText(context.getResources().getString(R.string.wallet_cancelbuy_refund));
			} else {
				// Every other status combination also gets the cancel-purchase label, so a
				// recycled row never keeps the refund label.
				holder.cancelButton.setText(context.getResources().getString(R.string.wallet_cancel_buy));
			}
			holder.cancelButton.setOnClickListener(new OrderClickListener(this,item,position));
			holder.bind(item,position);
			holder.container.setOnClickListener(new ReceivedProductClickListener(this,item));

			// Certification status 0 hides the badge and 1 to 3 choose its icon. Other values
			// leave the badge as the recycled view had it.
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
			CompactItemHolder holder = null;
			if (convertView == null) {
				convertView = ResourceUtils
						.inflateView(R.layout.mypaylist_item);
				holder = new CompactItemHolder(context, convertView, viewType);
				holder.initViews(convertView);
				convertView.setTag(holder);
			} else {
				holder = (CompactItemHolder) convertView.getTag();
			}
			
			UploadResourceItem item = (UploadResourceItem) items.get(position);
			// Both parties at 1 with payStatus 0 or 1 show the already-purchased text. Other rows
			// keep whatever text the layout or a recycled row left.
			if(item.myWallet_buyUidStatus==1&&item.sellUidStatus==1&&item.payStatus==0){
				holder.statusText.setText(context.getResources().getString(R.string.wallet_my_payment_already_purchased));
			}
			if(item.myWallet_buyUidStatus==1&&item.sellUidStatus==1&&item.payStatus==1){
				holder.statusText.setText(context.getResources().getString(R.string.wallet_my_payment_already_purchased));
			}
			holder.bind(item,position);
		}

		return convertView;
	}

}
