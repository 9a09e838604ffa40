/*
 * POST goes to case 1 and GET to case 2. Every other constant keeps 0, which matches no case.
 */
package unnamed;

import com.umeng.socialize.net.base.SocializeRequest;

public class RequestMethodSwitchMap {
    // Maps RequestMethod constants to the case indices of a switch over them.
    public static final int[] $SwitchMap$com$umeng$socialize$net$base$SocializeRequest$RequestMethod = new int[SocializeRequest.RequestMethod.values().length];

    static {
        // Each store is guarded so that if a constant is absent from the enum at runtime, its slot
        // simply stays 0.
        try {
            $SwitchMap$com$umeng$socialize$net$base$SocializeRequest$RequestMethod[SocializeRequest.RequestMethod.POST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$umeng$socialize$net$base$SocializeRequest$RequestMethod[SocializeRequest.RequestMethod.GET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
