/*
 * Click listener for the banner's close icon: any click sets the captured banner view to GONE and
 * ignores which view was clicked.
 */
package unnamed;

import android.view.View;

class HideViewOnClick implements View.OnClickListener {
    final View view;

    HideViewOnClick(NotifyBannerOnSubscribe owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(View view1) {
        view.setVisibility(View.GONE);
    }

    final NotifyBannerOnSubscribe owner;
}
