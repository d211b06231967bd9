/*
 * Adapts pending landlord requests to item_wait_landlord rows, recycling rows through a ViewHolder
 * tag. Each row shows the name or phone, the room number or info text, a line saying who started
 * the request, a new-request mark driven by a saved per-id boolean, and an avatar. setData swaps
 * in a reloaded list and redraws.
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
import com.minefen.tenant.model.LandlordReuqestList;
import com.minefen.tenant.utils.SharedPreferencesUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 与房东之间未处理的关联请求列表适配器
 */
public class LandlordRequestAdapter extends BaseAdapter {
    private Context mContext;
    private List<LandlordReuqestList> requestList;

    public LandlordRequestAdapter(Context context, List<LandlordReuqestList> requestList) {
        this.mContext = context;
        this.requestList = requestList;
    }

    /**
     * Swaps in a new list and redraws.
     */
    public void setData(List<LandlordReuqestList> requestList) {
        // The new list replaces the old by reference; notifyDataSetChanged then makes the ListView
        // call getCount and getView again.
        this.requestList = requestList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return requestList.size();
    }

    @Override
    public Object getItem(int position) {
        return requestList.get(position);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_wait_landlord, null);
            viewHolder.iconIV = (ImageView) convertView.findViewById(R.id.iv_landlord_pic);
            viewHolder.nameTV = (TextView) convertView.findViewById(R.id.tv_landlord_list_title);
            viewHolder.roomTV = (TextView) convertView.findViewById(R.id.tv_house_num);
            viewHolder.typeTV = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.redPointTV = (TextView) convertView.findViewById(R.id.tv_red_point);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every branch below sets its view, so a reused row is fully overwritten.
        LandlordReuqestList request = requestList.get(position);
        // A landlord without a user name is shown by phone number.
        if (request.name != null && !request.name.equals("")) {
            viewHolder.nameTV.setText(request.name);
        } else {
            viewHolder.nameTV.setText(request.phone);
        }
        // Requests the tenant sent by landlord id carry only info, no room number.
        if (request.roomNumber != null && !request.roomNumber.equals("")) {
            viewHolder.roomTV.setText(request.roomNumber);
        } else {
            viewHolder.roomTV.setText(request.info);
        }
        // Only the exact type "landlord_launch" counts as the landlord's invitation; any other
        // type is shown as the tenant's own request waiting for approval.
        if (request.type.equals("landlord_launch")) {
            viewHolder.typeTV.setText("房东邀请你关联");
        } else {
            viewHolder.typeTV.setText("等待房东同意");
        }
        // The mark stays until HouseFragment stores the landlord id as seen on the first click.
        if (SharedPreferencesUtils.getBoolean(mContext, "" + request.id, false)) {
            viewHolder.redPointTV.setVisibility(View.GONE);
        } else {
            viewHolder.redPointTV.setVisibility(View.VISIBLE);
        }
        // Same avatar rule as the landlord list: a blank url shows the default portrait, otherwise
        // Picasso loads it with that portrait as placeholder and error image.
        if (request.iconUrl != null && !request.iconUrl.equals("")) {
            Picasso.with(mContext).load(request.iconUrl)
                    .placeholder(R.drawable.tenant_head_portrait)
                    .error(R.drawable.tenant_head_portrait).into(viewHolder.iconIV);
        } else {
            // Set explicitly so a recycled row does not keep another request's avatar.
            viewHolder.iconIV.setImageResource(R.drawable.tenant_head_portrait);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView iconIV;// 头像
        TextView nameTV;// 房东名字
        TextView roomTV;// 房间
        TextView typeTV;// 请求类型
        TextView redPointTV;// 新请求标记
    }
}
