/*
 * Rx Func1 that passes its Boolean input through unchanged, including null; call delegates to
 * identity.
 */
package unnamed;

import rx.functions.Func1;

final class BooleanIdentityFunc implements Func1<Boolean, Boolean> {
    @Override
    public Boolean call(Boolean aBoolean) {
        return identity(aBoolean);
    }

    public Boolean identity(Boolean aBoolean) {
        return aBoolean;
    }
}
