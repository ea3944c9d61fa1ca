/*
 * Holds a user profile as mutable fields with getters and setters, plus key constants for the
 * profile's columns. Three methods derive values from other fields. getDisplayNameOrName picks a
 * name to show. parseSkills turns the skillsJson array text into skillsSelect and the hobby string
 * through AppConstants.categoryItemMap. parseVideoDescription splits the videoDescription array
 * text into videoUrl and videoThumb. The derived fields change only when those parse methods run,
 * so setting skillsJson or videoDescription by itself leaves them as they were.
 */
package com.rs.xmc.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The Class User.
 */
public class User implements Serializable {

	/** The username column. */
	public final static String USER_NAME = "username";
	/** The display name column. */
	public final static String DISPLAY_NAME = "display_name";
	/** The image url column. */
	public final static String IMAGE_URL = "image_url";
	/** The image background url column. */
	public final static String IMAGE_BG_URL = "image_background_url";
	/** The user_id column. */
	public final static String USER_ID = "user_id";
	/** The email column. */
	public final static String EMAIL = "email";
	/** The gender column. */
	public final static String GENDER = "gender";
	/** The first_name column. */
	public final static String FIRST_NAME = "first_name";
	/** The last_name column. */
	public final static String LAST_NAME = "last_name";
	/** The description column. */
	public final static String DESCRIPTION = "description";
	/** The video description column. */
	public final static String VIDEO_DESCRIPTION = "video_description";
	/** The phone number column. */
	public final static String PHONE_NUMBER = "phone_number";
	/** The searchable column. */
	public final static String SEARCHABLE = "searchable";
	
	/** The teacher type. */
	public final static String TEACHER_TYPE = "teacher_type";
	public final static String TEACHER_CERT_STATUS = "teacher_cert_status";
	
	/** The address json. */
	public final static String ADDRESS_JSON = "address_json";
	
	public final static String LOCATION_CITY_ID = "location_city_id";
	public final static String LOCATION_BLOCK_ID = "location_block_id";
	/** The skills json. */
	public final static String SKILLS = "skills";
	
	public final static String DUP_NUM_RATING = "dup_rating_num";
	public final static String DUP_NUM_POST = "dup_num_post";
	public final static String DUP_NUM_FOLLOW = "dup_num_follow";
	public final static String DUP_NUM_LIKE = "dup_num_like";
	/**
	 * Also used as the Gson names of isFriend and isAttention below.
	 */
	public final static String IS_FRIEND = "is_friend";
	public final static String IS_LIKE_PEOPLE = "is_like_people";
	
	/**
	 * The Constant TAG.
	 */
	private final static String TAG = "User";

	/**
	 * The id.
	 */
	private int id;

	/**
	 * The timestamp modified.
	 */
	private long timestampModified;

	/**
	 * The user name.
	 */
	private String userName;
	
	/**
	 * First choice of getDisplayNameOrName, where an empty string counts as absent.
	 */
	private String displayName;

	/**
	 * The image url.
	 */
	private String imageUrl;
	private String imageBgUrl;

	/**
	 * The email.
	 */
	private String email;

	/**
	 * The phone number.
	 */
	private String phoneNumber;

	/**
	 * The first name.
	 */
	private String firstName;

	/**
	 * The last name.
	 */
	private String lastName;
	
	/**
	 * Space-separated skill titles; parseSkills overwrites it whenever skillsJson is non-empty, so
	 * a value set through setHobby lasts only until then.
	 */
	private String hobby;
	
	/**
	 * The description.
	 */
	private String description;
	
	/**
	 * Video Description. (JsonArray)
	 */
	private String videoDescription;
	
	/**
	 * Filled from videoDescription by parseVideoDescription rather than read directly; stays null
	 * until that method finds a non-empty first element.
	 */
	private String videoUrl;
	private String videoThumb;
	
	private int index;
	
	/**
	 * The gender.
	 */
	private String gender;
	
	
	/**
	 *  skills 
	 */
	private String skillsJson;
	/**
	 * Null until parseSkills runs on non-empty skillsJson or the setter is called. parseSkills
	 * clears and refills this same list object, so a list passed to setSkillsSelect is changed in
	 * place.
	 */
	private ArrayList<Integer> skillsSelect;
	
