/*
 * Binds chat-record beans to ListView rows. Each row's layout depends on the first body's type
 * (txt, img, loc, audio or video), on whether msg.from equals the session user id ignoring case,
 * and, for text, on the booking fields in ext. getItemViewType and inflateItemView apply the same
 * rules, so a recycled row keeps the layout and ViewHolder fields its message needs. getView fills
 * a ViewHolder once per new row, then binds content, nickname, avatar and timestamp on every call.
 * Refresh and scroll requests are posted to MessageHandler and run in the order they were sent.
 */
package com.easemob.chatuidemo.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.activity.ChatHistorysActivity;
import com.easemob.chatuidemo.listener.VoicePlayClickListener;
import com.easemob.chatuidemo.utils.AvatarLoader;
import com.easemob.chatuidemo.utils.MediaPaths;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.gsonbean.GetChatRecordResult;
import com.rs.xmc.util.CorrectDateUtils;
import com.rs.xmc.util.DisplayHelper;
import com.rs.xmc.view.CircleImageView;

import java.io.File;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Rows come from the messages list through the overridden getCount, getItem and getView, not from
 * ArrayAdapter's own item storage, which the two-argument super call leaves empty.
 */
public class MessageAdapter extends ArrayAdapter {
    static final String TAG = MessageAdapter.class.getSimpleName();
    private Map<String, Timer> timers = new Hashtable<String, Timer>();
    /**
     * This is the constructor's context cast to Activity. Click listeners start activities through
     * it, and audio binding casts it further to ChatHistorysActivity.
     */
    Activity activity;
    private String chatId;
    Context context;
    /**
     * One option set shared by every image and thumbnail load. It shows default_pic_failed while
     * loading, for an empty URI and on failure, caches in memory and on disk, decodes as RGB_565
     * (2 bytes per pixel instead of 4 for ARGB_8888) and applies EXIF rotation.
     */
    private final DisplayImageOptions displayOptions;
    private LayoutInflater inflater;
    /**
     * Handler's no-argument constructor binds to the Looper of the thread building the adapter, so
     * construction must happen on a thread that has one, normally the main thread.
     */
    Handler handler = new MessageHandler(this);

    /**
     * The caller's list is held by reference. Changes the caller makes show up after the next
     * refresh, which calls notifyDataSetChanged.
     */
    List<GetChatRecordResult.GetChatRecordBean> messages;

