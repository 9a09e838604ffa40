/*
 * Opens the notice detail screen for a tapped row of the SystemNoticeActivity list and marks that
 * notice as read in the notice manager first.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.SystemNoticeActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemNoticeDetailActivity;
import com.galbetra.app.bus.model.galbetra.NoticeList;

public class SystemNoticeItemClickListener implements AdapterView.OnItemClickListener {
    final SystemNoticeActivity target;
    public SystemNoticeItemClickListener(SystemNoticeActivity target) {
        this.target = target;
    }
    @Override
    public void onItemClick(AdapterView<?> listV, View arg1, int index,
                            long arg3) {
        // The item comes from the list's adapter at the tapped index, so the adapter must hold
        // NoticeList objects.
        NoticeList model = (NoticeList) listV.getAdapter().getItem(index);
        Intent i = new Intent(target, SystemNoticeDetailActivity.class);
        i.putExtra("intent_model_notice", model);
        // category is set to "1" after the model is put in the intent, then updateMessRead saves
        // the model with that value.
        model.category = 1 + "";
        SystemNoticeActivity.getNoticeManager(target).updateMessRead(model);
        // Started only after updateMessRead returns, so the read flag is stored before the detail
        // screen opens.
        target.startActivity(i);
    }
}
