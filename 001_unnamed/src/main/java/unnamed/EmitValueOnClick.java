/*
 * Click listener for the notice banner text that emits the owning banner's value to its subscriber
 * and then completes that subscriber.
 */
package unnamed;

import android.view.View;

import rx.Subscriber;

class EmitValueOnClick implements View.OnClickListener {
    final Subscriber subscriber;

    EmitValueOnClick(NotifyBannerOnSubscribe owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(View view) {
        subscriber.onNext(owner.value);
        subscriber.onCompleted();
    }

    final NotifyBannerOnSubscribe owner;
}
