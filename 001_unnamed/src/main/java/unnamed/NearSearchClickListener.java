/*
 * Opens the bus search screen from the nearby fragment with request code 3, so the fragment's
 * onActivityResult receives the reply under that code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;

public class NearSearchClickListener implements View.OnClickListener {
    final NewNearByFg fragment;

    public NearSearchClickListener(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(NewNearByFg.hostContext(fragment), BusSearchActivity.class);
        fragment.startActivityForResult(intent, 3);
    }
}
