/*
 * Reclassifies the selected collected line as a work line from the settings popup. It first calls
 * removeCollected on the line, tags next_time with WORK_COLLECT and saves that type through
 * ObsBaseUtil. It then adds the line to the work list, redraws and shows the work section, and
 * closes the popup.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.CollectLineFg;
import com.galbetra.ZhangChengTongBus.Enum.CollectTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;

public class WorkCollectListener implements View.OnClickListener {

    final CollectLineFg.SettingClick click;

    public WorkCollectListener(CollectLineFg.SettingClick click) {
        this.click = click;
    }

    @Override
    public void onClick(View v) {
        click.removeCollected(click.selectedLine);
        click.selectedLine.next_time = CollectTypeEnum.WORK_COLLECT.toString();
        ObsBaseUtil.putCollectType(click.owner.mContext, click.selectedLine, CollectTypeEnum.WORK_COLLECT);

        click.owner.workLines.add(click.selectedLine);
        click.owner.workAdapter.notifyDataSetChanged();
        click.owner.mRlViewWork.setVisibility(View.VISIBLE);
        click.dismissPopup();
    }
}
