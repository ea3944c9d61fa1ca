/*
 * Form for creating an appointment and sending it to one user or a group. The intent's chatType
 * picks the audience: 1 reads toUserId, 2 reads a member list and a group id. Submitting checks
 * that content, description and address are filled and that the picked date and time are later
 * than now. It then calls AddEventRequest with the receivers as a bracketed id list and shows a
 * progress dialog, with SendMessageCallback given as the result callback. Picker dialogs set the
 * date and time; a location picker can fill the address.
 */
package com.rs.xmc.appointment.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.xmc.Session;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.callback.AddEventCallback;
import com.rs.xmc.appointment.AddEventRequest;
import com.rs.xmc.util.ActivityNavigator;
import com.rs.xmc.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class SendAppointmentActivity extends BaseActivity implements View.OnClickListener
{
  static final String TAG = SendAppointmentActivity.class.getSimpleName();
  EditText contentEdit;
  private EditText descriptionEdit;
  TextView dateText;
  TextView timeText;
  private Context appContext;
  /**
   * Single receiver for chatType 1; -1 when the extra is missing, which buildReceiverIds treats as
   * no receiver.
   */
  int toUserId;
  /**
   * 1 is one-to-one and 2 is group; -1 if the intent omits it, and any other value yields an empty
   * receiver string and group_id 0.
   */
  int chatType;
  String groupId;
  private EditText addressEdit;
  private TextView submitButton;
  private TextView addressText;
  private ImageView locationIcon;
  ProgressDialog progressDialog;
  private AddEventCallback sendCallback = null;
  /**
   * Ids handled by onCreateDialog, 1 for the date picker and 2 for the time picker; onClick passes
   * the same values as literals.
   */
  private final int dateDialogId = 1;
  private final int timeDialogId = 2;
  List<String> members = new ArrayList<>();
  /**
   * Parses the joined date and time texts to the minute; it must match initDateTime's yyyy-MM-dd
   * and HH:mm patterns joined by a space.
   */
  private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

  final void initProgressDialog()
  {
    this.progressDialog = new ProgressDialog(this.appContext);
    this.progressDialog.setMessage(this.appContext.getResources().getString(2131165499));
    this.progressDialog.setCanceledOnTouchOutside(false);
  }

  /**
   * Builds the receiver string: chatType 1 with toUserId 42 gives "[42]", and chatType 2 with
   * members "7" and "9" gives "[7, 9]" through List.toString; otherwise it is empty.
   */
  private String buildReceiverIds()
  {
    String receiverIds = "";
    if (this.chatType == 1)
    {
      if (this.toUserId != -1)
        receiverIds = "[" + this.toUserId + "]";
    }
    else if ((this.chatType == 2) && (this.members.size() > 0))
    {
      receiverIds = this.members.toString();
    }
    return receiverIds;
  }

  private void openLocationPicker()
  {
    ActivityNavigator.getInstance().openLocationForResult(this);
  }

  @Override
  public void onBackClicked()
  {
    finish();
  }

  public void initViews()
  {
    this.contentEdit = ((EditText)findViewById(2131624306));
    this.descriptionEdit = ((EditText)findViewById(2131624308));
    this.dateText = ((TextView)findViewById(2131624309));
    this.timeText = ((TextView)findViewById(2131624310));
    ((TextView)findViewById(2131624304)).setText(2131165331);
    this.submitButton = ((TextView)findViewById(2131624305));
    this.submitButton.setVisibility(View.VISIBLE);
    this.addressEdit = ((EditText)findViewById(2131624313));
    this.addressText = ((TextView)findViewById(2131624314));
    this.locationIcon = ((ImageView)findViewById(2131624312));
  }

  public void initDateTime()
  {
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm");
    Date curDate = new Date(System.currentTimeMillis());
    this.dateText.setText(formatter.format(curDate));
    // Both fields start at the current minute; since seconds are dropped, submitting them
    // unchanged gives a time not after now, and it is refused.
    this.timeText.setText(formatter2.format(curDate));
  }

  public void initListeners()
  {
    ((ImageView)findViewById(2131624303)).setOnClickListener(new SubmitClickListener(this));
    this.dateText.setOnClickListener(this);
    this.timeText.setOnClickListener(this);
    this.submitButton.setOnClickListener(this);
    this.locationIcon.setOnClickListener(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request 6001 with result -1 (Activity.RESULT_OK) is handled; an empty address keeps the
    // field as it was and shows a toast instead.
    if (requestCode == 6001 && resultCode == -1)
    {
      String address = data.getStringExtra("address");
      if (!TextUtils.isEmpty(address))
        this.addressEdit.setText(address);
      else
        ToastUtils.showToast(this.appContext, 2131166319);
    }
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
      default:
        break;
      case 2131624312:
        openLocationPicker();
        break;
      case 2131624310:
        onCreateDialog(2).show();
        break;
      case 2131624309:
        onCreateDialog(1).show();
        break;
      case 2131624305:
        // Checks run in order content, description, address, stopping at the first empty field
        // with that field's own toast.
        if (TextUtils.isEmpty(this.contentEdit.getText().toString()))
        {
          ToastUtils.showToast(this.appContext, this.appContext.getResources().getString(2131166295));
          return;
        }
        if (TextUtils.isEmpty(this.descriptionEdit.getText().toString()))
        {
          ToastUtils.showToast(this.appContext, this.appContext.getResources().getString(2131165485));
          return;
        }
        if (TextUtils.isEmpty(this.addressEdit.getText().toString()))
        {
          ToastUtils.showToast(this.appContext, this.appContext.getResources().getString(2131165290));
          return;
        }
        try
        {
          // The joined text is the date, a space, then the time; text that will not parse goes to
          // the ParseException handler and nothing is sent.
          String dateStr = this.dateText.getText().toString().trim() + " " + this.timeText.getText().toString().trim();
          Date date = this.dateTimeFormat.parse(dateStr);
          long mTimestamp = date.getTime();
          // A time equal to the current millisecond is also rejected, so the appointment must be
          // strictly later than now.
          if (mTimestamp <= System.currentTimeMillis())
          {
            ToastUtils.showToast(this.appContext, this.appContext.getResources().getString(2131165731));
            return;
          }
          long group_id = 0;
          // For chatType 1 group_id stays 0; for chatType 2 it is parsed from groupId as a long.
          if (this.chatType == 1);
          else if (chatType == 2)
          {
            group_id = Long.parseLong(this.groupId);
          }
          Log.e(TAG, "groupId-------->" + this.groupId);
          AddEventRequest.getInstance().addNewEvent(Session.getInstance().getUser().getId(), buildReceiverIds(), this.sendCallback, this.contentEdit.getText().toString(), this.descriptionEdit.getText().toString(), mTimestamp, this.addressEdit.getText().toString(), group_id);
          // The progress dialog appears only once addNewEvent has returned without throwing.
          this.progressDialog.show();
        }
        catch (JSONException e)
        {
          Log.e(TAG, " send appointment fails--->" + e.toString());
        }
        catch (ParseException e)
        {
          e.printStackTrace();
        }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2130968632);
    this.appContext = this;
    Intent intent = getIntent();
    // Which extras are read depends on chatType, so without it toUserId stays 0 and members stays
    // the empty list.
    this.chatType = intent.getIntExtra("chatType", -1);
    if (this.chatType == 1)
      this.toUserId = intent.getIntExtra("toUserId", -1);
    else if (chatType == 2)
    {
      this.members = intent.getStringArrayListExtra("members");
      this.groupId = intent.getStringExtra("groupId");
    }
    initViews();
    initDateTime();
    initListeners();
    initProgressDialog();
    // sendCallback is assigned while the activity is created, ahead of any click that reaches the
    // submit handler passing it to addNewEvent.
    this.sendCallback = new SendMessageCallback(this);
  }

  @Override
  protected Dialog onCreateDialog(int id)
  {
    AlertDialog dialog = null;
    Calendar c = Calendar.getInstance();
    switch (id)
    {
      default:
        dialog = null;
        break;
      case 1:
        DateSetListener mDateListener = new DateSetListener(this);
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens on
        // today's date.
        dialog = new DatePickerDialog(this, mDateListener, c.get(1), c.get(2), c.get(5));
        break;
      case 2:
        TimeSetListener mTimeListener = new TimeSetListener(this);
        // Fields 11 and 12 are HOUR_OF_DAY and MINUTE; false requests a 12-hour picker rather than
        // 24-hour.
        dialog = new TimePickerDialog(this, mTimeListener, c.get(11), c.get(12), false);
    }
    return dialog;
  }
}
