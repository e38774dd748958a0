package com.telleria.log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeLOG
{
    /**
     * The current local time as yyyy-MM-dd HH:mm:ss; the grade padding follows it, so no separator.
     */
    public static String time()
    {
        // A new formatter per call, since SimpleDateFormat instances are not thread-safe to share.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
