/*
 * Click handler that only closes the settings popup through SettingClick.dismissPopup, leaving
 * every line and list unchanged.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.CollectLineFg;

public class SettingEditListener implements View.OnClickListener {

    final CollectLineFg.SettingClick click;

    public SettingEditListener(CollectLineFg.SettingClick click) {
        this.click = click;
    }

    @Override
    public void onClick(View v) {
        click.dismissPopup();
    }
}
