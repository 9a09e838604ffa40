/*
 * Glide downsampler that rounds the larger shrink ratio up to a power of two, so the decode fits
 * within the target size.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

public final class AtMostDownsampler extends Downsampler {

  @Override
  protected int getSampleSize(int inWidth, int inHeight, int outWidth, int outHeight) {
    int maxIntegerFactor =
        (int) Math.ceil(Math.max(inHeight / (float) outHeight, inWidth / (float) outWidth));
    int lesserOrEqualSampleSize = Math.max(1, Integer.highestOneBit(maxIntegerFactor));
    // Example: a 3.3 ratio ceils to 4, highestOneBit(4)=4 with no shift, giving 4; a factor of 5
    // gives 4 shifted up to 8.
    int greaterThanOrEqualSampleSize = lesserOrEqualSampleSize << (lesserOrEqualSampleSize < maxIntegerFactor ? 1 : 0);
    return greaterThanOrEqualSampleSize;
  }

  @Override
  public String getId() {
    return "AT_MOST.com.bumptech.glide.load.data.bitmap";
  }
}
