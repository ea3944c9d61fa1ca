package com.rs.xmc.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The backend replacement's (stubs/backend) orders: what becomes of a deal (ShopActions.DEALS)
 * after the buyer applied, its payment (the wallet balance, or a Ping++ charge the app reports
 * with selfPayStatus), refunds and ratings; the wallet (its ledger, recharges, withdrawals), bank
 * cards, coupons ("lottery tickets") and the address book.
 * A deal: request_status 0 applied, 1 approved by the seller (an order to pay), 2 withdrawn or
 * rejected; buy_uid_status and sell_uid_status 1 ordered, 2 cancelled, 3 the seller has done his
 * part, 4 completed, 5 (buyer) refund asked for; pay_status 0 unpaid, 2 paid; refund_status 1
 * asked for. The payment password is the account password. The balance is the sum of the
 * ledger, but for credits still frozen. An operator's acts, which the app never makes, are the
 * static methods giveLotteryTicket.
 */
public final class OrderActions {

    /** Wrong payment password. */
    static final int WRONG_PASSWORD = 2056;
    /** The card is already bound (the app's AddBankcardActivity.REQUEST_CODE_CARD). */
    static final int DUPLICATE_CARD = 0x805;
    /** The card still has a withdrawal under way. */
    static final int CARD_IN_USE = 2054;

    /** Ledger entry kinds: the app shows 1 to 3 by name, others by their goods description. */
    static final int RECHARGE = 1;
    static final int WITHDRAWAL = 2;
    static final int INCOME = 3;
    static final int PAYMENT = 4;
    /** Ledger entry states: 0 frozen (a withdrawal being paid out), 2 done. */
    static final int FROZEN = 0;
    static final int DONE = 2;

    /** The banks cards can be bound to, and the card number prefixes (BIN) each one issues. */
    static final String[][] BANKS = {
            {"中国工商银行", "622202", "95588"}, {"中国农业银行", "622848", "95599"},
            {"中国建设银行", "621700", "95533"}, {"招商银行", "622588", "95555"}};

    /** Deal id -> its order state. */
    static final Map<Integer, Order> ORDERS = new LinkedHashMap<>();
    static final List<Entry> LEDGER = new ArrayList<>();
    /** Charge id -> the order (deal or recharge) it pays. */
    static final Map<String, Charge> CHARGES = new LinkedHashMap<>();
    static final List<Card> CARDS = new ArrayList<>();
    /** Card number -> the card check the app sent to the back office (addBillVerification). */
    static final Map<String, JsonObject> CARD_CHECKS = new LinkedHashMap<>();
    static final List<Ticket> TICKETS = new ArrayList<>();
    static final List<Address> ADDRESSES = new ArrayList<>();
    private static int lastId;

    private OrderActions() {
    }

    static void register(Map<String, Backend.Action> actions) {
        actions.put("getDealResourceByRequest", call -> deals(call, order -> true));
        actions.put("getDealResourceByStatus", OrderActions::getDealResourceByStatus);
        actions.put("getDealRequestInfo", OrderActions::getDealRequestInfo);
        actions.put("editDealResourceByOk", OrderActions::editDealResourceByOk);
        actions.put("cancelApplication", OrderActions::cancelApplication);
        actions.put("cancelDealResource", OrderActions::cancelDealResource);
        actions.put("editSellUserByOk", OrderActions::editSellUserByOk);
        actions.put("confirmDealResource", OrderActions::confirmDealResource);
        actions.put("applyRefund", OrderActions::applyRefund);
        actions.put("getRefundInfo", OrderActions::getRefundInfo);
        actions.put("deleteDealRecord", OrderActions::deleteDealRecord);
        actions.put("addCommentToProduct", OrderActions::addCommentToProduct);
        actions.put("getMyWalletByID", OrderActions::getMyWalletByID);
        actions.put("balancePay", OrderActions::balancePay);
        actions.put("createPaymentInfo", OrderActions::createPaymentInfo);
        actions.put("recharge", OrderActions::recharge);
        actions.put("selfPayStatus", OrderActions::selfPayStatus);
        actions.put("getWalletBalance", OrderActions::getWalletBalance);
        actions.put("getUserWallet", OrderActions::getUserWallet);
        actions.put("getWalletDetail", OrderActions::getWalletDetail);
        actions.put("walletCash", OrderActions::walletCash);
        actions.put("getBankCardByUserId", OrderActions::getBankCardByUserId);
        actions.put("getAllBankInformation", OrderActions::getAllBankInformation);
        actions.put("getUserCertName", OrderActions::getUserCertName);
        actions.put("getBillVerification", OrderActions::getBillVerification);
        actions.put("verifyBankCard", OrderActions::verifyBankCard);
        actions.put("addBillVerification", OrderActions::addBillVerification);
        actions.put("bindBankCard", OrderActions::bindBankCard);
        actions.put("deleteBankCard", OrderActions::deleteBankCard);
        actions.put("getLotteryTicket", OrderActions::getLotteryTicket);
        actions.put("deleteLotteryTicket", OrderActions::deleteLotteryTicket);
        actions.put("orderUseLotteryTicket", OrderActions::orderUseLotteryTicket);
        actions.put("getDefaultAddress", OrderActions::getDefaultAddress);
        actions.put("addAddress", OrderActions::addAddress);
        actions.put("editAddress", OrderActions::editAddress);
        actions.put("editDefaultAddress", OrderActions::editDefaultAddress);
        actions.put("closeAddress", OrderActions::closeAddress);
    }

