/*
 * Adapts a list of landlord beans to rows of the item_landlord layout, one row per bean in list
 * order, with the position as the item id. Rows are recycled through a ViewHolder tag, and each
 * bind sets every view, so a recycled row never keeps the previous landlord's text or picture.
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
import com.minefen.tenant.model.LandlordBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 已关联房东列表适配器：头像、房东名字和房间
 */
public class LandlordAdapter extends BaseAdapter {
    private Context mContext;
    private List<LandlordBean> landlordBeans;

    public LandlordAdapter(Context context, List<LandlordBean> landlordBeans) {
        this.mContext = context;
        // The list is kept by reference, so getCount and getView read whatever the caller's list
        // holds at that moment.
        this.landlordBeans = landlordBeans;
    }

    @Override
    public int getCount() {
        return landlordBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return landlordBeans.get(position);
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
            // Inflated with a null parent, so the inflater applies no layout parameters from the
            // row's root element.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_landlord, null);
            viewHolder.iconIV = (ImageView) convertView.findViewById(R.id.iv_landlord_pic);
            viewHolder.nameTV = (TextView) convertView.findViewById(R.id.tv_landlord_list_title);
            viewHolder.roomTV = (TextView) convertView.findViewById(R.id.tv_house_num);
            // The holder rides on the row view, so a recycled row skips the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LandlordBean landlordBean = landlordBeans.get(position);
        // A landlord without a user name is shown by phone number.
        if (landlordBean.landlordName != null && !landlordBean.landlordName.equals("")) {
            viewHolder.nameTV.setText(landlordBean.landlordName);
        } else {
            viewHolder.nameTV.setText(landlordBean.landlordPhone);
        }
        viewHolder.roomTV.setText(landlordBean.roomName);
        // A null or empty icon url shows the default portrait directly; otherwise Picasso shows
        // that portrait while loading and on error.
        if (landlordBean.landlordIcon != null && !landlordBean.landlordIcon.equals("")) {
            Picasso.with(mContext).load(landlordBean.landlordIcon)
                    .placeholder(R.drawable.tenant_head_portrait)
                    .error(R.drawable.tenant_head_portrait).into(viewHolder.iconIV);
        } else {
            // Set explicitly so a recycled row's old avatar is replaced.
            viewHolder.iconIV.setImageResource(R.drawable.tenant_head_portrait);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView iconIV;// 头像
        TextView nameTV;// 房东名字
        TextView roomTV;// 房间
    }
}
