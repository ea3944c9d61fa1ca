package com.rs.xmc.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.backend.ShopActions;
import com.rs.xmc.explore.explorehomepage.AddBankcardActivity;
import com.rs.xmc.explore.explorehomepage.FisCardActivity;
import com.rs.xmc.explore.explorehomepage.MyOrderActivity;
import com.rs.xmc.explore.explorehomepage.MyWalletActivity;
import com.rs.xmc.explore.explorehomepage.RechargeActivity;
import com.rs.xmc.explore.explorehomepage.goodsdetail.GoodsThirdPaymentDialog;
import com.rs.xmc.explore.explorehomepage.PurchasedResourcesActivity;
import com.rs.xmc.explore.explorehomepage.fragment.BaseTradeFragment;
import com.rs.xmc.explore.explorehomepage.fragment.HadAppliedFragment;
import com.rs.xmc.explore.explorehomepage.fragment.SuccessfulDealFragment;
import com.rs.xmc.explore.explorehomepage.fragment.TradeConfirmationsFragment;
import com.rs.xmc.explore.explorehomepage.fragment.TransactionCancelledFragment;
import com.rs.xmc.explore.explorehomepage.fragment.WaiteApplyFragment;
import com.rs.xmc.explore2.AddDealResourceRequest;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.explore2.SaveServiceOrProductRequest;
import com.rs.xmc.gsonbean.ParamsAddDealResource;
import com.rs.xmc.gsonbean.ParamsSaveServiceOrPruduct;
import com.rs.xmc.gsonbean.SellerAgreesParams;
import com.rs.xmc.gsonbean.UploadParams;
import com.rs.xmc.network.ResponseCallback;

import com.pingplusplus.android.PaymentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Steps of the orders' tests. Setup (certification, publishing, applying) goes through the app's
 * own request classes, as the logged-in user; the reviewer's approval through the shop backend.
 */
public final class Orders {

    static final String PASSWORD = "secret1";

    private Orders() {
    }

    /** Sends one request through the app's request class and waits for its answer (the result, or the error code). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static Object send(Consumer<ResponseCallback> request) {
        Object[] answer = new Object[1];
        request.accept(new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                answer[0] = result;
            }

            @Override
            public void onError(int errorCode) {
                answer[0] = errorCode;
            }
        });
        AppDriver.await("the answer", () -> answer[0] != null);
        return answer[0];
    }

    /** Registers a new user through the app, whose certification the reviewer approves; returns his main screen. */
    static MainActivity certified(String name, String phone) {
        MainActivity main = AppDriver.register(name, phone, PASSWORD);
        UploadParams cert = new UploadParams();
        cert.uploadImage = new String[] {"http://files.example/i10/cert.png"};
        send(callback -> new ExploreRequest("i10").requestUpload(cert, callback));
        ShopActions.approveTeacherCert(Session.getUserId());
        return main;
    }

    /** A new certified seller with a product of that price on the shelf; logs out. Returns the product id. */
    public static int seller(String name, String phone, String title, double price) {
        certified(name, phone);
        ParamsSaveServiceOrPruduct product = new ParamsSaveServiceOrPruduct();
        product.action = "saveServiceOrPruduct";
        product.flag = 0;
        product.type = 2;
        product.skillId = 1;
        product.productTitle = title;
        product.productIntro = title;
        product.keywords = title;
        product.nowPrice = price;
        product.imageList = new ArrayList<>();
        product.minImage = "";
        product.serviceBeginTime = System.currentTimeMillis();
        product.serviceEndTime = System.currentTimeMillis() + 86_400_000L;
        send(callback -> new SaveServiceOrProductRequest("i10").saveServiceOrProduct(product, callback));
        int id = ShopActions.PRODUCTS.values().stream().filter(p -> p.title.equals(title)).findFirst().get().id;
        ShopActions.approveProduct(id);
        AppDriver.logout();
        return id;
    }

