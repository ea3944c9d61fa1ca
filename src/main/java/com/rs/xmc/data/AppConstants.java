package com.rs.xmc.data;

import android.util.Log;

import com.rs.xmc.model.CategorySelectItem;
import com.rs.xmc.util.system.SystemInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * App-wide constants and the small shared state that the screens read: versions sent with every
 * request, broadcast actions, intent extras, status codes and the cached skill catalogue.
 */
public class AppConstants {

    /** versionName of the manifest, sent as "appver" with every request. */
    public static final String APP_VERSION = "1.0";
    public static final String APP_VER = APP_VERSION;
    public static final String appVersion = APP_VERSION;
    public static final String appVer = APP_VERSION;

    /** "android" + release, sent as "osver" with every request. */
    public static final String OS_VERSION = SystemInfo.getOsVersion();
    public static final String OS_VER = OS_VERSION;
    public static final String osVersion = OS_VERSION;
    public static final String osVer = OS_VERSION;

    /** Sent by the contest's requests; the server side needs nothing of them. */
    public static final String APP_KEY = "xmc-app-key";
    public static final String APP_SECRET = "xmc-app-secret";

    /** The skill catalogue, filled by CategoryCallback; skills by id as a string. */
    public static ArrayList<CategorySelectItem> categoryItems = new ArrayList<>();
    public static Map<String, CategorySelectItem> categoryItemMap = new HashMap<>();

    /** Follow, like and user-type states by user id, shared by the lists. */
    public static Map<Integer, Integer> attentionStates = new HashMap<>();
    public static Map<Integer, Integer> followStates = attentionStates;
    public static Map<Integer, Integer> LIKE_STATE_MAP = attentionStates;
    public static Map<Integer, Integer> userTypes = attentionStates;

    /** WeChat open id of the signed-in user. */
    public static String openId;

    private static final String ACTION = "com.rs.xmc.action.";
    public static final String ACTION_ATTENTION_CHANGED = ACTION + "ATTENTION_CHANGED";
    public static final String ACTION_AVATAR_CHANGED = ACTION + "AVATAR_CHANGED";
    public static final String ACTION_AVATAR_UPDATED = ACTION_AVATAR_CHANGED;
    public static final String ACTION_BACKGROUND_CHANGED = ACTION + "BACKGROUND_CHANGED";
    public static final String ACTION_BACKGROUND_UPDATED = ACTION_BACKGROUND_CHANGED;
    public static final String ACTION_COMMENTS_CHANGED = ACTION + "COMMENTS_CHANGED";
    public static final String ACTION_COMMENT_CHANGED = ACTION + "COMMENT_CHANGED";
    public static final String ACTION_FANS_CHANGED = ACTION + "FANS_CHANGED";
    public static final String ACTION_FOLLOW_CHANGED = ACTION + "FOLLOW_CHANGED";
    public static final String ACTION_FOLLOW_COUNT_CHANGED = ACTION_FANS_CHANGED;
    public static final String ACTION_FRIEND_STATUS_CHANGED = ACTION + "FRIEND_STATUS_CHANGED";
    public static final String friendStatusAction = ACTION_FRIEND_STATUS_CHANGED;
    public static final String contactUpdateAction = ACTION_FRIEND_STATUS_CHANGED;
    public static final String ACTION_LIKE_CHANGED = ACTION + "LIKE_CHANGED";
    /** The share feed's rows send a like or an unlike as a changed like, on which the feed redraws. */
    public static final String ACTION_LIKE = ACTION_LIKE_CHANGED;
    public static final String ACTION_UNLIKE = ACTION_LIKE_CHANGED;
    public static final String ACTION_POST_CHANGED = ACTION + "POST_CHANGED";
    public static final String ACTION_POST_COMMENTED = ACTION + "POST_COMMENTED";
    public static final String ACTION_POST_DELETE = ACTION + "POST_DELETE";
    public static final String ACTION_POST_DELETED = ACTION + "POST_DELETED";
    public static final String ACTION_POST_LIKED = ACTION_POST_CHANGED;
    public static final String ACTION_POST_REPORT = ACTION + "POST_REPORT";
    public static final String ACTION_POST_STATUS_CHANGED = ACTION + "POST_STATUS_CHANGED";
    public static final String ACTION_POST_UNLIKED = ACTION_POST_STATUS_CHANGED;
    public static final String ACTION_POST_UPDATE = ACTION + "POST_UPDATE";
    public static final String ACTION_REPLY_CHANGED = ACTION_COMMENTS_CHANGED;
    public static final String ACTION_TYPE_ONE_COMMENTS_CHANGED = ACTION_POST_COMMENTED;
    public static final String ACTION_UNHANDLED = ACTION + "UNHANDLED";

    /** Extras that are both the key and the value. */
    public static final String EXTRA_LIKE = "like";
    public static final String EXTRA_UNLIKE = "unlike";
    public static final String FOLLOW = EXTRA_LIKE;
    public static final String UNFOLLOW = EXTRA_UNLIKE;

    public static final String EXTRA_PRODUCT_ID = "product_id";
    public static final String PRODUCT_ID_KEY = EXTRA_PRODUCT_ID;
    public static final String EXTRA_SKILL_ID = "skill_id";
    public static final String SKILL_ID_KEY = EXTRA_SKILL_ID;
    public static final String EXTRA_SELECTED_INTERESTS = "selected_interests";
    public static final String EXTRA_SKILL_IDS = EXTRA_SELECTED_INTERESTS;
    public static final String KIND_KEY = "kind";

    /** Kind (product flag) of the publish screen when it makes a new resource: an on-site service. */
    public static final int PUBLISH_RESOURCE_TYPE = 0;
    public static final int publishResource = PUBLISH_RESOURCE_TYPE;
    public static final int RESULT_POST_DETAIL = 322;

    /** Teacher certification states as the server gives them. */
    public static final String CERT_STATUS_NONE = "none";
    public static final String CERT_STATUS_PENDING = "pending";
    public static final String CERT_STATUS_REVIEWING = CERT_STATUS_PENDING;
    public static final String CERT_STATUS_REJECTED = "rejected";
    public static final String CERT_STATUS_APPROVED = "approved";
    public static final String CERT_STATUS_PASSED = CERT_STATUS_APPROVED;
    public static final String CERT_PASSED = CERT_STATUS_APPROVED;

    /** Bank card checks. */
    public static final int CARD_CODE_FIRST = 1;
    public static final int CARD_CODE_SECOND = 2;
    public static final int CARD_CODE_THIRD = 3;
    public static final int CARD_TYPE_RESTRICTED = 3;
    public static final int CHECK_STATE_ON = 1;
    public static final int CHECK_STATE_OFF = 0;
    public static final int CHECK_TYPE_BANK_NAME = 1;
    public static final int BANKCARD_CAN_BIND = 1;

    /** Bill kinds. */
    public static final int OP_TYPE_PRIMARY = 1;
    public static final int OP_TYPE_SECONDARY = 2;
    public static final int OP_TYPE_TERTIARY = 3;

    /** Filter spinner rows. */
    public static final String SPINNER_OPTION_FIRST = "综合排序";
    public static final String SPINNER_OPTION_SECOND = "价格排序";

    /** Withdrawal channels: the cash_channel of ParamsWalletToCash (WeChat, bank card). */
    public static final int WITHDRAW_CHANNEL_FIRST = 2;
    public static final int WITHDRAW_CHANNEL_SECOND = 1;
    public static final String DEFAULT_CHANNEL_ACCOUNT = "default";

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
