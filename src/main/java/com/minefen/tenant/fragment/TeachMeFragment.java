/*
 * Shows a tutorial overlay for the profile screen. Tapping its got-it image removes the fragment
 * through the activity's fragment manager and then calls show on the listener, if one is set.
 */
package com.minefen.tenant.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minefen.tenant.R;

public class TeachMeFragment extends Fragment {
    /**
     * Null until setListener is called, so a tap before then only closes the overlay.
     */
    private ShowDialogListener listener;

    public void setListener(ShowDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teach_me, container, false);
        view.findViewById(R.id.iv_got_it).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().getFragmentManager().beginTransaction().remove(TeachMeFragment.this).commit();
                        if (listener != null) {
                            listener.show();
                        }
                    }
                });

        return view;
    }

    /**
     * The host's hook, taking no arguments and run after the overlay's removal is committed.
     */
    public interface ShowDialogListener {
        public void show();
    }
}
