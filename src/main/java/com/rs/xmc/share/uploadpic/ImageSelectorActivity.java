/*
 * Lets the user tick images in a grid and passes on at most nine minus "listSize" of them.
 * onCreate starts a PhotoFolderScanner whose results reach this activity through
 * ImageSelectorHandler. createFolderPopup builds the folder list from the scanner's folders, and
 * picking a folder rebuilds the grid adapter while carrying over the paths already ticked. The
 * done button trims the ticked list to the limit, then either starts UploadPhotoActivity or
 * returns the list as the result, depending on "share".
 */
package com.rs.xmc.share.uploadpic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.share.FileItem;
import com.rs.xmc.util.DisplayHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to nine images, from all images or one folder. Opened from the share tab ("share"
 * true) it hands them to UploadPhotoActivity; opened from there ("listSize" pictures already
 * chosen) it returns them as the result "selectedPaths".
 */
public class ImageSelectorActivity extends BaseActivity implements OnSelectListener,
        OnFolderSelectedListener, View.OnClickListener {

    static final String EXTRA_SELECTED_PATHS = "selectedPaths";

    /** The images on show: all of them, or those of the chosen folder. */
    List<String> selectedPaths;
    PhotoFolderScanner folderScanner;
    ImageSelectorAdapter adapter;
    Activity activity;
    GridView gridView;
    TextView folderNameText;
    TextView countText;
    private ImageView arrowView;
    private Button doneButton;
    private FolderPopupWindow folderPopup;
    private boolean share;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector);
        activity = this;
        share = getIntent().getBooleanExtra("share", false);
        // Room left out of nine: with "listSize" 3 the limit is 6, and a "listSize" above 9 makes
        // it negative, which finishSelection treats as zero.
        maxCount = 9 - getIntent().getIntExtra("listSize", 0);
        gridView = (GridView) findViewById(R.id.image_grid);
        folderNameText = (TextView) findViewById(R.id.folder_name);
        countText = (TextView) findViewById(R.id.image_count);
        arrowView = (ImageView) findViewById(R.id.folder_arrow);
        doneButton = (Button) findViewById(R.id.select_done);
        folderNameText.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        // The scan runs on a worker thread and reports through ImageSelectorHandler, which
        // receives this activity.
        folderScanner = new PhotoFolderScanner(this, new ImageSelectorHandler(this));
        folderScanner.scan();
    }

    final void createFolderPopup() {
        View content = getLayoutInflater().inflate(R.layout.layout_folder_popup, null);
        // The popup takes three fifths of the screen height and the scanner's folder list as it
        // stands when this runs.
        folderPopup = new FolderPopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayHelper.getInstance().getScreenHeight() * 3 / 5, true, folderScanner.folders, arrowView);
        folderPopup.setFolderSelectListener(this);
    }

    @Override
    public void onFolderSelected(FileItem item) {
        List<String> paths = new ArrayList<>();
        // File.list returns null when the folder can't be read, which leaves the grid empty; only
        // names ending in .jpg, .png or .jpeg, compared in lower case, are shown.
        String[] names = item.getFile().list();
        if (names != null) {
            for (String name : names) {
                String lower = name.toLowerCase();
                if (lower.endsWith(".jpg") || lower.endsWith(".png") || lower.endsWith(".jpeg")) {
                    paths.add(new File(item.getFile(), name).getAbsolutePath());
                }
            }
        }
        // The current ticks are read before the adapter is replaced and are copied into the new
        // one, so choices made in other folders survive the switch.
        ArrayList<String> chosen = adapter.getSelectedPaths();
        selectedPaths = paths;
        adapter = new ImageSelectorAdapter(selectedPaths, this);
        adapter.selectedPaths.addAll(chosen);
        adapter.setOnSelectListener(this);
        gridView.setAdapter(adapter);
        folderNameText.setText(item.getFileName());
        countText.setText(String.format(getString(R.string.picture_count), selectedPaths.size()));
    }

    @Override
    public void onItemSelected() {
        showSelectedCount();
    }

    @Override
    public void onItemDeselected() {
        showSelectedCount();
    }

    private void showSelectedCount() {
        doneButton.setText(getString(R.string.select_done) + "(" + adapter.getSelectedPaths().size() + ")");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.folder_name:
                // folderPopup stays null until createFolderPopup has run, so taps on the folder
                // name do nothing before then.
                if (folderPopup != null) {
                    folderPopup.showAsDropDown(v);
                }
                break;
            case R.id.select_done:
                finishSelection();
                break;
        }
    }

    private void finishSelection() {
        ArrayList<String> chosen = new ArrayList<>();
        if (adapter != null) {
            List<String> paths = adapter.getSelectedPaths();
            // Keeps the first maxCount ticked paths: 8 ticked with a limit of 6 keeps 6, and a
            // negative limit keeps none.
            chosen.addAll(paths.subList(0, Math.min(Math.max(maxCount, 0), paths.size())));
        }
        // With nothing chosen the activity just closes, with no result set and without opening the
        // upload screen.
        if (chosen.isEmpty()) {
            onBackClicked();
            return;
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra(EXTRA_SELECTED_PATHS, chosen);
        if (share) {
            intent.setClass(this, UploadPhotoActivity.class);
            startActivity(intent);
        } else {
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onBackClicked() {
        finish();
    }
}
