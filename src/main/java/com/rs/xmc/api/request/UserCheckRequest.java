/*
 * Every public method follows one pattern. It refuses the call while inFlight is set; otherwise it
 * sets the flag, serializes the params with Gson and POSTs the JSON through VolleyHelper. The
 * address is fixed, and each method picks its own result class and listener pair.
 * fetchOtherUserInfo alone checks connectivity: online it keeps its request in cardRequest and
 * hands the body to its success listener as a cache key. Offline it answers from the file that
 * buildUserPostCachePath derives from that same body.
 */
package com.rs.xmc.api.request;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.App;
import com.rs.xmc.gsonbean.ParamsGetOtherUserInfo;
import com.rs.xmc.gsonbean.ParamsPointList;
import com.rs.xmc.gsonbean.ParamsRemovePost;
import com.rs.xmc.gsonbean.ParamsReply;
import com.rs.xmc.gsonbean.ParamsShare;
import com.rs.xmc.gsonbean.ParamsUnUserZambia;
import com.rs.xmc.gsonbean.ParamsUpdateInterest;
import com.rs.xmc.gsonbean.ParamsUserpostZambia;
import com.rs.xmc.gsonbean.ParamssendReply;
import com.rs.xmc.gsonbean.PurchaseResourcesParams;
import com.rs.xmc.gsonbean.PurchaseResourcesResult;
import com.rs.xmc.gsonbean.ResultGetUserPostAndReply;
import com.rs.xmc.gsonbean.ResultPointList;
import com.rs.xmc.gsonbean.ResultRemovaPost;
import com.rs.xmc.gsonbean.ResultReply;
import com.rs.xmc.gsonbean.ResultSendReply;
import com.rs.xmc.gsonbean.ResultShare;
import com.rs.xmc.gsonbean.ResultUnUserZambia;
import com.rs.xmc.gsonbean.ResultUpdateInterest;
import com.rs.xmc.gsonbean.ResultUserpostZambia;
import com.rs.xmc.network.GsonRequest;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.util.CacheHelper;
import com.rs.xmc.util.Logger;
import com.rs.xmc.util.NetworkUtil;

/**
 * Issues user-related POSTs: user info, reply, share, post likes, interests, purchase, delete and
 * point list. All methods share one in-flight flag, so at most one call is pending per instance.
 * Within this class, only the offline path of fetchOtherUserInfo clears the flag.
 */
public class UserCheckRequest {
	/**
	 * Passed unchanged as the first argument of every requestHttpWithTag call.
	 */
	private String baseUrl;
	/**
	 * Overwritten by each method other than fetchOtherUserInfo, so it holds only the most recent
	 * such request.
	 */
	private Request request;
	/**
	 * Package-private GsonRequest set only on the online branch of fetchOtherUserInfo; the offline
	 * branch leaves any earlier value in place.
	 */
	GsonRequest cardRequest;
	/**
	 * Package-private so listener classes in this package can clear it. One flag covers all ten
	 * public methods, so a pending reply post blocks a like or a delete alike.
	 */
	boolean inFlight;
	/**
	 * Private and empty, so instances always come with a baseUrl.
	 */
	private UserCheckRequest() {
	}

