/*
 * Shows a tutorial overlay for the landlord section. When its got-it image is tapped, the overlay
 * removes itself from the hosting activity and then asks an optional listener to switch to page 1.
 */
package com.minefen.tenant.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minefen.tenant.R;

public class TeachLandlordFragment extends Fragment {
    private OnPageChangeListener listener;

    public void setListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teach_landlord,
                container, false);
        view.findViewById(R.id.iv_got_it).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The removal is committed before the callback runs; a fragment
                        // transaction commit is carried out asynchronously, and a null listener
                        // just closes the overlay.
                        getActivity().getFragmentManager().beginTransaction()
                                .remove(TeachLandlordFragment.this).commit();
                        if (listener != null) {
                            listener.onPageChanged(1);
                        }
                    }
                });
        return view;
    }

    /**
     * This nested type is separate from TeachBillFragment's interface of the same name, so a host
     * implements each one on its own; here the id passed is 1.
     */
    public interface OnPageChangeListener {
        public void onPageChanged(int id);
    }
}
