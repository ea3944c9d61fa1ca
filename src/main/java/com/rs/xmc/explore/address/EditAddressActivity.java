/*
 * Edits an existing delivery address whose id comes from the "address_id" intent extra. The six
 * inputs are trimmed and checked by the same rules as on the add screen. A valid form is sent
 * through EditAddressRequest with the session user's id and the app and OS versions, and
 * EditAddressCallback receives the reply. onCreate sets the layout, then the views, data and
 * listeners, so the submit listener is attached only after the inputs it reads exist.
 */
package com.rs.xmc.explore.address;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.EditAddressParams;
import com.rs.xmc.model.User;
import com.rs.xmc.address.request.EditAddressRequest;
import com.rs.xmc.util.ToastUtils;

public class EditAddressActivity extends BaseActivity {
	Context context;

	private EditText nameInput;
	private EditText phoneInput;
	private EditText postcodeInput;
	private EditText cityInput;
	private EditText streetInput;
	private EditText detailInput;
	private Button submitButton;
	/**
	 * Holds -1 when the launching intent has no "address_id" extra.
	 */
	private int addressId;
	private User currentUser;
	/**
	 * Trimmed input values captured by validateInput and read by submitEdit.
	 */
	private String receiverName;
	private String receiverPhone;
	private String receiverPostcode;
	private String cityInfo;
	private String streetName;
	private String detailAddress;

	/**
	 * Trims leading and trailing whitespace, so a field of only spaces reads as empty.
	 */
	public static String readText(EditText editText) {
		return editText.getText().toString().trim();
	}

	/**
	 * When a rule fails, nothing beyond the validation toast happens; only a fully valid form is
	 * sent.
	 */
	final void submitEdit() {
		if (validateInput()) {
			EditAddressParams params = new EditAddressParams();
			params.setUser_id(currentUser.getId());
			params.setAddress_id(addressId);
			params.setOsver(AppConstants.OS_VERSION);
			params.setAppver(AppConstants.APP_VERSION);

			EditAddressParams.EditAddressEntity entity = new EditAddressParams.EditAddressEntity();
			// Uses the same fixed tag literal as new addresses, so every edit sends this tag.
			entity.setAddress_tag("办公地址");
			entity.setReceiver_name(receiverName);
			entity.setCity_info(cityInfo);
			entity.setStreet_name(streetName);
			entity.setReceiver_phone(receiverPhone);
			entity.setReceiver_postcode(receiverPostcode);
			entity.setDetail_address(detailAddress);
			params.setEdit_address(entity);

			EditAddressRequest request = new EditAddressRequest();
			request.execute(params, new EditAddressCallback(this));
		}
	}

	/**
	 * Checks run in the order name, phone, postcode, city, detail, street, and only the first
	 * failure is shown.
	 */
	private boolean validateInput() {
		boolean isReady = false;
		receiverName = readText(nameInput);
		receiverPhone = readText(phoneInput);
		receiverPostcode = readText(postcodeInput);
		cityInfo = readText(cityInput);
		streetName = readText(streetInput);
		detailAddress = readText(detailInput);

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
			ToastUtils.showToast(context, getString(R.string.select_map_location_notice));
		} else {
			isReady = true;
		}

		return isReady;
	}

	@Override
	public void onBackClicked() {
		finish();
	}

	public void initViews() {
		nameInput = (EditText) findViewById(R.id.et_edit_recipients_input);
		phoneInput = (EditText) findViewById(R.id.et_edit_phone_input);
		postcodeInput = (EditText) findViewById(R.id.et_edit_postcode_input);
		cityInput = (EditText) findViewById(R.id.et_edit_city_input);
		streetInput = (EditText) findViewById(R.id.et_edit_location_input);
		detailInput = (EditText) findViewById(R.id.et_edit_address_detail_input);
		submitButton = (Button) findViewById(R.id.bt_submit_edited_address);
	}

	/**
	 * The title is set here rather than in initViews; currentUser must be loaded before submitEdit
	 * can run.
	 */
	public void initData() {
		setTitleText("修改收货地址");

		currentUser = Session.getInstance().getUser();
		addressId = getIntent().getIntExtra("address_id", -1);
	}

	public void setListeners() {
		submitButton.setOnClickListener(new EditAddressClickListener(this));
	}

	@Override
	public void setTitleText(String title) {
		super.setTitleText(title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_address);

		context = this;

		initViews();
		initData();
		setListeners();
	}
}
