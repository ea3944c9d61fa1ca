package com.rs.xmc.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.rs.xmc.AppDriver;
import com.rs.xmc.MainActivity;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.backend.ShopActions;
import com.rs.xmc.explore.explorehomepage.AuthenticationActivity;
import com.rs.xmc.explore.explorehomepage.ExplorePublishResourceActivity;
import com.rs.xmc.profile.editdata.ModifyUserPortraitDialog;
import com.rs.xmc.view.MessageDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps of the shop's tests: a certified seller, products published through the app. */
final class Shop {

    private Shop() {
    }

    /** A small picture of one colour, as the gallery would hand it over. */
    static Uri picture(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("i9pic", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** With the app's photo dialog open: picks a picture from the gallery. */
    static void pickFromGallery(Activity activity, int color) throws Exception {
        ModifyUserPortraitDialog.portraitView.findViewById(R.id.btn_upload_from_gallery).performClick();
        AppDriver.idle();
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(picture(color)));
        AppDriver.idle();
    }

    /** Opens the certification screen from the side menu, once its state has loaded. */
    static AuthenticationActivity openCertification(MainActivity main) {
        AppDriver.click(main, R.id.authentication);
        AuthenticationActivity auth = AppDriver.next(AuthenticationActivity.class);
        awaitLoaded("the certification state", auth);
        return auth;
    }

    /** Sends two photos for certification from the certification screen; the application is then pending. */
    static void applyForCertification(AuthenticationActivity auth) throws Exception {
        AppDriver.click(auth, R.id.back_photo_layout);
        pickFromGallery(auth, 0xFFE53935);
        AppDriver.click(auth, R.id.front_photo_layout);
        pickFromGallery(auth, 0xFF1E88E5);
        AppDriver.click(auth, R.id.btn_submit);
        AppDriver.await("the pending state", () -> AppDriver.shown(auth, R.id.btn_next));
    }

    /** The user of the main screen applies for certification and the reviewer approves it. */
    static void certify(MainActivity main) throws Exception {
        AuthenticationActivity auth = openCertification(main);
        applyForCertification(auth);
        ShopActions.approveTeacherCert(Session.getUserId());
        auth.finish();
    }

    /** Opens the publish screen with the explore tab's button (the user is certified). */
    static ExplorePublishResourceActivity openPublish(MainActivity main) {
        AppDriver.click(main, R.id.certButton);
        AppDriver.await("the publish screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return AppDriver.next(ExplorePublishResourceActivity.class);
    }

    /** Fills in title, price and the category at that position of the publish screen. */
    static void fill(ExplorePublishResourceActivity publish, String title, String price, int category) {
        AppDriver.type(publish, R.id.title_edit, title);
        AppDriver.type(publish, R.id.description_edit, title + "，一对一上门教学");
        AppDriver.type(publish, R.id.price_edit, price);
        fillCategory(publish, category);
    }

    /** Picks the category at that position of the publish screen. */
    static void fillCategory(ExplorePublishResourceActivity publish, int category) {
        RecyclerView categories = publish.findViewById(R.id.category_recycler_view);
        categories.scrollToPosition(category);
        AppDriver.idle();
        categories.findViewHolderForAdapterPosition(category).itemView.performClick();
        AppDriver.idle();
    }

    /** Publishes a product from the main screen, and the reviewer passes it; returns its id. */
    static int publish(MainActivity main, String title, int category) {
        ExplorePublishResourceActivity publish = openPublish(main);
        fill(publish, title, "80", category);
        AppDriver.click(publish, R.id.submit_btn);
        AppDriver.await("the product saved", publish::isFinishing);
        int id = productId(title);
        ShopActions.approveProduct(id);
        return id;
    }

    /** The id of the product with that title, as the backend holds it. */
    static int productId(String title) {
        for (ShopActions.Product product : ShopActions.PRODUCTS.values()) {
            if (product.title.equals(title)) {
                return product.id;
            }
        }
        throw new AssertionError("no product " + title);
    }

    /** Waits until the screen's loading dialog is gone (its answer has come). */
    static void awaitLoaded(String what, Activity activity) {
        AppDriver.await(what, () -> ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog.isShowing()
                && dialog instanceof MessageDialog && ((ContextWrapper) dialog.getContext()).getBaseContext() == activity));
    }

    /** Sets the time picker that the view opens, and confirms it. */
    static void pickTime(Activity activity, int id, int hour, int minute) {
        AppDriver.click(activity, id);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }
}
