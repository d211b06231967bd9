/*
 * A ListView with a pull-down header run by a small state machine: DONE, PULL_TO_REFRESH,
 * RELEASE_TO_REFRESH and REFRESHING. onTouchEvent records where a pull starts once the list is at
 * its top, moves the header through its top padding and sets the state; changeHeaderView turns the
 * state into text and the spinner. Letting go in RELEASE_TO_REFRESH starts REFRESHING and calls
 * the listener. The owner must then call onRefreshComplete, or the header stays shown and new
 * pulls are ignored.
 */
package com.minefen.tenant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.minefen.tenant.R;

/**
 * 下拉刷新列表: a ListView whose row 0 is a refresh header, so data rows start at position 1.
 * Pulling down from the top by more than the header's height and letting go calls
 * OnRefreshListener.onRefresh(); onRefreshComplete() hides the header again.
 */
public class MylistView extends ListView {

	// The header moves by a third of the finger's travel.
	private static final int RATIO = 3;

	private static final int DONE = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int RELEASE_TO_REFRESH = 2;
	private static final int REFRESHING = 3;

	private View headView;
	private TextView tipsTextView;
	private ProgressBar progressBar;
	private int headContentHeight;

	private int state = DONE;
	// Whether startY holds the point where a pull began
	private boolean isRecored;
	private int startY;

	private OnRefreshListener refreshListener;

	public MylistView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public MylistView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public MylistView(Context context) {
		this(context, null);
	}

	private void init(Context context) {
		headView = LayoutInflater.from(context).inflate(R.layout.view_mylistview, this, false);
		tipsTextView = (TextView) headView.findViewById(R.id.head_tipsTextView);
		progressBar = (ProgressBar) headView.findViewById(R.id.head_progressBar);

		// Measuring with no limits gives the header's natural height before any layout pass, so a
		// negative top padding of the same size can hide it.
		headView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headContentHeight = headView.getMeasuredHeight();
		// Hidden above the list until pulled
		headView.setPadding(0, -headContentHeight, 0, 0);
		// The header is added with no data object and marked not selectable.
		addHeaderView(headView, null, false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int y = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A pull can start only while the header row is the first visible row; further down
			// the list, moves are plain scrolling.
			if (getFirstVisiblePosition() == 0) {
				isRecored = true;
				startY = y;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// A gesture that scrolls up to the top records its start point at that moment, so the
			// pull is measured from there.
			if (!isRecored && getFirstVisiblePosition() == 0) {
				isRecored = true;
				startY = y;
			}
			if (isRecored && state != REFRESHING) {
				// Example with a 150 px header: a 480 px drag gives a pull of 160, which is at
				// least 150, so the state is RELEASE_TO_REFRESH with a top padding of 10. A 270 px
				// drag gives 90, PULL_TO_REFRESH and a padding of -60.
				int pull = (y - startY) / RATIO;
				if (pull > 0) {
					state = pull >= headContentHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
					headView.setPadding(0, pull - headContentHeight, 0, 0);
					changeHeaderView();
				} else if (state != DONE) {
					state = DONE;
					headView.setPadding(0, -headContentHeight, 0, 0);
					changeHeaderView();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Released past the full height: the header is shown at full size and the listener is
			// called.
			if (state == RELEASE_TO_REFRESH) {
				state = REFRESHING;
				headView.setPadding(0, 0, 0, 0);
				changeHeaderView();
				if (refreshListener != null) {
					refreshListener.onRefresh();
				}
			} else if (state == PULL_TO_REFRESH) {
				state = DONE;
				headView.setPadding(0, -headContentHeight, 0, 0);
				changeHeaderView();
			}
			// Cleared on every up or cancel, so the next gesture measures from its own start.
			isRecored = false;
			break;
		}
		// Every event is passed on, so the list still scrolls and takes clicks while the header
		// moves.
		return super.onTouchEvent(event);
	}

	// 根据状态更新头部文字
	private void changeHeaderView() {
		switch (state) {
		case RELEASE_TO_REFRESH:
			progressBar.setVisibility(View.GONE);
			tipsTextView.setText("松开刷新");
			break;
		case REFRESHING:
			progressBar.setVisibility(View.VISIBLE);
			tipsTextView.setText("正在刷新...");
			break;
		default:
			progressBar.setVisibility(View.GONE);
			tipsTextView.setText("下拉刷新");
			break;
		}
	}

	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public interface OnRefreshListener {
		void onRefresh();
	}

	/**
	 * Ends a refresh and hides the header; harmless when no refresh runs.
	 */
	public void onRefreshComplete() {
		state = DONE;
		headView.setPadding(0, -headContentHeight, 0, 0);
		changeHeaderView();
	}
}
