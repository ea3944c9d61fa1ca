/*
 * Shows the user's delivery addresses in a ListView. initViews binds an adapter to the shared
 * addresses list. initData posts a JSON request with the user id through VolleyHelper and appends
 * the returned addresses. setListeners wires item clicks and the add button.
 */
package com.rs.xmc.explore.address;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.gsonbean.DefaultAddressParams;
import com.rs.xmc.gsonbean.ResultAllAddress;
import com.rs.xmc.model.User;
import com.rs.xmc.network.VolleyHelper;

import java.util.ArrayList;
import java.util.List;

public class AddressManagerActivity extends BaseActivity implements View.OnClickListener {
	Context context;

	private ListView addressList;
	private ImageView addButton;
	private User user;
	private AddressAdapter adapter;
	/**
	 * Shared by the adapter and the request callback; the adapter shows whatever is added here
	 * once it is notified.
	 */
	List<ResultAllAddress.Data> addresses = new ArrayList<>();

	@Override
	public void onBackClicked() {
		finish();
	}

	public void initViews() {
		user = Session.getInstance().getUser();

		setTitleText("管理收货地址");

		addButton = (ImageView) findViewById(R.id.bt_add_new_address);
		addressList = (ListView) findViewById(R.id.lv_address_list);
		// Relies on context already being set in onCreate, since the adapter receives it at
		// construction.
		adapter = new AddressAdapter(context, addresses);
		addressList.setAdapter(adapter);
	}

	/**
	 * Loads the address book (getDefaultAddress answers the list, default first) into the adapter.
	 */
	public void initData() {
		DefaultAddressParams params = new DefaultAddressParams();
		params.setUser_id(user.getId());
		VolleyHelper.getInstance().requestHttp(Request.Method.POST, "https://api.service.example/", null, null,
				ResultAllAddress.class, new Gson().toJson(params), (ResultAllAddress result) -> {
					// A null result, a non-ok status (compared ignoring case) or missing data
					// leaves the list as it was.
					if (result != null && "ok".equalsIgnoreCase(result.status) && result.data != null) {
						// Appends without clearing, so the list grows with each call of initData.
						addresses.addAll(result.data);
						adapter.notifyDataSetChanged();
					}
				}, error -> Log.i("AddressManagerActivity", "----->onError：" + error));
	}

	public void setListeners() {
		addressList.setOnItemClickListener(new AddressManagerItemClickListener(this));
		addButton.setOnClickListener(new AddAddressButtonListener(this));
	}

	@Override
	public void setTitleText(String title) {
		super.setTitleText(title);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_list);

		context = this;

		// initViews must run before initData, because the request callback notifies the adapter
		// created there.
		initViews();
		initData();
		setListeners();
	}
}
