/*
 * Click handler for a post's delete control. When the adapter has a presenter, it shows a
 * confirmation dialog built with that presenter and the post's publicId. Otherwise the click is
 * ignored.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.dialog.CircleDeleteDialog;

public class DeleteCircleClickListener implements View.OnClickListener {
    final CircleAdapter adapter;
    final String publicId;
    public DeleteCircleClickListener(CircleAdapter adapter, String publicId) {
        this.adapter = adapter;
        this.publicId = publicId;
    }
    @Override
    public void onClick(View v) {
        if(CircleAdapter.getPresenter(adapter)!=null){
            // This listener performs no deletion itself; the dialog receives everything it needs.
            CircleDeleteDialog  cDialog = new CircleDeleteDialog(CircleAdapter.getContext(adapter), CircleAdapter.getPresenter(adapter), publicId);
            cDialog.show();
        }
    }
}
