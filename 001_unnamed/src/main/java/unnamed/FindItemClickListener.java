/*
 * Routes a tap on a find-page entry by the marker inside its active string. url entries open in
 * the in-app web view, and tel entries ask for confirmation before calling. Anything else is
 * treated as an app package to launch, with the entry's down address opened in the web view when
 * that package is not installed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.WebViewAty;
import com.galbetra.ZhangChengTongBus.fragment.FindFragment;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.app.bus.R;

public class FindItemClickListener implements AdapterView.OnItemClickListener {

	final FindFragment fragment;

	public FindItemClickListener(FindFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
							long id) {

		String url = fragment.findDetails.get(position).active;
		// This uses contains rather than startsWith, so the marker may sit anywhere in the string,
		// and replace strips every occurrence: url:abc gives abc.
		if (url.contains("url:")) {
			String keyword = url.replace("url:", "");
			String titleStr = fragment.findDetails.get(position).title;

			WebViewAty.startAty(fragment.context,keyword,titleStr);


		} else if (url.contains("tel:")) {
			// The fragment keeps the raw string with its tel: marker still on it; only the dialog
			// text has the marker removed.
			FindFragment.setPhoneNumber(fragment, url);
			String phoneNumber = url.replace("tel:", "");
			new DialogComm(fragment.context, fragment, DialogTypeEnum.DialogCall).show(fragment.getString(R.string.dialog_notice),
					fragment.getString(R.string.call_phone) + phoneNumber + "\uff1f");
		} else{
			if (url.contains("uri:")) {
				url=url.replace("uri:","");
			}
			// With no marker left, the whole active string is used as the package name.
			if (FindFragment.isAppInstalled(fragment.context,url)){
				Intent intent=fragment.context.getPackageManager().getLaunchIntentForPackage(url);
				fragment.context.startActivity(intent);
			}else{
				// The fallback reads the entry's down field, not the active string.
				String titleStr = fragment.findDetails.get(position).title;
				WebViewAty.startAty(fragment.context,fragment.findDetails.get(position).down,titleStr);
			}

		}
	}

}
