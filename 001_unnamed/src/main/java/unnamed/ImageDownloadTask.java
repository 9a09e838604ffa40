/*
 * On the background thread, fetches each given start-screen image from its URL, decodes it and
 * saves the bitmap under the entry's id. Entries that fail or decode to null get no image saved.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.CityBackgroudManager;
import com.galbetra.app.bus.model.galbetra.ScreenBackGrounp;
import com.galbetra.app.bus.service.GetStartImageService;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a start-screen image for GetStartImageService and stores its bitmap with the saved entry (by id).
 */
public class ImageDownloadTask extends AsyncTask<ScreenBackGrounp, Void, Void> {
	private final GetStartImageService service;

	public ImageDownloadTask(GetStartImageService service) {
		this.service = service;
	}

	@Override
	protected Void doInBackground(ScreenBackGrounp... images) {
		CityBackgroudManager manager = new CityBackgroudManager(GetStartImageService.getContext(service));
		for (ScreenBackGrounp img : images) {
			// The try wraps each image separately, so one bad URL or stream is logged and the
			// remaining images still download.
			try {
				InputStream in = new URL(img.url).openStream();
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				if (bitmap != null) {
					manager.updateImg(img.id, bitmap);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
