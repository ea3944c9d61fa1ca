/*
 * Handles taps on the filter icons, keeping the icons' selected state and the fragment's gender
 * and teacher-type lists in step. Then it calls updateFilterOptions to apply the change. Every
 * toggle case is ignored while the refresh layout is refreshing. The two gender icons count
 * selected icons, and the three teacher-type icons count list entries.
 */
package com.rs.xmc.meet;

import android.view.View;

import com.rs.xmc.R;

class FilterClickListener implements View.OnClickListener {
    final MeetFragment fragment;

    FilterClickListener(MeetFragment fragment) {
        this.fragment = fragment;
    }

    // Each group keeps at least one option selected.
    @Override
    public void onClick(View v) {
        // The all-categories icon only switches the pager, so it is not blocked during a refresh.
        switch (v.getId()) {
            case R.id.iv_cat_all:
                fragment.filterPager.setCurrentItem(0, true);
                break;
            case R.id.iv_cat_group:
                // Returning here skips both the state change and updateFilterOptions, so a tap
                // during a refresh is lost rather than queued.
                if (fragment.refreshLayout.isRefreshing()) {
                    return;
                }
                // Deselecting is allowed only when both gender icons are on. Otherwise the tap
                // selects this icon, so tapping the sole selected one leaves it selected.
                if (fragment.filterIcon2.isSelected() && fragment.filterIcon3.isSelected()) {
                    fragment.filterIcon2.setSelected(false);

                    // The contains checks stop a duplicate code from being added and make removal
                    // a no-op when the code is absent.
                    if (fragment.genderFilters.contains("F")) {
                        fragment.genderFilters.remove("F");
                    }
                } else {
                    fragment.filterIcon2.setSelected(true);

                    if (!fragment.genderFilters.contains("F")) {
                        fragment.genderFilters.add("F");
                    }
                }

                fragment.updateFilterOptions();
                break;
            case R.id.iv_cat_personal:
                if (fragment.refreshLayout.isRefreshing()) {
                    return;
                }
                if (fragment.filterIcon2.isSelected() && fragment.filterIcon3.isSelected()) {
                    fragment.filterIcon3.setSelected(false);

                    if (fragment.genderFilters.contains("M")) {
                        fragment.genderFilters.remove("M");
                    }
                } else {
                    fragment.filterIcon3.setSelected(true);

                    if (!fragment.genderFilters.contains("M")) {
                        fragment.genderFilters.add("M");
                    }
                }

                fragment.updateFilterOptions();
                break;
            case R.id.iv_cat_foreign_male:
                if (fragment.refreshLayout.isRefreshing()) {
                    return;
                }
                // The list size stands in for the count of selected teacher-type icons. For
                // example, with [0, 2] a tap here removes 0 and leaves [2]. A later tap on the
                // chinese icon then finds size 1, so that icon stays selected.
                if (fragment.filterIcon4.isSelected() && fragment.teacherTypeFilters.size() > 1) {
                    fragment.filterIcon4.setSelected(false);
                    if (fragment.teacherTypeFilters.contains(0)) {
                        // The value is boxed so that List.remove(Object) removes the element 0.
                        // remove(int) would remove by index, dropping whatever sits at index 0.
                        fragment.teacherTypeFilters.remove(Integer.valueOf(0));
                    }
                } else {
                    fragment.filterIcon4.setSelected(true);
                    if (!fragment.teacherTypeFilters.contains(0)) {
                        fragment.teacherTypeFilters.add(Integer.valueOf(0));
                    }
                }

                fragment.updateFilterOptions();
                break;
            case R.id.iv_cat_foreign_female:
                if (fragment.refreshLayout.isRefreshing()) {
                    return;
                }
                if (fragment.filterIcon5.isSelected() && fragment.teacherTypeFilters.size() > 1) {
                    fragment.filterIcon5.setSelected(false);
                    if (fragment.teacherTypeFilters.contains(1)) {
                        fragment.teacherTypeFilters.remove(Integer.valueOf(1));
                    }
                } else {
                    fragment.filterIcon5.setSelected(true);
                    if (!fragment.teacherTypeFilters.contains(1)) {
                        fragment.teacherTypeFilters.add(Integer.valueOf(1));
                    }
                }

                fragment.updateFilterOptions();
                break;
            case R.id.iv_cat_chinese:
                if (fragment.refreshLayout.isRefreshing()) {
                    return;
                }

                if (fragment.filterIcon6.isSelected() && fragment.teacherTypeFilters.size() > 1) {
                    fragment.filterIcon6.setSelected(false);
                    if (fragment.teacherTypeFilters.contains(2)) {
                        fragment.teacherTypeFilters.remove(Integer.valueOf(2));
                    }
                } else {
                    fragment.filterIcon6.setSelected(true);
                    if (!fragment.teacherTypeFilters.contains(2)) {
                        fragment.teacherTypeFilters.add(Integer.valueOf(2));
                    }
                }

                fragment.updateFilterOptions();
                break;
            default:
                break;
        }
    }
}
