/*
 * Robolectric test of a freshly registered user's delivery addresses: two are added through the
 * add form, the second is made the default from its detail screen, one is edited through the edit
 * form, and the default is deleted. The helpers fill and checkInOrder type into six field ids and
 * press submit, list takes the next started manager screen and waits for its row count, and row
 * reads a shown row. Each step waits for a toast or a newly started screen before the next,
 * because the app's answers arrive asynchronously.
 */
package com.rs.xmc.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.explore.address.AddAddressActivity;
import com.rs.xmc.explore.address.AddressManagerActivity;
import com.rs.xmc.explore.address.DeliveryAddressActivity;
import com.rs.xmc.explore.address.EditAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressTest {

    /** Types the six fields (name, phone, postcode, city, street, detail) and submits them. */
    static void fill(Activity form, int[] fields, int submit, String... values) {
        // Fields and values are paired by index, so values needs at least fields.length entries.
        for (int i = 0; i < fields.length; i++) {
            AppDriver.type(form, fields[i], values[i]);
        }
        // Submit is pressed once, after every field is typed, so each call resubmits the whole
        // form.
        AppDriver.click(form, submit);
    }

    /** Submits the form with its six fields filled in one by one, checking each toast the code's checks give in order, then all of them. */
    static void checkInOrder(Activity form, int[] fields, int submit) {
        String[] values = {"i10张三", "13900100599", "100000", "北京", "学院路", "1号楼"};
        String[] toasts = {"请输入收货人姓名", "请输入11位手机号码", "请输入邮政编码", "请输入所在城市", "请输入详细地址", "请输入街道"};
        // Every field starts empty and each step fills one more, so every submit fails on the
        // first field still empty in the order of the checks.
        String[] typed = {"", "", "", "", "", ""};
        // the detail is checked before the street
        int[] order = {0, 1, 2, 3, 5, 4};
        for (int step = 0; step < 6; step++) {
            fill(form, fields, submit, typed);
            assertEquals(toasts[step], AppDriver.toast());
            // At step 1 the phone gets a ten-digit number first, so the next submit hits the phone
            // check again before the eleven-digit value is set.
            typed[order[step]] = step == 1 ? "1390010059" : values[order[step]];
            if (step == 1) {
                fill(form, fields, submit, typed);
                assertEquals("请输入11位手机号码", AppDriver.toast());
                typed[1] = values[1];
            }
        }
        // All six fields are filled by now, and the caller awaits the success toast of this
        // submit.
        fill(form, fields, submit, typed);
    }

    static AddressManagerActivity list(int rows) {
        AddressManagerActivity list = AppDriver.next(AddressManagerActivity.class);
        ListView view = list.findViewById(R.id.lv_address_list);
        // Rows load asynchronously, so this waits for the exact count, which is zero for the first
        // list.
        AppDriver.await(rows + " addresses", () -> view.getAdapter().getCount() == rows);
        return list;
    }

    static View row(AddressManagerActivity list, int position) {
        // getChildAt counts shown children, so position is relative to the first visible row.
        return ((ListView) list.findViewById(R.id.lv_address_list)).getChildAt(position);
    }

    @Test
    public void addressesAreListedAddedEditedMadeDefaultAndDeleted() throws Exception {
        // A new user has no addresses, so the list first waits for zero rows.
        MainActivity main = AppDriver.register("i10address", "13900100501", Orders.PASSWORD);
        AppDriver.click(main, R.id.setting_place);
        AddressManagerActivity list = list(0);

        int[] add = {R.id.et_recipients_input, R.id.et_phone_input, R.id.et_postcode_input, R.id.et_city_input,
                R.id.et_location_input, R.id.et_address_detail_input};
        AppDriver.click(list, R.id.bt_add_new_address);
        AddAddressActivity form = AppDriver.next(AddAddressActivity.class);
        fill(form, add, R.id.bt_submit_new_address, "i10李四", "13900100502", "100080", "北京", "中关村大街", "8号");
        AppDriver.awaitToast("添加成功");
        // Each successful add starts a new manager screen, which is taken and awaited again.
        list = list(1);
        AppDriver.click(list, R.id.bt_add_new_address);
        form = AppDriver.next(AddAddressActivity.class);
        fill(form, add, R.id.bt_submit_new_address, "i10王五", "13900100503", "200000", "上海", "南京路", "2号");
        AppDriver.awaitToast("添加成功");
        list = list(2);
        AppDriver.screenshot(list, "i10-addresses");
        // The first address added is the default, and its row joins city, street and detail into
        // one text: 北京 + 中关村大街 + 8号.
        assertTrue(AppDriver.texts(row(list, 0)).containsAll(java.util.Arrays.asList("i10李四", "北京中关村大街8号", "默认")));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.default_text).getVisibility());

        // the second one becomes the default
        AppDriver.clickItem(list.findViewById(R.id.lv_address_list), 1);
        DeliveryAddressActivity detail = AppDriver.next(DeliveryAddressActivity.class);
        AppDriver.click(detail, R.id.bt_set_default);
        AppDriver.awaitToast("修改成功");
        list = list(2);
        // The new default moves to the top, which pushes i10李四 down to row 1.
        assertTrue(AppDriver.texts(row(list, 0)).containsAll(java.util.Arrays.asList("i10王五", "默认")));

        // edited through its edit icon: each check of the form, then the new detail is listed
        row(list, 1).findViewById(R.id.edit_address).performClick();
        // Idle lets the click start its screen before next looks for it.
        AppDriver.idle();
        detail = AppDriver.next(DeliveryAddressActivity.class);
        AppDriver.click(detail, R.id.iv_edit_icon);
        EditAddressActivity edit = AppDriver.next(EditAddressActivity.class);
        int[] fields = {R.id.et_edit_recipients_input, R.id.et_edit_phone_input, R.id.et_edit_postcode_input,
                R.id.et_edit_city_input, R.id.et_edit_location_input, R.id.et_edit_address_detail_input};
        // The edit replaces i10李四 with i10张三 at row 1.
        checkInOrder(edit, fields, R.id.bt_submit_edited_address);
        AppDriver.awaitToast("修改成功");
        list = list(2);
        assertTrue(AppDriver.texts(row(list, 1)).containsAll(java.util.Arrays.asList("i10张三", "北京学院路1号楼")));

        // the default one is deleted after its confirmation; the other one is the default then
        AppDriver.clickItem(list.findViewById(R.id.lv_address_list), 0);
        detail = AppDriver.next(DeliveryAddressActivity.class);
        AppDriver.click(detail, R.id.tv_confirm_delete);
        Orders.confirm();
        AppDriver.awaitToast("succee");
        // The detail screen closes itself after the delete.
        assertTrue(detail.isFinishing());
        list = list(1);
        // The only address left becomes the default.
        assertTrue(AppDriver.texts(row(list, 0)).containsAll(java.util.Arrays.asList("i10张三", "默认")));
    }
}
