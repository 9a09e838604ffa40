/*
 * Observable source that shows a notice banner at the top of an activity and emits the stored
 * value when the banner text is tapped. On subscribe it finds the activity's content root and
 * either reuses an existing banner view or inflates one above the content. It then wires the close
 * icon and the text. Because it edits views, subscribing has to happen on the Android main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetra.app.bus.R;

import rx.Observable;
import rx.Subscriber;

public final class NotifyBannerOnSubscribe implements Observable.OnSubscribe {
    final Activity activity;

    public NotifyBannerOnSubscribe(Activity activity, String text, Object value) {
        this.activity = activity;
        this.text = text;
        this.value = value;
    }

    @Override
    public void call(Object subscriber) {
        showNotifyBanner((Subscriber) subscriber);
    }

    public void showNotifyBanner(Subscriber subscriber) {
        subscriber.onStart();

        // android.R.id.content is the frame that holds the activity's layout, and its first child
        // is treated as the activity's own root.
        View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View v = null;
        if (contentView != null && contentView instanceof ViewGroup) {
            ViewGroup rootView = (ViewGroup) contentView;
            if (rootView.getChildCount() > 0) {
                final View rootView1 = rootView.getChildAt(0);
                if (rootView1 != null) {
                    v = rootView1.findViewById(R.id.ll_notify_view);
                    // A banner that is already present is only made visible again, so its close
                    // listener stays as it was. Only the text listener is replaced below.
                    if (v != null) {
                        v.setVisibility(View.VISIBLE);
                    } else {
                        // A root that is not a linear layout is wrapped in a new vertical
                        // LinearLayout so the banner can sit above it. A linear root instead gets
                        // the banner inserted at index 0.
                        if (!(rootView1 instanceof LinearLayout || rootView1 instanceof LinearLayoutCompat)) {
                            LinearLayout ll = new LinearLayout(activity);
                            ll.setOrientation(LinearLayout.VERTICAL);

                            v = LayoutInflater.from(activity).inflate(R.layout.f_notify_aty, ll, false);

                            // The root has to be detached before it is added to the wrapper,
                            // because a view can have only one parent.
                            rootView.removeView(rootView1);
                            ll.addView(v);
                            ll.addView(rootView1);
                            rootView.addView(ll);
                        } else {
                            v = LayoutInflater.from(activity).inflate(R.layout.f_notify_aty, (ViewGroup) rootView1, false);
                            ((ViewGroup) rootView1).addView(v, 0);
                        }
                        final View v2 = v.findViewById(R.id.iv_close);
                        if (v2 != null) {
                            v2.setOnClickListener(new HideViewOnClick(this,v));
                        }
                    }
                } else {
                    throw new NullPointerException("the root view of activity is null");
                }
            } else {
                throw new NullPointerException("the root view does not contain any child view");
            }
        } else {
            throw new Resources.NotFoundException("content view not found or is not a viewgroup");
        }
        if (v != null) {
            TextView tvNotify = (TextView) v.findViewById(R.id.tv_notify);
            String notify = "下一站" + text + "，可以准备下车咯";
            tvNotify.setOnClickListener(new EmitValueOnClick(this, subscriber));
            tvNotify.setText(notify);
        } else {
            throw new NullPointerException("does not find R.layout.f_notify_aty layout");
        }
    }

    final String text;
    final Object value;
}
