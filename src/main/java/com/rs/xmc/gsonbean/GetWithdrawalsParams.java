package com.rs.xmc.gsonbean;

import com.rs.xmc.gsonbean.wallet.ParamsWalletToCash;

/**
 * Request body of a withdrawal (action walletCash).
 */
public class GetWithdrawalsParams extends ParamsWalletToCash {
}