    /** The logged-in buyer applies to buy the product (as ExploreApplyBuyActivity does); returns the deal id. */
    public static int apply(int productId, String content) {
        ParamsAddDealResource params = new ParamsAddDealResource();
        params.action = "addDealResource";
        params.productInfo = new ParamsAddDealResource.AddDealResourceProductInfo();
        params.productInfo.productId = productId;
        params.requestInfo = new ParamsAddDealResource.AddDealResourceRequestInfo();
        params.requestInfo.requestContent = content;
        params.requestInfo.requestAdderss = "i10测试路1号";
        params.requestInfo.requestServerTime = System.currentTimeMillis() + 86_400_000L;
        send(callback -> new AddDealResourceRequest("i10").requestAddDealResource(params, callback));
        return ShopActions.DEALS.values().stream().filter(d -> content.equals(d.content)).findFirst().get().id;
    }

    /** Opens purchased resources (the buyer's orders) from the side menu. */
    static PurchasedResourcesActivity purchased(MainActivity main) {
        AppDriver.click(main, R.id.purchased_resources);
        return AppDriver.next(PurchasedResourcesActivity.class);
    }

    /** Opens my orders (the seller's) from the side menu. */
    static MyOrderActivity myOrders(MainActivity main) {
        AppDriver.click(main, R.id.my_orders);
        return AppDriver.next(MyOrderActivity.class);
    }

    /** The seller opens the request of the application at that row and approves or rejects it. */
    static void decide(ListView list, int position, int button) {
        clickJoined(row(list, position), R.id.action2);
        ShadowDialog.getLatestDialog().getWindow().findViewById(button).performClick();
        AppDriver.await("the decision", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Clicks the row's button once the answer that gives it its listener (the row's own request) has come. */
    static void clickJoined(View row, int id) {
        View button = row.findViewById(id);
        AppDriver.await("the answer joining the button", () -> shadowOf(button).getOnClickListener() != null);
        button.performClick();
        AppDriver.idle();
    }

    /**
     * Once the app has asked for the Ping++ payment screen: hands the screen that asked the stand-in's
     * answer (unpaid), or, when paid, plays the payment screen itself and answers "success".
     */
    static void pingpp(Activity payer, boolean paid) {
        Intent asked = asked(payer, "WXPayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (paid) {
            shadowOf(payer).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        } else {
            Activity payment = Robolectric.buildActivity(PaymentActivity.class, asked).setup().get();
            shadowOf(payer).receiveResult(asked, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        }
        AppDriver.idle();
    }

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppDriver.idle();
    }

    /** The latest intent the app started for a result whose component ends with that name. */
    private static Intent asked(Activity caller, String component) {
        Intent[] found = new Intent[1];
        AppDriver.await(component + " started for a result", () -> {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(caller).getNextStartedActivityForResult()) != null) {
                found[0] = next.intent.getComponent().getClassName().endsWith(component) ? next.intent : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** From the wallet: opens the user's cards and binds one (ICBC, the default then); back on the wallet. */
    static void bindCard(MyWalletActivity wallet, String card, String phone) {
        AppDriver.click(wallet, R.id.wallet_cards);
        FisCardActivity list = AppDriver.next(FisCardActivity.class);
        RecyclerView cards = list.findViewById(R.id.fis_card_list);
        AppDriver.await("the add row", () -> cards.getChildCount() > 0);
        cards.getChildAt(cards.getChildCount() - 1).findViewById(R.id.btn_add_card).performClick();
        AddBankcardActivity form = AppDriver.next(AddBankcardActivity.class);
        Spinner banks = form.findViewById(R.id.bind_bank_card_bank_name_spinner);
        AppDriver.await("the banks", () -> banks.getCount() > 1);
        banks.setSelection(1);
        AppDriver.type(form, R.id.card_num_input, card);
        AppDriver.type(form, R.id.bind_bank_card_phone_input2, phone);
        AppDriver.click(form, R.id.bind_bank_card_submit_button2);
        AppDriver.await("the card bound", form::isFinishing);
        list.finish();
    }

    /** Recharges that amount by Alipay (Ping++ answering unpaid, or the test answering paid; null: no answer). */
    static void recharge(RechargeActivity recharge, String amount, Boolean paid) {
        AppDriver.type(recharge, R.id.recharge_amount_input, amount);
        AppDriver.click(recharge, R.id.recharge_button);
        GoodsThirdPaymentDialog.dialogView.findViewById(R.id.linear_zhifubao).performClick();
        AppDriver.idle();
        if (paid != null) {
            Orders.pingpp(recharge, paid);
        }
    }

    /** The logged-in seller approves the application, through the app's request class (setup). */
    static void approve(int deal) {
        SellerAgreesParams params = new SellerAgreesParams();
        params.dealResourceId = deal;
        send(callback -> new ExploreRequest("i10").requestSellerAgrees(params, callback));
    }

    /** Shows the tab of the orders screen and waits until its list has that many rows. */
    static ListView tab(Activity orders, int tab, int rows) {
        ViewPager pager = orders.findViewById(R.id.trade_pager);
        pager.setCurrentItem(tab);
        AppDriver.idle();
        ListView list = list(orders, tab);
        AppDriver.await(rows + " rows in tab " + tab, () -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() == rows);
        return list;
    }

    /**
     * Shows the tab and pulls its list down to reload it, then waits for the rows. A tab beside the shown one is
     * made and loaded ahead, before what the test did since: its first answer comes in before the pull.
     */
    static ListView refresh(Activity orders, int tab, int rows) {
        ((ViewPager) orders.findViewById(R.id.trade_pager)).setCurrentItem(tab);
        AppDriver.idle();
        AppDriver.allAnswered();
        AppDriver.pull(refreshable(orders, tab), true);
        return tab(orders, tab, rows);
    }

    /** The pull-to-refresh list of the tab. */
    static PullToRefreshListView refreshable(Activity orders, int tab) {
        Class<?> type = new Class<?>[] {HadAppliedFragment.class, WaiteApplyFragment.class, TransactionCancelledFragment.class,
                TradeConfirmationsFragment.class, SuccessfulDealFragment.class}[tab];
        for (Fragment fragment : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return ((BaseTradeFragment) fragment).getListView();
            }
        }
        throw new AssertionError("tab " + tab + " is not shown");
    }

    /** The list of the tab. */
    static ListView list(Activity orders, int tab) {
        return refreshable(orders, tab).getRefreshableView();
    }

    /** The row view of the list at that position. */
    static View row(ListView list, int position) {
        list.setSelection(position + list.getHeaderViewsCount());
        AppDriver.idle();
        return list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    /** Types the payment password into the password dialog showing and confirms it. */
    static void password(String password) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_password_input)).setText(password);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
    }

