/*
 * Pops up a context menu for one chat message. The layout is chosen from the message type ordinal
 * passed in the intent, and the chosen action is reported back to the caller. Each action closes
 * the screen and returns its own result code along with the message position. A touch that reaches
 * the activity closes it without setting a result.
 */
package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;

public class ContextMenuActivity extends BaseActivity {
    
    private int position;
    @Override
    public void onBackClicked() {
        
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type defaults to -1, and a value that matches none of the five types sets no layout
        // at all.
        int type=getIntent().getIntExtra("type", -1);
        if(type==EMMessage.Type.TXT.ordinal()){
            this.setContentView(R.layout.context_menu_for_text);
        }else if(type==EMMessage.Type.LOCATION.ordinal()){
            this.setContentView(R.layout.context_menu_for_location);
        }else if(type==EMMessage.Type.IMAGE.ordinal()){
            this.setContentView(R.layout.context_menu_for_image);
        }else if(type==EMMessage.Type.VOICE.ordinal()){
            this.setContentView(R.layout.context_menu_for_voice);
        }else if(type==EMMessage.Type.VIDEO.ordinal()){
            this.setContentView(R.layout.context_menu_for_video);
        }
        // Position is -1 when the caller sent none, and it is echoed back unchanged in every
        // result.
        position=getIntent().getIntExtra("position",-1);
        
        
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    /**
     * Result codes are 1 copy, 2 delete, 3 forward, 4 open, 5 download and 6 toCloud; the caller
     * tells the actions apart only by these numbers.
     */
    public void copy(View view) {
        setResult(1, new Intent().putExtra("position", position));
        finish();
    }

    public void delete(View view) {
        setResult(2, new Intent().putExtra("position", position));
        finish();
    }
    public void forward(View view){
        setResult(3,new Intent().putExtra("position", position));
        finish();
    }
    public void open(View view){
        setResult(4,new Intent().putExtra("position", position));
        finish();
    }
    public void download(View view){
        setResult(5,new Intent().putExtra("position", position));
        finish();
    }
    public void toCloud(View view){
        setResult(6,new Intent().putExtra("position", position));
        finish();
    }
}
