/*
 * Click handler that hides a view captured at construction, not the view that was clicked.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.service.NotifyService;

public class HideViewClickListener implements View.OnClickListener {
    final NotifyService service;
    final View view;

    public HideViewClickListener(NotifyService service, View view) {
        this.service = service;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        // GONE also frees the view's layout space.
        view.setVisibility(View.GONE);
    }
}
