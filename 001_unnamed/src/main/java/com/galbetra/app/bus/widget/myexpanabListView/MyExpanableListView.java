/*
 * A composite view that inflates a title bar with text and an icon over a NoScorllListView, and
 * shows or hides that list according to an opened flag. The constructors take the title, icon and
 * id from XML attributes, pass them to init, and then call setOpened(true), so the list starts
 * visible. setOpened stores the flag, applies it through setView and notifies the onStatusChange
 * listener if one is set. A listener set after construction therefore hears only later changes.
 */
package com.galbetra.app.bus.widget.myexpanabListView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.app.bus.R;

public class MyExpanableListView extends LinearLayout implements
		View.OnClickListener {
	private MyExpanableListView$onStatusChange mTitleChangeListner;
	
	// 是否开启
	private boolean mIsOpened = true;
	private TextView mTv_title;
	private RelativeLayout mTitle_title_layout;
	private ImageView mIv_icon;
	// list
	private ListView mListView;
	/**
	 * This is the view's own id field, which the overridden getId returns in place of the base
	 * view's id.
	 */
	private int id;
	Context context;

	private MyExpanableListView$ExpanableListViewEventListener mOnTitleBtnClickListener;

	public MyExpanableListView(Context context) {
		super(context);
		init(context, "", -1, R.drawable.maintitle_left_back);
		setOpened(this.mIsOpened);
	}

	public MyExpanableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 获取创建时的id号
		String idStr = attrs
				.getAttributeValue("http://schemas.android.com/apk/res/android",
						"id");
		if (idStr != null) {
			// The attribute string loses its first character and the rest is parsed as an integer;
			// a rest that is not numeric throws NumberFormatException.
			id = Integer.valueOf(idStr.substring(1));
		} else {
			id = -1;
		}
		TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.MyExpandList);
		// Styleable index 0 holds the title string resource and index 3 holds the icon. A value of
		// -1 marks an absent attribute and leaves an empty title and no icon.
		int title = array.getResourceId(0, -1);
		String Chars_title = "";
		if (title != -1) {
			Chars_title = (String) getResources().getText(title);
		}
		int imageRes = array.getResourceId(3,-1);
		array.recycle();
		init(context, Chars_title, imageRes, R.drawable.maintitle_left_back);
		setOpened(this.mIsOpened);
	}
	
	@Override
	public void setId(int id) {
		this.id = id;
	}

	@Override
	public int getId() {
		return this.id;
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 * @param title
	 */
	private void init(Context context, String title, int res_icon, int res_btn) {
		// The inflated layout must hold mylist as a NoScorllListView together with title_title,
		// title_title_layout and title_image_view, or the casts below fail.
		this.context=context;
		// 布局管理器
		LayoutInflater mLinearLayout = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 加载布局
		mLinearLayout.inflate(R.layout.my_expanablelist_layout, this);

		// listview
		mListView = (NoScorllListView) findViewById(R.id.mylist);
		mTv_title = (TextView) findViewById(R.id.title_title);
		mTitle_title_layout = (RelativeLayout) findViewById(R.id.title_title_layout);
		mIv_icon = (ImageView) findViewById(R.id.title_image_view);
		mTv_title.setText(title);
		if (res_icon != -1) {
			setIcon(res_icon);
		}
	}

	/**
	 * 设置listview的adapter
	 * 
	 * @param a
	 */
	public void setAdapter(ListAdapter a) {
		mListView.setAdapter(a);
	}

	/**
	 * 设置listview的item点击事件
	 * 
	 * @param listener
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mListView.setOnItemClickListener(listener);
	}

	/**
	 * 设置listview展开和缩回的事件
	 * 
	 * @param listener
	 */
	public void setOnChangeListner(MyExpanableListView$onStatusChange listener) {
		mTitleChangeListner = listener;
	}

	/**
	 * 设置绑定事件
	 * 
	 * @param handle
	 */
	public void setOnEventListener(MyExpanableListView$ExpanableListViewEventListener handle) {
		mOnTitleBtnClickListener = handle;
	}

	public void setTitleText(String txt, String color) {
		// An empty txt or color leaves that part unchanged. The color must be a form
		// Color.parseColor accepts, such as "#FF0000", or it throws IllegalArgumentException.
		if (mTv_title != null && !"".equals(txt)) {
			mTv_title.setText(txt);
		}
		if (mTv_title != null && !"".equals(color)) {
			mTv_title.setTextColor(Color.parseColor(color));
		}
	}

	public void setIcon(int res) {
		if (mIv_icon != null) {
			mIv_icon.setImageResource(res);
		}
	}

	public void setSinge() {
		mListView.setBackgroundColor(Color.parseColor("#F1F1F1"));
		// INVISIBLE keeps the list's space in the layout, unlike the GONE that setView uses when
		// closed, and mIsOpened is left as it was.
		mListView.setVisibility(View.INVISIBLE);
	}

	public boolean isOpened() {
		return this.mIsOpened;
	}

	public Bitmap createRepeater(int height, Bitmap Part) {
		// A zero height becomes 1 so that createBitmap gets a positive size.
		if (height == 0)
			height = 1;
		// Integer ceiling of the tile count: a height of 25 with a part 10 pixels high gives
		// (25+9)/10 = 3 copies at offsets 0, 10 and 20, the last one clipped at the bottom.
		int count = (height + Part.getHeight() - 1) / Part.getHeight();

		Bitmap bitmap = Bitmap.createBitmap(Part.getWidth(), height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		for (int i = 0; i < count; ++i) {
			int voffset = i * Part.getHeight();
			canvas.drawBitmap(Part, 0, voffset, null);
		}
		return bitmap;
	}

	/**
	 * 设置列表的状态
	 */
	public void setOpened(boolean goen) {
		this.mIsOpened = goen;
		setView();
		if (mTitleChangeListner != null) {
			mTitleChangeListner.onChange(goen);
		}
	}

	public void setListViewGoen() {
		mListView.setVisibility(View.INVISIBLE);
	}

	public void setView() {
		if (mIsOpened) {
			mListView.setVisibility(View.VISIBLE);
		} else {
			mListView.setVisibility(View.GONE);
		}
	}

	/**
	 * 事件处理
	 */
	public void onClick(View v) {
		v.getId();
	}

}
