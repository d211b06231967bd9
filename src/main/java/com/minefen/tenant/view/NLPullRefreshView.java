/*
 * A LinearLayout that puts a refresh header above its content and runs it through the touch
 * pipeline. onInterceptTouchEvent decides when a downward drag belongs to the header, onTouchEvent
 * then moves the header's top margin, and the release either starts or cancels a refresh.
 * isRefreshing blocks new pulls until finishRefresh is called, and child 1 is taken as the
 * scrollable content.
 */
package com.minefen.tenant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.minefen.tenant.R;

/**
 * 下拉刷新容器: a vertical LinearLayout that puts the refresh_top_item header above the children
 * from the layout, hidden by a negative top margin. When the content is at its top, a downward
 * pull moves the header in; letting go with the header fully shown calls
 * RefreshListener.onRefresh(this) and keeps it shown until finishRefresh().
 */
public class NLPullRefreshView extends LinearLayout {

	// The header moves by half the finger's travel.
	private static final int RATIO = 2;

	private View refreshView;
	private TextView refreshText;
	private ProgressBar refreshProgress;
	// The header's top margin when hidden: minus its height
	private int refreshTargetTop;
	private int touchSlop;

	private int lastY;
	private boolean isRefreshing;
	private RefreshListener refreshListener;

	public NLPullRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public NLPullRefreshView(Context context) {
		this(context, null);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		// The system's minimum travel for a drag, so taps and small jitters stay with the content.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		refreshView = LayoutInflater.from(context).inflate(R.layout.refresh_top_item, this, false);
		refreshText = (TextView) refreshView.findViewById(R.id.refresh_text);
		refreshProgress = (ProgressBar) refreshView.findViewById(R.id.refresh_progress);
		// Relies on the header layout giving an exact height, which the negative margin then
		// hides: -120 for a 120 px header.
		refreshTargetTop = -refreshView.getLayoutParams().height;
		LayoutParams lp = (LayoutParams) refreshView.getLayoutParams();
		lp.topMargin = refreshTargetTop;
		// Added before the layout's own children are inflated into this view, so it stays first.
		addView(refreshView, 0, lp);
	}

	public void setRefreshListener(RefreshListener listener) {
		this.refreshListener = listener;
	}

	/**
	 * Takes over a downward move when the content under the header is at its top.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int y = (int) ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// lastY stays at the down point, so the next move counts the whole pull.
			if (!isRefreshing && y - lastY > touchSlop && !contentCanScrollUp()) {
				// Returning true takes over the rest of the gesture: later moves and the up go to
				// onTouchEvent, and the child gets a cancel.
				return true;
			}
			break;
		}
		return false;
	}

	private boolean contentCanScrollUp() {
		// Index 1 because the header sits at index 0. With only the header present, the content
		// counts as being at its top.
		return getChildCount() > 1 && getChildAt(1).canScrollVertically(-1);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int y = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Reached only when no child takes the down event; returning true keeps the gesture
			// here.
			lastY = y;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (isRefreshing) {
				return true;
			}
			LayoutParams lp = (LayoutParams) refreshView.getLayoutParams();
			// Each move adds half its travel, and the margin never goes below refreshTargetTop.
			// Example: with a 120 px header, a steady 240 px drag takes the margin from -120 to 0,
			// where the text switches to the release prompt.
			lp.topMargin = Math.max(refreshTargetTop, lp.topMargin + (y - lastY) / RATIO);
			lastY = y;
			refreshView.setLayoutParams(lp);
			refreshText.setText(lp.topMargin >= 0 ? "松开刷新" : "下拉刷新");
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (isRefreshing) {
				return true;
			}
			// A margin of 0 or more means the header was fully shown when the finger let go.
			if (((LayoutParams) refreshView.getLayoutParams()).topMargin >= 0) {
				startRefresh();
			} else {
				// After a short pull this also resets the margin, so the header is fully hidden
				// again.
				finishRefresh();
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	private void startRefresh() {
		isRefreshing = true;
		LayoutParams lp = (LayoutParams) refreshView.getLayoutParams();
		lp.topMargin = 0;
		refreshView.setLayoutParams(lp);
		refreshText.setText("正在刷新...");
		refreshProgress.setVisibility(View.VISIBLE);
		if (refreshListener != null) {
			// Called after the header is fixed at margin 0 and isRefreshing is set, so the
			// listener may call finishRefresh right away.
			refreshListener.onRefresh(this);
		}
	}

	/**
	 * Hides the header and allows the next pull.
	 */
	public void finishRefresh() {
		isRefreshing = false;
		LayoutParams lp = (LayoutParams) refreshView.getLayoutParams();
		lp.topMargin = refreshTargetTop;
		refreshView.setLayoutParams(lp);
		refreshText.setText("下拉刷新");
		refreshProgress.setVisibility(View.GONE);
	}

	public interface RefreshListener {
		void onRefresh(NLPullRefreshView view);
	}
}
