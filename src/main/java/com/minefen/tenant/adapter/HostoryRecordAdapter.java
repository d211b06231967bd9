/*
 * List adapter for past rent orders: each OrderInfoBean becomes a row showing the total with a ￥
 * prefix, the title and a payment-status label. "finished" maps to "已交租", "pending" to "尚未支付", and
 * any other status to "等待支付". Rows are recycled through a ViewHolder kept in the row tag, and the
 * list is only read.
 */
package com.minefen.tenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.tenant.R;
import com.minefen.tenant.model.OrderInfoBean;

import java.util.List;

public class HostoryRecordAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderInfoBean> orderInfoBeans;

    public HostoryRecordAdapter(Context context, List<OrderInfoBean> orderInfoBeans) {
        this.mContext = context;
        this.orderInfoBeans = orderInfoBeans;
    }

    @Override
    public int getCount() {
        return orderInfoBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index, not the bean.
        return position;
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
            // Inflated only when no recycled view is offered, so each row's findViewById lookups
            // run once.
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.adapter_item_hostory_record, null);
            viewHolder.recordIV = (ImageView) convertView
                    .findViewById(R.id.item_hostory_record_img);
            viewHolder.moreIV = (ImageView) convertView
                    .findViewById(R.id.item_hostory_record_more);
            viewHolder.rentTV = (TextView) convertView.findViewById(R.id.item_hostory_record_rent);
            viewHolder.roomTV = (TextView) convertView.findViewById(R.id.item_hostory_record_room);
            viewHolder.payTV = (TextView) convertView.findViewById(R.id.item_hostory_record_pay);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OrderInfoBean orderInfoBean = orderInfoBeans.get(position);
        // Null entries leave the row as inflated or as last bound when recycled.
        if (orderInfoBean != null) {
            viewHolder.rentTV.setText("￥" + orderInfoBean.getTotal());
            viewHolder.roomTV.setText(orderInfoBean.getTitle());
            // getStatus() must not be null, since equals is called on it. Every branch sets the
            // label, so recycled rows are always overwritten.
            if (orderInfoBean.getStatus().equals("finished")) {
                viewHolder.payTV.setText("已交租");
            } else if (orderInfoBean.getStatus().equals("pending")) {
                viewHolder.payTV.setText("尚未支付");
            } else {
                viewHolder.payTV.setText("等待支付");
            }
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView recordIV;// 图片
        ImageView moreIV;// more
        TextView rentTV;// 租金
        TextView roomTV;// 房间
        TextView payTV;// 支付状态
    }
}
