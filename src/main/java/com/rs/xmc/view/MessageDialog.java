/*
 * Dialog that shows one text message from a fixed layout, centered in its window. Its theme comes
 * from a given resource id or from the default message theme. setMessage replaces the text later.
 */
package com.rs.xmc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.rs.xmc.R;

public class MessageDialog extends Dialog {

	
	public MessageDialog(Context context, int resId, String msg) {
		super(context, resId);
		setContentView( R.layout.layout_message_dialog );

        @SuppressWarnings("deprecation")
		WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity= Gravity.CENTER;
        
        TextView message = (TextView)findViewById( R.id.message );
        // The text is set only if the layout holds the message view, so a missing view is skipped
        // instead of throwing.
        if (message != null) {
        	message.setText( msg );
        }
	}
	
	/**
	 * Convenience constructor that uses the message_dialog_theme style.
	 */
	public MessageDialog(Context context, String msg) {
	    this(context, R.style.message_dialog_theme, msg);
	}

    public void setMessage(String msg){
        TextView message = (TextView)findViewById( R.id.message );
        if (message != null) {
        	message.setText( msg );
        }
    }
	
	@Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
    }

}
