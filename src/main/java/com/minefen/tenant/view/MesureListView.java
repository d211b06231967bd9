/*
 * ListView that measures all of its rows, so it reports its full content height instead of
 * scrolling internally.
 */
package com.minefen.tenant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**  
 * @Description: 自适应ListView
 */
public class MesureListView  extends ListView{
	
	public MesureListView(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	}

	public MesureListView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	}

	public MesureListView(Context context) {
	    super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
	    // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because the top two
	    // bits store the mode; with AT_MOST the list measures and sums the height of every row.
	    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
	    
	    super.onMeasure(widthMeasureSpec, expandSpec);
	    
	}

}
