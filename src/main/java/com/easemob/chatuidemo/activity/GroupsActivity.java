/*
 * Lists the groups the SDK's group manager holds for the signed-in user and opens a group chat on
 * tap. The list fetched in onCreate is both the adapter's data and the lookup for onItemClick. The
 * toolbar's up arrow and the back action both just finish the screen.
 */
package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.adapter.GroupAdapter;
import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;

import java.util.List;

/**
 * The groups the user belongs to; a tap opens the group chat.
 */
public class GroupsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private List<EMGroup> groups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groups);
        setSupportActionBar((Toolbar) findViewById(R.id.groups_toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.chatroom);
        }
        groups = EMGroupManager.getInstance().getAllGroups();
        ListView listView = (ListView) findViewById(R.id.groups_list);
        listView.setEmptyView(findViewById(R.id.groups_empty));
        // The same list goes to the adapter, so a position in onItemClick indexes the groups
        // directly; the empty view shows while the list has no entries.
        listView.setAdapter(new GroupAdapter(this, R.layout.listview_group_item, groups));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The group id goes in as userId, and the group chat type tells ChatActivity to treat it
        // as a group.
        startActivity(new Intent(this, ChatActivity.class)
                .putExtra("userId", groups.get(position).getGroupId())
                .putExtra("chatType", ChatActivity.CHATTYPE_GROUP));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackClicked() {
        finish();
    }
}
