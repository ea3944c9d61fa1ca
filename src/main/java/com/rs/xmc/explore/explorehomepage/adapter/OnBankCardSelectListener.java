/*
 * Receives a tapped card's display text and its userBankId as a string.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

public interface OnBankCardSelectListener {
  void onCardSelected(String cardInfo, String userBankId);
}
