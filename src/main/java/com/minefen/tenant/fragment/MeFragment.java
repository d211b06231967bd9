/*
 * Shows the signed-in tenant's profile summary and sends taps on its rows to other screens or to a
 * customer service chat. initWidget inflates the layout, wires the click listeners and registers
 * the fragment as the chat library's user-info provider. onResume refreshes the name,
 * certification label and avatar from a fresh User each time the fragment comes back into view.
 * widgetClick picks the target by view id, and its feedback branch stores customerServiceId, the
 * field getUserInfo later reads.
 */
package com.minefen.tenant.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minefen.tenant.R;
import com.minefen.tenant.TennantApp;
import com.minefen.tenant.activity.me.CouponActivity;
import com.minefen.tenant.activity.me.PersonalInfoActivity;
import com.minefen.tenant.activity.me.SettingActivity;
import com.minefen.tenant.model.User;
import com.minefen.tenant.utils.CircularImage;
import com.minefen.tenant.view.RoundImageView;
import com.squareup.picasso.Picasso;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class MeFragment extends BaseFragment implements RongIM.UserInfoProvider {
    /**
     * Rebuilt in every onResume, so it reflects edits made on screens opened from here.
     */
    private User user;

    private CircularImage circular_icon;

    private RelativeLayout mineFeedBack;

    private RelativeLayout saleTiketRL;

    private RelativeLayout pullRL;

    private RelativeLayout infomationRL;

    private RelativeLayout settingRL;

    private RoundImageView rl_me_infomation_icon;

    private TextView userNameTV;

    private TextView certifiTV;

    /**
     * Set only in the feedback branch of widgetClick, so it is null until feedback is first
     * tapped.
     */
    private String customerServiceId;

    @Override
    protected View initWidget(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        infomationRL = (RelativeLayout) view.findViewById(R.id.me_infomation);
        saleTiketRL = (RelativeLayout) view.findViewById(R.id.me_sale_tiket);
        pullRL = (RelativeLayout) view.findViewById(R.id.me_pull);
        settingRL = (RelativeLayout) view.findViewById(R.id.me_setting);
        mineFeedBack = (RelativeLayout) view.findViewById(R.id.mine_feed_back);
        userNameTV = (TextView) view.findViewById(R.id.tv_user_name);
        certifiTV = (TextView) view.findViewById(R.id.fragment_me_certifi);
        rl_me_infomation_icon = (RoundImageView) view
                .findViewById(R.id.riv_me_infomation_icon);
        infomationRL.setOnClickListener(this);
        saleTiketRL.setOnClickListener(this);
        pullRL.setOnClickListener(this);
        settingRL.setOnClickListener(this);
        mineFeedBack.setOnClickListener(this);
        // From here on the chat library asks getUserInfo for user profiles.
        RongIM.setUserInfoProvider(this, false);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Recreated on each resume rather than once, so returning from PersonalInfoActivity shows
        // the updated name, status and avatar.
        user = new User(getActivity());

        // An empty username shows the label 姓名 (name) instead of a blank line.
        if (user.getUsername().equals("")) {
            userNameTV.setText("姓名");
        } else {
            userNameTV.setText(user.getUsername());
        }

        String isCertified = user.getCertified();
        // Maps the status to a label: "pending" shows under review, "finished" shows certified,
        // and any other value, including unknown ones, shows not certified.
        if (isCertified.equals("pending")) {
            certifiTV.setText("审核中");
        } else if (isCertified.equals("finished")) {
            certifiTV.setText("已认证");
        } else {
            certifiTV.setText("未认证");
        }
        // A null or empty URL skips Picasso and sets the default avatar directly; otherwise the
        // same avatar is the placeholder while loading and the fallback on a load error.
        if ((user.getIcon_url() == null) || (user.getIcon_url().equals(""))) {
            rl_me_infomation_icon
                    .setImageResource(R.drawable.tenants_default_avatar1);
        } else
            Picasso.with(getActivity()).load(user.getIcon_url())
                    .placeholder(R.drawable.tenants_default_avatar1)
                    .error(R.drawable.tenants_default_avatar1)
                    .into(rl_me_infomation_icon);
    }

    @Override
    protected void widgetClick(View v) {
        Intent intent;
        // Branches on the id of the clicked view; the ids match rows given a listener in
        // initWidget.
        switch (v.getId()) {
            case R.id.me_infomation:
                intent = new Intent(mActivity, PersonalInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.me_sale_tiket:
                intent = new Intent(mActivity, CouponActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_feed_back:
                // The app-wide singleton gets the customer service display name and an empty phone
                // before the chat opens.
                TennantApp mTenantApp = TennantApp.getInstance();
                mTenantApp.setName("客服");
                mTenantApp.setPhone("");

                // Pick the customer service account matching the server address
                if ("https://api.tenant.example/v11/".equals("https://api.tenant.example/v11/"))
                {
                    // Kept in a field rather than a local because getUserInfo builds its answer
                    // from it.
                    customerServiceId = "CUSTOMER_SERVICE_ID_A";
                } else {
                    customerServiceId = "CUSTOMER_SERVICE_ID_B";
                }
                RongIM.getInstance().startCustomerServiceChat(getActivity(), customerServiceId, "");

                break;
            case R.id.me_setting:
                intent = new Intent(mActivity, SettingActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        // Ignores userId and returns the same profile for every request; the + "" turns a
        // still-null customerServiceId into the text null instead of passing null on.
        return new UserInfo(customerServiceId + "", "", Uri.parse(""));
    }
}
