/*
 * Runnable that, when run, starts a Glide request into a future target unless that target was
 * already cancelled.
 */
package unnamed;

import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.request.RequestFutureTarget;

public class CancellableRequestTask implements Runnable {

  final GenericRequestBuilder requestBuilder;
  final RequestFutureTarget futureTarget;

  public CancellableRequestTask(
      final GenericRequestBuilder requestBuilder,
      final RequestFutureTarget futureTarget
  ) {
    this.requestBuilder = requestBuilder;
    this.futureTarget = futureTarget;
  }

  @Override
  public void run() {
    // Checked at run time, so cancelling before execution skips the load.
    if (!futureTarget.isCancelled()) {
      requestBuilder.into(futureTarget);
    }
  }
}