	/**
	 * address
	 */
	private String addressJson;
	
	private String location;
	
	/**
	 * 0.0 until set, either one at a time or together through setLocationLatLng.
	 */
	private double locationLat;
	private double locationLng;
	
	private int locationCityId;
	
	private int locationBlockId;
	
	private boolean isSearchable;
	
	/**
	 * Public as well as reachable through getters and setters, so code can write them either way.
	 */
	public int dupRatingNum;
	public int dupNumFollow;
	public int dupNumLike;
	public int dupNumPost;
	
	/**
	 * Gson reads and writes this field under the is_friend key instead of the field name.
	 */
	@SerializedName(IS_FRIEND)
	public int isFriend;
	
	/**
	 * Gson maps the is_like_people key to this field, so the JSON and Java names differ.
	 */
	@SerializedName(IS_LIKE_PEOPLE)
	public int isAttention;
	
	private int teacherType;
	private int teacherCertStatus;
	
	/**
	 * The only constructor; every other field starts at its Java default until a setter or parse
	 * method fills it.
	 */
	public User(int i){
		
		this.id = i;
	}
	
	public String getAddressJson() {
		return addressJson;
	}

	public String getDescription() {
		return description;
	}

	public String getDisplayName() {
		return displayName;
	}
	
	/**
	 * Returns displayName if it is non-empty, else userName if it is non-empty, else defaultName,
	 * which may itself be null. Example: displayName "" and userName "u1" give "u1"; both null
	 * with defaultName "Guest" give "Guest".
	 */
	public String getDisplayNameOrName(String defaultName){
		String name = defaultName;
		
		if (getDisplayName() != null && getDisplayName().length() > 0)
			name = getDisplayName();
		else if (getUserName() != null && getUserName().length() > 0)
			name = getUserName();
		
		return name;
	}

	public int getDupNumFollow() {
		return dupNumFollow;
	}

	public int getDupNumLike() {
		return dupNumLike;
	}

	public int getDupNumPost() {
		return dupNumPost;
	}

	public int getDupRatingNum() {
		return dupRatingNum;
	}

