/*
 * Opens the bus search activity from the fragment with startActivityForResult and request code 3,
 * so the search result comes back through the fragment's onActivityResult under that code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;

public class SearchClickListener implements View.OnClickListener {
    final NewNearByFg fragment;

    public SearchClickListener(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(NewNearByFg.getAppContext(fragment), BusSearchActivity.class);
        fragment.startActivityForResult(intent, 3);
    }
}
