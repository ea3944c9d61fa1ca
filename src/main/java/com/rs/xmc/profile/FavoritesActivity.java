/*
 * Shows a list of 30 generated strings through StringListAdapter, with a custom title bar whose
 * back button finishes the activity. An empty-state view is layered over the content and handed to
 * the ListView, which shows it only when the adapter has no rows.
 */
package com.rs.xmc.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.profile.adapter.StringListAdapter;
import com.rs.xmc.util.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

public class FavoritesActivity extends BaseActivity implements View.OnClickListener {
    private ListView listView;
    private StringListAdapter adapter;

    private void initLayout() {
        // Title bar first, then the list; initFooter has no body.
        initTitleBar();
        initListView();
        initFooter();
    }

    private void initTitleBar() {
        TitleBarHelper titlebarHelper = TitleBarHelper.getInstance();
        titlebarHelper.addTitleText(getString(R.string.favorites_title_text), this, R.id.textview_toolbar_title);
        titlebarHelper.addImageButton(this, R.id.button_toolbar_right, false);
        ImageView backImageView = titlebarHelper.addImageButton(this, R.id.imageview_toolbar_back, true);
        backImageView.setImageResource(R.drawable.common_back);
        backImageView.setOnClickListener(this);
    }

    private void initListView() {
        listView = (ListView)findViewById(R.id.listView_details);

        adapter = new StringListAdapter(this, createData());

        View view = LayoutInflater.from(this).inflate(R.layout.view_favorites_empty_text, null);
        // addContentView lays the view over the existing layout at full size, instead of placing
        // it inside the list's parent.
        this.addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        // With 30 rows the ListView hides this view; it appears only if the adapter is empty.
        listView.setEmptyView(view);

        listView.setAdapter(adapter);
    }

    private void initFooter() {

    }

    @Override
    public void onBackClicked() {

    }

    @Override
    public void onClick(View v) {
        // Only the toolbar back image is registered with this listener, and it closes the
        // activity.
        switch (v.getId()) {
            case R.id.imageview_toolbar_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        initLayout();
    }

    private List<String> createData() {
        List<String> list = new ArrayList<String>();
        // Builds "0user_name" through "29user_name", with the index as prefix.
        for (int i = 0; i < 30; i++) {
            list.add(i + "user_name");
        }
        return list;
    }
}
