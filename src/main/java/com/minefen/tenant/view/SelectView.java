/*
 * A two-row choice control that records which row was picked, as 1 or 2, and swaps each row's
 * check icon when a row is clicked. initView looks up the child views once, and the public setters
 * then fill in the icons, texts and whether row 2 is visible. setImageSelectRes should be called
 * before the user can click, because onClick reuses the two stored icon ids, which are 0 until
 * then. whichIsChecked only reads the stored number and does not look at the views.
 */
package com.minefen.tenant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minefen.tenant.R;

/**
 * 选择条目
 * 
 */
public class SelectView extends LinearLayout implements View.OnClickListener {

	// 1图片为选中状态
	private int ImageRes_selected;
	private int ImageRes_unselected;
	// 1按钮为选中
	private int selectedItem = 1;

	private LinearLayout item1RL;
	private ImageView item1Icon;
	private TextView text1TV;
	// 1按钮选中状态图标
	private ImageView check1RB;

	private LinearLayout item2RL;
	private ImageView item2Icon;
	private TextView text2TV;
	// 2按钮选中状态图标
	private ImageView check2RB;

	/**
	 * The two shorter constructors chain here, so initView runs exactly once however the view is
	 * built.
	 */
	public SelectView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public SelectView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SelectView(Context context) {
		this(context, null);
	}

	/**
	 * 初始化界面
	 * 
	 * @param context
	 */
	private void initView(Context context) {

		// With this view as the root, inflate attaches the layout and returns this view. That
		// makes view.findViewById and plain findViewById search the same tree.
		View view = inflate(context, R.layout.view_select, this);

		// 找到子控件
		item1RL = (LinearLayout) view.findViewById(R.id.select_number1);
		item1Icon = (ImageView) findViewById(R.id.select_number1_icon);
		text1TV = (TextView) view.findViewById(R.id.select_number1_text);
		check1RB = (ImageView) view.findViewById(R.id.select_number1_check);

		item2RL = (LinearLayout) view.findViewById(R.id.select_number2);
		item2Icon = (ImageView) findViewById(R.id.select_number2_icon);
		text2TV = (TextView) view.findViewById(R.id.select_number2_text);
		check2RB = (ImageView) view.findViewById(R.id.select_number2_check);

		// 按钮点击事件
		item1RL.setOnClickListener(this);
		item2RL.setOnClickListener(this);
	}

	/**
	 * 设置被选中图片与未被选中图片
	 * 
	 * @param selected
	 * @param unselected
	 */
	public void setImageSelectRes(int selected, int unselected) {

		this.ImageRes_selected = selected;
		this.ImageRes_unselected = unselected;
		// Row 1 is shown as checked here, which matches the starting selectedItem of 1.
		check1RB.setImageResource(ImageRes_selected);
		check2RB.setImageResource(ImageRes_unselected);

	}

	/**
	 * 设置对应item条目Icon
	 * 
	 * @param item1IconRes
	 * @param item2IconRes
	 */
	public void setItemIconRes(int item1IconRes, int item2IconRes) {

		this.item1Icon.setImageResource(item1IconRes);
		this.item2Icon.setImageResource(item2IconRes);

	}

	/**
	 * 设置条目文字文本
	 * 
	 * @param item1Str
	 * @param item2Str
	 */
	public void setItemText(String item1Str, String item2Str) {

		this.text1TV.setText(item1Str);
		this.text2TV.setText(item2Str);

	}

	/**
	 * 是否显示item2
	 * 
	 * @param isShow
	 */
	public void setItem2Visiable(boolean isShow) {

		if (isShow) {
			item2RL.setVisibility(View.VISIBLE);
		} else {
			// GONE takes row 2 out of the layout, but selectedItem keeps its value, so
			// whichIsChecked can still return 2 after row 2 is hidden.
			item2RL.setVisibility(View.GONE);
		}

	}

	/**
	 * 返回被选中内容
	 * 
	 * @return
	 */
	public int whichIsChecked() {

		return selectedItem;
	}

	@Override
	public void onClick(View arg0) {
		// Each case writes both icons, so exactly one row shows the selected image. A click on any
		// other id reaches default and changes nothing.
		switch (arg0.getId()) {
		case R.id.select_number1:
			selectedItem = 1;
			check1RB.setImageResource(ImageRes_selected);
			check2RB.setImageResource(ImageRes_unselected);
			break;
		case R.id.select_number2:
			selectedItem = 2;
			check1RB.setImageResource(ImageRes_unselected);
			check2RB.setImageResource(ImageRes_selected);
			break;

		default:
			break;
		}
	}

}
