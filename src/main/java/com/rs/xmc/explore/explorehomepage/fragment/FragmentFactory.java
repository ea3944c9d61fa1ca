/*
 * Maps a tab position to a newly built trade-list fragment and passes tradeType to its
 * constructor. Positions 0 to 4 each give a different fragment class, and any other position
 * returns null.
 */
package com.rs.xmc.explore.explorehomepage.fragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentFactory{

	private static Map<Integer, BaseExploreFragment> fragmentCache = new HashMap<>();

	/**
	 * 根据位置创建 Fragment
	 *
	 * @param position
	 *            Fragment位置
	 */
	public static BaseExploreFragment createFragment(int position, int tradeType) {
		BaseTradeFragment fragment = null;

		// Each call builds a new instance, so callers get a fresh fragment every time.
		switch (position) {
			case 0:
				fragment = new HadAppliedFragment(tradeType);
				break;
			case 1:
				fragment = new WaiteApplyFragment(tradeType);
				break;
			case 2://交易已取消

				fragment = new TransactionCancelledFragment(tradeType);
				break;
			case 3:
				fragment = new TradeConfirmationsFragment(tradeType);
				break;
			case 4://交易成功
				fragment = new SuccessfulDealFragment(tradeType);
				break;

			default:
				break;
		}
		return fragment;
	}

}
