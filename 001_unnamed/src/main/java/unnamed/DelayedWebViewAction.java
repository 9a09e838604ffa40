/*
 * Action1 fired by NetworkStatusAction's two-second timer; on the tick it opens NewWebAty from the
 * parent action's MainActivity, whatever Long value the timer emits.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.NewWebAty;

import rx.functions.Action1;

class DelayedWebViewAction implements Action1 {

    final NetworkStatusAction parent;

    DelayedWebViewAction(NetworkStatusAction statusAction) {
        parent = statusAction;
    }

    @Override
    public void call(Object aLong) {
        openWebView((Long) aLong);
    }

    public void openWebView(Long aLong) {
        NewWebAty.startAty(parent.activity);
    }
}
