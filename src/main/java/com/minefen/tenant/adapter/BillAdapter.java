/*
 * List adapter for the user's bills: each OrderInfoBean becomes a row with room number, title,
 * total, date and a button whose role depends on status. Rows with status "pending" get a pay
 * button that opens BillWait2Activity with the order id. Every other row gets a delete button,
 * which leads through a confirmation dialog to deleteOrder. The order id travels as the button's
 * tag, so the dialog reads it from the ViewHolder when confirmed. A successful delete removes the
 * matching bean from the shared list and refreshes the view.
 */
package com.minefen.tenant.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.minefen.tenant.R;
import com.minefen.tenant.activity.bill.BillWait2Activity;
import com.minefen.tenant.model.OrderInfoBean;
import com.minefen.tenant.model.ResponseData;
import com.minefen.tenant.net.AllRequestServer;
import com.minefen.tenant.net.AsynHttpClient;
import com.minefen.tenant.utils.FormatUtils;

import java.util.List;

/**
 * 我的账单适配器
 */
public class BillAdapter extends BaseAdapter {
    /**
     * Used for inflating rows, reading colors, building the confirmation dialog and starting the
     * payment activity.
     */
    private Context mContext;

    /**
     * Held by reference, so deleteOrder's removal also changes the list the caller passed in.
     */
    private List<OrderInfoBean> orderInfoBeans;
    /**
     * Created lazily on the first delete and reused for later ones.
     */
    private AllRequestServer allRequestServer;

    public BillAdapter(Context context, List<OrderInfoBean> orderInfoBeans) {
        this.mContext = context;
        this.orderInfoBeans = orderInfoBeans;
    }

    @Override
    public int getCount() {
        return orderInfoBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index, not the bean; code that needs the bean must index
        // orderInfoBeans itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BillAdapter.ViewHolder viewHolder = null;
        // The bean is fetched before the recycle check so both the new-row and the recycled-row
        // paths can tag the button with its id.
        final OrderInfoBean infoBean = orderInfoBeans.get(position);
        if (convertView == null) {
            viewHolder = new BillAdapter.ViewHolder();
            // A new row is inflated only when no recycled view is offered; its holder is stored in
            // the row tag for reuse.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_bill, null);
            viewHolder.nameTV = (TextView) convertView
                    .findViewById(R.id.item_fragment_bill_record_name);
            viewHolder.statusTV = (TextView) convertView
                    .findViewById(R.id.item_fragment_bill_record_status);
            viewHolder.detailTV = (TextView) convertView
                    .findViewById(R.id.item_fragment_bill_record_detail);
            viewHolder.totalTV = (TextView) convertView
                    .findViewById(R.id.item_fragment_bill_record_total);
            viewHolder.timeTV = (TextView) convertView
                    .findViewById(R.id.item_fragment_bill_record_time);
            viewHolder.buttonTV = (TextView) convertView
                    .findViewById(R.id.item_fragment_bill_record_button);
            if (infoBean != null) {
                viewHolder.buttonTV.setTag(infoBean.getId());
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BillAdapter.ViewHolder) convertView.getTag();
            if (infoBean != null) {
                viewHolder.buttonTV.setTag(infoBean.getId());
            }
        }
        // 设置界面数据
        if (infoBean != null) {
            // Re-tagging here keeps the button's id equal to this position's order, even when a
            // recycled row last showed another order.
            viewHolder.buttonTV.setTag(infoBean.getId());
            if (infoBean.getRoom_number() != null) {
                viewHolder.nameTV.setText(infoBean.getRoom_number());
            } else {
                viewHolder.nameTV.setText("");
            }
            viewHolder.detailTV.setText(infoBean.getTitle());
            viewHolder.totalTV.setText("￥" + infoBean.getTotal());
            viewHolder.timeTV.setText(FormatUtils.formatDate(infoBean.getCreated_at()));
            // Only "pending" counts as unpaid; any other status, such as "finished", is shown as
            // completed and deletable. getStatus() must not be null, since equals is called on it.
            if (infoBean.getStatus().equals("pending")) {
                viewHolder.statusTV
                        .setTextColor(mContext.getResources().getColor(R.color.app_font_urge));
                viewHolder.statusTV.setText("等待支付");
                viewHolder.buttonTV.setBackgroundResource(R.drawable.item_urge_background);
                viewHolder.buttonTV
                        .setTextColor(mContext.getResources().getColor(R.color.app_font_urge));
                viewHolder.buttonTV.setText("去支付");
                // A fresh listener is attached on each bind and replaces the one left from a
                // recycled row, so the click opens this position's order.
                viewHolder.buttonTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, BillWait2Activity.class);
                        intent.putExtra("order_id", infoBean.getId());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                viewHolder.statusTV
                        .setTextColor(mContext.getResources().getColor(R.color.app_title_color));
                viewHolder.statusTV.setText("支付完成");
                viewHolder.buttonTV.setBackgroundResource(R.drawable.item_delete_background);
                viewHolder.buttonTV
                        .setTextColor(mContext.getResources().getColor(R.color.app_font_color1));
                viewHolder.buttonTV.setText("删除");
                // The listener keeps the ViewHolder rather than the id, so the id is read from the
                // button tag only when the dialog is confirmed.
                viewHolder.buttonTV.setOnClickListener(new DeleteClickListener(viewHolder));
            }
        }

