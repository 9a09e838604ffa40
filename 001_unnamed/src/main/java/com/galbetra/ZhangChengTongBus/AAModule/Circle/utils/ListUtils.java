package com.galbetra.ZhangChengTongBus.AAModule.Circle.utils;

import java.util.List;

public class ListUtils {
    /** The items joined with commas, e.g. [a, b] gives "a,b". */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            // The comma goes only between items, so an empty list gives "".
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(s);
        }
        return sb.toString();
    }
}
