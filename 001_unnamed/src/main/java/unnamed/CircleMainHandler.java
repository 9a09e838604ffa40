/*
 * Handler on the main circle screen that acts only on message 10, whose obj must be a String. The
 * string "false" clears the static CircleAdapter.isDelete flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CircleMainActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;

public class CircleMainHandler extends Handler {
    final CircleMainActivity activity;
    public CircleMainHandler(CircleMainActivity circlemmain) { this.activity = circlemmain; }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what)
        {

            case 10:
                // Any other string leaves the flag unchanged. A non-String obj throws
                // ClassCastException here, and a null obj throws at equals.
                String s = (String) msg.obj;
                if(s.equals("false"))
                    CircleAdapter.isDelete = false;
                break;
        }
    }
}
