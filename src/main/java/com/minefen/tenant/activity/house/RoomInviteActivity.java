/*
 * Only inflates the find_landlord layout; it wires no views and loads no data.
 */
package com.minefen.tenant.activity.house;

import android.app.Activity;
import android.os.Bundle;

import com.minefen.tenant.R;

public class RoomInviteActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_landlord);
	}

}