    /** Presses a button of the latest alert still showing. */
    static void press(int button) {
        for (android.app.Dialog dialog : showing()) {
            if (dialog instanceof AlertDialog || dialog instanceof android.app.AlertDialog) {
                (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(button) : ((android.app.AlertDialog) dialog).getButton(button)).performClick();
                AppDriver.idle();
                return;
            }
        }
        throw new AssertionError("no alert is showing");
    }

    /**
     * The dialogs still showing, the latest first: other screens' own dialogs (the main screen's avatar
     * prompt, loading) may come up at any answer, so a step looks for its dialog among them.
     */
    static List<android.app.Dialog> showing() {
        List<android.app.Dialog> showing = new ArrayList<>();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                showing.add(0, dialog);
            }
        }
        return showing;
    }

    /** The view of the latest showing dialog that holds it. */
    static View inDialog(int id) {
        for (android.app.Dialog dialog : showing()) {
            if (dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        throw new AssertionError("no dialog shows the view " + id);
    }

    /** Whether a showing dialog shows that text. */
    static boolean dialogShows(String text) {
        return showing().stream().anyMatch(dialog -> AppDriver.texts(dialog.getWindow().getDecorView()).contains(text));
    }

    static void confirm() {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    static MainActivity login(String name) {
        return AppDriver.login(name, PASSWORD);
    }

    static void check(int expected, int actual, String what) {
        assertEquals(what, expected, actual);
    }
}
