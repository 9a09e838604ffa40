/*
 * Applies each Boolean emitted by a stream to a NotifyDebusAdp through the static
 * setCurLocEnabled. Completion and error handling are inherited from BaseSubscriber.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.NotifyDebus.NotifyDebusAdp;

public class NotifyDebusSubscriber extends BaseSubscriber {
    final NotifyDebusAdp adapter;

    public NotifyDebusSubscriber(NotifyDebusAdp adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNext(Object o) {
        applyState((Boolean) o);
    }

    //Logic
    public void applyState(Boolean state) {
        NotifyDebusAdp.setCurLocEnabled(adapter, state);
    }

}
