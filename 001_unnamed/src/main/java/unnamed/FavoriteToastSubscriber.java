/*
 * Subscriber that shows a toast after a favorite toggle. Each emitted Boolean picks the
 * cancel-favorite or favorite-success text, followed by the line name, an arrow and the
 * destination of the line's current direction.
 */
package unnamed;

import android.content.Context;

import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.bus.Line;

import rx.Subscriber;

public final class FavoriteToastSubscriber
  extends Subscriber
{
  final Context context;
  final Line line;
  
  public FavoriteToastSubscriber(Context context, Line line)
  {
    this.context = context;
    this.line = line;
  }
  
  @Override
  public void onNext(Object value)
  {
    showFavoriteToast((Boolean) value);
  }
  
  @Override
  public void onCompleted() {}
  
  @Override
  public void onError(Throwable throwable)
  {
    // Errors are only printed, and no toast appears.
    throwable.printStackTrace();
  }
  
  public void showFavoriteToast(Boolean cancelled)
  {
    if (cancelled.booleanValue()) {
      ToastUtil.showToast(context, "取消收藏" + line.name + "->" + line.dire.get(line.interval).to);
    } else {
      ToastUtil.showToast(context, "收藏成功" + line.name + "->" + line.dire.get(line.interval).to);
    }
  }
}
