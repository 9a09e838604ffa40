/*
 * On click, opens a delete confirmation dialog for the comment text this listener was built with.
 * It passes the dialog the adapter's context and presenter, and it does nothing while the
 * presenter is null.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.AllMsgAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.dialog.CircleDeleteDialog;

/**
 *评论删除
 */

public class DeleteClickListener implements View.OnClickListener {

    final AllMsgAdapter adapter;
    /**
     * Passed unchanged to CircleDeleteDialog as its third argument.
     */
    final String content;

    public  DeleteClickListener(AllMsgAdapter adapter, String content) {

        this.adapter=adapter;
        this.content = content;
    }
    public void onClick(View v) {
        if (AllMsgAdapter.getCirclePresenter(adapter) != null) {
            new CircleDeleteDialog(AllMsgAdapter.getContext(adapter), AllMsgAdapter.getCirclePresenter(adapter), content).show();
        }

    }
}
