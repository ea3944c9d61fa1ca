package com.easemob.chatuidemo;

import android.app.Activity;

import com.easemob.applib.core.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat helper as the screens see it: it keeps the chat screens that are showing (pushed on
 * resume, popped on stop), so that a new message only posts a notification while none shows.
 */
public abstract class ActivityTracker extends AppContext {
    private final List<Activity> activities = new ArrayList<Activity>();

    public synchronized void pushActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(0, activity);
        }
    }

    public synchronized void popActivity(Activity activity) {
        activities.remove(activity);
    }

    @Override
    protected synchronized boolean hasVisibleActivity() {
        return !activities.isEmpty();
    }
}
