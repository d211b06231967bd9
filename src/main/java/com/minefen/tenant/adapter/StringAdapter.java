/*
 * Shows a list of strings, one per row of service_hall_item, in list order with the position as
 * item id; rows are reused through a ViewHolder kept in the view's tag.
 */
package com.minefen.tenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minefen.tenant.R;

import java.util.List;

/**
 * 文字列表适配器，每行显示一条文字
 */
public class StringAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> strings;

    public StringAdapter(Context context, List<String> strings) {
        this.mContext = context;
        // Kept by reference, so the adapter shows whatever the caller's list holds when getView
        // runs.
        this.strings = strings;
    }

    @Override
    public int getCount() {
        return strings.size();
    }

    @Override
    public Object getItem(int position) {
        return strings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the inflater applies no layout parameters from the
            // row's root.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.service_hall_item, null);
            viewHolder.textTV = (TextView) convertView.findViewById(R.id.tv_string_text);
            // Storing the holder lets a reused row skip findViewById.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textTV.setText(strings.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView textTV;// 文字
    }
}
