package com.valdenia.littleceo;

/**
 * 处理状态的接口
 * 
 */
public interface StatusCallback {
	/**
	 * 提供一个接口处理状态码
	 * 
	 * @param statusCode status code
	 */
	public void onStatusCode(int statusCode);
}
