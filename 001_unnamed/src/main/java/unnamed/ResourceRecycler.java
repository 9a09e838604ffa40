/*
 * Recycles Glide resources on the main thread without letting one recycle run inside another. A
 * direct call recycles at once. A call made while a recycle is in progress is posted as a message,
 * and RecycleCallback carries it out later on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

public class ResourceRecycler {
  private boolean isRecycling;
  private final Handler handler = new Handler(Looper.getMainLooper(), new RecycleCallback());

  public ResourceRecycler() { }

  public void recycle(Resource<?> resource) {
    // Throws when called off the main thread, which is why the plain isRecycling flag is enough
    // without locking.
    Util.assertMainThread();
    if (isRecycling) {
      // Recursive call: post to the main thread to break the recursion.
      handler.obtainMessage(MSG_CLEAN_REF, resource).sendToTarget();
    } else {
      isRecycling = true;
      resource.recycle();
      isRecycling = false;
    }
  }

  private static final int MSG_CLEAN_REF = 1;

  static class RecycleCallback implements Handler.Callback {
    private RecycleCallback() { }

    @Override
    public boolean handleMessage(Message message) {
      if (message.what == MSG_CLEAN_REF) {
        Resource<?> resource = (Resource<?>) message.obj;
        resource.recycle();
        return true;
      }
      // Messages with any other code are not handled here, so false is returned.
      return false;
    }
  }
}
