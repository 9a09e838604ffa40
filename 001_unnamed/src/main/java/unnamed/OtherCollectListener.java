/*
 * Marks the selected line with the OTHER collect type from the settings popup. It calls
 * removeCollected and records OTHER both on the line and through ObsBaseUtil. It asks the
 * presenter to delete the collection and closes the popup. Unlike the home and work listeners, it
 * adds the line to no list.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.CollectLineFg;
import com.galbetra.ZhangChengTongBus.Enum.CollectTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;

public class OtherCollectListener implements View.OnClickListener {

    final CollectLineFg.SettingClick click;

    public OtherCollectListener(CollectLineFg.SettingClick click) {
        this.click = click;
    }

    @Override
    public void onClick(View v) {
        click.removeCollected(click.selectedLine);
        // This check runs after removeCollected, so it sees the three lists as that call leaves
        // them; the empty state turns on only when all three are empty.
        if (click.owner.homeLines.isEmpty() && click.owner.workLines.isEmpty() && click.owner.otherLines.isEmpty()) {
            click.owner.setEmptyEnable(true);
        }
        click.selectedLine.next_time = CollectTypeEnum.OTHER.toString();
        ObsBaseUtil.putCollectType(click.owner.mContext, click.selectedLine, CollectTypeEnum.OTHER);
        click.owner.presenter.delCollection(click.owner.mContext, click.selectedLine);
        click.dismissPopup();
    }
}
