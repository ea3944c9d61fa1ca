/*
 * A fixed-size, focusable popup with two clickable rows and a prompt, shown to the lower left of
 * an anchor while the host window is dimmed. togglePopup switches between showing and hiding. Row
 * clicks go to the PostActionListener in listener, which stays null until setActionListener is
 * called. After each showAsDropDown, the top or bottom arrow is chosen from where the platform
 * placed the popup, and any dismissal restores full window alpha.
 */
package com.rs.xmc.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rs.xmc.R;

public class PostPopWindow extends BasePopWindow {

    private Context context;
    private LinearLayout upLayout;
    private LinearLayout downLayout;
    private ImageView arrowImage;
    private TextView promptText;

    private RelativeLayout topArrowLayout;
    private RelativeLayout bottomArrowLayout;

    /**
     * Package-private so the click listener classes can read it; clicks are ignored while it is
     * null.
     */
    PostActionListener listener;

    public PostPopWindow(Context context) {
        super(context);
        this.context = context;

        View contentView = LayoutInflater.from(context).inflate(R.layout.view_post_pop_window, null);

        upLayout = (LinearLayout) contentView.findViewById(R.id.linearlayout_post_like);
        downLayout = (LinearLayout) contentView.findViewById(R.id.linearlayout_post_dislike);
        arrowImage = (ImageView)contentView.findViewById(R.id.imageview_arrow);
        promptText = (TextView)contentView.findViewById(R.id.textview_like_prompt_text);

        topArrowLayout = (RelativeLayout)contentView.findViewById(R.id.custom_arrow_top);
        bottomArrowLayout = (RelativeLayout)contentView.findViewById(R.id.custom_arrow_bottom);

        this.setFocusable(true);
        // getDimension returns float pixels and the cast truncates them, so 150.75 becomes 150.
        this.setWidth((int)this.context.getResources().getDimension(R.dimen.popwindow_post_width));
        this.setHeight((int)this.context.getResources().getDimension(R.dimen.popwindow_post_height));
        this.setContentView(contentView);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);

        bindClickListeners();
    }

    private void bindClickListeners(){
        upLayout.setOnClickListener(new PostPrimaryClickListener(this));
        downLayout.setOnClickListener(new PostSecondaryClickListener(this));
    }

    /**
     * isAboveAnchor only reflects placement after the popup is shown, so this runs from
     * showAsDropDown. When the platform flipped the popup above the anchor, the bottom arrow
     * replaces the top one.
     */
    private void updateArrowVisibility() {
        if (isAboveAnchor()) {
            topArrowLayout.setVisibility(View.GONE);
            bottomArrowLayout.setVisibility(View.VISIBLE);
        } else {
            topArrowLayout.setVisibility(View.VISIBLE);
            bottomArrowLayout.setVisibility(View.GONE);
        }
    }

    public void togglePopup(View anchor, int state) {
        Log.e(PostPopWindow.class.getSimpleName(), "called--------------->" + state);
        if (isShowing()) {
            setBackgroundAlpha(1.0f);
            dismiss();
        } else {
            setBackgroundAlpha(0.3f);
            // State 1 picks the liked prompt and the dark arrow; any other value picks the login
            // prompt and the plain arrow.
            if (state == 1){
                promptText.setText(context.getResources().getString(R.string.post_liked_prompt_text));
                arrowImage.setImageResource(R.drawable.post_arrow_dark);
                update();
            } else {
                promptText.setText(context.getResources().getString(R.string.login_liked_prompt_text));
                arrowImage.setImageResource(R.drawable.post_arrow);
                update();
            }
            // The x offset aligns the right edges. For example, a 200px popup on a 40px anchor
            // gives -160, so the popup's left edge sits 160px left of the anchor's.
            showAsDropDown(anchor, - getWidth() + anchor.getWidth(), 0);
        }
    }

    public void setActionListener(PostActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // Restores window alpha on every dismissal, outside touches included, not only through
        // togglePopup.
        super.dismiss();
        setBackgroundAlpha(1.0f);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        updateArrowVisibility();
    }
}
