/*
 * Turns a tap in the folder popup into onFolderSelected with the FileItem at that position, then
 * closes the popup; with no listener set the tap is ignored and the popup stays open.
 */
package com.rs.xmc.share.uploadpic;

import android.view.View;
import android.widget.AdapterView;

import com.rs.xmc.share.FileItem;

class FolderItemClickListener implements AdapterView.OnItemClickListener {
    final FolderPopupWindow popup;

    FolderItemClickListener(FolderPopupWindow folderPopupWindow) {
        popup = folderPopupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (popup.folderListener != null) {
            FileItem item = (FileItem) popup.items.get(position);
            popup.folderListener.onFolderSelected(item);
            popup.dismiss();
        }
    }
}
