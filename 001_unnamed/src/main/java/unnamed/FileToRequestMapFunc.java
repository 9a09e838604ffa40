/*
 * Turns one image file into a multipart parameter map for an upload call. call casts the item to
 * File. buildRequestMap then wraps the file as an image body under a key that carries its file
 * name, and adds a plain-text part naming the picture type.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.MainPresenter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.functions.Func1;

public class FileToRequestMapFunc implements Func1 {
   final MainPresenter presenter;

   public FileToRequestMapFunc(MainPresenter presenter) {
      this.presenter = presenter;
   }

   public Object call(Object value) {
      File file = (File) value;
      return buildRequestMap(file);
   }

   public Map<String, RequestBody> buildRequestMap(File file) {
      File[] files = new File[]{file};
      RequestBody[] requestBody1 = new RequestBody[3];
      requestBody1[0] = RequestBody.create(MediaType.parse("image/*"), file);
      Map params = new HashMap();

      for(int i = 0; i < files.length; ++i) {
         File f = files[i];
         RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), f);
         // Example: a.jpg gives the key file"; filename="a.jpg. Once this is quoted as a form-data
         // part name, it closes the name and adds a filename attribute.
         params.put("file\"; filename=\"" + f.getName(), requestBody);
      }

      params.put("pictureType", RequestBody.create(MediaType.parse("text/plain"), "Circles"));
      return params;
   }
}
