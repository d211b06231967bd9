/*
 * Filters the service hall topic titles passed in the "list" extra by substring match, using the
 * typed text when the keyboard's search action fires, and shows the matches. Tapping a match opens
 * the detail page. The tapped title is compared with the first three entries of the passed list to
 * pick the detail Tag, so the order of that list decides which page each title opens.
 */
package com.minefen.tenant.activity.me;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.minefen.tenant.R;
import com.minefen.tenant.activity.BaseActivity;
import com.minefen.tenant.adapter.StringAdapter;
import com.minefen.tenant.view.ClearEditText;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {
	private ArrayList<String> arrayList;
	private ArrayList<String> searchList;
	private ListView listview;
	private StringAdapter adapter;
	private LinearLayout ll_listview;
	private ClearEditText et_search;
	private TextView tv_cancel;

	@Override
	protected void initWidget() {
		setContentView(R.layout.activity_search);
		arrayList = new ArrayList<String>();
		// The passed list replaces the empty one just created; getExtras() is used directly, so
		// the caller must supply extras holding "list".
		arrayList = getIntent().getExtras().getStringArrayList("list");
		ll_listview = (LinearLayout) findViewById(R.id.ll_listview);
		listview = (ListView) findViewById(R.id.listview);
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(this);
		et_search = (ClearEditText) findViewById(R.id.et_search);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			private Intent intent;

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The title's index in the source list maps to a Tag: index 0 gives 2, index 1
				// gives 0, index 2 gives 1, and any other title gives 3. With the service hall's
				// order, the real-name title opens Tag 2, the same as tapping it there. The list
				// needs at least three entries, since get(1) and get(2) are reached when earlier
				// entries do not match.
				if (arrayList.get(0).equals("" + searchList.get(position))) {
					intent = new Intent(SearchActivity.this, ServiceHallDetailActivity.class);
					intent.putExtra("Tag", 2);
					startActivity(intent);
				} else if (arrayList.get(1).equals("" + searchList.get(position))) {
					intent = new Intent(SearchActivity.this, ServiceHallDetailActivity.class);
					intent.putExtra("Tag", 0);
					startActivity(intent);
				} else if (arrayList.get(2).equals("" + searchList.get(position))) {
					intent = new Intent(SearchActivity.this, ServiceHallDetailActivity.class);
					intent.putExtra("Tag", 1);
					startActivity(intent);
				} else {
					intent = new Intent(SearchActivity.this, ServiceHallDetailActivity.class);
					intent.putExtra("Tag", 3);
					startActivity(intent);
				}
			}
		});

		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search action runs the filter; returning false leaves the editor's
				// default handling in place.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					//隐藏软件盘
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
					getNewList();// 获取最新的list
				}

				return false;
			}
		});

	}

	// 将最新的list展示
	private void getNewList() {
		// Rebuilt on every search, so only matches for the current text are shown; an empty query
		// matches every entry, since contains("") is true.
		searchList = new ArrayList<String>();
		for (int i = 0; i < arrayList.size(); i++) {
			String searchText = et_search.getText().toString();
			if (arrayList.get(i).contains(searchText)) {
				searchList.add(arrayList.get(i));
			}
		}

		if (searchList != null) {
			adapter = new StringAdapter(SearchActivity.this, searchList);
			listview.setAdapter(adapter);
		}
		// The list container gets its background colour once results have been shown.
		ll_listview.setBackgroundColor(getResources().getColor(R.color.background));
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			finish();
			break;

		default:
			break;
		}

	}

}
