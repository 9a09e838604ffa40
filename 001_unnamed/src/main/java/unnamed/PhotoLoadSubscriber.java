/*
 * Subscriber that receives an image URL string, logs it, and loads it with Glide into the personal
 * centre's photo view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.activity.felix.PersonCenterAty;

/**
 * 显示图片
 */
public class PhotoLoadSubscriber extends BaseSubscriber {
    final PersonCenterAty activity;

    public PhotoLoadSubscriber(PersonCenterAty activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        loadPhoto((String) o);
    }

    public void loadPhoto(String o) {
        Log.i(PersonCenterAty.getLogTag(activity), "onNext: url=" + o);

        Drawable drawable = activity.iv_photo_detail.getDrawable();
        // When the view already shows an image, that drawable becomes the placeholder so the old
        // photo stays visible until the new one arrives. With no current drawable the load runs
        // without a placeholder. dontAnimate stops Glide from cross-fading in both cases.
        if (null != drawable) {
            Glide.with(PersonCenterAty.getContext(activity))
                    .load(o)
                    .dontAnimate()
                    .placeholder(drawable)
                    .into(activity.iv_photo_detail);
        } else {
            Glide.with(PersonCenterAty.getActivityContext(activity))
                    .load(o)
                    .dontAnimate()
                    .into(activity.iv_photo_detail);
        }
    }
}
