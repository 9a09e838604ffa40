/*
 * Declares a bitmap pool: fetch a bitmap by size and config, put bitmaps back, remove the last
 * one, and report sizes and log text.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool2 {
  Bitmap get(int width, int height, Bitmap.Config config);
  
  int getSize(Bitmap bitmap);
  
  String logBitmap(int width, int height, Bitmap.Config config);
  
  String logBitmap(Bitmap bitmap);
  
  void put(Bitmap bitmap);
  
  Bitmap removeLast();
}