        return convertView;
    }

    /**
     * Cached view lookups for one row, stored in the row tag so findViewById runs once per
     * inflated view.
     */
    static class ViewHolder {
        TextView nameTV;// 房屋
        TextView statusTV;// 状态
        TextView detailTV;// 名称
        TextView totalTV;// 总价
        TextView timeTV;// 时间
        TextView buttonTV;// 按钮
    }

    /**
     * 删除订单
     */
    private void deleteOrder(final String orderID) {
        if (allRequestServer == null) {
            allRequestServer = new AllRequestServer();
        }
        // The request runs asynchronously; the list changes only inside the success callback.
        allRequestServer.deleteSingleOrder(orderID, new AsynHttpClient.onResponseRequest() {
            @Override
            public void successed(String resuccessedMessage) {
                ResponseData responseData = JSONObject.parseObject(resuccessedMessage,
                        ResponseData.class);
                // Status "1" is treated as success; otherwise the server message is shown and the
                // list is left as it was.
                if (responseData.getStatus().equals("1")) {
                    Toast.makeText(mContext, "成功删除订单", Toast.LENGTH_SHORT).show();
                    // Removes the first bean whose id equals orderID. The break is required:
                    // removing inside a for-each and then continuing would throw
                    // ConcurrentModificationException.
                    for (OrderInfoBean infoBean : orderInfoBeans) {
                        if (infoBean.getId().equals(orderID)) {
                            orderInfoBeans.remove(infoBean);
                            break;
                        }
                    }
                    // Triggers a rebind, so the count and rows reflect the shortened list.
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(mContext, responseData.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            // A failed request shows nothing and leaves the list unchanged.
            @Override
            public void failed(String failedMessage) {

            }
        });
    }

    /**
     * Click handler for the delete button; it only opens the confirmation dialog, and deletion
     * happens after the user confirms.
     */
    private class DeleteClickListener implements View.OnClickListener {
        private BillAdapter.ViewHolder mViewHolder;

        public DeleteClickListener(BillAdapter.ViewHolder viewHolder) {
            this.mViewHolder = viewHolder;
        }

        @Override
        public void onClick(View v) {
            showDeleteDiaolog(mViewHolder);
        }
    }

    /**
     * 是否删除已完成订单
     */
    public void showDeleteDiaolog(BillAdapter.ViewHolder viewHolder) {
        // A final copy is needed so the anonymous dialog listener can reach the holder.
        final BillAdapter.ViewHolder mViewHolder = viewHolder;
        new AlertDialog.Builder(mContext).setTitle("提示").setMessage("确人删除已完成的订单？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Whatever order id the button was last bound to at confirm time is the
                        // one sent for deletion.
                        deleteOrder((String) mViewHolder.buttonTV.getTag());
                    }
                }).setNegativeButton("取消", null).create().show();
    }
}
