/*
 * Reclassifies the selected collected line as a home line from the settings popup. It first calls
 * removeCollected on the line, tags its next_time field with HOME_COLLECT and saves that type
 * through ObsBaseUtil. It then adds the line to the home list, redraws and shows the home section,
 * and closes the popup.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.CollectLineFg;
import com.galbetra.ZhangChengTongBus.Enum.CollectTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;

public class HomeCollectListener implements View.OnClickListener {
    final CollectLineFg.SettingClick click;

    public HomeCollectListener(CollectLineFg.SettingClick click) {
        this.click = click;
    }

    @Override
    public void onClick(View v) {
        click.removeCollected(click.selectedLine);
        click.selectedLine.next_time = CollectTypeEnum.HOME_COLLECT.toString();
        ObsBaseUtil.putCollectType(click.owner.mContext, click.selectedLine, CollectTypeEnum.HOME_COLLECT);

        click.owner.homeLines.add(click.selectedLine);
        click.owner.homeAdapter.notifyDataSetChanged();
        click.owner.mRlViewHome.setVisibility(View.VISIBLE);
        click.dismissPopup();
    }
}
