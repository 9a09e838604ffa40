/*
 * When a group in the pin list view is expanded, asks the fragment's presenter to load from the
 * network the station list for the station held at that group's position in the fragment's
 * stationLists.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.widget.MyPinListView;

public class GroupExpandListener implements MyPinListView.onPinExpandListenner {
    final NewNearByFg fragment;

    public GroupExpandListener(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        fragment.presenter.loadStationListFromNet(NewNearByFg.getHostContext(fragment), fragment.stationLists.get(groupPosition).sta);
    }
}
