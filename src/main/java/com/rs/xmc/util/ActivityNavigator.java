/*
 * Starts the app's screens from one place. Each method builds an explicit Intent for one activity
 * class, puts that screen's extras under fixed keys, and starts it from the given Context or
 * Activity. One instance is shared through getInstance and keeps no state, so calls can come in
 * any order. Methods that use startActivityForResult need an Activity, and their request code
 * comes back to that activity's onActivityResult. Starting an activity from a non-Activity Context
 * requires FLAG_ACTIVITY_NEW_TASK. Among the Context-taking methods, only openStartWithTab,
 * restartForLogin and logout add it.
 */
package com.rs.xmc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.rs.xmc.App;
import com.rs.xmc.Session;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.explore.explorehomepage.AuthenticationActivity;
import com.rs.xmc.explore.explorehomepage.ExplorePublishResourceActivity;
import com.rs.xmc.explore.explorehomepage.FisCardActivity;
import com.rs.xmc.explore.explorehomepage.LotteryActivity;
import com.rs.xmc.explore.explorehomepage.MyOrderActivity;
import com.rs.xmc.explore.explorehomepage.MyResourcesActivity;
import com.rs.xmc.explore.explorehomepage.MyWalletActivity;
import com.rs.xmc.explore.explorehomepage.PurchasedResourcesActivity;
import com.rs.xmc.explore.explorehomepage.RechargeActivity;
import com.rs.xmc.explore.explorehomepage.WebViewActivity;
import com.rs.xmc.explore.explorehomepage.goodsassortment.AdsBannerActivity;
import com.rs.xmc.explore.explorehomepage.goodsassortment.ExploreAssortmentActivity;
import com.rs.xmc.explore.explorehomepage.goodsdetail.ExploreGoodsDetailsActivity;
import com.rs.xmc.explore.explorehomepage.goodsdetail.TradingInformationActivity;
import com.rs.xmc.login.StartActivity;
import com.rs.xmc.map.LocationSourceActivity;
import com.rs.xmc.profile.FansActivity;
import com.rs.xmc.profile.PhotoPagerListActivity;
import com.rs.xmc.profile.PurchaseResourcesActivity;
import com.rs.xmc.profile.ReportActivity;
import com.rs.xmc.profile.post.activity.CommentActivity;
import com.rs.xmc.profile.post.activity.PraiseActivity;
import com.rs.xmc.profile.post.activity.ShareActivity;
import com.rs.xmc.settings.BindingEmail;
import com.rs.xmc.settings.BindingPhone;
import com.rs.xmc.settings.EditPswActivity;
import com.rs.xmc.settings.ReplyActivity;
import com.rs.xmc.share.SquareDetailActivity;
import com.rs.xmc.share.VideoRecordingActivity;
import com.rs.xmc.share.uploadvideo.EditMyVideoActivity;
import com.rs.xmc.share.uploadvideo.UploadVideoActivity;
import com.rs.xmc.video.player.PlayerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动导航器(跳转用的)
 */
public class ActivityNavigator {

    /**
     * volatile makes sure a thread that sees a non-null instance also sees it fully constructed.
     */
    private static volatile ActivityNavigator instance ;

    /**
     * Private, so getInstance is the only way to get the navigator.
     */
    private ActivityNavigator(){

    }

    /**
     * 单例
     * @return
     */
    public static ActivityNavigator getInstance(){
        if(instance == null){
            synchronized (ActivityNavigator.class){
                // The outer check skips the lock once the instance exists. This inner check stops
                // two threads that both passed the outer check from each creating an instance.
                if(instance == null){
                    instance = new ActivityNavigator();
                }
            }
        }

        return instance;
    }

