/*
 * Holds a rating value, a description and two user ids, built either from JSON by the static
 * parseJson or from a Parcel through CREATOR. parseJson follows the same per-key pattern as
 * PostComment.parseJson: each key sits in its own try block, missing or JSON-null keys leave their
 * defaults, and a JSONException is logged under TAG. The from_user_info value is kept only as
 * text, and nothing is extracted from it. writeToParcel and the Parcel constructor must keep the
 * same field order for an object to survive a round trip.
 */
package com.rs.xmc.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.rs.xmc.util.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UserComment implements Parcelable{
	
	public final static String FROM_USER_ID = "from_user_id";
	
	public final static String TO_USER_ID = "to_user_id";
	public final static String RATING = "rating";
	public final static String DESCRIPTION = "description";
	
	
	public final static String CREATED_TIMESTAMP = "created_timestamp";
	public final static String FROM_USER_INFO = "from_user_info";
	
	private final static String TAG = UserComment.class.getSimpleName();

	private int fromUserId;
	private int toUserId;
	private double rating;
	private String description;
	private String fromUserInfoJson;
	/**
	 * Filled from created_timestamp; 0 when that key is absent or null.
	 */
	private long timestampCreated;
	
	public static UserComment parseJson(JSONObject json){
		JsonHelper jsonHelper = JsonHelper.getInstance();
		UserComment userComment = new UserComment();
		
		try {
			if (json.has(FROM_USER_ID) && !json.get(FROM_USER_ID).equals(JSONObject.NULL))
				userComment.setFromUserId(((Integer)jsonHelper.getJsonValue(json, FROM_USER_ID)).intValue());
		}catch (JSONException e) {
			Log.e(TAG, "parse UserComment column: " + FROM_USER_ID + " failed", e);
		}
		
		try {
			if (json.has(TO_USER_ID ) && !json.get(TO_USER_ID ).equals(JSONObject.NULL))
				userComment.setToUserId(((Integer) jsonHelper.getJsonValue(json, TO_USER_ID ))
						.intValue());
		} catch (JSONException e) {
			Log.e(TAG, "parse UserComment column: " + TO_USER_ID + " failed", e);
		}
		
		try {
			// No range check is made, so whatever number is read is stored as the rating.
			if (json.has(RATING) && !json.get(RATING).equals(JSONObject.NULL))
				userComment.setRating(((Double) jsonHelper.getJsonValue(json, RATING)).doubleValue());
		} catch (JSONException e) {
			Log.e(TAG, "parse UserComment column: " + RATING + " failed", e);
		}
		
		
		try {
			if (json.has(DESCRIPTION) && !json.get(DESCRIPTION).equals(JSONObject.NULL))
				userComment.setDescription(((String) jsonHelper.getJsonValue(json, DESCRIPTION)));
		} catch (JSONException e) {
			Log.e(TAG, "parse UserComment column: " + DESCRIPTION + " failed", e);
		}
		
		try {
			if (json.has(CREATED_TIMESTAMP) && !json.get(CREATED_TIMESTAMP).equals(JSONObject.NULL))
				userComment.setTimestampCreated(((Long) jsonHelper.getJsonValue(json, CREATED_TIMESTAMP)).longValue());
		} catch (JSONException e) {
			Log.e(TAG, "parse UserComment column: " + CREATED_TIMESTAMP + " failed", e);
		}
		
		try {
			// Stores only the text form of the nested value.
			if (json.has(FROM_USER_INFO) && !json.get(FROM_USER_INFO).equals(JSONObject.NULL))
				userComment.setFromUserInfoJson(jsonHelper.getJsonValue(json, FROM_USER_INFO).toString());
		} catch (JSONException e) {
			Log.e(TAG, "parse UserComment column: " + DESCRIPTION + " failed", e);
		}
		
		return userComment;
	}
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them: int, int, double, String,
	 * String, long. A new field must go at the same position in both methods, or every later field
	 * is read from the wrong bytes.
	 */
	public UserComment(Parcel in){
		
		this.fromUserId = in.readInt();
		this.toUserId = in.readInt();
		this.rating = in.readDouble();
		this.description = in.readString();
		this.fromUserInfoJson = in.readString();
		this.timestampCreated = in.readLong();
	}
	
	public UserComment() {
		super();
	}
	
	
	@Override
	public int describeContents() {
		// 0 because no file descriptors are written into the parcel.
		return 0;
	}
	
	/**
	 * Android calls this to rebuild instances from a Parcel; newArray only allocates an array
	 * whose slots are null.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public UserComment createFromParcel(Parcel in) {
			return new UserComment(in);
		}
		
		@Override
		public UserComment[] newArray(int size) {
			return new UserComment[size];
		}
	};

	public String getDescription() {
		return description;
	}

	public int getFromUserId() {
		return fromUserId;
	}

	public String getFromUserInfoJson() {
		return fromUserInfoJson;
	}

	public double getRating() {
		return rating;
	}

	public long getTimestampCreated() {
		return timestampCreated;
	}

	public int getToUserId() {
		return toUserId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFromUserId(int fromUserId) {
		this.fromUserId = fromUserId;
	}

	public void setFromUserInfoJson(String fromUserInfoJson) {
		this.fromUserInfoJson = fromUserInfoJson;
	}

	public void setRating(double rating) {
		this.rating = rating;
	}

	public void setTimestampCreated(long timestampCreated) {
		this.timestampCreated = timestampCreated;
	}

	public void setToUserId(int toUserId) {
		this.toUserId = toUserId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeInt(this.fromUserId);
		dest.writeInt(this.toUserId);
		dest.writeDouble(this.rating);
		dest.writeString(this.description);
		dest.writeString(this.fromUserInfoJson);
		dest.writeLong(this.timestampCreated);
	}
}
