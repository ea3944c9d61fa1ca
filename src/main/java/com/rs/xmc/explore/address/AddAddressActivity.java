/*
 * Collects a new delivery address from six text fields, checks it, and sends it through
 * AddAddressRequest with the current user's id and the app and OS versions; the reply goes to
 * AddAddressCallback. onCreate must run initViews before setListeners, because the listeners
 * attach to the views that initViews looks up. initViews also loads the session user that
 * submitAddress reads. Each label reacts to focus through AddAddressFocusListener, and the submit
 * button uses AddAddressClickListener.
 */
package com.rs.xmc.explore.address;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ParamsAddAddress;
import com.rs.xmc.model.User;
import com.rs.xmc.address.request.AddAddressRequest;
import com.rs.xmc.util.ToastUtils;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Set to this in onCreate before any validation toast can use it.
	 */
	Context context;

	private EditText nameInput;
	private EditText phoneInput;
	private EditText postcodeInput;
	private EditText cityInput;
	private EditText streetInput;
	private EditText detailInput;
	private ImageView locationIcon;
	private Button submitButton;
	/**
	 * Session user captured in initViews; its id is sent with each new address.
	 */
	private User currentUser;
	/**
	 * These trimmed copies of the inputs are refreshed by every validateInput call and read by
	 * submitAddress.
	 */
	private String receiverName;
	private String receiverPhone;
	private String receiverPostcode;
	private String cityInfo;
	private String streetName;
	private TextView nameLabel;
	private TextView phoneLabel;
	private TextView postcodeLabel;
	private TextView cityLabel;
	private TextView streetLabel;
	private TextView detailLabel;
	private String detailAddress;

	/**
	 * Each input gets its own focus listener, bound to its matching label.
	 */
	private void bindFocusLabel(EditText input, final TextView label) {
		input.setOnFocusChangeListener(new AddAddressFocusListener(this, label));
	}

	/**
	 * Reads and trims all six fields first, then reports only the first rule that fails, in the
	 * order name, phone, postcode, city, detail, street; true means every rule passed.
	 */
	private boolean validateInput() {
		boolean isReady = false;
		receiverName = nameInput.getText().toString().trim();
		receiverPhone = phoneInput.getText().toString().trim();
		receiverPostcode = postcodeInput.getText().toString().trim();
		cityInfo = cityInput.getText().toString().trim();
		streetName = streetInput.getText().toString().trim();
		detailAddress = detailInput.getText().toString().trim();

		if (TextUtils.isEmpty(receiverName)) {
			ToastUtils.showToast(context, getString(R.string.error_recipients_name_empty));
		} else if (TextUtils.isEmpty(receiverPhone) || !TextUtils.isDigitsOnly(receiverPhone) || receiverPhone.length() != 11) {
			ToastUtils.showToast(context, getString(R.string.error_recipients_phone_is_invalid));
		} else if (TextUtils.isEmpty(receiverPostcode)) {
			ToastUtils.showToast(context, getString(R.string.error_recipients_postcode_empty));
		} else if (TextUtils.isEmpty(cityInfo)) {
			ToastUtils.showToast(context, getString(R.string.error_recipients_region_empty));
		} else if (TextUtils.isEmpty(detailAddress)) {
			ToastUtils.showToast(context, getString(R.string.error_recipients_address_empty));
		} else if (TextUtils.isEmpty(streetName)) {
			// An empty street gets the map-location notice rather than an empty-field message.
			ToastUtils.showToast(context, getString(R.string.select_map_location_notice));
		} else {
			isReady = true;
		}

		return isReady;
	}

	/**
	 * Builds and sends the request only when validateInput returns true; otherwise the validation
	 * toast is the only feedback.
	 */
	final void submitAddress() {
		if (validateInput()) {
			ParamsAddAddress params = new ParamsAddAddress();
			ParamsAddAddress.NewAddressEntity addressEntity = new ParamsAddAddress.NewAddressEntity();

			params.setUser_id(currentUser.getId());
			params.setOsver(AppConstants.OS_VERSION);
			params.setAppver(AppConstants.APP_VERSION);
			// Every new address is sent with this same fixed tag literal.
			addressEntity.setAddress_tag("办公地址");
			addressEntity.setReceiver_name(receiverName);
			addressEntity.setReceiver_phone(receiverPhone);
			addressEntity.setCity_info(cityInfo);
			addressEntity.setStreet_name(streetName);
			addressEntity.setDetail_address(detailAddress);
			addressEntity.setReceiver_postcode(receiverPostcode);

			params.setNew_address(addressEntity);

			AddAddressRequest request = new AddAddressRequest();
			// The server reply is processed in AddAddressCallback, which is given this activity.
			request.execute(params, new AddAddressCallback(this));
		}
	}

	private void onLocationIconClick() {
	}

	@Override
	public void onBackClicked() {
		finish();
	}

	public void initViews() {
		setTitleText("新增收货地址");

		currentUser = Session.getInstance().getUser();

		nameLabel = (TextView) findViewById(R.id.tv_recipients_input_label);
		nameInput = (EditText) findViewById(R.id.et_recipients_input);

		phoneLabel = (TextView) findViewById(R.id.tv_phone_input_label);
		phoneInput = (EditText) findViewById(R.id.et_phone_input);

		postcodeLabel = (TextView) findViewById(R.id.tv_postcode_input_label);
		postcodeInput = (EditText) findViewById(R.id.et_postcode_input);

		cityLabel = (TextView) findViewById(R.id.tv_city_input_label);
		cityInput = (EditText) findViewById(R.id.et_city_input);

		streetLabel = (TextView) findViewById(R.id.tv_location_input_label);
		streetInput = (EditText) findViewById(R.id.et_location_input);

		detailLabel = (TextView) findViewById(R.id.tv_address_detail_label);
		detailInput = (EditText) findViewById(R.id.et_address_detail_input);

		locationIcon = (ImageView) findViewById(R.id.iv_current_location);

		submitButton = (Button) findViewById(R.id.bt_submit_new_address);
	}

	public void initData() {
	}

	/**
	 * Only the name, phone, postcode and detail labels get focus listeners; the city and street
	 * inputs have none.
	 */
	public void setListeners() {
		bindFocusLabel(nameInput, nameLabel);
		bindFocusLabel(phoneInput, phoneLabel);
		bindFocusLabel(postcodeInput, postcodeLabel);
		bindFocusLabel(detailInput, detailLabel);

		submitButton.setOnClickListener(new AddAddressClickListener(this));
	}

	@Override
	public void setTitleText(String title) {
		super.setTitleText(title);
	}

	@Override
	public void onClick(View v) {
		// Only the location icon id is handled here, and it routes to onLocationIconClick.
		switch (v.getId()) {
		case R.id.iv_current_location:
			onLocationIconClick();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because findViewById looks up views in it.
		setContentView(R.layout.activity_add_address);

		context = this;

		initViews();
		initData();
		setListeners();
	}
}
