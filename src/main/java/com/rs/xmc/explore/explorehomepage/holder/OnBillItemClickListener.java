/*
 * Callback that BillListAdapter rows call with the clicked entry's id.
 */
package com.rs.xmc.explore.explorehomepage.holder;

public interface OnBillItemClickListener {
     void onItemClick(int id);
}
