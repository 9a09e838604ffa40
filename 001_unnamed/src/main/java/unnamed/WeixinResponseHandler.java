/*
 * WeChat SDK event handler that routes responses to the UMWXHandler by type. Type 1 goes to
 * onAuthCallback as a SendAuth.Resp, and type 2 goes to onShareCallback as a SendMessageToWX.Resp.
 */
package unnamed;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.handler.UMWXHandler;

public class WeixinResponseHandler implements IWXAPIEventHandler {
    final UMWXHandler handler;

    public WeixinResponseHandler(UMWXHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types are dropped, as are all incoming requests through onReq.
        switch (resp.getType()) {
            case 1:
                handler.onAuthCallback((SendAuth.Resp) resp);
                return;
            case 2:
                handler.onShareCallback((SendMessageToWX.Resp) resp);
                return;
            default:
                return;
        }
    }
}