	public String getEmail() {
		return email;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getGender() {
		return gender;
	}
	
	public String getHobby() {
		return hobby;
	}
	
	public int getId() {
		return id;
	}

	public String getImageBgUrl() {
		return imageBgUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getIndex() {
		return index;
	}

	public int getIsAttention() {
		return isAttention;
	}

	public int getIsFriend() {
		return isFriend;
	}

	public String getLastName() {
		return lastName;
	}

	public String getLocation() {
		return location;
	}

	public int getLocationBlockId() {
		return locationBlockId;
	}

	public int getLocationCityId() {
		return locationCityId;
	}

	public double getLocationLat() {
		return locationLat;
	}

	public double getLocationLng() {
		return locationLng;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getSkillsJson() {
		return skillsJson;
	}

	public ArrayList<Integer> getSkillsSelect() {
		return skillsSelect;
	}

	public int getTeacherCertStatus() {
		return teacherCertStatus;
	}

	public int getTeacherType() {
		return teacherType;
	}

	public long getTimestampModified(){
		return timestampModified;
	}
	
	public String getUserName() {
		return userName;
	}

	public String getVideoDescription() {
		return videoDescription;
	}

	public String getVideoThumb() {
		return videoThumb;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public boolean isSearchable() {
		return isSearchable;
	}

	/**
	 * Fills skillsSelect and hobby from skillsJson.
	 */
	public void parseSkills(){
		// Any exception from parsing is printed and swallowed. Ids added before the failure stay in
		// skillsSelect, and hobby keeps its earlier value. An id with no skill title is skipped.
		try {
			// A null or empty skillsJson makes the call do nothing, leaving skillsSelect and hobby
			// untouched.
			if (!TextUtils.isEmpty(skillsJson)){
				if (skillsSelect == null)
					skillsSelect = new ArrayList<Integer>();
				// Clearing runs before the JSON is parsed, so unparseable text leaves the list
				// empty; reusing the list means repeated calls do not add duplicates.
				skillsSelect.clear();
				
				JSONArray skillsJsonO = new JSONArray(skillsJson);
				int size = skillsJsonO.length();
				StringBuilder sBuilder = new StringBuilder();
				for (int i = 0; i < size; i++){
					int skillId = skillsJsonO.getInt(i);
					skillsSelect.add(Integer.valueOf(skillId));
					// Titles are looked up by the id's decimal string, so id 7 uses key "7". For
					// "[3,7]" where only "3" has title A, skillsSelect becomes [3, 7] and hobby
					// becomes "A " with a trailing space.
					if (AppConstants.categoryItemMap.get("" + skillId) == null) continue;
					sBuilder.append(AppConstants.categoryItemMap.get("" + skillId).title).append(" ");
				}
				
				this.hobby = sBuilder.toString();
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Reads videoDescription as a JSON array whose element 0 is the video URL and element 1 the
	 * thumbnail URL; any later elements are ignored. Empty elements do not overwrite earlier
	 * values, so ["v.mp4", ""] sets videoUrl to v.mp4 and keeps videoThumb. Exceptions are printed
	 * and swallowed, and a videoUrl set before a failure stays set.
	 */
	public void parseVideoDescription(){
		try {
			if (!TextUtils.isEmpty(videoDescription)){
				JSONArray videoDesc = new JSONArray(videoDescription);
				if(videoDesc.length() > 0){
					String tmp = videoDesc.getString(0);  //video url
					if (!TextUtils.isEmpty(tmp)){
						videoUrl = tmp;
					}
					if(videoDesc.length() > 1){
						tmp = videoDesc.getString(1);  //video thumb-url
						if (!TextUtils.isEmpty(tmp)){
							videoThumb = tmp;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/****** setter********/
	public void setAddressJson(String addressJson) {
		this.addressJson = addressJson;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDupNumFollow(int dupNumFollow) {
		this.dupNumFollow = dupNumFollow;
	}

	public void setDupNumLike(int dupNumLike) {
		this.dupNumLike = dupNumLike;
	}

	public void setDupNumPost(int dupNumPost) {
		this.dupNumPost = dupNumPost;
	}
	
	public void setDupRatingNum(int dupRatingNum) {
		this.dupRatingNum = dupRatingNum;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImageBgUrl(String imageBgUrl) {
		this.imageBgUrl = imageBgUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setIsAttention(int isAttention) {
		this.isAttention = isAttention;
	}

	public void setIsFriend(int isFriend) {
		this.isFriend = isFriend;
	}
	
	public void setIsSearchable(boolean isSearchable) {
		this.isSearchable = isSearchable;
	}
	
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	
	public void setLocation(String location) {
		this.location = location;
	}
	
	public void setLocationBlockId(int locationBlockId) {
		this.locationBlockId = locationBlockId;
	}

	public void setLocationCityId(int locationCityId) {
		this.locationCityId = locationCityId;
	}

	public void setLocationLat(double locationLat) {
		this.locationLat = locationLat;
	}

	/**
	 * Sets both coordinates in one call, where the single-value setters each change only one.
	 */
	public void setLocationLatLng(double locationLat,double locationLng) {
		this.locationLat = locationLat;
		this.locationLng = locationLng;
	}

	public void setLocationLng(double locationLng) {
		this.locationLng = locationLng;
	}

	public void setPhoneNumber(String phoneNumber){
		this.phoneNumber = phoneNumber;
	}
	
	public void setSkillsJson(String skillsJson) {
		this.skillsJson = skillsJson;
	}

	public void setSkillsSelect(ArrayList<Integer> skillsSelect) {
		this.skillsSelect = skillsSelect;
	}
	
	public void setTeacherCertStatus(int teacherCertStatus) {
		this.teacherCertStatus = teacherCertStatus;
	}
	

	public void setTeacherType(int teacherType) {
		this.teacherType = teacherType;
	}

	public void setTimestampModified(long timestampModified){
		this.timestampModified = timestampModified;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setVideoDescription(String videoDescription) {
		this.videoDescription = videoDescription;
	}

	public void setVideoThumb(String videoThumb) {
		this.videoThumb = videoThumb;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
	
}
