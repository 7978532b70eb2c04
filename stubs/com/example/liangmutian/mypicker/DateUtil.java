// Stand-in for the date helper of the MyPicker library (com.example.liangmutian.mypicker),
// which no registry serves. Written from this app's calls.
package com.example.liangmutian.mypicker;

import java.util.ArrayList;
import java.util.List;

public class DateUtil {

    /**
     * Splits a "yyyy-MM-dd" date into its numbers.
     *
     * @return [year, month (1-12), day of month]
     */
    public static List<Integer> getDateForString(String date) {
        List<Integer> list = new ArrayList<>();
        for (String part : date.trim().split("-")) {
            list.add(Integer.parseInt(part.trim()));
        }
        return list;
    }
}