    /**
     * 打开注册界面
     */
    public void openRegister(Activity activity){
        Intent intent = new Intent(activity, StartActivity.class);
        intent.putExtra("register",true);
        // NEW_TASK together with CLEAR_TASK finishes every activity in the current task.
        // StartActivity becomes the only screen, and Back cannot return to the caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * 打开用户档案
     */
    public void openProfile(Activity activity,int userId){
        Intent intent = new Intent(activity,com.rs.xmc.profile.ProFileActivity.class);
        intent.putExtra("user_id",userId);
        activity.startActivity(intent);
    }

    /**
     * 打开消息回复
     * @param activity
     * @param postId
     * @param replyInfo
     */
    public void openReply(Activity activity,int postId,String replyInfo){
        Intent intent = new Intent(activity, ReplyActivity.class);
        intent.putExtra("post_id",postId);
        intent.putExtra("replyInfo",replyInfo);
        // The reply screen's result arrives in this activity's onActivityResult under request code
        // 888.
        activity.startActivityForResult(intent,888);
    }

    public void openChat(Activity activity,String userId){
        // userId is a String here, unlike the int user ids passed by the other methods.
        Intent intent = new Intent(activity,ChatActivity.class);
        intent.putExtra("userId",userId);
        activity.startActivity(intent);
    }

    public void restartForLogin(Context context){
        // The order is: the session call first, then the autoLogin write, then the launch.
        Session.getInstance().logoutLocally();

        Intent intent = new Intent(context,StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // commit writes synchronously, so autoLogin is already stored as false before the new task
        // starts.
        App.getPreferences()
                .edit()
                .putBoolean("autoLogin",false)
                .commit();
        context.startActivity(intent);
    }

    /**
     * 打开定位
     * @param context
     * @param lat
     * @param lon
     */
    public void openLocation(Context context,double lat,double lon,String name){
        // Unlike openLocationForResult, this sends a position and a name and expects no result
        // back.
        Intent intent = new Intent(context,LocationSourceActivity.class);
        intent.putExtra("latitude",lat);
        intent.putExtra("longitude",lon);
        intent.putExtra("address",name);
        context.startActivity(intent);
    }

    public void openSquareDetail(Context context,int id){
        Intent intent = new Intent(context,SquareDetailActivity.class);
        // The key here is postId, while openReply uses post_id for the same kind of id.
        intent.putExtra("postId",id);
        context.startActivity(intent);
    }

    public void openPraise(Context context,int postId,int userId){
        Intent intent = new Intent(context, PraiseActivity.class);
        intent.putExtra("postId",postId);
        intent.putExtra("userId",userId);
        context.startActivity(intent);
    }

    /**
     * postId, userId, position and flag all go in as int extras, and the navigator gives them no
     * meaning of its own.
     */
    public void openComment(Context context,int postId,int userId,int position,int flag){
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("postId",postId);
        intent.putExtra("userId",userId);
        intent.putExtra("position",position);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    public void openPublishResource(Context context, int kind, int productId,boolean isFromModify) {
        Intent intent = new Intent(context, ExplorePublishResourceActivity.class);
        // The keys for kind and product id come from AppConstants. openGoodsDetail shares
        // PRODUCT_ID_KEY, and isFromModify uses a literal key.
        intent.putExtra(AppConstants.KIND_KEY, kind);
        intent.putExtra(AppConstants.PRODUCT_ID_KEY, productId);
        intent.putExtra("isFromModify", isFromModify);
        context.startActivity(intent);
    }

    public void openAssortment(Context context, long skillId, String skillName) {
        Intent intent = new Intent(context, ExploreAssortmentActivity.class);
        // skillId is put as a long, so it must be read back with getLongExtra. Reading it as an
        // int would miss it and return the default.
        intent.putExtra(AppConstants.SKILL_ID_KEY, skillId);
        intent.putExtra("skill_name", skillName);
        context.startActivity(intent);
    }

    /**
     * Generic launch for screens that need no extras.
     */
    public void openActivity(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        context.startActivity(intent);
    }
    
    public void openActivityWithUserId(Context context, Class<?> activityClass, int userId) {
        Intent intent = new Intent(context, activityClass);
        // Uses the same user_id key as openProfile, openAttention and openFans.
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    public void openPlayer(Context context,String playUrl) {
        // A null or empty URL starts nothing. Otherwise the URL is parsed into the intent's data
        // Uri.
        if (!TextUtils.isEmpty(playUrl)) {

            Uri uri = Uri.parse(playUrl);

            Intent intent = new Intent(context, PlayerActivity.class);

            intent.setData(uri)
                    .putExtra("content_type", 3);
            context.startActivity(intent);
        }
    }
    
    public void openWebView(Context context, String title, String address) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The extra keys are read from WebViewActivity's static fields instead of string literals.
        intent.putExtra(WebViewActivity.a, title);
        intent.putExtra(WebViewActivity.b, address);
        context.startActivity(intent);
    }

    public void openPhotoPager(Context context,ArrayList<String> images,int selection){
        Intent intent = new Intent(context,PhotoPagerListActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("selection", selection);
        context.startActivity(intent);
    }

    public void openShare(Context context ,ArrayList<String> images,String userName,String content,int postId){
        Intent intent = new Intent(context,ShareActivity.class);
        // The image list goes in through a Bundle and the rest as single extras. putExtras merges
        // everything into one extras map.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageStrs",images);
        intent.putExtras(bundle);
        intent.putExtra("displayName",userName);
        intent.putExtra("content",content);
        intent.putExtra("postId",postId);
        context.startActivity(intent);
    }

    public void openPhotoPagerWithDescriptions(Context context,ArrayList<String> images, List<String> descriptions,int selection){
        Intent intent = new Intent(context,PhotoPagerListActivity.class);
        intent.putStringArrayListExtra("images", images);
        // The raw cast needs descriptions to be an ArrayList at runtime. Any other List type
        // throws ClassCastException.
        intent.putStringArrayListExtra("descriptions",(ArrayList)descriptions);
        intent.putExtra("selection", selection);
        context.startActivity(intent);
    }

    public void openHome(Activity activity) {
        emptyHook(activity);
    }

    public void openAttention(Activity activity, int userId) {
        Intent intent = new Intent(activity, com.rs.xmc.profile.AttentionActivity.class);
        intent.putExtra("user_id", userId);
        activity.startActivity(intent);
    }

    public void openMyOrders(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    public void openReport(Context context, int reportPostId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("report_post_id", reportPostId);
        context.startActivity(intent);
    }

    public void openUploadVideo(Context context, String localVideoPath) {
        // A null or empty path starts nothing, the same as in openEditVideo.
        if (!TextUtils.isEmpty(localVideoPath)) {
            Intent intent = new Intent(context, UploadVideoActivity.class);
            intent.putExtra("local_video_path", localVideoPath);
            context.startActivity(intent);
        }
    }

    public void openAdsBanner(Context context, String urlStr, String adsName) {
        Intent intent = new Intent(context, AdsBannerActivity.class);
        intent.putExtra("adsStrUrl", urlStr);
        intent.putExtra("adsName", adsName);
        context.startActivity(intent);
    }

    public void emptyHook(Activity activity) {

    }

    public void openPurchasedResources(Context context) {
        Intent intent = new Intent(context, PurchasedResourcesActivity.class);
        context.startActivity(intent);
    }

    public void openFans(Context context, int userId) {
        Intent intent = new Intent(context, FansActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    public void openEditVideo(Context context, String localVideoPath) {
        if (!TextUtils.isEmpty(localVideoPath)) {
            Intent intent = new Intent(context, EditMyVideoActivity.class);
            intent.putExtra("local_video_path", localVideoPath);
            context.startActivity(intent);
        }
    }

    public void openEditPassword(Activity activity) {
        activity.startActivity(new Intent(activity, EditPswActivity.class));
    }

    public void openMyResources(Context context) {
        Intent intent = new Intent(context, MyResourcesActivity.class);
        context.startActivity(intent);
    }

    public void openGoodsDetail(Context context, int productId) {
        Intent intent = new Intent(context, ExploreGoodsDetailsActivity.class);
        intent.putExtra(AppConstants.PRODUCT_ID_KEY, productId);
        context.startActivity(intent);
    }

    public void openBindPhone(Activity activity) {
        Intent intent = new Intent(activity, BindingPhone.class);
        activity.startActivity(intent);
    }

    public void openMyWallet(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }

    public void openPurchaseResources(Context context, int userId) {
        Intent intent = new Intent(context, PurchaseResourcesActivity.class);
        // The key comes from the constant PurchaseResourcesActivity.EXTRA_USER_ID, not from a
        // literal.
        intent.putExtra(PurchaseResourcesActivity.EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }

    public void openBindEmail(Activity activity) {
        activity.startActivity(new Intent(activity, BindingEmail.class));
    }

    public void openAuthentication(Context context) {
        context.startActivity(new Intent(context, AuthenticationActivity.class));
    }

    public void openStartWithTab(Context context, int index) {
        Intent intent = new Intent(context, StartActivity.class);
        intent.putExtra("tab_index", index);
        // There is no CLEAR_TOP here. NEW_TASK with CLEAR_TASK still makes StartActivity the root
        // of a fresh task and lets any Context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void pickVideo(Activity activity) {
        Intent videoPick = new Intent(Intent.ACTION_PICK);
        videoPick.setType("video/*");
        videoPick.setAction(Intent.ACTION_GET_CONTENT);

        activity.startActivityForResult(videoPick, 5001);
    }

    public void openTradingInfo(Context context) {
        context.startActivity(new Intent(context, TradingInformationActivity.class));
    }

    public void openVideoRecording(Activity activity) {
        Intent intent = new Intent(activity, VideoRecordingActivity.class);
        intent.putExtra("video_record_from", "from_my_video");
        activity.startActivity(intent);
    }

    public void openFisCard(Context context) {
        context.startActivity(new Intent(context, FisCardActivity.class));
    }

    public void openLocationForResult(Activity activity) {
        // No extras are sent, and the result returns under request code 0x1771.
        activity.startActivityForResult(new Intent(activity,LocationSourceActivity.class),0x1771);
    }

    public void openDefaultTab(Context context){
        // Shortcut for openStartWithTab with tab index 2.
        openStartWithTab(context,2);
    }

    public void openRecharge(Context context) {
        context.startActivity(new Intent(context, RechargeActivity.class));
    }

    public void openLottery(Context context) {
        context.startActivity(new Intent(context, LotteryActivity.class));
    }

    public void logout(Context context){
        // Matches restartForLogin step for step, except that it calls logout2 instead of
        // logoutLocally.
        Session.getInstance().logout2();

        Intent intent = new Intent(context,StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        App.getPreferences()
                .edit()
                .putBoolean("autoLogin",false)
                .commit();
        context.startActivity(intent);
    }
}
