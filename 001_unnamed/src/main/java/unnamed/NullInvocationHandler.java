/*
 * Proxy invocation handler that ignores the method and arguments and returns null for every call,
 * so the proxy does nothing.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class NullInvocationHandler implements InvocationHandler {
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return null;
    }
}
