/*
 * Holds one comment record and builds it from a JSON object through the static parseJson; every
 * other member is a plain getter or setter. parseJson reads each known key in its own try block,
 * so a missing, JSON-null or unreadable key leaves only that field at its Java default (0 or null)
 * while the other keys still load. The nested user value is kept twice: as raw JSON text, and as
 * the image URL and display name read out of it with the key names declared in User.
 */
package com.rs.xmc.model;

import android.util.Log;

import com.rs.xmc.util.JsonHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PostComment {
	
	//json keys
	public final static String POST_ID = "post_id";
	public final static String USER_ID = "user_id";
	public final static String TIMESTAMP = "timestamp";
	public final static String CONTENT = "content";
	public final static String PARENT_POST_ID = "parent_post_id";
	public final static String NUM_USER_LIKE = "num_user_like";
	public final static String NUM_USER_REPLY = "num_user_reply";
	
	/**
	 * Key of a nested user value; parseJson keeps its text in user_info_json and takes the image
	 * URL and display name from it.
	 */
	public final static String USER_INFO = "user_info";
	
	
	/**
	 * Never filled by parseJson, so it stays 0 unless setId is called.
	 */
	private int id;
	private int post_id;
	private int user_id;
	/**
	 * Null when the JSON had no usable timestamp.
	 */
	private Date timestamp;
	private String content;
	private int parent_post_id;
	private int num_user_like;
	private int num_user_reply;
	private String imageUrl;
	private String displayName;
	
	/**
	 * Text form of the user_info value, from which imageUrl and displayName are derived; changing
	 * it through the setter does not refresh those two fields.
	 */
	private String user_info_json;
	
	private static String TAG = "PostComment"; 
	
	/**
	 * Always returns a new comment, even when every key fails, so to callers a missing key looks
	 * the same as a 0 or null value. A JSONException while reading a key is logged under TAG and
	 * only that field is skipped.
	 */
	public static PostComment parseJson(JSONObject json){
		JsonHelper jsonHelper = JsonHelper.getInstance();
		PostComment comment = new PostComment();
		
		try {
			// has() guards the get() call, and the NULL comparison keeps a JSON null from reaching
			// the Integer cast.
			if (json.has(POST_ID)  && !json.get(POST_ID).equals(JSONObject.NULL))
				comment.setPost_id(((Integer)jsonHelper.getJsonValue(json, POST_ID)).intValue());
		}catch (JSONException e) {
			Log.e(TAG, "parse Comment column: " + POST_ID + " failed", e);
		}
		
		try{
			if (json.has(USER_ID)  && !json.get(USER_ID).equals(JSONObject.NULL))
				comment.setUser_id(((Integer)jsonHelper.getJsonValue(json, USER_ID)).intValue());
		}catch (JSONException e) {
			Log.e(TAG, "parse Comment column: " + USER_ID + " failed", e);
		}
		
		try{
			// Read directly and cast to Number, then used by Date(long) as milliseconds since the
			// epoch; for example, 1000 becomes one second past the epoch.
			if (json.has(TIMESTAMP)  && !json.get(TIMESTAMP).equals(JSONObject.NULL))
				comment.setTimestamp(new Date(((Number)json.get(TIMESTAMP)).longValue()));
		}catch (JSONException e) {
			Log.e(TAG, "parse Comment column: " + TIMESTAMP + " failed", e);
		}
		
		try{
			if (json.has(CONTENT)  && !json.get(CONTENT).equals(JSONObject.NULL))
				comment.setContent(((String)jsonHelper.getJsonValue(json, CONTENT)));
		}catch (JSONException e) {
			Log.e(TAG, "parse Comment column: " + CONTENT + " failed", e);
		}
		
		try{
			if (json.has(PARENT_POST_ID) && !json.get(PARENT_POST_ID).equals(JSONObject.NULL)){
				comment.setParent_post_id(((Integer)jsonHelper.getJsonValue(json, PARENT_POST_ID)).intValue());
			}
		}catch (JSONException e) {
			Log.e(TAG, "parse Comment column: " + PARENT_POST_ID + " failed", e);
		}
		
		try{
			if (json.has(NUM_USER_LIKE) && !json.get(NUM_USER_LIKE).equals(JSONObject.NULL)){
				comment.setNum_user_like(((Integer)jsonHelper.getJsonValue(json, NUM_USER_LIKE)).intValue());
			}
		}catch (JSONException e) {
			Log.e(TAG, "parse Comment column: " + NUM_USER_LIKE + " failed", e);
		}
		
		try{
			if (json.has(NUM_USER_REPLY) && !json.get(NUM_USER_REPLY).equals(JSONObject.NULL))
				comment.setNum_user_reply(((Integer)jsonHelper.getJsonValue(json, NUM_USER_REPLY)).intValue());
		}catch (JSONException e) {
			Log.e(TAG, "parse Comment column: " + NUM_USER_REPLY + " failed", e);
		}
		
		try{
			if (json.has(USER_INFO) && !json.get(USER_INFO).equals(JSONObject.NULL)){
				// toString() turns the stored value back into JSON text, which is then parsed
				// again into a separate JSONObject.
				comment.setUser_info_json(json.get(USER_INFO).toString());
				JSONObject userInfo = null;
				// If the value is not an object (for example an array), parsing throws, the trace
				// is printed, userInfo stays null, and both derived fields are set to null below.
				try{
					userInfo = new JSONObject(comment.getUser_info_json());
				}catch (Exception e) {
					e.printStackTrace();
				}
				
				String imageUrl = null;
				String displayName = null;
				if (userInfo != null){
					try{
						// optString with a null fallback returns null when the key is absent,
						// instead of an empty string.
						imageUrl = userInfo.optString(User.IMAGE_URL, null);
						displayName = userInfo.optString(User.DISPLAY_NAME, null);
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				comment.setImageUrl(imageUrl);
				comment.setDisplayName(displayName);
			}
		}catch (JSONException e) {
			Log.e(TAG, "parse Comment column: " + USER_INFO + " failed", e);
		}
		return comment;
	}

	public String getContent() {
		return content;
	}

	public String getDisplayName() {
		return displayName;
	}

	public int getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getNum_user_like() {
		return num_user_like;
	}

	public int getNum_user_reply() {
		return num_user_reply;
	}

	public int getParent_post_id() {
		return parent_post_id;
	}

	public int getPost_id() {
		return post_id;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public int getUser_id() {
		return user_id;
	}

	public String getUser_info_json() {
		return user_info_json;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setNum_user_like(int num_user_like) {
		this.num_user_like = num_user_like;
	}

	public void setNum_user_reply(int num_user_reply) {
		this.num_user_reply = num_user_reply;
	}

	public void setParent_post_id(int parent_post_id) {
		this.parent_post_id = parent_post_id;
	}

	public void setPost_id(int post_id) {
		this.post_id = post_id;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public void setUser_info_json(String user_info_json) {
		this.user_info_json = user_info_json;
	}
	
	
}
