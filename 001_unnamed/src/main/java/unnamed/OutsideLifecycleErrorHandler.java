/*
 * Rx error filter that returns true only for OutsideLifecycleException and rethrows any other
 * throwable.
 */
package unnamed;

import com.trello.rxlifecycle.OutsideLifecycleException;

import rx.exceptions.Exceptions;
import rx.functions.Func1;

final class OutsideLifecycleErrorHandler implements Func1<Throwable, Boolean> {

    @Override
    public Boolean call(Throwable throwable) {
        return isOutsideLifecycle(throwable);
    }

    public Boolean isOutsideLifecycle(Throwable throwable) {
        if (throwable instanceof OutsideLifecycleException) {
            return true;
        }
        // propagate throws, wrapping checked throwables in a RuntimeException, so the return after
        // it is not reached.
        Exceptions.propagate(throwable);
        return false;
    }
}