    /** The operator gives the user a coupon: amount off an order of at least minAmount, for days from now. */
    public static int giveLotteryTicket(int userId, int amount, int minAmount, int days, String rule) {
        synchronized (Backend.STATE) {
            Ticket ticket = new Ticket(++lastId, userId);
            ticket.amount = amount;
            ticket.minAmount = minAmount;
            ticket.begin = System.currentTimeMillis() - 60_000;
            ticket.end = ticket.begin + days * 86_400_000L;
            ticket.rule = rule;
            TICKETS.add(ticket);
            return ticket.id;
        }
    }

    /** The user's balance: his ledger but for frozen credits. */
    public static double balance(int userId) {
        synchronized (Backend.STATE) {
            double balance = 0;
            for (Entry entry : LEDGER) {
                if (entry.userId == userId && (entry.amount < 0 || entry.status != FROZEN)) {
                    balance += entry.amount;
                }
            }
            return Math.round(balance * 100) / 100.0;
        }
    }

    /** For tests: the order state of the deal. */
    public static Order order(int dealId) {
        synchronized (Backend.STATE) {
            return order(ShopActions.DEALS.get(dealId));
        }
    }

    // ---- deals ----

    /** deal (1 bought, 2 sold), select_status 1 to pay, 2 cancelled or refunds, 3 to confirm, 4 completed. */
    static JsonObject getDealResourceByStatus(Call call) {
        int select = call.params.get("select_status").getAsInt();
        return deals(call, order -> order.requestStatus == 1 && (select == 1 ? order.buyStatus == 1 && order.payStatus != 2
                : select == 2 ? order.buyStatus == 2 || order.buyStatus == 5
                : select == 3 ? order.payStatus == 2 && (order.buyStatus == 1 || order.buyStatus == 3)
                : order.buyStatus == 4));
    }

