/*
 * Shows one delivery address and offers edit, delete and set-as-default actions for it, all keyed
 * by the address id from the launching intent. A single onClick handler routes the four wired
 * views. Edit opens EditAddressActivity with the same id, delete first asks for confirmation
 * through DialogHelper, and set-default sends EditDefaultAddressRequest. Both server calls carry
 * the session user's id, the address id and the app and OS versions.
 */
package com.rs.xmc.explore.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.DeleteAddressParams;
import com.rs.xmc.gsonbean.EditDefaultAddressParams;
import com.rs.xmc.model.User;
import com.rs.xmc.address.request.DeleteAddressRequest;
import com.rs.xmc.address.request.EditDefaultAddressRequest;
import com.rs.xmc.util.DialogHelper;

public class DeliveryAddressActivity extends BaseActivity implements View.OnClickListener {
	Context context;

	private ImageView backIcon;
	private TextView titleView3;
	private ImageView editIcon;
	private TextView receiverNameView;
	private TextView receiverPhoneView;
	private TextView addressView;
	private TextView cityView;
	private TextView streetView;
	private TextView postcodeView;
	private TextView deleteView;
	private Button defaultButton;
	private User currentUser;
	/**
	 * Holds -1 when the intent carries no "address_id" extra, and that value is then sent as-is.
	 */
	private int addressId;

	/**
	 * The dialog's confirm and dismiss events are handled by DeliveryConfirmListener and
	 * DialogDismissListener, both given this activity.
	 */
	private void showDeleteDialog() {
		DialogHelper.getInstance().showConfirmDialog(this, getString(R.string.delete_delivery_address_tips), R.string.delete, R.string.cancel, 0, new DeliveryConfirmListener(this), new DialogDismissListener(this));
	}

	/**
	 * Sends the default-address change at once, with no confirmation; EditDefaultAddressCallback
	 * processes the reply.
	 */
	private void setDefaultAddress() {
		EditDefaultAddressParams params = new EditDefaultAddressParams();

		params.setUser_id(currentUser.getId());
		params.setAddress_id(addressId);
		params.setOsver(AppConstants.OS_VERSION);
		params.setAppver(AppConstants.APP_VERSION);

		EditDefaultAddressRequest request = new EditDefaultAddressRequest();
		request.execute(params, new EditDefaultAddressCallback(this));
	}

	/**
	 * Not called from onClick: the delete view only opens the confirm dialog, and this method is
	 * package-visible for callers outside the class.
	 */
	final void deleteAddress() {
		DeleteAddressParams params = new DeleteAddressParams();
		params.setUser_id(currentUser.getId());
		params.setAddress_id(addressId);
		params.setOs(AppConstants.OS_VERSION);
		params.setAppver(AppConstants.APP_VERSION);

		DeleteAddressRequest request = new DeleteAddressRequest();
		request.execute(params, new DeleteAddressCallback(this));
	}

	@Override
	public void onBackClicked() {
		finish();
	}

	public void initViews() {
		backIcon = (ImageView) findViewById(R.id.iv_back_icon);
		titleView3 = (TextView) findViewById(R.id.tv_title_3);
		editIcon = (ImageView) findViewById(R.id.iv_edit_icon);
		receiverNameView = (TextView) findViewById(R.id.tv_recipients_text);
		receiverPhoneView = (TextView) findViewById(R.id.tv_receiver_phone);
		addressView = (TextView) findViewById(R.id.tv_input_address);
		cityView = (TextView) findViewById(R.id.tv_input_city);
		streetView = (TextView) findViewById(R.id.tv_input_street);
		postcodeView = (TextView) findViewById(R.id.tv_input_postcode);
		deleteView = (TextView) findViewById(R.id.tv_confirm_delete);
		defaultButton = (Button) findViewById(R.id.bt_set_default);
	}

	/**
	 * currentUser and addressId are set here, after initViews and before any click can reach the
	 * request methods.
	 */
	public void initData() {
		currentUser = Session.getInstance().getUser();

		addressId = getIntent().getIntExtra("address_id", -1);
	}

	/**
	 * All four views share this activity as their click listener, so onClick tells them apart by
	 * id.
	 */
	public void setListeners() {
		backIcon.setOnClickListener(this);
		editIcon.setOnClickListener(this);
		defaultButton.setOnClickListener(this);
		deleteView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back_icon:
			onBackClicked();
			break;
		case R.id.iv_edit_icon:
			// Passes the same "address_id" key that EditAddressActivity reads, with the same -1
			// default.
			Intent goToEdit = new Intent(context, EditAddressActivity.class);
			goToEdit.putExtra("address_id", addressId);
			this.context.startActivity(goToEdit);
			break;
		case R.id.tv_confirm_delete:
			showDeleteDialog();
			break;
		case R.id.bt_set_default:
			setDefaultAddress();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_delivery_address_details);

		// context is needed to build the edit intent, so it is set before any listener can fire.
		context = this;

		initViews();
		initData();
		setListeners();
	}
}
