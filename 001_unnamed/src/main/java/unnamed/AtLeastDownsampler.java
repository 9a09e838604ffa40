/*
 * Glide downsampler whose sample size is the smaller whole ratio of source side to target side,
 * e.g. an 800x1000 source for a 300x300 target gives min(2,3)=2.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

public final class AtLeastDownsampler extends Downsampler {

  @Override
  protected int getSampleSize(int inWidth, int inHeight, int outWidth, int outHeight) {
    return Math.min(inHeight / outHeight, inWidth / outWidth);
  }

  @Override
  public String getId() {
    return "AT_LEAST.com.bumptech.glide.load.data.bitmap";
  }
}
