package com.valdenia.littleceo.api;

import android.net.Uri;

import com.google.gson.GsonBuilder;
import com.rs.xmc.data.AppConstants;

/**
 * 请求参数的一个封装
 * 
 */
public abstract class RequestParams {
	/**
	 * appKey
	 */
	@com.google.gson.annotations.Expose
	public String appKey = AppConstants.APP_KEY;
	/**
	 * appSecret
	 */
	@com.google.gson.annotations.Expose
	public String appSecret = AppConstants.APP_SECRET;
	/**
	 * 请求路径
	 */
	public String path;
	/**
	 * baseUrl
	 */
	public String baseUrl;
	/**
	 * 请求动作
	 */
	@com.google.gson.annotations.Expose
	final String action;

	/**
	 * 初始化请求路径、请求动作和 baseUrl
	 * 
	 * @param path 请求地址
	 * @param action 请求动作
	 */
	public RequestParams(String path, String action) {
		// action is final and set only here, while path and baseUrl stay public and can be
		// reassigned.
		this.path = path;
		this.action = action;
		// Every instance starts with the same fixed baseUrl. Only the path varies per request.
		Uri.Builder uriBuilder = Uri.parse("https://app.service.example/").buildUpon();
		this.baseUrl = uriBuilder.build().toString();
	}

	/**
	 * 获取baseUrl
	 * 
	 * @return baseUrl
	 */
	public String getBaseUrl() {
		return baseUrl;
	}

	/**
	 * 转换Json
	 * 
	 * @return Json
	 */
	public String toJson() {
		// ApiRequest passes this string with each POST.
		return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this);
	}

	/**
	 * 获取 path
	 * 
	 * @return path
	 */
	public String getPath() {
		return path;
	}
}
