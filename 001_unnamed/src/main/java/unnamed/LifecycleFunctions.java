/*
 * Holds shared, stateless Rx function instances, so callers reuse one object of each kind instead
 * of allocating one per use.
 */
package unnamed;

import rx.Observable;
import rx.functions.Func1;

final class LifecycleFunctions {

    static final Func1<Throwable, Boolean> outsideLifecycleFilter = new OutsideLifecycleErrorHandler();

    static final Func1<Boolean, Boolean> booleanIdentity = new BooleanIdentityFunc();

    static final Func1<Object, Observable<Object>> objectToObservable = new ObjectToObservableFunc();
}
