/*
 * Maps a path string to a File for the next stage of a stream. Creating the File neither touches
 * the disk nor checks that the path exists.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.MainPresenter;

import java.io.File;

import rx.functions.Func1;

public class PathToFileFunc implements Func1 {
   final MainPresenter presenter;

   public PathToFileFunc(MainPresenter presenter) {
      this.presenter = presenter;
   }

   public Object call(Object value) {
      return pathToFile((String) value);
   }

   public File pathToFile(String path){
      return new File(path);
   }
}
