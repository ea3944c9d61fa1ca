/*
 * List adapter for deal rows in two layouts, chosen once by the constructor's type: 0 builds buyer
 * rows and 1 builds seller rows. Each getView reuses or creates a SellerItemHolder. It sets the
 * status text and the long-press delete handler that fits the row's requestStatus. It also sends a
 * buyers-see request whose callback then arms the row's action button. The package-visible fields
 * hold the listeners set by the hosting screen and the dialog currently open, and the click,
 * dialog and callback classes in this package read them.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.xmc.AppConstants;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.explore.explorehomepage.MyOrderActivity;
import com.rs.xmc.explore.explorehomepage.PurchasedResourcesActivity;
import com.rs.xmc.explore.explorehomepage.holder.SellerItemHolder;
import com.rs.xmc.gsonbean.BuyersSeeParams;
import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.util.ResourceUtils;
import com.rs.xmc.util.TimeUtils;

import java.util.Date;
import java.util.List;

public class ResourceOrderAdapter extends BaseListAdapter{

    /**
     * The same list passed to BaseListAdapter, from which getView reads rows by position.
     */
    private List<ResultUploadResource.UploadResourceItem> list;
    Context context;

    private int viewType;

    /**
     * Tag handed to each ExploreRequest. The constructor replaces it with the page name when the
     * context is one of the two order screens.
     */
    private String baseUrl = AppConstants.requestTag;
    OnDecisionListener dialogListener;
    /**
     * Receives confirm taps from the buyer request dialog, together with the dialog itself.
     */
    OnDialogSelectListener confirmListener;
    /**
     * Receives delete confirmations, where the third argument is 0 from buyer rows and 1 from
     * seller rows.
     */
    OnRangeSelectListener removeListener;
    /**
     * The buyer request dialog opened most recently, replaced each time one opens.
     */
    AlertDialog dialog;

    public void setConfirmListener(OnDialogSelectListener confirmListener) {
        this.confirmListener = confirmListener;
    }


    public void setRemoveListener(OnRangeSelectListener removeListener) {
        this.removeListener = removeListener;
    }

    public void setDialogListener(OnDecisionListener dialogListener) {
        this.dialogListener = dialogListener;
    }



    public ResourceOrderAdapter(List<ResultUploadResource.UploadResourceItem> list, Context context,int type) {
        super(list,context,type);
        this.list = list;
        this.context=context;
        // The context picks the request tag, and any other context keeps AppConstants.requestTag.
        if(context instanceof MyOrderActivity){
            MyOrderActivity activity=(MyOrderActivity)context;
            baseUrl = activity.getPageName();
        }else if (context instanceof PurchasedResourcesActivity){
            PurchasedResourcesActivity activity=(PurchasedResourcesActivity)context;
            baseUrl = activity.getPageName();
        }
        this.viewType=type;
    }

    /**
     * Sends one buyers-see query for a buyer row, giving BuyersSeeCallback the holder so it can
     * attach the dialog to that row's action button.
     */
    private void requestBuyersSee(int dealResourceId, int position, SellerItemHolder holder, int requestStatus) {

        BuyersSeeParams params = new BuyersSeeParams();
        params.dealResourceId = dealResourceId;
        params.userId = Session.getUserId();

        ExploreRequest request = new ExploreRequest(baseUrl);
        request.requestBuyersSee(params, new BuyersSeeCallback(this,holder,requestStatus,dealResourceId,position));
    }

    /**
     * The same query for seller rows, except that BuyersSeeCallback2 also receives the buyer id.
     */
    private void requestBuyersSeeWithStatus(int dealResourceId, int position, SellerItemHolder holder, int requestStatus, final int buyerId) {
        BuyersSeeParams params = new BuyersSeeParams();
        params.dealResourceId = dealResourceId;
        params.userId = Session.getUserId();

        ExploreRequest request = new ExploreRequest(baseUrl);

        request.requestBuyersSee(params, new BuyersSeeCallback2(this,holder,requestStatus,dealResourceId,position,buyerId));
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Types other than 0 and 1 build nothing and return convertView unchanged.
        if(viewType==0) {
            SellerItemHolder holder = null;
            // Recycled rows keep their holder in the view tag, so a holder is created and
            // initViews runs only once per inflated view.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);

                convertView = inflater.inflate(R.layout.buyer_item, parent, false);

                holder=new SellerItemHolder(context,convertView,this.viewType);
                holder.initViews(convertView);

                convertView.setTag(holder);
            } else {
                holder = (SellerItemHolder) convertView.getTag();
            }

            ResultUploadResource.UploadResourceItem item=(ResultUploadResource.UploadResourceItem)list.get(position);
            // A request is sent on every getView for the row, so scrolling a row back into view
            // queries it again.
            requestBuyersSee(item.myWallet_dealResourceId, position, holder, item.requestStatus);


            holder.bind(item,position);

            // A recycled view can carry another row's long-press listener. Resetting
            // long-clickable first keeps status 0 rows from reacting, and statuses 1 and 2 turn it
            // back on.
            holder.container.setLongClickable(false);
            // Status 0 shows the rs_buyer label with no delete option, status 1 shows
            // rs_cancel_deal and status 2 shows rs_buy_done, each with its own delete handler.
            if (item.requestStatus == 0) {
                holder.priceText2.setText(context.getResources().getString(R.string.rs_buyer));
            } else if(item.requestStatus == 1){
                holder.container.setLongClickable(true);
                holder.priceText2.setText(context.getResources().getString(R.string.rs_cancel_deal));
                holder.container.setOnLongClickListener(new ResourceLongClickListener(this,item,position));

            }else if (item.requestStatus==2){
                holder.container.setLongClickable(true);
                holder.priceText2.setText(context.getResources().getString(R.string.rs_buy_done));
                holder.container.setOnLongClickListener(new ResourceLongClickListener2(this,item,position));
            }
            // nameText shows the request time, reading myWallet_requestTime as epoch milliseconds
            // and formatting it as yyyy-MM-dd HH:mm.
            holder.nameText.setText(TimeUtils.formatDate(new Date(item.myWallet_requestTime), "yyyy-MM-dd HH:mm"));

            holder.container.setOnClickListener(new ResourceClickListener(this,item));

            // The certification status picks the badge: 0 hides it, and 1 to 3 show the verified,
            // organization and star drawables in that order.
            if(item.teacherCertStatus==0){
                holder.coverImage.setVisibility(View.GONE);
            }else if(item.teacherCertStatus==1){
                holder.coverImage.setVisibility(View.VISIBLE);
                holder.coverImage.setImageResource(R.drawable.certification_verified);
            }else if(item.teacherCertStatus==2){
                holder.coverImage.setVisibility(View.VISIBLE);
                holder.coverImage.setImageResource(R.drawable.certification_organization);
            }else if(item.teacherCertStatus==3){
                holder.coverImage.setVisibility(View.VISIBLE);
                holder.coverImage.setImageResource(R.drawable.certification_star);
            }
        }else if(viewType==1){
            ResultUploadResource.UploadResourceItem item=(ResultUploadResource.UploadResourceItem)list.get(position);

            SellerItemHolder holder=null;

            if(convertView==null){
                // Seller rows are inflated through ResourceUtils.inflateView without the parent,
                // unlike the buyer branch.
                convertView= ResourceUtils.inflateView(R.layout.seller_item);
                holder=new SellerItemHolder(context,convertView,this.viewType);
                holder.initViews(convertView);
                convertView.setTag(holder);
            }else{
                holder=(SellerItemHolder) convertView.getTag();
            }
            // The same long-click reset as the buyer branch, except that rows in status 1 and 2
            // get the seller delete handlers, which report mode 1.
            holder.container.setLongClickable(false);
            if (item.requestStatus == 0) {
                holder.statusText.setText(context.getResources().getString(R.string.rs_buyer));
            } else if(item.requestStatus == 1){
                holder.container.setLongClickable(true);
                holder.statusText.setText(context.getResources().getString(R.string.rs_cancel_deal));
                holder.container.setOnLongClickListener(new ResourceLongClickListener3(this,item,position));
            }else if (item.requestStatus==2){
                holder.container.setLongClickable(true);
                holder.statusText.setText(context.getResources().getString(R.string.rs_buy_done));
                holder.container.setOnLongClickListener(new ResourceLongClickListener4(this,item,position));

            }

            // Seller rows pass myWallet_buyUid along so that BuyersSeeCallback2 has it when the
            // reply comes.
            requestBuyersSeeWithStatus(item.myWallet_dealResourceId, position, holder, item.requestStatus, item.myWallet_buyUid);


            // Reads the same row from the list again, so it binds the same item used above.
            holder.bind((ResultUploadResource.UploadResourceItem)list.get(position),position);


        }
        return convertView;
    }



}
