/*
 * Alternative bill-list adapter that styles each row by position and payment status. The first row
 * gets its own background, and the status picks one of three badges. "pending" shows the unpaid
 * badge and the activity icon, "finished" shows the paid badge, and any other status shows the
 * failed badge with the icon hidden. Rows are recycled through a ViewHolder kept in the row tag,
 * and the adapter only reads the list.
 */
package com.minefen.tenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minefen.tenant.R;
import com.minefen.tenant.model.OrderInfoBean;
import com.minefen.tenant.utils.FormatUtils;

import java.util.List;

public class BillAdapter1 extends BaseAdapter {
    private Context mContext;
    private List<OrderInfoBean> orderInfoBeans;

    public BillAdapter1(Context context, List<OrderInfoBean> orderInfoBeans) {
        this.mContext = context;
        this.orderInfoBeans = orderInfoBeans;
    }

    @Override
    public int getCount() {
        // Count follows the list size directly.
        return orderInfoBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index rather than the bean.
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
            // Inflated only when no recycled view is offered; the holder then caches every child
            // lookup in the row tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_bill, null);
            viewHolder.backgroundLL = (LinearLayout) convertView
                    .findViewById(R.id.item_bill_background);
            viewHolder.roomSytleTV = (TextView) convertView.findViewById(R.id.item_bill_room_style);
            viewHolder.paySytleTV = (TextView) convertView.findViewById(R.id.item_bill_pay_statu);
            viewHolder.totalTV = (TextView) convertView.findViewById(R.id.item_bill_total);
            viewHolder.activeIV = (ImageView) convertView.findViewById(R.id.item_bill_active);
            viewHolder.createTimeTV = (TextView) convertView
                    .findViewById(R.id.item_bill_detail_created);
            viewHolder.detailRL = (RelativeLayout) convertView.findViewById(R.id.item_bill_detail);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Binding happens after the recycle branch, so fresh and recycled rows are filled the same
        // way.
        OrderInfoBean infoBean = orderInfoBeans.get(position);
        if (infoBean != null) {
            // Position 0 gets the first-row background and every other position the regular one.
            // Setting it on every bind resets a recycled view that once showed row 0.
            if (position == 0) {
                viewHolder.backgroundLL.setBackgroundResource(R.drawable.bill_item_first_bg2);
            } else {
                viewHolder.backgroundLL.setBackgroundResource(R.drawable.bill_item_bg2);
            }
            // getStatus() must not be null, because equals is called on it.
            if (infoBean.getStatus().equals("pending")) {// 未支付
                viewHolder.paySytleTV.setBackgroundResource(R.drawable.rent_timeline_unpaid_bg);
                viewHolder.paySytleTV.setText("待支付");
                // Each branch sets the icon's visibility, so a recycled row never keeps the icon
                // from an earlier pending order.
                viewHolder.activeIV.setVisibility(View.VISIBLE);
            } else if (infoBean.getStatus().equals("finished")) {// 已支付完成
                viewHolder.paySytleTV.setBackgroundResource(R.drawable.rent_timeline_paid_bg);
                viewHolder.paySytleTV.setText("已支付");
                viewHolder.activeIV.setVisibility(View.GONE);
            } else {
                viewHolder.paySytleTV.setBackgroundResource(R.drawable.rent_timeline_fail_bg);
                viewHolder.paySytleTV.setText("未支付");
                viewHolder.activeIV.setVisibility(View.GONE);
            }
            viewHolder.roomSytleTV.setText(infoBean.getTitle());
            // The total is shown as returned by the bean, without the ￥ prefix the other adapters
            // add.
            viewHolder.totalTV.setText(infoBean.getTotal());
            viewHolder.createTimeTV.setText(FormatUtils.formatDate(infoBean.getCreated_at()));
        }

        return convertView;
    }

    static class ViewHolder {
        LinearLayout backgroundLL;// 背景
        TextView roomSytleTV;// 房屋类型
        TextView paySytleTV;// 支付状态
        TextView totalTV;// 总价
        ImageView activeIV;// 活动图标
        TextView createTimeTV;// 创建时间
        RelativeLayout detailRL;
    }
}
