/*
 * List adapter for the map search results. Each row shows a result's key as a title, with the
 * current keyword coloured red, and shows the district below it when one is present. Rows are
 * recycled through SearchResultViewHolder, which is stored in the row's tag. setResults swaps the
 * list and refreshes; setKeyword only changes what later bindings highlight.
 */
package com.rs.xmc.map;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.model.SearchResults;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
    private Context context;
    private List<SearchResults> results;
    private String keyword;

    public SearchResultAdapter(Context context, List<SearchResults> results) {
        this.context = context;
        this.results = results;
    }
    //  .设置匹配到的高亮部分
    public SpannableStringBuilder highlightMatch(String str, String key) {
        //	此方法返回的是目标字符串首次出现的位置，找不到时为-1
        int index = key.indexOf(str);
        //	SpannableStringBuilder字符序列，可以给其中一段字符设置颜色
        SpannableStringBuilder builder = new SpannableStringBuilder(key);

        //	如果所给字符串在里面能找到，进去if
        if (index != -1) {
            // getView passes the keyword as str and the title as key, so only the first match in
            // the title is coloured. For example, keyword "an" in "Banana" is found at index 1,
            // and characters 1 to 3 turn red. An empty keyword matches at 0 with length 0, so
            // nothing is coloured.
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            //	setSpan方法给匹配到的区间加上红色前景色
            builder.setSpan(redSpan, index, index + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text later inserted at either edge.
        return builder;
    }
    //  .设置判断关键字的方法
    public void setKeyword(String key) {
        // notifyDataSetChanged is not called here, so rows already on screen keep the old
        // highlight until they are bound again.
        this.keyword = key;
    }

    public void setResults(List<SearchResults> results) {
        this.results = results;
        // The adapter keeps the given list object rather than a copy, and the notify makes the
        // list redraw with it.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows nothing instead of failing.
        return results != null ? results.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchResultViewHolder viewHolder;
        // A new row is inflated and its views looked up once; a recycled row gets them back from
        // its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_results, parent, false);
            viewHolder = new SearchResultViewHolder(this);
            viewHolder.titleView= (TextView) convertView.findViewById(R.id.txt_search_place_name);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.result_icon);
            viewHolder.districtView = (TextView) convertView.findViewById(R.id.txt_search_place_district);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchResultViewHolder) convertView.getTag();
        }
        String title = results.get(position).getKey();
        // The keyword may still be unset when rows are first bound, so setKeyword should be called
        // before results arrive.
        viewHolder.titleView.setText(highlightMatch(keyword, title));//关键字变色
        String district = results.get(position).getDistrict();
        // Both branches set the district visibility and the title's vertical rule, because a
        // recycled row may still carry the other case. With a district, passing 0 to addRule
        // clears CENTER_VERTICAL so the title sits above the district. Without one, the title is
        // centred and the district is removed from layout.
        if (!TextUtils.isEmpty(district)) {
            viewHolder.districtView.setText(district);
            // 复用的条目可能被隐藏过，需要恢复
            viewHolder.districtView.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) viewHolder.titleView.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
        }
        else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.titleView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            viewHolder.districtView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
