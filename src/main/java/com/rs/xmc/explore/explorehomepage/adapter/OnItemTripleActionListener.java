/*
 * Three callbacks for a product row, each given an action type code, the product id, the row's
 * holder and its position.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import com.rs.xmc.explore.explorehomepage.holder.ProductItemHolder;

public interface OnItemTripleActionListener {

  void onPrimaryAction(int type, int productId, ProductItemHolder holder, int position);

  void onSecondaryAction(int type, int productId, ProductItemHolder holder, int position);

  void onTertiaryAction(int type, int productId, ProductItemHolder holder, int position);
}
