/*
 * List adapter for coupons: each CouponInfoBean becomes a row showing amount, title and either an
 * expiry date or a used marker. Status "available" gets the active background, hides the used icon
 * and shows the formatted expiry date followed by "截止". Any other status gets the used background,
 * shows the icon and reads "已使用". Rows are recycled through a ViewHolder kept in the row tag.
 */
package com.minefen.tenant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.tenant.R;
import com.minefen.tenant.model.CouponInfoBean;
import com.minefen.tenant.utils.FormatUtils;

import java.util.List;

/**
 * 优惠券适配器
 */
public class CouponAdapter extends BaseAdapter {
    private Context mContext;
    private List<CouponInfoBean> couponInfoBeans;
    /**
     * Holds the bean of the row bound most recently; getView overwrites it on every call, so it is
     * meaningful only during that call.
     */
    private CouponInfoBean couponInfoBean;

    public CouponAdapter(Context context, List<CouponInfoBean> couponInfoBeans) {
        this.mContext = context;
        this.couponInfoBeans = couponInfoBeans;
    }

    @Override
    public int getCount() {
        return couponInfoBeans.size();
    }

    @Override
    public Object getItem(int position) {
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
            // A row is inflated only when no recycled view is offered, and its child lookups are
            // cached in the holder.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon, null);
            viewHolder.couponBg = (FrameLayout) convertView.findViewById(R.id.item_coupon_bg);
            viewHolder.numberTV = (TextView) convertView.findViewById(R.id.item_coupon_number);
            viewHolder.styleTV = (TextView) convertView.findViewById(R.id.item_coupon_style);
            viewHolder.usedIV = (ImageView) convertView.findViewById(R.id.item_coupon_use_icon);
            viewHolder.useStatusTV = (TextView) convertView
                    .findViewById(R.id.item_coupon_use_status);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        couponInfoBean = couponInfoBeans.get(position);
        if (couponInfoBean != null) {
            // getStatus() must not be null. Both branches set background, icon visibility and
            // status text, so a recycled row keeps nothing from its previous coupon.
            if (couponInfoBean.getStatus().equals("available")) {
                viewHolder.couponBg.setBackgroundResource(R.drawable.me_coupon_bg);
                viewHolder.usedIV.setVisibility(View.GONE);
                // For an available coupon the status line is the formatted expiry date with "截止"
                // appended.
                viewHolder.useStatusTV.setText(FormatUtils.formatDate(couponInfoBean.getUse_expired_at()) + "截止");
            } else {
                viewHolder.couponBg.setBackgroundResource(R.drawable.me_coupon_used_bg);
                viewHolder.usedIV.setVisibility(View.VISIBLE);
                viewHolder.useStatusTV.setText("已使用");
            }
            // Amount and title are set for both statuses, with a ￥ prefix on the amount.
            viewHolder.numberTV.setText("￥" + couponInfoBean.getMoney());
            viewHolder.styleTV.setText(couponInfoBean.getTitle());
        }

        return convertView;
    }

    static class ViewHolder {
        FrameLayout couponBg;// 背景
        TextView numberTV;// 金额
        TextView styleTV;// 类型
        ImageView usedIV;// 优惠券使用Icon
        TextView useStatusTV;// 状态
    }
}
