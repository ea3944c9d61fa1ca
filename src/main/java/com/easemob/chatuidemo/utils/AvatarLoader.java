/*
 * Fills avatar images and nickname text for chat users, using data already on hand or else asking
 * the user-detail API for one user's user_id, display_name and image_url. Each lookup builds the
 * same ParamsUserDetail request from the app and OS versions, the session's user id, the
 * projection and the target ids. The reply goes to a callback that updates the view once the
 * network answers. Images are shown through Universal Image Loader with the shared displayOptions,
 * and the instance side posts friend-request notifications.
 */
package com.easemob.chatuidemo.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.applib.core.AppContext;
import com.easemob.chatuidemo.DemoHXSDKModel;
import com.easemob.chatuidemo.activity.NewFriendsMsgActivity;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.ChatUser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.App;
import com.rs.xmc.R;
import com.rs.xmc.AppConfig;
import com.rs.xmc.Session;
import com.rs.xmc.callback.UserListCallback;
import com.rs.xmc.api.request.UserDetailRequest;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ParamsUserDetail;
import com.rs.xmc.model.User;
import com.rs.xmc.util.system.SystemInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AvatarLoader {
    static final String TAG = AvatarLoader.class.getSimpleName();
    /**
     * Caches in memory and on disk, decodes as RGB_565, scales EXACTLY, and shows the default
     * avatar for an empty URI or a failed load. Package-visible so the callbacks in this package
     * use the same options.
     */
    static DisplayImageOptions displayOptions = null;
    static {
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
                .showImageForEmptyUri(R.mipmap.avatar_default).showImageOnFail(R.mipmap.avatar_default)
                .build();
    }

    private static AvatarLoader instance = null;

    private AvatarLoader() {
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static AvatarLoader getInstance() {
        if (instance == null) { instance = new AvatarLoader(); }
        return instance;
    }

    /**
     * Displays whatever avatar URL the ChatUser holds; a null or empty URL shows the default
     * avatar through displayOptions.
     */
    public static void loadChatUserAvatar(Context context, ChatUser chatUser, ImageView avatarView) {
        Log.i("tag", "------>chatUser.getAvatar(): " + chatUser.getAvatar()
                + ".");
        ImageLoader.getInstance().displayImage(chatUser.getAvatar(), avatarView, displayOptions);

    }


    /**
     * Does nothing for a null user. With an image URL the avatar is shown directly. Without one,
     * the server is asked for this user's details and UserAvatarCallback fills avatarView when
     * they arrive, so the image appears after this call returns.
     */
    public static void loadUserAvatar(Context context, User user, ImageView avatarView) {
        if (user != null) {
            Log.i("tag", "------>user.getImageUrl(): " + user.getImageUrl()
                    + ".userid-->" + user.getId());
            if (TextUtils.isEmpty(user.getImageUrl())) {
                List<String> params = Arrays.asList("user_id", "display_name", "image_url");
                List<Integer> getUserids = new ArrayList<Integer>();
                getUserids.add(user.getId());
                ParamsUserDetail detail = new ParamsUserDetail();
                detail.setAppver(AppConstants.appVersion);
                detail.setOsver(AppConstants.osVersion);
                detail.setUser_id(Session.getUserId());
                detail.setProjection(params);
                detail.setGet_user_ids(getUserids);
                UserAvatarCallback listener = new UserAvatarCallback(avatarView);
                new UserDetailRequest(AppConfig.requestTag).load(detail, listener);
            } else {
                if (null != avatarView) {
                    ImageLoader.getInstance().displayImage(user.getImageUrl(), avatarView, displayOptions);
                }
            }
        }
    }

    /**
     * Looks the id up in the locally stored contact map, and a hit displays the stored avatar at
     * once. On a miss it creates a fresh ChatUser for the id and fetches its details;
     * ChatUserAvatarCallback then sets the nick and avatar and displays the image.
     */
    public static void loadAvatarById(Context context, String userid, ImageView avatarView) {
        ChatUser chatUser = (ChatUser) new UserDao(App.getContext()).getContactList().get(userid);
        if (chatUser == null) {
            chatUser = new ChatUser(userid);

            List<String> params = Arrays.asList("user_id", "display_name", "image_url");
            List<Integer> getUserids = new ArrayList<Integer>();
            try {
                // An empty id is skipped, and a non-numeric one such as "abc" throws
                // NumberFormatException, which is caught here. Either way the request is still
                // sent, with an empty id list.
                if (!TextUtils.isEmpty(userid)) {
                    getUserids.add(Integer.parseInt(userid));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ParamsUserDetail detail = new ParamsUserDetail();
            detail.setAppver(AppConstants.appVersion);
            detail.setOsver(AppConstants.osVersion);
            detail.setUser_id(Session.getUserId());
            detail.setProjection(params);
            detail.setGet_user_ids(getUserids);
            UserListCallback listener = new ChatUserAvatarCallback(chatUser, avatarView);
            new UserDetailRequest(AppConfig.requestTag).load(detail, listener);
        } else {
            ImageLoader.getInstance().displayImage(chatUser.getAvatar(), avatarView, displayOptions);
        }
    }

    /**
     * Posts a friend-request notification that opens NewFriendsMsgActivity in a new task. It
     * vibrates, plays a sound from the app's raw resources, cancels itself when tapped, and uses
     * the theme color on API 21 and up. It is posted only when the demo model has message
     * notifications enabled.
     */
    void showFriendNotification(Context app, String userid, String nickname) {
        NotificationManager notificationManager = (NotificationManager) App.getContext().getSystemService(
                Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(app);
        // 可以根据这个intent进入应用程序
        Intent intent = new Intent(App.getContext(), NewFriendsMsgActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every such
        // notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(App.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentTitle(App.getContext().getResources().getString(R.string.app_inset_request))
                .setContentText(nickname + App.getContext().getResources().getString(R.string.app_inset_want_add_you))
                .setContentIntent(pendingIntent)
                .setTicker(App.getContext().getResources().getString(R.string.app_inset_request_notification))
                .setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT).setOngoing(false)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(getNotificationIcon())
                .setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + SystemInfo.getPackageName(app)
                        + "/" + R.raw.dudu));

        Notification notification = mBuilder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        if(Build.VERSION.SDK_INT >= 21) {
            notification.color = app.getResources().getColor(R.color.theme);
        }    
        // The notification id is the numeric user id, e.g. "42" gives 42, so a second request from
        // the same user replaces the first. Long.valueOf throws NumberFormatException on a
        // non-numeric id.
        if (((DemoHXSDKModel) AppContext.getInstance().getModel()).isMsgNotificationEnabled())
            notificationManager.notify(Long.valueOf(userid).intValue(), notification);

    }
    
    /**
     * Sends the same one-user detail request as the static loaders, but the reply goes to
     * UserDetailCallback along with this instance, the context and the id.
     */
    private void fetchUserDetails(String userid, Context app) {
        List<String> params = Arrays.asList("user_id", "display_name", "image_url");
        List<Integer> getUserids = new ArrayList<Integer>();
        try {
            if (!TextUtils.isEmpty(userid)) {
                getUserids.add(Integer.parseInt(userid));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        UserListCallback listener = new UserDetailCallback(this, app, userid);
        ParamsUserDetail detail = new ParamsUserDetail();
        detail.setAppver(AppConstants.appVersion);
        detail.setOsver(AppConstants.osVersion);
        detail.setUser_id(Session.getUserId());
        detail.setProjection(params);
        detail.setGet_user_ids(getUserids);
        new UserDetailRequest(AppConfig.requestTag).load(detail, listener);
    }


    /**
     * Makes tv visible and then shows the nick of the last matching local user. If there is no
     * match or that nick is empty, the name is fetched from the server and NickNameCallback sets
     * it later, so tv keeps its previous text until then.
     */
    public static void loadNickName(String userid, TextView tv) {
        tv.setVisibility(View.VISIBLE);
        String nickname = "";
        List<ChatUser> users = new UserDao(App.getContext()).findUsers(userid);
        if (users != null && users.size() > 0) {
            for (ChatUser u : users) {
                nickname = u.getNick();
            }
        }

        if (TextUtils.isEmpty(nickname))
        {
            List<String> params = Arrays.asList("user_id", "display_name", "image_url");
            List<Integer> getUserids = new ArrayList<Integer>();
            try {
                if (!TextUtils.isEmpty(userid)) {
                    getUserids.add(Integer.parseInt(userid));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ParamsUserDetail detail = new ParamsUserDetail();
            detail.setAppver(AppConstants.appVersion);
            detail.setOsver(AppConstants.osVersion);
            detail.setUser_id(Session.getUserId());
            detail.setProjection(params);
            detail.setGet_user_ids(getUserids);
            UserListCallback callback = new NickNameCallback(tv, userid);
            new UserDetailRequest(AppConfig.requestTag).load(detail, callback);
        } else
        {
            tv.setText(nickname);
        }
    }



    /**
     * API 21 and up gets im_new_notification_icon; older versions get notification_icon.
     */
    public static int getNotificationIcon() {
        boolean mNewApi = (Build.VERSION.SDK_INT >= 21);
        return mNewApi ? R.mipmap.im_new_notification_icon : R.mipmap.notification_icon;
    }

    /**
     * Synchronized on this instance, but it only starts the asynchronous fetch, so it returns
     * before the details arrive.
     */
    public synchronized void refreshUserInfo(String userid, String nickname, Context app) {
        fetchUserDetails(userid, app);
    }
}
