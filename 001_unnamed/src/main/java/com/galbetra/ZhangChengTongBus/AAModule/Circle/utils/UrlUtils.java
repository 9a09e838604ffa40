/*
 * Marks matches of two patterns in one builder: URL spans for web or ftp addresses, then
 * PhoneCallSpan spans for mobile numbers. Null or empty content gives an empty builder.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.PhoneCallSpan;

public class UrlUtils {
    /**
     * Matches the scheme, then "://", then one or more characters allowed in a URL. A match stops
     * at the first character outside that set, such as a space or a Chinese character.
     */
    private static final Pattern URL = Pattern.compile("(http|https|ftp)://[a-zA-Z0-9\\-._~:/?#@!$&'()*+,;=%]+");
    /**
     * Eleven digits: 1, then a digit from 3 to 9, then nine more.
     */
    private static final Pattern PHONE = Pattern.compile("1[3-9][0-9]{9}");

    /** The text with its web addresses made links and its mobile numbers made dial links. */
    public static SpannableStringBuilder formatUrlString(String content) {
        SpannableStringBuilder sp = new SpannableStringBuilder(TextUtils.isEmpty(content) ? "" : content);
        Matcher m = URL.matcher(sp);
        while (m.find()) {
            sp.setSpan(new URLSpan(m.group()), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        m = PHONE.matcher(sp);
        while (m.find()) {
            sp.setSpan(new PhoneCallSpan(m.group()), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}
