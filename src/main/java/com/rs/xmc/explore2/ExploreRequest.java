/*
 * Sends a set of JSON POST calls to one server, allowing only one call at a time per instance.
 * Each public method serializes its parameter bean with Gson, logs it, and passes the body, the
 * expected result class and a success and error listener to the shared VolleyHelper singleton
 * under this instance's tag. The inFlight flag is shared by every method, so one object accepts a
 * single call across all endpoints; a call made while the flag is set is logged and dropped, and
 * its callback is never invoked. Each listener is built with this instance and the caller's
 * callback, and the Request that VolleyHelper returns is kept in pendingRequest.
 */
package com.rs.xmc.explore2;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.AdsParams;
import com.rs.xmc.gsonbean.AdsResult;
import com.rs.xmc.gsonbean.ApplicationForDrawbackParams;
import com.rs.xmc.gsonbean.AuthenticationStateParams;
import com.rs.xmc.gsonbean.AuthenticationStateResult;
import com.rs.xmc.gsonbean.BalanceParams;
import com.rs.xmc.gsonbean.BalancePay;
import com.rs.xmc.gsonbean.BalanceResult;
import com.rs.xmc.gsonbean.BindBankCardParams;
import com.rs.xmc.gsonbean.BindBankCardResult;
import com.rs.xmc.gsonbean.BuyerStatusChangeParams;
import com.rs.xmc.gsonbean.BuyersCanceledParams;
import com.rs.xmc.gsonbean.BuyersDetermineParams;
import com.rs.xmc.gsonbean.BuyersRequestParams;
import com.rs.xmc.gsonbean.BuyersSeeParams;
import com.rs.xmc.gsonbean.BuyersSeeResult;
import com.rs.xmc.gsonbean.CancelApplicationParams;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.gsonbean.ConfirmCompletionParams;
import com.rs.xmc.gsonbean.DeleteBankCardParams;
import com.rs.xmc.gsonbean.DeleteLotteryTicketParams;
import com.rs.xmc.gsonbean.DeleteUploadRecord;
import com.rs.xmc.gsonbean.EvaluateParams;
import com.rs.xmc.gsonbean.ExploreListRequestResult;
import com.rs.xmc.gsonbean.GetAllBankCardParams;
import com.rs.xmc.gsonbean.GetAllBankCardResult;
import com.rs.xmc.gsonbean.GetBankCardCheckToBackstageParams;
import com.rs.xmc.gsonbean.GetBankCardInformationParams;
import com.rs.xmc.gsonbean.GetBankCardInformationResult;
import com.rs.xmc.gsonbean.GetBankNameParams;
import com.rs.xmc.gsonbean.GetBankNameResult;
import com.rs.xmc.gsonbean.GetLotteryTicketParams;
import com.rs.xmc.gsonbean.GetLotteryTicketResult;
import com.rs.xmc.gsonbean.GetUserCardNameParams;
import com.rs.xmc.gsonbean.GetUserCardNameResult;
import com.rs.xmc.gsonbean.GetWithdrawalsParams;
import com.rs.xmc.gsonbean.OrderUseLotteryTicketParams;
import com.rs.xmc.gsonbean.OrderUseLotteryTicketResult;
import com.rs.xmc.gsonbean.ParamsDetail;
import com.rs.xmc.gsonbean.ParamsExploreListRequest;
import com.rs.xmc.gsonbean.PullShelvesParams;
import com.rs.xmc.gsonbean.RechargeParams;
import com.rs.xmc.gsonbean.RechargeResult;
import com.rs.xmc.gsonbean.RecordDeleteParams;
import com.rs.xmc.gsonbean.RefundCheckParams;
import com.rs.xmc.gsonbean.RefundCheckResult;
import com.rs.xmc.gsonbean.ReleaseParams;
import com.rs.xmc.gsonbean.ResultDetail;
import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.gsonbean.SellerAgreesParams;
import com.rs.xmc.gsonbean.UploadParams;
import com.rs.xmc.gsonbean.UploadResourceParams;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

/**
 * The gate lives on the instance, so two objects built with different tags can each have a call
 * outstanding. One object refuses overlapping calls rather than queuing them, and this holds even
 * when the calls go to different endpoints.
 */
public class ExploreRequest {
    /**
     * 是否有请求在飞,同一时间只发起一个请求
     */
    boolean inFlight;
    /**
     * 请求标签
     */
    private String requestTag;
    /**
     * 当前悬挂的一个请求
     */
    private Request pendingRequest;

