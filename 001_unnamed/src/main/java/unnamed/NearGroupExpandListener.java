/*
 * When a nearby group expands, loads that group's station list from the network through the
 * fragment's presenter, with the group position used as the index into stationLists.
 */
package unnamed;

import android.widget.ExpandableListView;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;

public class NearGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final NewNearByFg fragment;

    public NearGroupExpandListener(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        fragment.presenter.loadStationListFromNet(NewNearByFg.contextOf(fragment), fragment.stationLists.get(groupPosition).sta);
    }
}
