package com.valdenia.littleceo.api;

import com.android.volley.Request;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

/**
 * 封装请求动作
 * 
 */
public class ApiRequest<T> {

	/**
	 * 执行请求
	 * 
	 * @param dataClass 预期类型
	 * @param params 参数
	 * @param callback 结果处理
	 * @return {@link Request}
	 */
	public Request execute(Class<T> dataClass, RequestParams params, ResponseCallback<T> callback) {
		// Every request is a POST to params.getBaseUrl(), and both listeners report to the same
		// callback. The returned Request can be kept to cancel it.
		return VolleyHelper.getInstance().requestHttpWithTag(params.getPath(),
				Request.Method.POST, params.getBaseUrl(), null, null, dataClass, params.toJson(),
				new ApiSuccessListener(this, callback), new ApiErrorListener(this, callback));
	}

}
