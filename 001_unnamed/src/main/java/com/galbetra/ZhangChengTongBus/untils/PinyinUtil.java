package com.galbetra.ZhangChengTongBus.untils;

import java.nio.charset.Charset;

/**
 * Initial letters of a name. GB2312's 3755 level-1 Chinese characters are ordered by pinyin, so a
 * character's GB2312 code falls in its initial letter's range; ASCII letters stay as they are and
 * every other character (rare Chinese characters included) gives '#'. Polyphones get the reading
 * GB2312 sorted them under (e.g. 重 gives z).
 */
public class PinyinUtil {
    /**
     * 24 bounds for 23 letters, so BOUNDS[i + 1] stays in range. Each letter owns [BOUNDS[i],
     * BOUNDS[i + 1]); codes below 1601 or from 5590 up get '#'.
     */
    private static final int[] BOUNDS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
            3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * No i, u or v, since no pinyin syllable starts with them; index i here pairs with BOUNDS[i].
     */
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";
    private static final Charset GB2312 = Charset.forName("GB2312");

    /** One letter per character of text, e.g. "厦门" gives "xm". */
    public static String getPingYin(String text) {
        StringBuilder sb = new StringBuilder();
        // text must not be null; the result always has text.length() characters.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only ASCII letters pass through; digits, spaces and punctuation go to initial and
            // come back as '#'.
            sb.append(c < 128 && Character.isLetter(c) ? c : initial(c));
        }
        return sb.toString();
    }

    private static char initial(char c) {
        // ASCII encodes to a single byte, so only two-byte GB2312 codes reach the range lookup.
        byte[] b = String.valueOf(c).getBytes(GB2312);
        if (b.length == 2) {
            // Zone-position number from the two bytes, e.g. 0xB0 0xA1 gives (176 - 160) * 100 +
            // (161 - 160) = 1601, the first bound.
            int code = ((b[0] & 0xff) - 160) * 100 + (b[1] & 0xff) - 160;
            for (int i = 0; i < LETTERS.length(); i++) {
                if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) {
                    return LETTERS.charAt(i);
                }
            }
        }
        return '#';
    }
}
