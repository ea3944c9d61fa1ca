/*
 * Applies one page of the square feed to the fragment. Failures dismiss the loading dialog, end
 * the pull-to-refresh and show an alert. On "ok", an offset of 0 clears the items first so a
 * refresh replaces them, and later offsets append. Each item gets a fresh imageArrays holding the
 * first image from each of its shared posts. The follow state of every item not written by the
 * session user is copied into attentionStates, and offset advances by limit only for a non-empty
 * page.
 */
package com.rs.xmc.share;

import android.text.TextUtils;
import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ResultSquare;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class SquareFragmentLoadCallback implements ResponseCallback<ResultSquare> {

    private final SquareFragment fragment;

    SquareFragmentLoadCallback(SquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        fragment.dismissLoadingDialog();
        fragment.listView.onRefreshComplete();
        fragment.showAlertDialogWithButtons(R.string.comm_server_error, false, null, null, null, null);
    }

    @Override
    public void onSuccess(ResultSquare squareGsonBean) {
        fragment.dismissLoadingDialog();
        // Any status other than "ok", including null, counts as a failure; comparing from the
        // literal keeps a null status from throwing.
        if (!"ok".equals(squareGsonBean.status)) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.listView.onRefreshComplete();
            fragment.showAlertDialogWithButtons(R.string.square_error, false, null, null, null, null);
            return;
        }

        if (fragment.offset == 0) {
            fragment.items.clear();
        }

        List<ResultSquare.SquareItem> tmp = squareGsonBean.data;

        if (tmp != null && tmp.size() > 0) {

            int num = tmp.size();
            fragment.emptyView.setVisibility(View.GONE);

            // Keep only the first image of each shared post as its thumbnail
            for (int i = 0; i < num; i++) {
                ResultSquare.SquareItem SquareItem = tmp.get(i);
                SquareItem.imageArrays = new ArrayList<String>();
                List<ResultSquare.SquareItem.SharePostItem> data = tmp.get(i).postData;
                for (int j = 0; j < data.size(); j++) {
                    String postImage = data.get(j).images;
                    // images holds a JSON array string. Null or empty strings are skipped, and
                    // only element 0 is used, so a post with three images adds just its first.
                    if (!TextUtils.isEmpty(postImage)) {
                        try {
                            JSONArray array = new JSONArray(postImage);
                            if (array.length() > 0) {
                                String jsonArray = (String) array.get(0);
                                SquareItem.imageArrays.add(jsonArray);
                            }
                        } catch (JSONException e) {
                            // A malformed images string is printed and skipped, so only that post
                            // contributes no thumbnail and the loop goes on with the rest.
                            e.printStackTrace();
                        }
                    }
                }
            }


            fragment.items.addAll(tmp);
            for (int i = 0; i < fragment.items.size(); i++) {
                // The session user's own items stay out of the map. The loop covers the whole
                // list, so entries from earlier pages are written again.
                if (fragment.items.get(i).userId != Session.getInstance().getUser().getId()) {
                    AppConstants.attentionStates.put(fragment.items.get(i).userId, fragment.items.get(i).isAttention);
                }
            }
            // Example: offset 20 with limit 20 becomes 40 for the next request.
            fragment.offset = fragment.offset + fragment.limit;
        } else {
            // An empty first page shows the empty view; an empty later page keeps the offset and
            // only shows the loading_reply_none toast.
            if (fragment.offset == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showToast(fragment.context, R.string.loading_reply_none);
            }
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.listView.onRefreshComplete();
    }
}
