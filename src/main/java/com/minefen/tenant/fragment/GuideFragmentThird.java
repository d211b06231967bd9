/*
 * Inflates a guide page whose button opens the login screen and then finishes the hosting
 * activity.
 */
package com.minefen.tenant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.login.LoginActivity;

public class GuideFragmentThird extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.guide_fragment_third, container, false);
        view.findViewById(R.id.btn_experience_immediately).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                // Finishing the host removes the guide from the back stack, so Back from login
                // does not return to it.
                getActivity().finish();
            }
        });
        return view;
    }
}