    /**
     * Kept private so that every instance is created through the tagged constructor, because each
     * request below passes requestTag to VolleyHelper.
     */
    private ExploreRequest() {
    }

    public ExploreRequest(String tag) {
        // The tag is stored as given and there is no setter, so every request this object sends
        // carries the same tag for its whole life.
        this.requestTag = tag;
    }

    /**
     * 服务端获取广告图
     */
    public void requestAds(final AdsParams params, final ResponseCallback<AdsResult> callback) {
        // Every method uses this gate. Example: call requestAds, then requestBalance before
        // anything sets inFlight back to false. The second call takes the else branch, sends
        // nothing and never touches its callback, and pendingRequest still holds the ads request.
        if (!inFlight) {
            // The flag is set before any other work, so a later call sees it at once. Nothing in
            // this class sets it back to false. The listeners are referenced without imports, so
            // they sit in this package, and they receive this instance, so they can reach the
            // package-access field.
            inFlight = true;
            String url = "https://app.example/";
            // The string is parsed and rebuilt without appending a path segment or query
            // parameter, so the address keeps the same value in Uri's string form. All request
            // data travels in the JSON body instead.
            url = Uri.parse(url).buildUpon().build().toString();
            // This relies on the bean's toString. A null params prints as the text null through
            // string concatenation and causes no exception here.
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            // Gson writes the bean's fields as a JSON object. If params is null, Gson produces the
            // JSON literal null, so the body would not be an object.
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // The POST is sent under this instance's tag, with AdsResult.class as the type
            // expected for the reply and an ads-specific listener pair built from this instance
            // and the callback. The returned Request overwrites pendingRequest.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, AdsResult.class, bodyString, new AdsResultListener(this,callback),new AdsFailureListener(this,callback));
        } else {
            // A refused call only writes this log line. The method returns void, so the caller
            // cannot tell from the call itself that nothing was sent.
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 申请退款
     */
    public void requestApplicationForDrawback(final ApplicationForDrawbackParams params, final ResponseCallback<CommonManyResult> callback) {
        // The same single-call gate applies here. A refund application made while any other call
        // on this object is outstanding is dropped.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // The reply is typed as CommonManyResult, the result type shared by most action
            // endpoints in this class. Success goes to a drawback-specific listener, while failure
            // goes to ExploreErrorListener, the error listener that many methods here reuse.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, CommonManyResult.class, bodyString, new ApplicationForDrawbackResultListener(this,callback),new ExploreErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 检测用户的认证状态
     */
    public void requestAuthenticationState(final AuthenticationStateParams params, final ResponseCallback<AuthenticationStateResult> callback) {
        // When the flag is already set, for example by an outstanding balance request on this
        // object, the auth-state check is not sent and its callback is never called.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // The only endpoint here that expects AuthenticationStateResult. It pairs its own
            // success listener with the shared ExploreErrorListener.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, AuthenticationStateResult.class, bodyString, new ExploreAuthStateListener(this,callback),new ExploreErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 获取用户账户余额
     */
    public void requestBalance(final BalanceParams params, final ResponseCallback<BalanceResult> callback) {
        // This follows the same order as every other method: close the gate, build the URL, log,
        // serialize, send.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // Balance has a dedicated listener pair on both the success and the failure side. Both
            // get this instance, so either outcome can work with the same object's state.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, BalanceResult.class, bodyString, new BalanceResponseListener(this,callback),new BalanceErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 余额支付
     */
    public void requestBalancePay(final BalancePay params, final ResponseCallback<CommonManyResult> callback) {
        // The parameter type is BalancePay, yet it goes through the same Gson serialization as the
        // Params beans.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // A balance payment expects the shared CommonManyResult and has its own response and
            // error listeners rather than the shared error listener.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, CommonManyResult.class, bodyString, new BalancePayResponseListener(this,callback),new BalancePayErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 用户绑定银行卡
     */
    public void requestBindBankCard(final BindBankCardParams params, final ResponseCallback<BindBankCardResult> callback) {
        // Binding a card is refused while any other call, such as a bank-name lookup, is
        // outstanding on this object.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // The reply is parsed as BindBankCardResult, and both outcomes go to listeners
            // specific to card binding.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, BindBankCardResult.class, bodyString, new BindBankCardResultListener(this,callback),new BindBankCardErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 买手状态变更
     */
    public void requestBuyersStatusChange(final BuyerStatusChangeParams params, final ResponseCallback<ResultUploadResource> callback) {
        // The gate check and flag set happen here exactly as in the other methods.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            // Unlike most methods, this one skips logging the bean's toString and logs only the
            // serialized body below.
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // The reply type is ResultUploadResource, which this method shares with
            // requestBuyersRequest and requestUploadResource. Each of the three still has its own
            // listener pair.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, ResultUploadResource.class, bodyString, new ExploreResourceSuccessListener(this,callback),new ExploreResourceErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 买手取消
     */
    public void requestBuyersCanceled(final BuyersCanceledParams params, final ResponseCallback<CommonManyResult> callback) {
        // A cancellation is subject to the same gate, so it is dropped if, for example, a
        // buyer-determine call is still outstanding.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // The reply is CommonManyResult, handled by a listener pair specific to cancellation.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, CommonManyResult.class, bodyString, new BuyersCanceledResultListener(this,callback),new BuyersCanceledErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 买手确定
     */
    public void requestBuyersDetermine(final BuyersDetermineParams params, final ResponseCallback<CommonManyResult> callback) {
        // The gate check here is identical to the one in requestAds.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // A specific success listener is paired with the shared ExploreErrorListener. The
            // reply type is CommonManyResult.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, CommonManyResult.class, bodyString, new BuyersDetermineResultListener(this,callback),new ExploreErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 提交买手请求
     */
    public void requestBuyersRequest(final BuyersRequestParams params, final ResponseCallback<ResultUploadResource> callback) {
        // As in requestBuyersStatusChange, only the JSON body is logged, not the params object.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // This expects ResultUploadResource and reuses the upload listener pair,
            // UploadResourceResponseListener and ExploreUploadErrorListener, instead of a
            // buyer-specific pair.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, ResultUploadResource.class, bodyString, new UploadResourceResponseListener(this,callback),new ExploreUploadErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 买手查看
     */
    public void requestBuyersSee(final BuyersSeeParams params, final ResponseCallback<BuyersSeeResult> callback) {
        // The gate check here is identical to the one in requestAds.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // This is the only endpoint that expects BuyersSeeResult, with its own success and
            // error listeners.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, BuyersSeeResult.class, bodyString, new ExploreBuyersSeeListener(this,callback),new BuyersSeeErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 取消申请
     */
    public void requestCancelApplication(final CancelApplicationParams params, final ResponseCallback<CommonManyResult> callback) {
        // The gate check here is identical to the one in requestAds.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            // Only the body is logged for this endpoint; params is not printed.
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // CommonManyResult is expected, with a cancellation-specific success listener and the
            // shared ExploreErrorListener.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, CommonManyResult.class, bodyString, new CancelApplicationResultListener(this,callback),new ExploreErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 确认完成
     */
    public void requestConfirmCompletion(final ConfirmCompletionParams params, final ResponseCallback<CommonManyResult> callback) {
        // A completion confirmation waits for no earlier call. It is simply dropped if the gate is
        // closed.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // The success listener is specific to this endpoint and the error side is the shared
            // ExploreErrorListener. The reply is CommonManyResult.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, CommonManyResult.class, bodyString, new ConfirmCompletionResultListener(this,callback),new ExploreErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 删除用户绑定的银行卡
     */
    public void requestDeleteBankCard(final DeleteBankCardParams params, final ResponseCallback<CommonManyResult> callback) {
        // Deleting a card is refused while any other call on this object, such as
        // requestAllBankCards, is outstanding.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // The success side uses CommonManyResponseListener, whose name is not tied to one
            // endpoint, while the failure side uses a listener specific to card deletion.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, CommonManyResult.class, bodyString, new CommonManyResponseListener(this,callback),new DeleteBankCardErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 删除彩票
     */
    public void requestDeleteLotteryTicket(final DeleteLotteryTicketParams params, final ResponseCallback<CommonManyResult> callback) {
        // The gate check here is identical to the one in requestAds.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // CommonManyResult is expected, with a ticket-deletion success listener and the shared
            // ExploreErrorListener.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, CommonManyResult.class, bodyString, new DeleteLotteryTicketResponseListener(this,callback),new ExploreErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 删除上传记录
     */
    public void requestDeleteUploadRecord(final DeleteUploadRecord params, final ResponseCallback<CommonManyResult> callback) {
        // The parameter type is DeleteUploadRecord, and it is serialized the same way as the
        // Params beans.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // CommonManyResult is expected. Success goes to ExploreAggregateResultListener and
            // failure to a listener specific to deleting upload records.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, CommonManyResult.class, bodyString, new ExploreAggregateResultListener(this,callback),new DeleteUploadRecordFailureListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 提交评价
     */
    public void requestEvaluate(final EvaluateParams params, final ResponseCallback<CommonManyResult> callback) {
        // An evaluation follows the same gate, URL, logging and serialization order as every other
        // method.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // The reply is CommonManyResult, and both outcomes go to the ExploreCollection
            // listener pair.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, CommonManyResult.class, bodyString, new ExploreCollectionResultListener(this,callback),new ExploreCollectionFailureListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 获取用户所有的绑定的银行卡
     */
    public void requestAllBankCards(final GetAllBankCardParams params, final ResponseCallback<GetAllBankCardResult> callback) {
        // Listing cards is dropped if any other call on this object is outstanding, so a caller
        // that reloads the list right after a bind or delete may see the reload refused.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // The reply is parsed as GetAllBankCardResult. The success listener is specific and
            // the error listener is the shared ExploreErrorListener.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, GetAllBankCardResult.class, bodyString, new GetAllBankCardResponseListener(this,callback),new ExploreErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 提交银行卡至后台审核
     */
    public void requestBankCardCheckToBackstage(final GetBankCardCheckToBackstageParams params, final ResponseCallback<CommonManyResult> callback) {
        // The gate check here is identical to the one in requestAds.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // A card check expects CommonManyResult and has its own response and error listeners.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, CommonManyResult.class, bodyString, new BankCardCheckResponseListener(this,callback),new BankCardCheckErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 获取银行卡信息
     */
    public void requestBankCardInformation(final GetBankCardInformationParams params, final ResponseCallback<GetBankCardInformationResult> callback) {
        // The gate check here is identical to the one in requestAds.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // The reply is parsed as GetBankCardInformationResult and failure goes to the shared
            // ExploreErrorListener.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, GetBankCardInformationResult.class, bodyString, new BankCardInformationResponseListener(this,callback),new ExploreErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 获取银行名称
     */
    public void requestBankName(final GetBankNameParams params, final ResponseCallback<GetBankNameResult> callback) {
        // A bank-name lookup is subject to the same gate as binding or checking a card, so it
        // cannot run alongside them on one object.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // The reply type is GetBankNameResult, and the listener pair is specific to the
            // bank-name lookup.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, GetBankNameResult.class, bodyString, new BankNameResultListener(this,callback),new BankNameFailureListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 获取彩票
     */
    public void requestLotteryTicket(final GetLotteryTicketParams params, final ResponseCallback<GetLotteryTicketResult> callback) {
        // The gate check here is identical to the one in requestAds.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // The reply is parsed as GetLotteryTicketResult. Failures go to the shared
            // ExploreErrorListener.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, GetLotteryTicketResult.class, bodyString, new LotteryTicketResponseListener(this,callback),new ExploreErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 获取银行卡用户名信息
     */
    public void requestUserCardName(final GetUserCardNameParams params, final ResponseCallback<GetUserCardNameResult> callback) {
        // The gate check here is identical to the one in requestAds.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // The reply type is GetUserCardNameResult, with a specific success listener and the
            // shared error listener.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, GetUserCardNameResult.class, bodyString, new UserCardNameResponseListener(this,callback),new ExploreErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 申请提现
     */
    public void requestWithdrawals(final GetWithdrawalsParams params, final ResponseCallback<CommonManyResult> callback) {
        // A withdrawal is dropped if any other call on this object is outstanding, and the caller
        // receives no callback either way.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // CommonManyResult is expected, and the withdrawal response and error listeners handle
            // both outcomes.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, CommonManyResult.class, bodyString, new WithdrawalsResponseListener(this,callback),new WithdrawalsErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 订单使用彩票抵扣
     */
    public void requestOrderUseLotteryTicket(final OrderUseLotteryTicketParams params, final ResponseCallback<OrderUseLotteryTicketResult> callback) {
        // The gate check here is identical to the one in requestAds.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // The reply is parsed as OrderUseLotteryTicketResult. Failures go to the shared
            // ExploreErrorListener.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, OrderUseLotteryTicketResult.class, bodyString, new OrderUseLotteryTicketResponseListener(this,callback),new ExploreErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 获取详情
     */
    public void requestDetail(final ParamsDetail params, final ResponseCallback<ResultDetail> callback) {
        // The gate check here is identical to the one in requestAds.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            // For the detail fetch only the body is logged; the ParamsDetail object itself is not
            // printed.
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // The reply type is ResultDetail, and this endpoint has its own response and error
            // listeners.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, ResultDetail.class, bodyString, new ResultDetailResponseListener(this,callback),new ResultDetailErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 获取探测列表
     */
    public void requestExploreList(final ParamsExploreListRequest params, final ResponseCallback<ExploreListRequestResult> callback) {
        // A list fetch shares the gate with every other endpoint, so paging while, for example, a
        // detail fetch is outstanding on this object is refused.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            // Like requestDetail, this logs only the serialized body below, not the params object.
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // The reply is parsed as ExploreListRequestResult and routed to the ExploreList
            // listener pair.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, ExploreListRequestResult.class, bodyString, new ExploreListResultListener(this,callback),new ExploreListFailureListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 商品下架
     */
    public void requestPullShelves(final PullShelvesParams params, final ResponseCallback<CommonManyResult> callback) {
        // The gate check here is identical to the one in requestAds.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // Pulling from shelves expects CommonManyResult and uses the ExploreBatch listener
            // pair.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, CommonManyResult.class, bodyString, new ExploreBatchResultListener(this,callback),new ExploreBatchFailureListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 充值
     */
    public void requestRecharge(final RechargeParams params, final ResponseCallback<RechargeResult> callback) {
        // A recharge is dropped while any other call on this object is outstanding, so no
        // duplicate recharge can be sent from the same object until the flag clears.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // The reply type is RechargeResult, and recharge-specific listeners handle success and
            // error.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, RechargeResult.class, bodyString, new RechargeResponseListener(this,callback),new RechargeErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 删除记录
     */
    public void requestRecordDelete(final RecordDeleteParams params, final ResponseCallback<CommonManyResult> callback) {
        // The gate check here is identical to the one in requestAds.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // CommonManyResult is expected. Success goes to ExploreGroupResultListener and failure
            // to ExploreAggregateFailureListener, so the two names in this pair differ.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, CommonManyResult.class, bodyString, new ExploreGroupResultListener(this,callback),new ExploreAggregateFailureListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 退款审核
     */
    public void requestRefundCheck(final RefundCheckParams params, final ResponseCallback<RefundCheckResult> callback) {
        // The gate check here is identical to the one in requestAds.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // The reply is parsed as RefundCheckResult, with its own success and error listeners.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, RefundCheckResult.class, bodyString, new ExploreRefundCheckListener(this,callback),new RefundCheckErrorListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 发布
     */
    public void requestRelease(final ReleaseParams params, final ResponseCallback<CommonManyResult> callback) {
        // The gate check here is identical to the one in requestAds.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // CommonManyResult is expected. ExploreSetResultListener handles success and
            // ExploreGroupFailureListener handles failure.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, CommonManyResult.class, bodyString, new ExploreSetResultListener(this,callback),new ExploreGroupFailureListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 卖家同意
     */
    public void requestSellerAgrees(final SellerAgreesParams params, final ResponseCallback<CommonManyResult> callback) {
        // The gate check here is identical to the one in requestAds.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // The reply is CommonManyResult, routed to ExploreCommonResultListener on success and
            // ExploreFailureListener on failure.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, CommonManyResult.class, bodyString, new ExploreCommonResultListener(this,callback),new ExploreFailureListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 上传
     */
    public void requestUpload(final UploadParams params, final ResponseCallback<CommonManyResult> callback) {
        // An upload follows the same gate, so it cannot run alongside requestUploadResource on one
        // object.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            Log.i("ExploreRequest", "----->params: " + params);
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // CommonManyResult is expected and handled by the ExploreMany listener pair.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, CommonManyResult.class, bodyString, new ExploreManyResultListener(this,callback),new ExploreManyFailureListener(this,callback));
        } else {
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 上传资源
     */
    public void requestUploadResource(final UploadResourceParams params, final ResponseCallback<ResultUploadResource> callback) {
        // The gate check here is identical to the one in requestAds.
        if (!inFlight) {
            inFlight = true;
            String url = "https://app.example/";
            url = Uri.parse(url).buildUpon().build().toString();
            // Like the other ResultUploadResource endpoints, this logs only the JSON body.
            Gson gson = new Gson();
            String bodyString = gson.toJson(params);
            Log.i("ExploreRequest", "----->body: " + bodyString);

            // This expects ResultUploadResource, with its own success listener and the shared
            // ExploreErrorListener. The returned Request replaces whatever pendingRequest held.
            pendingRequest = VolleyHelper.getInstance().requestHttpWithTag(requestTag, Request.Method.POST,
                    url, null, null, ResultUploadResource.class, bodyString, new ExploreUploadSuccessListener(this,callback),new ExploreErrorListener(this,callback));
        } else {
            // The refusal message is the same one every method logs, so the log does not show
            // which endpoint was refused.
            Log.i("ExploreRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

}