    /** A page (offset, limit) of the deals on the user's side (deal 1 buyer, 2 seller) he kept, newest first. */
    static JsonObject deals(Call call, Predicate<Order> filter) {
        User user = call.user();
        boolean buyer = call.params.get("deal").getAsInt() == 1;
        List<ShopActions.Deal> deals = new ArrayList<>();
        for (ShopActions.Deal deal : ShopActions.DEALS.values()) {
            Order order = order(deal);
            if ((buyer ? deal.buyerId : deal.sellerId) == user.id && !(buyer ? order.buyerHid : order.sellerHid) && filter.test(order)) {
                deals.add(0, deal);
            }
        }
        JsonArray data = new JsonArray();
        for (ShopActions.Deal deal : call.page(deals)) {
            data.add(row(call.state, deal, buyer));
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    /** One deal as the order lists show it, with the other side's name, avatar and certification. */
    static JsonObject row(State state, ShopActions.Deal deal, boolean buyer) {
        Order order = order(deal);
        ShopActions.Product product = ShopActions.PRODUCTS.get(deal.productId);
        User other = state.users.get(buyer ? deal.sellerId : deal.buyerId);
        JsonObject row = product.row(state);
        row.addProperty("display_name", other.displayName);
        row.addProperty("image_url", other.imageUrl);
        row.addProperty("teacher_cert_status", other.teacherCertStatus);
        row.addProperty("now_price", deal.price);
        row.addProperty("product_intro", product.intro);
        row.addProperty("flag", product.flag);
        row.addProperty("status", product.status);
        row.addProperty("createtime", product.createTime);
        row.addProperty("buy_uid", deal.buyerId);
        row.addProperty("deal_resource_id", deal.id);
        row.addProperty("order_id", order.orderId);
        row.addProperty("request_time", deal.requestTime);
        row.addProperty("request_adderss", deal.address);
        row.addProperty("request_content", deal.content);
        row.addProperty("request_server_time", deal.serverTime);
        row.addProperty("request_status", order.requestStatus);
        row.addProperty("buy_uid_status", order.buyStatus);
        row.addProperty("sell_uid_status", order.sellStatus);
        row.addProperty("pay_status", order.payStatus);
        row.addProperty("refund_status", order.refundStatus);
        row.addProperty("receiving_status", 0);
        row.addProperty("is_comment", order.commented ? 1 : 0);
        if (order.refundContent != null) {
            row.addProperty("request_refund_content", order.refundContent);
            row.addProperty("request_refund_time", String.valueOf(order.refundTime));
        }
        return row;
    }

    /** request_info: what, where and when the buyer asked for; to either side. */
    static JsonObject getDealRequestInfo(Call call) {
        ShopActions.Deal deal = deal(call, true, true);
        JsonObject info = new JsonObject();
        info.addProperty("request_content", deal.content);
        info.addProperty("request_adderss", deal.address);
        info.addProperty("request_server_time", deal.serverTime);
        JsonObject answer = Call.ok();
        answer.add("request_info", info);
        return answer;
    }

    /** The seller approves an application: it becomes an order to pay. */
    static JsonObject editDealResourceByOk(Call call) {
        ShopActions.Deal deal = deal(call, false, true);
        Order order = order(deal);
        if (order.requestStatus != 0) {
            return Call.error("the application is no longer open");
        }
        order.requestStatus = 1;
        order.buyStatus = 1;
        order.sellStatus = 1;
        order.orderId = "XMC" + (100000 + deal.id);
        order.payAmount = deal.price;
        return Call.ok();
    }

    /** The buyer withdraws his open application, or the seller rejects it. */
    static JsonObject cancelApplication(Call call) {
        ShopActions.Deal deal = deal(call, true, true);
        Order order = order(deal);
        if (order.requestStatus != 0) {
            return Call.error("the application is no longer open");
        }
        order.requestStatus = 2;
        deal.finished = true;
        return Call.ok();
    }

    /** The buyer revokes an order he has not paid. */
    static JsonObject cancelDealResource(Call call) {
        ShopActions.Deal deal = deal(call, true, false);
        Order order = order(deal);
        if (order.requestStatus != 1 || order.buyStatus != 1 || order.payStatus == 2) {
            return Call.error("not an unpaid order");
        }
        order.buyStatus = 2;
        order.sellStatus = 2;
        order.payStatus = 0;
        deal.finished = true;
        return Call.ok();
    }

    /** The seller has done what was paid for; the buyer is to confirm. */
    static JsonObject editSellUserByOk(Call call) {
        Order order = order(deal(call, false, true));
        if (order.payStatus != 2 || order.buyStatus != 1) {
            return Call.error("not a paid order");
        }
        order.buyStatus = 3;
        order.sellStatus = 3;
        return Call.ok();
    }

    /** The buyer confirms the trade: it is completed and the price goes to the seller's wallet. */
    static JsonObject confirmDealResource(Call call) {
        ShopActions.Deal deal = deal(call, true, false);
        Order order = order(deal);
        if (order.payStatus != 2 || order.buyStatus != 3) {
            return Call.error("the seller has not finished");
        }
        order.buyStatus = 4;
        order.sellStatus = 4;
        deal.finished = true;
        ShopActions.Product product = ShopActions.PRODUCTS.get(deal.productId);
        product.sellCount++;
        entry(deal.sellerId, INCOME, deal.price, DONE, deal.buyerId, product.title, order.orderId);
        return Call.ok();
    }

    /** refund_content: the buyer asks for his money back on a paid order. */
    static JsonObject applyRefund(Call call) {
        Order order = order(deal(call, true, false));
        String content = call.text("refund_content");
        if (content == null || content.isEmpty() || order.payStatus != 2 || (order.buyStatus != 1 && order.buyStatus != 3)) {
            return Call.error("no refund for this order");
        }
        order.buyStatus = 5;
        order.sellStatus = 2;
        order.refundStatus = 1;
        order.refundContent = content;
        order.refundTime = System.currentTimeMillis();
        return Call.ok();
    }

    /** refund_info{refund_content, time} of the deal, absent when no refund was asked for; to either side. */
    static JsonObject getRefundInfo(Call call) {
        Order order = order(deal(call, true, true));
        JsonObject answer = Call.ok();
        if (order.refundContent != null) {
            JsonObject info = new JsonObject();
            info.addProperty("refund_content", order.refundContent);
            info.addProperty("time", order.refundTime);
            answer.add("refund_info", info);
        }
        return answer;
    }

    /** deal (1 buyer, 2 seller): the record leaves that side's lists. */
    static JsonObject deleteDealRecord(Call call) {
        boolean buyer = call.params.get("deal").getAsInt() == 1;
        ShopActions.Deal deal = deal(call, buyer, !buyer);
        if (buyer) {
            order(deal).buyerHid = true;
        } else {
            order(deal).sellerHid = true;
        }
        return Call.ok();
    }

    /** comment, comment_stars: the buyer rates the product of his completed deal, once. */
    static JsonObject addCommentToProduct(Call call) {
        ShopActions.Deal deal = deal(call, true, false);
        Order order = order(deal);
        if (order.buyStatus != 4 || order.commented) {
            return Call.error("not a deal to rate");
        }
        order.commented = true;
        ShopActions.PRODUCTS.get(deal.productId).comments.add(new ShopActions.Comment(deal.buyerId,
                call.text("comment"), call.params.get("comment_stars").getAsFloat(), System.currentTimeMillis()));
        return Call.ok();
    }

    /** deal_resource_id: the deal with its payment, to either side. */
    static JsonObject getMyWalletByID(Call call) {
        ShopActions.Deal deal = deal(call, true, true);
        Order order = order(deal);
        JsonObject data = new JsonObject();
        data.addProperty("product_title", ShopActions.PRODUCTS.get(deal.productId).title);
        data.addProperty("pay_channel", order.payChannel);
        data.addProperty("refund_status", order.refundStatus);
        data.addProperty("now_price", deal.price);
        data.addProperty("receiving_status", 0);
        data.addProperty("deal_resource_id", deal.id);
        data.addProperty("seller_id", deal.sellerId);
        data.addProperty("display_name", call.state.users.get(deal.sellerId).displayName);
        data.addProperty("request_time", deal.requestTime);
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    // ---- payments ----

    /** order_id, password (the account's): the buyer pays the order from his balance. */
    static JsonObject balancePay(Call call) {
        User user = call.user();
        ShopActions.Deal deal = unpaid(user, call.text("order_id"));
        if (deal == null) {
            return Call.error("no such order to pay");
        }
        if (!sha256(call.text("password")).equals(user.password)) {
            throw new Call.Failure(WRONG_PASSWORD);
        }
        Order order = order(deal);
        if (balance(user.id) < order.payAmount) {
            return Call.error("balance too low");
        }
        entry(user.id, PAYMENT, -order.payAmount, DONE, deal.sellerId, ShopActions.PRODUCTS.get(deal.productId).title, order.orderId);
        paid(order, "balance");
        return Call.ok();
    }

    /** order_id, pay_channel: a Ping++ charge of the order's amount (data, with its id). */
    static JsonObject createPaymentInfo(Call call) {
        User user = call.user();
        ShopActions.Deal deal = unpaid(user, call.text("order_id"));
        if (deal == null) {
            return Call.error("no such order to pay");
        }
        JsonObject answer = Call.ok();
        answer.add("data", charge(user, order(deal).orderId, order(deal).payAmount, call.text("pay_channel"),
                ShopActions.PRODUCTS.get(deal.productId).title).json);
        return answer;
    }

    /** pay_channel, pay_amount (yuan): a recharge order and its Ping++ charge. */
    static JsonObject recharge(Call call) {
        User user = call.user();
        int amount = call.params.get("pay_amount").getAsInt();
        if (amount < 1) {
            return Call.error("amount too small");
        }
        Charge charge = charge(user, "R" + (++lastId), amount, call.text("pay_channel"), "充值");
        JsonObject answer = Call.ok();
        answer.addProperty("charge_id", charge.id);
        answer.addProperty("order_id", charge.orderId);
        answer.add("data", charge.json);
        return answer;
    }

    /** order_id, charge_id, pay_status (1 paid, 0 failed), as the app has it from Ping++: a paid charge settles its order. */
    static JsonObject selfPayStatus(Call call) {
        User user = call.user();
        Charge charge = CHARGES.get(call.text("charge_id"));
        if (charge == null || charge.userId != user.id || !charge.orderId.equals(call.text("order_id"))) {
            return Call.error("no such charge");
        }
        if (call.params.get("pay_status").getAsInt() == 1 && !charge.paid) {
            charge.paid = true;
            charge.json.addProperty("paid", true);
            ShopActions.Deal deal = unpaid(user, charge.orderId);
            if (deal != null) {
                paid(order(deal), charge.channel);
            } else if (charge.orderId.startsWith("R")) {
                entry(user.id, RECHARGE, charge.amount, DONE, 0, "充值", charge.orderId);
            }
        }
        return Call.ok();
    }

    // ---- wallet ----

    static JsonObject getWalletBalance(Call call) {
        JsonObject answer = Call.ok();
        answer.addProperty("wallet_balance", balance(call.user().id));
        return answer;
    }

    /** offset, limit: the user's ledger, newest first. */
    static JsonObject getUserWallet(Call call) {
        User user = call.user();
        List<Entry> entries = new ArrayList<>();
        for (Entry entry : LEDGER) {
            if (entry.userId == user.id) {
                entries.add(0, entry);
            }
        }
        JsonArray data = new JsonArray();
        for (Entry entry : call.page(entries)) {
            data.add(entry.json(call.state));
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    /** id: one entry of the user's ledger. */
    static JsonObject getWalletDetail(Call call) {
        User user = call.user();
        int id = call.params.get("id").getAsInt();
        for (Entry entry : LEDGER) {
            if (entry.id == id && entry.userId == user.id) {
                JsonObject answer = Call.ok();
                answer.add("data", entry.json(call.state));
                return answer;
            }
        }
        return Call.error("no such bill");
    }

    /**
     * password, cash_channel (1 bank card: account_info "default", the default card; 2 WeChat:
     * account_info the open id), cash_amount: taken off the balance, frozen until paid out.
     */
    static JsonObject walletCash(Call call) {
        User user = call.user();
        if (!sha256(call.text("password")).equals(user.password)) {
            throw new Call.Failure(WRONG_PASSWORD);
        }
        double amount = call.params.get("cash_amount").getAsDouble();
        int channel = call.params.get("cash_channel").getAsInt();
        String account = call.text("account_info");
        String to = null;
        if (channel == 1) {
            for (Card card : CARDS) {
                to = card.userId == user.id && card.isDefault ? String.valueOf(card.id) : to;
            }
        } else if (channel == 2 && account != null && !account.isEmpty()) {
            to = account;
        }
        if (to == null || amount <= 0 || amount > balance(user.id)) {
            return Call.error("no account to pay out to, or not that much");
        }
        entry(user.id, WITHDRAWAL, -amount, FROZEN, 0, channel == 1 ? "提现到银行卡" : "提现到微信", to);
        return Call.ok();
    }

    // ---- bank cards ----

    static JsonObject getBankCardByUserId(Call call) {
        User user = call.user();
        JsonArray data = new JsonArray();
        for (Card card : CARDS) {
            if (card.userId == user.id) {
                JsonObject row = new JsonObject();
                row.addProperty("uesr_bank_id", card.id);
                row.addProperty("user_id", card.userId);
                row.addProperty("bank_name", card.bankName);
                row.addProperty("card_num", card.number);
                row.addProperty("user_cert_name", card.holder);
                row.addProperty("phone_num", card.phone);
                row.addProperty("createtime", card.createTime);
                row.addProperty("flag", card.isDefault ? 1 : 0);
                data.add(row);
            }
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    static JsonObject getAllBankInformation(Call call) {
        call.user();
        JsonArray data = new JsonArray();
        for (String[] bank : BANKS) {
            JsonObject row = new JsonObject();
            row.addProperty("bank_name", bank[0]);
            data.add(row);
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    /** user_cert_name: a certified teacher's name (his display name), absent for others. */
    static JsonObject getUserCertName(Call call) {
        User user = call.user();
        JsonObject answer = Call.ok();
        if (user.teacherCertStatus > 0) {
            answer.addProperty("user_cert_name", user.displayName);
        }
        return answer;
    }

    /**
     * card_num, user_cert_name: code 1 with its bank when the back office has the card checked;
     * else code -1, with user_id_verificate whether the name is the user's certified one.
     */
    static JsonObject getBillVerification(Call call) {
        User user = call.user();
        JsonObject checked = CARD_CHECKS.get(call.text("card_num"));
        JsonObject data = new JsonObject();
        data.addProperty("code", checked != null ? 1 : -1);
        data.addProperty("bankname", checked != null ? Call.text(checked, "bankname") : null);
        data.addProperty("user_id_verificate", user.teacherCertStatus > 0 && user.displayName.equals(call.text("user_cert_name")));
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    /**
     * card_num, card_name: the card issuers' check (code 1 with the bank, when the number passes
     * the Luhn check and a bank here issues it; else 0).
     */
    static JsonObject verifyBankCard(Call call) {
        call.user();
        String number = call.text("card_num");
        JsonObject answer = new JsonObject();
        for (String[] bank : BANKS) {
            if (number != null && number.startsWith(bank[1]) && luhn(number)) {
                JsonObject data = new JsonObject();
                JsonArray area = new JsonArray();
                area.add("北京");
                data.add("areainfo", area);
                data.addProperty("bankname", bank[0]);
                data.addProperty("bankurl", "");
                data.addProperty("cardname", bank[0] + "借记卡");
                data.addProperty("cardprefixnum", bank[1]);
                data.addProperty("cardtype", "借记卡");
                data.addProperty("servicephone", bank[2]);
                answer.addProperty("code", 1);
                answer.addProperty("msg", "认证成功");
                answer.add("data", data);
                return answer;
            }
        }
        answer.addProperty("code", 0);
        answer.addProperty("msg", "无法识别的银行卡");
        return answer;
    }

    /** The card check goes to the back office, which keeps it. */
    static JsonObject addBillVerification(Call call) {
        call.user();
        if (call.text("card_num") == null || call.text("bankname") == null) {
            return Call.error("no card");
        }
        CARD_CHECKS.put(call.text("card_num"), call.params.deepCopy());
        return Call.ok();
    }

    /** bank_name, card_num, user_cert_name, phone_num: a checked card; the first is the default one. */
    static JsonObject bindBankCard(Call call) {
        User user = call.user();
        String number = call.text("card_num");
        boolean first = true;
        for (Card card : CARDS) {
            if (card.userId == user.id && card.number.equals(number)) {
                throw new Call.Failure(DUPLICATE_CARD);
            }
            first &= card.userId != user.id;
        }
        if (!CARD_CHECKS.containsKey(number)) {
            return Call.error("card not checked");
        }
        Card card = new Card(++lastId, user.id);
        card.bankName = call.text("bank_name");
        card.number = number;
        card.holder = call.text("user_cert_name");
        card.phone = call.text("phone_num");
        card.isDefault = first;
        CARDS.add(card);
        return Call.ok();
    }

    /** card_num, password: the card goes, unless a withdrawal to it is under way; the next one becomes the default. */
    static JsonObject deleteBankCard(Call call) {
        User user = call.user();
        if (!sha256(call.text("password")).equals(user.password)) {
            return Call.error("wrong password");
        }
        for (Card card : CARDS) {
            if (card.userId == user.id && card.number.equals(call.text("card_num"))) {
                for (Entry entry : LEDGER) {
                    if (entry.userId == user.id && entry.type == WITHDRAWAL && entry.status == FROZEN && entry.relation.equals(String.valueOf(card.id))) {
                        throw new Call.Failure(CARD_IN_USE);
                    }
                }
                CARDS.remove(card);
                for (Card other : CARDS) {
                    if (card.isDefault && other.userId == user.id) {
                        other.isDefault = true;
                        break;
                    }
                }
                return Call.ok();
            }
        }
        return Call.error("no such card");
    }

    // ---- coupons ----

    /** The user's coupons; use_status 0 unused, 1 used, 2 expired. */
    static JsonObject getLotteryTicket(Call call) {
        User user = call.user();
        JsonArray data = new JsonArray();
        for (Ticket ticket : TICKETS) {
            if (ticket.userId == user.id) {
                JsonObject row = new JsonObject();
                row.addProperty("ultd_id", ticket.id);
                row.addProperty("amount", ticket.amount);
                row.addProperty("min_amount", ticket.minAmount);
                row.addProperty("begin_date", ticket.begin);
                row.addProperty("end_date", ticket.end);
                row.addProperty("use_regular", ticket.rule);
                row.addProperty("use_status", ticket.status());
                data.add(row);
            }
        }
        JsonObject answer = Call.ok();
        answer.add("data", data);
        return answer;
    }

    static JsonObject deleteLotteryTicket(Call call) {
        Ticket ticket = ticket(call);
        if (ticket == null) {
            return Call.error("no such coupon");
        }
        TICKETS.remove(ticket);
        return Call.ok();
    }

    /** order_id, ultd_id: an unused coupon takes its amount off an unpaid order of at least its minimum. */
    static JsonObject orderUseLotteryTicket(Call call) {
        User user = call.user();
        Ticket ticket = ticket(call);
        ShopActions.Deal deal = unpaid(user, call.text("order_id"));
        if (ticket == null || deal == null || ticket.status() != 0 || order(deal).ticket != 0 || deal.price < ticket.minAmount) {
            return Call.error("the coupon does not apply");
        }
        Order order = order(deal);
        order.ticket = ticket.id;
        order.payAmount = Math.max(0, deal.price - ticket.amount);
        ticket.used = true;
        JsonObject answer = Call.ok();
        answer.addProperty("true_pay_amount", order.payAmount);
        return answer;
    }

    // ---- addresses ----

    /** The user's address book, the default address first (answered as "mag"). */
    static JsonObject getDefaultAddress(Call call) {
        User user = call.user();
        JsonArray data = new JsonArray();
        for (Address address : ADDRESSES) {
            if (address.userId == user.id) {
                if (address.isDefault) {
                    JsonArray rest = data;
                    data = new JsonArray();
                    data.add(address.json());
                    data.addAll(rest);
                } else {
                    data.add(address.json());
                }
            }
        }
        JsonObject answer = message("mag");
        answer.add("data", data);
        return answer;
    }

    /** new_address{...}: the first address is the default one. */
    static JsonObject addAddress(Call call) {
        User user = call.user();
        Address address = new Address(++lastId, user.id);
        address.isDefault = ADDRESSES.stream().noneMatch(other -> other.userId == user.id);
        address.set(call.params.getAsJsonObject("new_address"));
        ADDRESSES.add(address);
        JsonObject answer = message("msg");
        answer.addProperty("address_id", address.id);
        return answer;
    }

    /** address_id, edit_address{...}. */
    static JsonObject editAddress(Call call) {
        Address address = address(call);
        if (address == null) {
            return Call.error("no such address");
        }
        address.set(call.params.getAsJsonObject("edit_address"));
        return message("mag");
    }

    static JsonObject editDefaultAddress(Call call) {
        Address address = address(call);
        if (address == null) {
            return Call.error("no such address");
        }
        for (Address other : ADDRESSES) {
            other.isDefault = other.userId == address.userId ? other == address : other.isDefault;
        }
        return message("mag");
    }

    /** The address goes; when it was the default, the next one is. */
    static JsonObject closeAddress(Call call) {
        Address address = address(call);
        if (address == null) {
            return Call.error("no such address");
        }
        ADDRESSES.remove(address);
        for (Address other : ADDRESSES) {
            if (address.isDefault && other.userId == address.userId) {
                other.isDefault = true;
                break;
            }
        }
        return message("mag");
    }

    // ---- helpers ----

    static Order order(ShopActions.Deal deal) {
        return ORDERS.computeIfAbsent(deal.id, id -> new Order());
    }

    /** deal_resource_id: a deal of the session's user as buyer or seller (as allowed); else an error (code 0). */
    private static ShopActions.Deal deal(Call call, boolean buyer, boolean seller) {
        User user = call.user();
        JsonElement id = call.params.get("deal_resource_id");
        ShopActions.Deal deal = id == null ? null : ShopActions.DEALS.get(id.getAsInt());
        if (deal == null || !(buyer && deal.buyerId == user.id || seller && deal.sellerId == user.id)) {
            throw new Call.Failure(0);
        }
        return deal;
    }

    /** The user's approved order with that id, not yet paid, or null. */
    private static ShopActions.Deal unpaid(User user, String orderId) {
        for (ShopActions.Deal deal : ShopActions.DEALS.values()) {
            Order order = order(deal);
            if (deal.buyerId == user.id && orderId != null && orderId.equals(order.orderId)
                    && order.requestStatus == 1 && order.buyStatus == 1 && order.payStatus != 2) {
                return deal;
            }
        }
        return null;
    }

    private static void paid(Order order, String channel) {
        order.payStatus = 2;
        order.payChannel = channel;
    }

    private static Charge charge(User user, String orderId, double amount, String channel, String subject) {
        Charge charge = new Charge("ch_" + (++lastId) + "_" + Long.toHexString(System.nanoTime()), user.id, orderId, amount, channel);
        charge.json.addProperty("id", charge.id);
        charge.json.addProperty("object", "charge");
        charge.json.addProperty("livemode", false);
        charge.json.addProperty("paid", false);
        charge.json.addProperty("channel", channel);
        charge.json.addProperty("order_no", orderId);
        charge.json.addProperty("amount", Math.round(amount * 100));
        charge.json.addProperty("currency", "cny");
        charge.json.addProperty("subject", subject);
        charge.json.addProperty("created", System.currentTimeMillis() / 1000);
        CHARGES.put(charge.id, charge);
        return charge;
    }

    private static void entry(int userId, int type, double amount, int status, int otherId, String goods, String relation) {
        Entry entry = new Entry(++lastId, userId);
        entry.type = type;
        entry.amount = amount;
        entry.status = status;
        entry.otherId = otherId;
        entry.goods = goods;
        entry.relation = relation;
        LEDGER.add(entry);
    }

    private static Ticket ticket(Call call) {
        User user = call.user();
        for (Ticket ticket : TICKETS) {
            if (ticket.id == call.params.get("ultd_id").getAsInt() && ticket.userId == user.id) {
                return ticket;
            }
        }
        return null;
    }

    private static Address address(Call call) {
        User user = call.user();
        for (Address address : ADDRESSES) {
            if (address.id == call.params.get("address_id").getAsInt() && address.userId == user.id) {
                return address;
            }
        }
        return null;
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (digit < 0 || digit > 9) {
                return false;
            }
            digit = i % 2 == 1 ? digit * 2 : digit;
            sum += digit > 9 ? digit - 9 : digit;
        }
        return number.length() >= 16 && sum % 10 == 0;
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {"status":"ok", key:"ok"}: the address answers, which the app checks under msg or mag. */
    private static JsonObject message(String key) {
        JsonObject answer = Call.ok();
        answer.addProperty(key, "ok");
        return answer;
    }

    /** What became of a deal after the application. */
    public static final class Order {
        public int requestStatus;
        public int buyStatus;
        public int sellStatus;
        public int payStatus;
        public int refundStatus;
        public String orderId;
        public double payAmount;
        public String payChannel;
        public int ticket;
        public String refundContent;
        public long refundTime;
        public boolean commented;
        public boolean buyerHid;
        public boolean sellerHid;
    }

    /** A Ping++ charge for an order; json is the charge the app hands to the payment screen. */
    static final class Charge {
        final String id;
        final int userId;
        final String orderId;
        final double amount;
        final String channel;
        final JsonObject json = new JsonObject();
        boolean paid;

        Charge(String id, int userId, String orderId, double amount, String channel) {
            this.id = id;
            this.userId = userId;
            this.orderId = orderId;
            this.amount = amount;
            this.channel = channel;
        }
    }

    /** A wallet ledger entry: amount signed (credits positive); relation the order, card or account. */
    static final class Entry {
        final int id;
        final int userId;
        final long time = System.currentTimeMillis();
        int type;
        double amount;
        int status;
        int otherId;
        String goods;
        String relation;

        Entry(int id, int userId) {
            this.id = id;
            this.userId = userId;
        }

        JsonObject json(State state) {
            User other = state.users.get(otherId);
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("user_id", userId);
            row.addProperty("op_amount", amount);
            row.addProperty("op_datetime", time);
            row.addProperty("op_type", type);
            row.addProperty("op_status", status);
            row.addProperty("op_description", goods);
            row.addProperty("op_relation_id", relation);
            row.addProperty("good_description", goods);
            row.addProperty("other_uid", otherId);
            row.addProperty("other_display_name", other == null ? "" : other.displayName);
            row.addProperty("other_image_url", other == null ? "" : other.imageUrl);
            return row;
        }
    }

    static final class Card {
        final int id;
        final int userId;
        final long createTime = System.currentTimeMillis();
        String bankName;
        String number;
        String holder;
        String phone;
        boolean isDefault;

        Card(int id, int userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    static final class Ticket {
        final int id;
        final int userId;
        int amount;
        int minAmount;
        long begin;
        long end;
        String rule;
        boolean used;

        Ticket(int id, int userId) {
            this.id = id;
            this.userId = userId;
        }

        int status() {
            return used ? 1 : System.currentTimeMillis() > end ? 2 : 0;
        }
    }

    static final class Address {
        final int id;
        final int userId;
        boolean isDefault;
        JsonObject fields = new JsonObject();

        Address(int id, int userId) {
            this.id = id;
            this.userId = userId;
        }

        /** address_tag, receiver_name, receiver_phone, receiver_postcode, city_info, street_name, detail_address. */
        void set(JsonObject given) {
            fields = given == null ? new JsonObject() : given.deepCopy();
        }

        JsonObject json() {
            JsonObject row = fields.deepCopy();
            row.addProperty("address_id", id);
            row.addProperty("address_isdefault", isDefault ? 1 : 0);
            return row;
        }
    }
}