	public UserCheckRequest(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	/**
	 * 查看用户的详细信息 参数的用户的和自己的
	 */
	public void fetchOtherUserInfo(ParamsGetOtherUserInfo params, final ResponseCallback<ResultGetUserPostAndReply> callback) {
		// While another call is pending this returns after a log line and the callback is never
		// invoked; the same guard opens every method below.
		if (!inFlight) {
			inFlight = true;
		} else {
			Log.i("UserCheckRequest", "----->hasRequest, please wait or cancel this first");
			return;
		}
		// The URL has no path or query added and is the same for every method; only the body,
		// result class and listeners differ.
		final Uri.Builder builder = Uri.parse("http://service.example/").buildUpon();
		final String url = builder.build().toString();

		Gson gson = new Gson();

		// This body is both the POST payload and the cache key, so a later offline call with equal
		// params maps to the same cache path.
		final String body = gson.toJson(params);
		// When NetworkUtil reports no connection, no request is sent and the answer comes from
		// disk.
		if (NetworkUtil.isNetworkAvailable(App.getContext())) {
			cardRequest = VolleyHelper.getInstance()
					.requestHttpWithTag(
							baseUrl, 
							Request.Method.POST,
							url, 
							null, 
							null, 
							ResultGetUserPostAndReply.class, 
							body,
							new UserPostAndReplyResponseListener(this, callback, body),
							new UserCheckErrorWarnListener(this, callback)
					);
		} else {
			
			Logger.error("UserCheckRequest", "----->request from cache");
			// Cleared here because no listener will run on this branch; the callback then fires
			// synchronously, before this method returns.
			inFlight = false;
			byte[] jsonData = CacheHelper.readFile(buildUserPostCachePath(body));
			
			
			String jsonString;
			// Bytes are decoded as UTF-8 and parsed with the same Gson. A parse failure, or any
			// exception thrown by callback.onSuccess itself, is caught and reported as 998.
			try {
				// A null result from readFile is reported as 997 without any parsing.
				if (jsonData != null) {
					jsonString = new String(jsonData, "UTF-8");
					Logger.error("UserCheckRequest", "----->cache jsonString: " + jsonString);
					ResultGetUserPostAndReply resultBean = gson.fromJson(jsonString, ResultGetUserPostAndReply.class);
					callback.onSuccess(resultBean);
				} else {
					// no cached data
					callback.onError(997);
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				// cached data could not be read
				callback.onError(998);
			}
		}
	}

	/**回复点击 调用的接口
	 */
	public void postReply(ParamsReply params, final ResponseCallback<ResultReply> callback) {
		if (!inFlight) {
			inFlight = true;
		} else {
			Log.i("UserCheckRequest", "----->hasRequest, please wait or cancel this first");
			return;
		}
		final Uri.Builder builder = Uri.parse("http://service.example/").buildUpon();
		final String url = builder.build().toString();

		final String body = new Gson().toJson(params);
		Log.i("UserCheckRequest", "----->body: " + body);
		// No connectivity check here: the POST is queued even offline, and the callback is reached
		// only through the listeners.
		request = VolleyHelper.getInstance()
				.requestHttpWithTag(
						baseUrl, 
						Request.Method.POST,
						url, 
						null, 
						null, 
						ResultReply.class, 
						body, 
						new ReplyResponseListener(this, callback),
						new UserCheckErrorLogListener(this, callback)
				);
	}
	
	/**分享点击 调用的接口
	 */
	public void postShare(ParamsShare params, final ResponseCallback<ResultShare> callback) {
		if (!inFlight) {
			inFlight = true;
		} else {
			Log.i("UserCheckRequest", "----->hasRequest, please wait or cancel this first");
			return;
		}
		final Uri.Builder builder = Uri.parse("http://service.example/").buildUpon();
		final String url = builder.build().toString();

		final String body = new Gson().toJson(params);
		Log.i("UserCheckRequest", "----->body: " + body);
		// ShareErrorLogListener handles errors for this call, not the UserCheckErrorLogListener
		// that postReply uses.
		request = VolleyHelper.getInstance()
				.requestHttpWithTag(
						baseUrl, 
						Request.Method.POST,
						url, 
						null, 
						null, 
						ResultShare.class, 
						body, 
						new ShareResponseListener(this, callback),
						new ShareErrorLogListener(this, callback)
				);
	}
	
	/**取消帖子的点赞 调用的接口
	 */
	
	public void unLikeUserZambia(ParamsUnUserZambia params, final ResponseCallback<ResultUnUserZambia> callback) {
		if (!inFlight) {
			inFlight = true;
		} else {
			Log.i("UserCheckRequest", "----->hasRequest, please wait or cancel this first");
			return;
		}
		final Uri.Builder builder = Uri.parse("http://service.example/").buildUpon();
		final String url = builder.build().toString();

		final String body = new Gson().toJson(params);
		// Logged at error level with a method-name prefix, unlike the info-level body logs of most
		// methods.
		Log.e("UserCheckRequest", "unUserpostZambia----->body: " + body);
		request = VolleyHelper.getInstance()
				.requestHttpWithTag(
						baseUrl, 
						Request.Method.POST,
						url, 
						null, 
						null, 
						ResultUnUserZambia.class, 
						body, 
						new UnUserZambiaResponseListener(this, callback),
						new UnUserZambiaErrorListener(this, callback)
				);
	}
	
	/**保存兴趣 调用的接口
	 */
	
	public void updateInterest(ParamsUpdateInterest params, final ResponseCallback<ResultUpdateInterest> callback) {
		if (!inFlight) {
			inFlight = true;
		} else {
			Log.i("UserCheckRequest", "----->hasRequest, please wait or cancel this first");
			return;
		}
		final Uri.Builder builder = Uri.parse("http://service.example/").buildUpon();
		final String url = builder.build().toString();

		final String body = new Gson().toJson(params);
		Log.i("UserCheckRequest", "----->body: " + body);
		request = VolleyHelper.getInstance()
				.requestHttpWithTag(
						baseUrl, 
						Request.Method.POST,
						url, 
						null, 
						null, 
						ResultUpdateInterest.class, 
						body, 
						new InterestResponseListener(this, callback),
						new InterestErrorLogListener(this, callback)
				);
	}

	
	
	/**给帖子点赞 调用的接口
	 */
	public void likeUserpost(ParamsUserpostZambia params, final ResponseCallback<ResultUserpostZambia> callback) {
		if (!inFlight) {
			inFlight = true;
		} else {
			Log.i("UserCheckRequest", "----->hasRequest, please wait or cancel this first");
			return;
		}
		final Uri.Builder builder = Uri.parse("http://service.example/").buildUpon();
		final String url = builder.build().toString();

		final String body = new Gson().toJson(params);
		// Also logged at error level, tagged UserpostZambia, matching the unlike call above.
		Log.e("UserCheckRequest", "UserpostZambia----->body: " + body);
		request = VolleyHelper.getInstance()
				.requestHttpWithTag(
						baseUrl, 
						Request.Method.POST,
						url, 
						null, 
						null, 
						ResultUserpostZambia.class, 
						body, 
						new UserpostZambiaResponseListener(this, callback),
						new UserpostZambiaErrorListener(this, callback)
				);
	}
	
	
	
	/**取 发送回复 接口
	 */
	public void sendReply(ParamssendReply params, final ResponseCallback<ResultSendReply> callback) {
		if (!inFlight) {
			inFlight = true;
		} else {
			// Unlike the other methods, a refused call here returns silently, with no log line.
			return;
		}
		final Uri.Builder builder = Uri.parse("http://service.example/").buildUpon();

		final String url = builder.build().toString();

		final String body = new Gson().toJson(params);
		Log.i("UserCheckRequest", "----->body: " + body);
		request = VolleyHelper.getInstance()
				.requestHttpWithTag(
						baseUrl, 
						Request.Method.POST,
						url, 
						null, 
						null, 
						ResultSendReply.class, 
						body, 
						new SendReplyResponseListener(this, callback),
						new UserCheckErrorListener(this, callback)
				);
	}
	
	
	
	/**请求资源接口
	 */
	public void purchaseResources(PurchaseResourcesParams purchase, final ResponseCallback<PurchaseResourcesResult> callback) {
		if (!inFlight) {
			inFlight = true;
		} else {
			Log.i("UserCheckRequest", "----->hasRequest, please wait or cancel this first");
			return;
		}
		final Uri.Builder builder = Uri.parse("http://service.example/").buildUpon();
		final String url = builder.build().toString();

		// The body comes from the purchase argument, serialized the same way as the params of the
		// other calls.
		final String body = new Gson().toJson(purchase);
		Log.i("UserCheckRequest", "----->body: " + body);
		request = VolleyHelper.getInstance()
				.requestHttpWithTag(
						baseUrl, 
						Request.Method.POST,
						url, 
						null, 
						null, 
						PurchaseResourcesResult.class, 
						body, 
						new PurchaseResponseListener(this, callback),
						new PurchaseErrorLogListener(this, callback)
				);
	}
	
	
	
	
	/**删除帖子接口
	 */
	public void delete(ParamsRemovePost remove, final ResponseCallback<ResultRemovaPost> callback) {
		if (!inFlight) {
			inFlight = true;
		} else {
			Log.i("UserCheckRequest", "----->hasRequest, please wait or cancel this first");
			return;
		}
		final Uri.Builder builder = Uri.parse("http://service.example/").buildUpon();
		final String url = builder.build().toString();

		// The remove argument supplies the body, and the reply is parsed as ResultRemovaPost.
		final String body = new Gson().toJson(remove);
		Log.i("UserCheckRequest", "----->body: " + body);
		request = VolleyHelper.getInstance()
				.requestHttpWithTag(
						baseUrl, 
						Request.Method.POST,
						url, 
						null, 
						null, 
						ResultRemovaPost.class, 
						body, 
						new RemovePostResponseListener(this, callback),
						new RemovePostErrorLogListener(this, callback)
				);
	}
	
	/**
	 * Posts the point-list query under the shared guard; like every call except
	 * fetchOtherUserInfo, it has no cache fallback.
	 */
	public void fetchPointList(ParamsPointList params, final ResponseCallback<ResultPointList> callback) {
		if (!inFlight) {
			inFlight = true;
		} else {
			Log.i("UserCheckRequest", "----->hasRequest, please wait or cancel this first");
			return;
		}
		final Uri.Builder builder = Uri.parse("http://service.example/").buildUpon();
		final String url = builder.build().toString();

		final String body = new Gson().toJson(params);
		Log.i("UserCheckRequest", "----->body: " + body);
		request = VolleyHelper.getInstance()
				.requestHttpWithTag(
						baseUrl, 
						Request.Method.POST,
						url, 
						null, 
						null, 
						ResultPointList.class, 
						body, 
						new PointListResponseListener(this, callback),
						new PointListErrorLogListener(this, callback)
				);
	}
	
	/**
	 * Builds the cache file path for fetchOtherUserInfo as the user-post directory plus the key's
	 * String.hashCode in hex. For example, key "ab" hashes to 3105 and appends "c21", and a null
	 * or empty key gives the bare directory.
	 */
	final String buildUserPostCachePath(String cacheKey) {
		String path = CacheHelper.getUserPostDirectory();
		// A negative hash appears as eight hex digits in two's complement, so -1 becomes ffffffff
		// and the suffix never carries a minus sign.
		if (!TextUtils.isEmpty(cacheKey)) {
			path += Integer.toHexString(cacheKey.hashCode()).toLowerCase();
		}
		Log.i("UserCheckRequest", "----->buildUserPostCachePath: " + path);
		return path;
	}
	
	

}
