/*
 * Shows a user's bank cards in a RecyclerView, followed by one add-card row. getItemCount and
 * getItemViewType mark the slot after the last card as type 1, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder attaches click listeners that read the adapter's two listener
 * fields only when a click happens, so those fields can be set after binding.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.GetAllBankCardResult;

import java.util.List;

public class BankCardAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  
  private Context context;
  /**
   * Raw list whose elements are cast to GetAllBankCardResult.BankInfo when bound; the constructor
   * stores the reference it is given.
   */
  private List cards;
  /**
   * Package-private so the click listener classes can read them; either may stay null, and the
   * matching clicks are then ignored.
   */
  OnAddBankCardListener addListener;
  OnBankCardSelectListener cardSelectListener;
  
  public BankCardAdapter2(Context _context, List _cards) {
    this.context = _context;
    this.cards = _cards;
  }
  
  public void setAddListener(OnAddBankCardListener addListener) {
    this.addListener = addListener;
  }
  
  public void setCardSelectListener(OnBankCardSelectListener cardSelectListener) {
    this.cardSelectListener = cardSelectListener;
  }

  @Override
  public int getItemCount() {
    // A null list shows nothing; otherwise the add row follows the cards, e.g. 3 cards give 4 rows
    // and an empty list gives 1.
    return cards == null ? 0 : cards.size() == 0 ? 1 : cards.size() + 1;// 在条目后添加一个+按钮
  }

  @Override
  public int getItemViewType(int position) {
    // The add row sits at index cards.size(), e.g. position 3 with 3 cards; every other position
    // gets the default type 0.
    return position == cards.size() ? 1: super.getItemViewType(position);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Any exception during binding is printed and swallowed. An example is a non-BankInfo element.
    // The row then keeps its previous content.
    try {
      if (holder instanceof BankCardViewHolder2) {
        
        GetAllBankCardResult.BankInfo info = (GetAllBankCardResult.BankInfo) cards.get(position);
        
        String cardNumber = info.cardNumber == null ? "" : info.cardNumber;
        // Keeps the last four characters, or the whole string if it is shorter: "12345678" gives
        // "5678" and "56" stays "56".
        String lastSplit = cardNumber.substring(Math.max(0, cardNumber.length() - 4), cardNumber.length());
        BankCardViewHolder2 viewHolder2 = (BankCardViewHolder2) holder;
        String cardText = info.bankName + " " + context.getString(R.string.bank_card_info, lastSplit);
        viewHolder2.cardNumberText.setText(cardText);
        viewHolder2.cardContainer.setOnClickListener(new BankCardClickListener(this, cardText, info));
      } else if (holder instanceof AddCardViewHolder2) {
        
        ((AddCardViewHolder2) holder).addContainer.setOnClickListener(new BankCardAddClickListener(this));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // return OnCreateViewHolder()方法。这个函数调用的前提是上面的getItemViewType(int)函数是覆写了返回int值的函数，
    // 如果不覆写的话viewType就不会变化，系统直接调用onCreateViewHolder()，也就无法区分布局类型、无法加载对应布局。

    RecyclerView.ViewHolder holder;
    // 判断当前的viewType是加号按钮还是银行卡，动态加载相应的布局
    if (viewType == 1) {
      View addCardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_card_view2, parent, false);
      holder = new AddCardViewHolder2(this, addCardView);
    } else {
      View bankCardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_card2, parent, false);
      holder = new BankCardViewHolder2(this, bankCardView);
    }
    return holder;
  }
}
