/*
 * Forwards a click on a whole comment row to the adapter's item click listener. It passes the
 * row's root view, its position and its item, all captured when the listener was created.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.AllMsgAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;

/**
 *整个布局点击事件
 */

public  class ItemClickListener implements View.OnClickListener {
    final AllMsgAdapter adapter;
    final int position;
    final AllMsgAdapter.CommentHolder holder;
    final CircleItem item;

    public ItemClickListener(AllMsgAdapter allMsgAdapter, int position, AllMsgAdapter.CommentHolder holder, CircleItem item) {
        this.adapter=allMsgAdapter;
        this.position=position;
        this.holder=holder;
        this.item=item;
    }
    public void onClick(View v) {
        int p = position;
        // If the adapter returns no listener, this call throws NullPointerException, so a listener
        // must be set before rows can be clicked.
        AllMsgAdapter.getOnItemClickListener(adapter).onItemClick(holder.itemView, p,item);
    }
}
