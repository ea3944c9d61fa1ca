package com.valdenia.littleceo.api;

import com.rs.xmc.gsonbean.CommonResult;
import com.rs.xmc.gsonbean.ResultGetTokenForShare;
import com.rs.xmc.network.ResponseCallback;
import com.valdenia.littleceo.model.ActivityInfo;
import com.valdenia.littleceo.model.Category;
import com.valdenia.littleceo.model.Group;
import com.valdenia.littleceo.model.ProductionResult;
import com.valdenia.littleceo.model.Region;

/**
 * Process-wide singleton. Each method starts its own POST and returns nothing, so requests cannot
 * be cancelled through this class.
 */
public class ApiClient {
	private static Object lock = new Object();
	private static ApiClient instance;

	private ApiClient() {
	}

	/**
	 * Created lazily. The second null check inside the lock stops two threads from both creating
	 * an instance.
	 */
	public static ApiClient getInstance() {
		if (null == instance) {
			synchronized (lock) {
				if (null == instance) {
					instance = new ApiClient();
				}
			}
		}
		return instance;
	}

	/**
	 * 
	 * @param params
	 *            {@link RequestParams}
	 * @param callback
	 *            {@link Category}
	 */
	public void getAreaData(RequestParams params, ResponseCallback<Category> callback) {
		// All methods follow the same pattern: the class argument fixes the response type the
		// callback receives, and params must carry the matching path.
		new ApiRequest<Category>().execute(Category.class, params, callback);
	}

	/**
	 * 
	 * @param params
	 *            {@link RequestParams}
	 * @param callback
	 *            {@link Group}
	 */
	public void getBasicData(RequestParams params, ResponseCallback<Group> callback) {
		new ApiRequest<Group>().execute(Group.class, params, callback);
	}

	/**
	 * 
	 * @param params
	 *            {@link RequestParams}
	 * @param callback
	 *            {@link ResultGetTokenForShare}
	 */
	public void getShareToken(RequestParams params, ResponseCallback<ResultGetTokenForShare> callback) {
		new ApiRequest<ResultGetTokenForShare>().execute(ResultGetTokenForShare.class, params, callback);
	}

	/**
	 * 
	 * @param params
	 *            {@link RequestParams}
	 * @param callback
	 *            {@link CommonResult}
	 */
	public void getCommonResult(RequestParams params, ResponseCallback<CommonResult> callback) {
		new ApiRequest<CommonResult>().execute(CommonResult.class, params, callback);
	}

	/**
	 * 
	 * @param params
	 *            {@link RequestParams}
	 * @param callback
	 *            {@link ProductionResult}
	 */
	public void getProductions(RequestParams params, ResponseCallback<ProductionResult> callback) {
		new ApiRequest<ProductionResult>().execute(ProductionResult.class, params, callback);
	}

	/**
	 * 
	 * @param params
	 *            {@link RequestParams}
	 * @param callback
	 *            {@link Region}
	 */
	public void getProductionDetail(RequestParams params, ResponseCallback<Region> callback) {
		new ApiRequest<Region>().execute(Region.class, params, callback);
	}

	/**
	 * 
	 * @param params
	 *            {@link RequestParams}
	 * @param callback
	 *            {@link ActivityInfo}
	 */
	public void getWorksDetails(RequestParams params, ResponseCallback<ActivityInfo> callback) {
		new ApiRequest<ActivityInfo>().execute(ActivityInfo.class, params, callback);
	}
}