    /**
     * The context must be an Activity, or the cast below throws ClassCastException.
     */
    public MessageAdapter(Context context, int resource, String chatId, int type, List<GetChatRecordResult.GetChatRecordBean> messages) {
        super(context, resource);
        this.chatId = chatId;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.activity = (Activity) context;
        this.messages = messages;

        //configure universal image loader
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_pic_failed)
                .showImageForEmptyUri(R.drawable.default_pic_failed)
                .showImageOnFail(R.drawable.default_pic_failed)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();
    }

    /**
     * Mirrors getItemViewType and inflates the chosen layout without a parent. Any type not
     * listed, txt included, falls to default and gets a text row.
     */
    private View inflateItemView(GetChatRecordResult.GetChatRecordBean msg, int position) {
        View row = null;
        String userId = String.valueOf(Session.getUserId());
        GetChatRecordResult.GetChatRecordBodiesBean body = msg.payload.bodies.get(0);
        String type = body.type;
        GetChatRecordResult.GetChatRecordExtBean ext = msg.payload.ext;

        switch (type) {
            default:
                // text rows, also used for any unlisted type
                if (ext != null && ext.XMCBOOKINGID > 0) {
                    // A booking response of 2 or more takes the highlighted layout whoever sent
                    // it, matching view type 18. Lower responses split by sender into types 17 and
                    // 16.
                    if (ext.XMCBOOKINGRESPONSE >= 2)
                        row = inflater.inflate(R.layout.chat_me_row_message_booking_highlightcs, null);
                    else if (!userId.equalsIgnoreCase(msg.from))
                        row = inflater.inflate(R.layout.chat_other_row_booking, null);
                    else
                        row = inflater.inflate(R.layout.chat_me_row_booking, null);
                } else {
                    // Plain text without a positive booking id: view type 0 when received, 1 when
                    // sent.
                    if (!userId.equalsIgnoreCase(msg.from))
                        row = inflater.inflate(R.layout.chat_other_calcmessage_row, null);
                    else
                        row = inflater.inflate(R.layout.chat_me_row_calcmessage_row, null);
                }

                break;
            case "img":
                if (!userId.equalsIgnoreCase(msg.from))
                    row = inflater.inflate(R.layout.chat_other_image_row, null);
                else
                    row = inflater.inflate(R.layout.chat_me_image_row, null);

                break;
            case "loc":
                if (!userId.equalsIgnoreCase(msg.from))
                    row = inflater.inflate(R.layout.chat_other_row_loction, null);
                else
                    row = inflater.inflate(R.layout.chat_me_row_loction, null);

                break;
            case "audio":
                if (!userId.equalsIgnoreCase(msg.from))
                    row = inflater.inflate(R.layout.chat_other_row_voice, null);
                else
                    row = inflater.inflate(R.layout.chat_me_row_voice, null);
                break;
            // Video messages reuse the file row layouts. setFileInfo and getView look up their
            // video-specific child views.
            case "video":
                if (!userId.equalsIgnoreCase(msg.from))
                    row = inflater.inflate(R.layout.chat_other_row_file, null);
                else
                    row = inflater.inflate(R.layout.chat_me_row_file, null);
                break;

        }

        return row;
    }

    /**
     * Loads the body's thumb URL asynchronously with the shared options. A tap then opens the
     * video through a new VideoClickListener, replacing any listener left on a recycled view.
     */
    private void loadThumbnail(final ImageView mIv, GetChatRecordResult.GetChatRecordBean msg) {
        GetChatRecordResult.GetChatRecordBodiesBean body = msg.payload.bodies.get(0);
        ImageLoader.getInstance().displayImage(body.thumb, mIv, displayOptions);
        mIv.setClickable(true);
        mIv.setOnClickListener(new VideoClickListener(this, body));
    }

    /**
     * Returns null when messages is null or the position is at or past its size.
     */
    public GetChatRecordResult.GetChatRecordBean getMessage(int position) {
        if (messages != null)
            if (position < messages.size())
                return messages.get(position);
        return null;
    }

    /**
     * Another sender's avatar loads by the id in msg.from, and the user's own avatar loads from
     * the Session user. Group and single chats follow the same rule.
     */
    private void setAvatar(GetChatRecordResult.GetChatRecordBean msg, ImageView avatar) {
        String userId = String.valueOf(Session.getUserId());
        if (msg.chatType.equalsIgnoreCase("groupchat")) {
            if (!userId.equalsIgnoreCase(msg.from))
                AvatarLoader.loadAvatarById(context, msg.from, avatar);
            else
                AvatarLoader.loadUserAvatar(context, Session.getInstance().getUser(), avatar);

        } else {
            if (!userId.equalsIgnoreCase(msg.from))
                AvatarLoader.loadAvatarById(context, msg.from, avatar);
            else
                AvatarLoader.loadUserAvatar(context, Session.getInstance().getUser(), avatar);

        }
    }

    /**
     * Binds a video row. The thumbnail loads only when MediaPaths resolves a path for
     * body.filename. A positive length is shown as a duration, the icon is fixed, and the size
     * comes from the record for own messages or from the downloaded file for received ones.
     */
    private void setFileInfo(GetChatRecordResult.GetChatRecordBean msg, ViewHolder holder) {
        String userId = String.valueOf(Session.getUserId());
        GetChatRecordResult.GetChatRecordBodiesBean body = msg.payload.bodies.get(0);
        String filePath = MediaPaths.getVideoPathByFileName(body.filename);
        if (filePath != null) {
            loadThumbnail(holder.contentImage, msg);
        }

        // A zero or negative length clears the text, so a recycled row never shows another video's
        // duration.
        if (body.length > 0) {
            String len = CorrectDateUtils.formatMinutes(Integer.parseInt("" + body.length));
            holder.videoDuration.setText(len);
        } else {
            holder.videoDuration.setText("");
        }
        holder.fileIcon.setImageResource(R.drawable.video_download_btn_nor);
        // Cleared first, so the row shows no size when neither branch below finds one.
        holder.fileSize.setText("");
        if (userId.equalsIgnoreCase(msg.from)) {
            if (body.file_length > 0) {
                String size = com.easemob.util.TextFormater.getDataSize(body.file_length);
                holder.fileSize.setText(size);
            }
        } else {
            String localPath = MediaPaths.getVideoPath(body.url);
            // A received video's size is shown only once its file exists at the local path derived
            // from the url, and it is measured from that file.
            if (localPath != null && new File(localPath).getAbsoluteFile().exists()) {
                String size = com.easemob.util.TextFormater.getDataSize(new File(localPath).length());
                holder.fileSize.setText(size);
            }
        }
        if (userId.equalsIgnoreCase(msg.from)) {
            // Own videos reset to the placeholder, then reload the thumbnail when a local path was
            // found.
            holder.contentImage.setImageResource(R.drawable.default_pic_failed);
            if (filePath != null) {
                loadThumbnail(holder.contentImage, msg);
            }
        }

    }
    /**
     * Binds a voice row: the length label, a bubble width scaled to the length, the click-to-play
     * listener, and either the running animation or a static icon.
     */
    private void setAudioInfo(GetChatRecordResult.GetChatRecordBean msg, ViewHolder holder, int position,View convertView){
        String userId = String.valueOf(Session.getUserId());
        GetChatRecordResult.GetChatRecordBodiesBean body = msg.payload.bodies.get(0);
        int len = Integer.parseInt("" + body.length);
        if (len > 0) {
            // The length is shown with a trailing double quote, for example 12".
            holder.contentText.setText(body.length + "\"");
            holder.contentText.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.audioContainer.getLayoutParams();
            // The width is 10 dip per unit of length, clamped to 60..200 dip. Lengths 3, 12 and 25
            // give 60, 120 and 200 dip.
            params.width = DisplayHelper.getInstance().dipToPixels(Math.max(Math.min(200, len * 10), 60));
            holder.audioContainer.setLayoutParams(params);
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            holder.contentText.setVisibility(View.INVISIBLE);
        }
        // A new listener on every bind replaces the one a recycled row held for another message.
        holder.contentImage.setOnClickListener(new VoicePlayClickListener(msg, holder.contentImage, holder.playIcon, this, activity, chatId));

        // The activity must be a ChatHistorysActivity here, or the cast throws. If its chatName
        // matches this message id while playback runs, the row is showing the voice that is
        // playing.
        if (((ChatHistorysActivity) activity).chatName != null && ((ChatHistorysActivity) activity).chatName.equals(msg.msgId) && VoicePlayClickListener.isPlaying) {
            if (!userId.equalsIgnoreCase(msg.from))
                holder.contentImage.setImageResource(R.anim.voice_from_icon);
            else
                holder.contentImage.setImageResource(R.anim.voice_to_icon);

            // The anim resources set above must inflate to AnimationDrawable for this cast to
            // succeed. Restarting the animation keeps a re-bound row animated during playback.
            AnimationDrawable voiceAnimation = (AnimationDrawable) holder.contentImage.getDrawable();
            voiceAnimation.start();
        } else {
            // Otherwise the static voice icon for the sender's side replaces any animation left
            // from a recycled row.
            if (!userId.equalsIgnoreCase(msg.from))
                holder.contentImage.setImageResource(R.drawable.chatfrom_voice_playing);
            else
                holder.contentImage.setImageResource(R.drawable.chatto_voice_playing);
        }
        if (userId.equalsIgnoreCase(msg.from)) {


        }

    }

    /**
     * With isCs true nothing is written, because booking rows have no contentText in their holder.
     * Other text goes through SmileUtils.getSmiledText and is set as a Spannable buffer.
     */
    private void setTextContent(GetChatRecordResult.GetChatRecordBean msg, ViewHolder holder, int position, boolean isCs) {
        // 设置内容
        GetChatRecordResult.GetChatRecordBodiesBean body = msg.payload.bodies.get(0);
        if (!isCs) {
            Spannable span = SmileUtils.getSmiledText(context, body.msg);
            // 设置内容
            holder.contentText.setText(span, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * The image always loads from body.url. When ext marks a location screenshot, the address is
     * shown and no click listener is set. Otherwise the address and progress text are hidden and a
     * tap opens the large image. With no ext, the address is hidden and no click listener is set.
     */
    private void setImageContent(GetChatRecordResult.GetChatRecordBean msg, ViewHolder holder, GetChatRecordResult.GetChatRecordExtBean ext) {
        GetChatRecordResult.GetChatRecordBodiesBean body = msg.payload.bodies.get(0);
        ImageLoader.getInstance().displayImage(body.url, holder.contentImage, displayOptions);
        // Cleared on every bind so a recycled row never keeps a listener from an earlier image.
        // Only the non-screenshot branch below sets a new one.
        holder.contentImage.setOnClickListener(null);
        if (ext != null) {
            if (ext.CHAT_LOCATION_IS_SCREEN) {
                holder.locationAddress.setVisibility(View.VISIBLE);
                holder.locationAddress.setText(ext.CHAT_LOCATION_ADDRESS);

            } else {
                holder.locationAddress.setVisibility(View.GONE);
                holder.contentImage.setOnClickListener(new BigImageClickListener(this, body));

                // Hides the text view that image rows bind from R.id.percentage.
                holder.contentText.setVisibility(View.GONE);
            }
        } else {
            holder.locationAddress.setVisibility(View.GONE);
        }

    }

    /**
     * Posts a notify only when none is already queued, so a burst of calls leads to a single
     * notifyDataSetChanged.
     */
    public void refresh() {
        if (!handler.hasMessages(0)) {
            Message msg = handler.obtainMessage(0);
            handler.sendMessage(msg);
        }
    }

     /**
      * Queues a refresh (what 0), then a selection (what 2, position in arg1). The handler
      * processes them in order, so the list is updated before it scrolls.
      */
     public void scrollToPosition(int section) {
        Message msg = handler.obtainMessage(0);
        handler.sendMessage(msg);
        msg = handler.obtainMessage(2);
        msg.arg1 = section;
        handler.sendMessage(msg);
    }

    /**
     * Queues a refresh, then what 1, which selects the last message once the refresh has run.
     */
    public void refreshToBottom(){
        Message msg = handler.obtainMessage(0);
        handler.sendMessage(msg);
        msg = handler.obtainMessage(1);
        handler.sendMessage(msg);

    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever messages are inserted or removed above a row.
        return position;
    }

    /**
     * The mapping is: txt received 0, sent 1; img sent 2, received 5; loc sent 3, received 4;
     * audio sent 6, received 7; video sent 8, received 9; booking text sent 16, received 17,
     * response 2 or more 18.
     */
    @Override
    public int getItemViewType(int position) {
        GetChatRecordResult.GetChatRecordBean msg = getMessage(position);
        // A null message or an unlisted type returns -1, ListView's ignore type, so such rows are
        // not recycled.
        int recType = -1;
        if (msg == null) {
            return recType;
        }
        String type = msg.payload.bodies.get(0).type;
        GetChatRecordResult.GetChatRecordExtBean ext = msg.payload.ext;
        String userId = String.valueOf(Session.getUserId());
        Log.e(TAG, "msgType----->" + type);
        if (type.equalsIgnoreCase("txt")) {
            if (ext != null && ext.XMCBOOKINGID > 0)
                if (ext.XMCBOOKINGRESPONSE >= 2)
                    recType = 18;
                else if (!userId.equalsIgnoreCase(msg.from))
                    recType = 17;
                else
                    recType = 16;

            else if (!userId.equalsIgnoreCase(msg.from))
                recType = 0;
            else
                recType = 1;
        } else if (type.equalsIgnoreCase("img")) {
            if (!userId.equalsIgnoreCase(msg.from))
                recType = 5;
            else
                recType = 2;

        } else if (type.equalsIgnoreCase("loc")) {
            if (!userId.equalsIgnoreCase(msg.from))
                recType = 4;
            else
                recType = 3;

        } else if (type.equalsIgnoreCase("audio")) {
            if (!userId.equalsIgnoreCase(msg.from))
                recType = 7;
            else
                recType = 6;

        } else if (type.equalsIgnoreCase("video")) {
            if (!userId.equalsIgnoreCase(msg.from))
                recType = 9;
            else
                recType = 8;

        }
        return recType;
    }

    @Override
    public int getViewTypeCount() {
        // Every returned type must be below this count. The largest, 18, needs 19 slots, and 10
        // through 15 are never returned.
        return 19;
    }


    /**
     * Creates or reuses the row and binds its content by type. It then binds the group nickname,
     * the avatar and its profile click, and the timestamp.
     */
    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 获取message对象
        GetChatRecordResult.GetChatRecordBean msg = getMessage(position);
        // A message must exist at this position and its payload must hold at least one body.
        GetChatRecordResult.GetChatRecordBodiesBean body = msg.payload.bodies.get(0);
        GetChatRecordResult.GetChatRecordExtBean ext = msg.payload.ext;

        String userId = String.valueOf(Session.getUserId());

        ViewHolder holder;
        String chatType = msg.chatType;

        // 创建view
        if (convertView == null) {
            holder = new ViewHolder();
            // The ViewHolder is filled only for the five listed types. Any other type keeps an
            // empty holder.
            convertView = inflateItemView(msg, position);
            if (body.type.equalsIgnoreCase("img")){
                try {
                    holder.contentImage = ((ImageView) convertView.findViewById(R.id.iv_sendPicture));
                    holder.avatar = (ImageView) convertView.findViewById(R.id.iv_userhead);
                    holder.contentText = (TextView) convertView.findViewById(R.id.percentage);
                    holder.nickname = (TextView) convertView.findViewById(R.id.tv_nickName);
                    holder.locationAddress = (TextView) convertView.findViewById(R.id.tv_picture_address);
                    // Only own image rows look up the progress bar, and it is hidden.
                    if (userId.equalsIgnoreCase(msg.from)) {
                        holder.sendProgress = ((ProgressBar) convertView.findViewById(R.id.progress_bar));
                        holder.sendProgress.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(body.type.equalsIgnoreCase("txt")){
                holder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_userhead);
                // Highlighted booking rows keep only bookingMessage and the avatar. Other booking
                // rows keep nickname, booking text, subtitle and divider, but no contentText.
                if(ext!=null&&ext.XMCBOOKINGID>0){
                    if ( ext.XMCBOOKINGRESPONSE>=2){
                        holder.bookingMessage = (TextView) convertView.findViewById(R.id.tv_chat_content);
                    }else {
                        holder.nickname = (TextView) convertView.findViewById(R.id.tv_nickName);
                        holder.bookingText = (TextView) convertView.findViewById(R.id.tv_booking);
                        holder.bookingSubtitle = (TextView) convertView.findViewById(R.id.tv_subtitle);
                        holder.bookingDivider = convertView.findViewById(R.id.rl_letter_layout);
                    }
                }else {
                    try {
                        holder.contentText = (TextView) convertView.findViewById(R.id.tv_chatcontent);
                        holder.nickname = (TextView) convertView.findViewById(R.id.tv_nickName);
                        if (userId.equalsIgnoreCase(msg.from)) {
                            holder.sendProgress = ((ProgressBar) convertView.findViewById(R.id.pb_sending));
                            holder.sendProgress.setVisibility(View.GONE);

                        }
                    } catch (Exception e) {
                        Log.e(TAG, "MessageAdapter-getView: create text row failed!", e);
                    }
                }
            }else if (body.type.equalsIgnoreCase("audio")){
                try {
                    holder.audioContainer = (RelativeLayout) convertView.findViewById(R.id.chat_sndvp1);
                    holder.contentImage = (ImageView) convertView.findViewById(R.id.iv_voice);
                    holder.avatar = (ImageView) convertView.findViewById(R.id.iv_userhead);
                    holder.contentText = (TextView) convertView.findViewById(R.id.tv_length);
                    // Audio rows look up and hide the progress bar for both senders.
                    holder.sendProgress  = (ProgressBar)convertView.findViewById(R.id.pb_sending);
                    holder.sendProgress.setVisibility(View.GONE);
                    holder.nickname = (TextView) convertView.findViewById(R.id.tv_nickName);
                    holder.playIcon = (ImageView) convertView.findViewById(R.id.iv_play);

                } catch (Exception e) {

                    e.printStackTrace();

                }
            }else if (body.type.equalsIgnoreCase("loc")){
                try {
                    holder.avatar = (ImageView) convertView.findViewById(R.id.iv_userhead);
                    holder.contentText = (TextView) convertView.findViewById(R.id.tv_location);

                    if (userId.equalsIgnoreCase(msg.from)) {
                        holder.sendProgress = ((ProgressBar) convertView.findViewById(R.id.pb_sending));
                        holder.sendProgress.setVisibility(View.GONE);
                    }
                    holder.nickname = (TextView) convertView.findViewById(R.id.tv_nickName);

                } catch (Exception e) {

                    e.printStackTrace();

                }
            }else if (body.type.equalsIgnoreCase("video") ){
                try {
                    holder.contentImage = (ImageView)convertView.findViewById(R.id.chatting_content_iv);
                    holder.avatar= (CircleImageView)convertView.findViewById(R.id.iv_userhead);
                    holder.contentText= (TextView)convertView.findViewById(R.id.percentage);
                    holder.fileSize= (TextView)convertView.findViewById(R.id.file_size);
                    holder.videoDuration= (TextView)convertView.findViewById(R.id.tv_file_name);
                    holder.fileIcon = (ImageView)convertView.findViewById(R.id.iv_call_icon);
                    holder.videoContainer = (RelativeLayout) convertView.findViewById(R.id.video_container);
                    holder.nickname = (TextView) convertView.findViewById(R.id.tv_nickName);
                    if (userId.equalsIgnoreCase(msg.from)) {
                        holder.sendProgress = ((ProgressBar) convertView.findViewById(R.id.progress_bar));
                        holder.sendProgress.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "MessageAdapter-getView: create video row failed!", e);
                }

            }
            // The holder travels with the view, so later binds of a recycled row skip the lookups.
            convertView.setTag(holder);
        } else {
            // Reuse is sound because ListView hands back only views of the same getItemViewType,
            // which share a layout.
            holder = (ViewHolder) convertView.getTag();
        }

        // 显示发送人的名称
        if (chatType.equalsIgnoreCase("groupchat")) {
            if (!userId.equalsIgnoreCase(msg.from)) {
                // Names appear only on others' group messages, and never on highlighted booking
                // rows (response 2 or more), since their holder has no nickname view.
                if(ext!=null&&ext.XMCBOOKINGRESPONSE<2||ext==null){
                    AvatarLoader.loadNickName(msg.from, holder.nickname);
                }

            }

        }
        switch (body.type){
            case "txt":
                if(ext!=null&&ext.XMCBOOKINGID>0){
                    if ( ext.XMCBOOKINGRESPONSE>=2){
                        holder.bookingMessage.setText(body.msg);
                    }else {
                        // With isCs true, setTextContent writes nothing. The booking text is set
                        // here on bookingText instead, converted by SmileUtils.
                        setTextContent(msg, holder, position, true);
                        Spannable span = SmileUtils.getSmiledText(context, body.msg);
                        holder.bookingText.setText(span, TextView.BufferType.SPANNABLE);
                    }
                }else {
                    setTextContent(msg, holder, position, false);
                }
                break;
            case "audio":
                setAudioInfo(msg, holder, position,convertView);
                break;
            case "img":
                setImageContent(msg, holder, ext);
                break;
            case "video":
                setFileInfo(msg, holder);
                break;
            case "loc":
                // Location rows bind no content beyond the shared avatar, nickname and timestamp
                // below.
                break;
            default:

                break;
        }

        // The avatar loads for every row with an avatar view except highlighted booking rows,
        // where the response is 2 or more.
        if (ext == null) {
            if (holder.avatar != null)
                setAvatar(msg, holder.avatar);
        } else {
            if (holder.avatar != null)
                if (ext.XMCBOOKINGRESPONSE < 2)
                    setAvatar(msg, holder.avatar);
        }
        // The profile listener follows the same rule and is replaced on every bind, so a tap opens
        // the sender of the message currently shown.
        if ((ext != null && ext.XMCBOOKINGRESPONSE < 2)||ext == null) {
            if(holder.avatar != null)
                holder.avatar.setOnClickListener( new ProfileClickListener(this, userId, msg));
        }
        // Every row layout must contain R.id.timestamp, or the calls below throw
        // NullPointerException.
        TextView timestamp = (TextView) convertView.findViewById(R.id.timestamp);
        // The first row always shows its time. Later rows show it only when
        // CorrectDateUtils.isCloseInTime reports the previous message is not close in time.
        if (position == 0) {
            timestamp.setText(CorrectDateUtils.formatDisplayTime(new Date(msg.created)));
            timestamp.setVisibility(View.VISIBLE);
        } else {
            // 两条消息时间离得如果稍长，显示时间
            GetChatRecordResult.GetChatRecordBean prevMessage = getMessage(position - 1);
            if (prevMessage != null && CorrectDateUtils.isCloseInTime(msg.created, prevMessage.created)) {
                timestamp.setVisibility(View.GONE);
            } else {
                timestamp.setText(CorrectDateUtils.formatDisplayTime(new Date(msg.created)));
                timestamp.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

}
