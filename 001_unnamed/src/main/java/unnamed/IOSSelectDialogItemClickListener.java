/*
 * List-item click handler for an IOSSelectDialog. It looks up the tapped row's text through the
 * dialog's adapter, reports position and text to the item listener, and closes the dialog only if
 * the listener returns true, so the listener can keep it open.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.AAModule.Login.IOSSelectDialog;

public class IOSSelectDialogItemClickListener
  implements AdapterView.OnItemClickListener {
    final IOSSelectDialog dialog;
    final IOSSelectDialog.IOSItemClickListenner listener;

    public IOSSelectDialogItemClickListener(final IOSSelectDialog d,
      final IOSSelectDialog.IOSItemClickListenner l) {
        dialog = d;
        listener = l;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
      final int position, final long id) {
        final String content =
          IOSSelectDialog.getAdapter(dialog).getItemText(position);
        if (listener.onItemClick(position, content)) {
            dialog.dismiss();
        }
    }
}
