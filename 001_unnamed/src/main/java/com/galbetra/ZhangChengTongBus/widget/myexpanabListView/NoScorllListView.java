package com.galbetra.ZhangChengTongBus.widget.myexpanabListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScorllListView extends ListView {

	public NoScorllListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScorllListView(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The two leftmost bits in the height measure spec have
		// a special meaning, hence we can't use them to describe height.
		// 应该就是去掉最高的两位 就能达到，在其他控件中能随listView的高度调整而调整，即使控件重叠也无所谓
		int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

		super.onMeasure(widthMeasureSpec, heightSpec);
	}
}
