/*
 * Static helpers for the app's UI and media code: dp to pixel conversion, the installed version
 * name, turning a Uri into a file-system path, path string edits, sizing a ListView to all its
 * rows, parsing a JSON array of strings and masking a phone number. getFilePath first tries the
 * Uri's own path and falls back to getRealPathFromUri, which queries the MediaStore video table.
 * The version and Uri lookups log failures and return empty strings instead of throwing.
 */
package com.rs.xmc.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class FileUtils {
    /**
     * Get Pixels from dimens (dp to px)
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, cast to 26.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Get version name of package
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            String pkName = context.getPackageName();
            PackageInfo pi = context.getPackageManager().getPackageInfo(pkName, 0);
            versionName = pi.versionName;
            // A missing or empty version name and any lookup failure both end as an empty string,
            // never null.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Get real path from uri
     *
     * @param context
     * @param uri
     * @return
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        String result = "";
        String[] proj = {MediaStore.Video.Media.DATA};
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;

        if (uri != null) {
            try {
                // Before KitKat the Uri itself is queried for its DATA column.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    cursor = contentResolver.query(uri, proj, null, null, null);
                    if (cursor != null) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                        cursor.moveToFirst();
                        // An empty cursor makes getString throw, which the catch below turns into
                        // an empty result.
                        result = cursor.getString(column_index);
                    }
                } else {
                    // KitKat中使用get document_id方式
                    if (String.valueOf(uri).contains("documents")) {
                        // A document id has the form type:number; the part after the colon is
                        // matched against _ID in the external video table. An id without a colon
                        // makes the index throw, and the catch then leaves the result empty.
                        String wholeID = DocumentsContract.getDocumentId(uri);
                        String id = wholeID.split(":")[1];
                        cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj,
                                MediaStore.Video.Media._ID + "=?", new String[]{id}, null);
                        if (cursor != null) {
                            int columnIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                            cursor.moveToFirst();
                            result = cursor.getString(columnIndex);
                        } else {
                            result = "";
                        }
                    } else {
                        cursor = contentResolver.query(uri, proj, null, null, null);
                        if (cursor != null) {
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                            cursor.moveToFirst();
                            result = cursor.getString(column_index);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing here covers both the success path and any exception.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return result;
    }

    /**
     * Get file extension
     *
     * @param path path of file
     * @return extension
     */
    public static String getFileExtension(String path) {
        String result = "";

        if (!TextUtils.isEmpty(path)) {
            // The extension keeps its dot, so video.mp4 gives .mp4; because index must be above 0,
            // a path whose only dot is its first character, such as .nomedia, gives an empty
            // string.
            int index = path.lastIndexOf(".");
            if (index > 0) {
                result = path.substring(index);
            }
        }
        return result;
    }

    /**
     * Set size of listview according to its children
     *
     * @param listView
     */
    public static void setListViewHeightByChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        int count = listAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes an unspecified spec in both directions, so each row reports its
            // natural height; rows come from getView with no recycled view.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Row heights plus one divider between each pair: three 50 px rows with a 2 px divider
        // give 150 + 2 × 2 = 154.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Get file path from uri
     *
     * @param context
     * @param uri
     * @return
     */
    public static String getFilePath(Context context, Uri uri) {
        String filePath = "";

        Log.i("Utils", "----->uri: " + uri);

        if (uri != null) {
            filePath = uri.getPath();
            Log.i("Utils", "----->uri.getPath(): " + filePath);

            File file = new File(filePath);
            // When the Uri's path is not an existing file, the MediaStore lookup is tried; if that
            // path is missing too, the failure is only logged and that path, possibly empty, is
            // still returned.
            if (!file.exists()) {
                filePath = getRealPathFromUri(context, uri);
                Log.i("Utils", "----->getRealPathFromURI: " + filePath);
                file = new File(filePath);
                if (!file.exists()) {
                    Log.e("Utils", "----->get filePath failed");
                }
            }
        }

        Log.i("Utils", "----->filePath: " + filePath);
        return filePath;
    }

    /**
     * Remove suffix of thumb file
     *
     * @param filePath file path
     * @return file path without thumb
     */
    public static String removeThumbSuffix(String filePath) {
        String result = filePath;

        if (filePath != null && filePath.length() > 0) {
            int index = filePath.lastIndexOf("_thumb");
            // Only the last _thumb is removed, and only when it is not at the start: img_thumb.jpg
            // becomes img.jpg and a_thumb_thumb.jpg becomes a_thumb.jpg.
            if (index > 0) {
                result = filePath.substring(0, index) + filePath.substring(index).replace("_thumb", "");
            }
        }

        return result;
    }

    /**
     * Parse json to array
     *
     * @param jsonArray json text format of array
     */
    public static ArrayList<String> parseJsonArray(String jsonArray) {
        ArrayList<String> urlList = new ArrayList<String>();

        if (!TextUtils.isEmpty(jsonArray)) {
            try {
                JSONArray jArray = new JSONArray(jsonArray);
                for (int i = 0; i < jArray.length(); i++) {
                    // Elements must be JSON strings for the cast to succeed; malformed array text
                    // leaves the list empty after the logged exception.
                    urlList.add(i, (String) jArray.get(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return urlList;
    }

    /**
     * Mask phone number
     *
     * @param originNumber origin number
     * @return masked number
     */
    public static String maskPhoneNumber(final String originNumber) {
        // The input must be non-null with at least four characters. The last four are kept and
        // every earlier character becomes an asterisk, with a space after positions 3, 7, 11 and
        // 14: 12345678901 gives **** ***8901.
        String lastFour = originNumber.substring(originNumber.length() - 4, originNumber.length());
        String remain = originNumber.substring(0, originNumber.length() - 4);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < remain.length(); i++) {
            if (i == 3 || i == 7 || i == 11 || i == 14) {
                sb.append("*");
                sb.append(" ");
            } else {
                sb.append("*");
            }
        }

        sb.append(lastFour);
        return sb.toString();
    }
}
