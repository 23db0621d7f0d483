/*
 * Time-zone helpers: one checks whether the device default zone follows GMT+8 rules, the other
 * shifts a Date's instant by the difference between two zones' offsets.
 */
package com.galdara.commonbase.baselib.utils;

import java.util.Date;
import java.util.TimeZone;

public class TimeZoneUtils {
    public static boolean isGmt8(){
        return TimeZone.getDefault().hasSameRules(TimeZone.getTimeZone("GMT+08"));
    }

    public static Date convertTimeZone(Date date, TimeZone srcTimeZone, TimeZone tarTimeZone){

        Date dstDate=null;
        if(date!=null){
            int timeOffset=srcTimeZone.getOffset(date.getTime())-
                    tarTimeZone.getOffset(date.getTime());
            // Offsets are taken at the date's own instant; source +8 h and target 0 give a
            // timeOffset of 28,800,000 ms, so the result is 8 hours earlier. A null date returns
            // null.
            dstDate=new Date(date.getTime()-timeOffset);
        }
        return dstDate;
    }
}
