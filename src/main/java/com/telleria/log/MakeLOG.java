/*
 * Builds one log line from time, level label and message, each part kept or dropped by a config
 * flag, then hands it to PrintLOG.
 */
package com.telleria.log;

public class MakeLOG
{
    private static final Boolean contentTime = PropertiesLOG.contentTime;
    private static final Boolean contentGrade = PropertiesLOG.contentGrade;
    private static final Boolean contentMessage = PropertiesLOG.contentMessage;
    
    public static void log(String grade, String message)
    {
        // With all three content flags off, an empty line is still printed.
        String log = "";
        if (contentTime)
        {
            log=log+TimeLOG.time();
        }
        if (contentGrade)
        {
            log+=grade;
        }
        if (contentMessage)
        {
            log+=message;
        }
        PrintLOG.print(log);
    }
}
