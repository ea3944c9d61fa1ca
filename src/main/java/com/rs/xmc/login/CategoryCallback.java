/*
 * Handles the reply to the category request made from StartActivity. A reply with status "ok" is
 * copied into serializable records and stored in the "xmc_sp" preferences under "key_category".
 * The shared AppConstants list and map are then rebuilt from that stored copy, so a failed or
 * non-"ok" reply falls back to whatever was stored before. When at least one category is
 * available, control passes to StartActivity.autoLoginIfNeeded; an HTTP error instead dismisses
 * the loading dialog and shows a try-later alert.
 */
package com.rs.xmc.login;

import android.util.Log;

import com.rs.xmc.R;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ResultCategory;
import com.rs.xmc.model.CategorySelectItem;
import com.rs.xmc.model.CategorySerializable;
import com.rs.xmc.util.PrefsObjectStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class CategoryCallback implements
        com.rs.xmc.network.ResponseCallback<ResultCategory> {

    /**
     * The activity whose dialogs and auto-login step this callback drives; its context also opens
     * the preferences store.
     */
    final StartActivity instance;

    CategoryCallback(StartActivity instance) {
        this.instance = instance;
    }

    @Override
    public void onError(int httpCode) {
        Log.e("StartActivity", "----->onError: " + httpCode);
        instance.dismissLoadingDialog();
        instance.showAlertDialogWithButtons(R.string.server_error_try_later,
                false, null, null, null, null);
    }

    @Override
    public void onSuccess(ResultCategory response) {
        Log.i("StartActivity", "----->requestCategory onResponse");
        // With autoLogin set the dialog is left showing here; it is dismissed below only if no
        // categories are available.
        if (!instance.autoLogin) {
            instance.dismissLoadingDialog();
        }

        // Both shared collections are emptied on every reply, successful or not, before anything
        // refills them.
        AppConstants.categoryItems.clear();
        AppConstants.categoryItemMap.clear();

        PrefsObjectStore prefsObjectStore = new PrefsObjectStore(
                instance.context, "xmc_sp");

        // Status is compared ignoring case, so "OK" also counts; a null response goes straight to
        // the fallback below.
        if (response != null && "ok".equalsIgnoreCase(response.getStatus())) {
            ArrayList<CategorySerializable> saveCategories = new ArrayList<>();

            List<ResultCategory.DataEntity> categories = response.getData();
            for (ResultCategory.DataEntity category : categories) {
                CategorySerializable categorySerializable = new CategorySerializable();
                int id = category.getSkill_id();
                String name = category.getSkill_name();
                String imgUrl = category.getSkill_img_url();
                String imgUpUrl = category.getSkill_img_up_url();
                String imgDownUrl = category.getSkill_img_down_url();
                String iconUrlUnselect = category.getSkill_icon_normal_url();
                String iconUrlSelected = category
                        .getSkill_icon_highlight_url();
                String imgExplorUrl = category.getSkill_explor_normal_url();

                categorySerializable.setId(id);
                categorySerializable.setName(name);
                categorySerializable.setImgUrl(imgUrl);
                categorySerializable.setImgUpUrl(imgUpUrl);
                categorySerializable.setImgDownUrl(imgDownUrl);
                categorySerializable
                        .setIconUrlUnselect(iconUrlUnselect);
                categorySerializable
                        .setIconUrlSelected(iconUrlSelected);
                categorySerializable.setImgExplorUrl(imgExplorUrl);
                saveCategories.add(categorySerializable);

                CategorySelectItem item = new CategorySelectItem(id, name,
                        imgUrl, imgUpUrl, imgDownUrl, iconUrlUnselect,
                        iconUrlSelected, imgExplorUrl);
                // The map is keyed by the id as a string, e.g. id 7 becomes "7"; a repeated id
                // keeps only the last item.
                AppConstants.categoryItemMap.put("" + id, item);
            }
            // Only an "ok" reply writes to the store, so an earlier stored copy survives a failed
            // or non-"ok" reply.
            prefsObjectStore.putObject("key_category",
                    saveCategories);
        } else {
            Log.e("StartActivity", "----->response error");
        }

        // fall back to the categories cached in preferences
        if (AppConstants.categoryItems == null || AppConstants.categoryItems.size() < 1) {
            // The loop above fills only the map, never categoryItems, so this block runs on every
            // call. New collections replace the shared ones, dropping the map entries just added,
            // and both are refilled from the stored copy: either the reply just saved or an older
            // one.
            AppConstants.categoryItems = new ArrayList<>();
            AppConstants.categoryItemMap = new HashMap<>();

            ArrayList<CategorySerializable> categories = prefsObjectStore
                    .getObject("key_category", ArrayList.class);
            // A missing or empty stored list leaves both collections empty, which skips auto-login
            // below.
            if (categories != null && categories.size() > 0) {
                for (CategorySerializable category : categories) {
                    int id = category.getId();
                    String name = category.getName();
                    String imgUrl = category.getImgUrl();
                    String imgUpUrl = category.getImgUpUrl();
                    String imgDownUrl = category.getImgDownUrl();
                    String iconUrlUnselect = category.getIconUrlUnselect();
                    String iconUrlSelected = category.getIconUrlSelected();
                    String imgExplorUrl = category.getImgExplorUrl();

                    CategorySelectItem item = new CategorySelectItem(id, name,
                            imgUrl, imgUpUrl, imgDownUrl, iconUrlUnselect,
                            iconUrlSelected, imgExplorUrl);
                    AppConstants.categoryItems.add(item);
                    AppConstants.categoryItemMap.put("" + id, item);
                }
            }
        }

        // Auto-login is only attempted when at least one category came from the cache. Otherwise
        // the loading dialog kept up for auto-login is dismissed.
        if (AppConstants.categoryItems != null && AppConstants.categoryItems.size() > 0) {
            instance.autoLoginIfNeeded();
        } else if (instance.autoLogin) {
            instance.dismissLoadingDialog();
        }
    }

}
