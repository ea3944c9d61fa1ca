/*
 * Text field whose touches also open EMAddFriendActivity. Each gesture begins with one
 * ACTION_DOWN, so each tap launches it once, and the event still reaches EditText for normal focus
 * and cursor handling.
 */
package com.rs.xmc.util;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.easemob.chatuidemo.activity.EMAddFriendActivity;

public class CustomEditText extends EditText {
	private Context context;

	public CustomEditText(Context context) {
		// Passes null attributes to the two-argument constructor, so context is always stored.
		this(context,null);
	}

	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN) {
			Intent intent = new Intent(context, EMAddFriendActivity.class);
			context.startActivity(intent);
		}
		return super.dispatchTouchEvent(event);
	}
}
