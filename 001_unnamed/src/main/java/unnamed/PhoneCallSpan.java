/*
 * Clickable text span that opens the dialer with its phone number filled in.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.spannable.SpannableClickable;

public final class PhoneCallSpan extends SpannableClickable {

    final String phone;

    public PhoneCallSpan(String phone) {
        this.phone = phone;
    }

    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        // ACTION_DIAL only fills in the number and the user still places the call. NEW_TASK is set
        // because the view's context may not be an Activity.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
