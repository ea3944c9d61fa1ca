/*
 * RecyclerView adapter that lists bank cards followed by one extra add-card row. getItemCount and
 * getItemViewType define that trailing row as view type 1. onCreateViewHolder inflates
 * item_add_bank_card or item_bank_card by type. onBindViewHolder either fills a card row from the
 * list or wires the add button to the listener given through setListener.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.GetAllBankCardResult;
import com.rs.xmc.util.FileUtils;

import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Stored by reference from the constructor, so the caller's later edits show up once the
     * adapter is notified.
     */
    private List<GetAllBankCardResult.BankInfo> list;


    public void setListener(AddCardListener listener) {
        this.listener = listener;
    }

    /**
     * Package-visible so that AddCardClickListener can read it when tapped; it may be null.
     */
    AddCardListener listener;

    private Context context;

    public BankCardAdapter(Context context,List<GetAllBankCardResult.BankInfo> list) {
        this.context=context;
        this.list = list;
    }
    @Override
    public int getItemCount() {
        // A null list shows no rows at all, not even the add-card row.
        if( list == null) {
            return 0;
        }
        if(list.size()==0){
            // only the add-card item is shown
            return 1;
        }
        // Three cards give four rows: positions 0 to 2 are cards and position 3 is the add-card
        // row.
        return list.size()+1;
    }


    @Override
    public int getItemViewType(int position) {
        // The position just past the last card is the add-card row, which is position 0 when the
        // list is empty. Every other position uses the default type 0.
        if(position == list.size()){
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try{
            if(holder instanceof BankCardViewHolder){
                GetAllBankCardResult.BankInfo info=list.get(position);
                BankCardViewHolder holder1=(BankCardViewHolder)holder;
                holder1.bankName.setText(info.bankName);
                // A null number or one shorter than 4 characters is shown as it is; longer ones go
                // through FileUtils.maskPhoneNumber.
                holder1.cardNumber.setText(info.cardNumber == null || info.cardNumber.length() < 4 ? info.cardNumber : FileUtils.maskPhoneNumber(info.cardNumber));
                holder1.cardName.setText(info.cardName);
            }else if(holder instanceof AddCardViewHolder){
                AddCardViewHolder holder1=(AddCardViewHolder)holder;
                // A new listener is attached on each bind, and it looks up adapter.listener only
                // when tapped.
                holder1.addButton.setOnClickListener(new AddCardClickListener(this));

            }
        }catch (Exception e){
            // Any exception while binding is printed, and the row keeps whatever it showed before.
            e.printStackTrace();
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 1 is the value getItemViewType returns for the add-card position.
        if(viewType==1) {
            View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_bank_card,parent, false);
            // create a new view
            AddCardViewHolder viewHolder = new AddCardViewHolder(this,itemLayoutView);
            holder=viewHolder;
        }else {
            View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_card, parent,false);
            // create a new view
            BankCardViewHolder viewHolder = new BankCardViewHolder(this,itemLayoutView);
            holder=viewHolder;
        }


        return holder;
    }




}
