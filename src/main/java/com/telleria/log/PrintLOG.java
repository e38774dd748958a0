/*
 * Sends a finished log line to the console, appends it to a file, or both, as two config flags
 * choose; the one-argument form uses the configured path.
 */
package com.telleria.log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class PrintLOG
{
    private static final Boolean printConsole = PropertiesLOG.printConsole;
    private static final Boolean printFile = PropertiesLOG.printFile;
    private static final String pathLog = PropertiesLOG.pathLog;
    
    public static void print(String log)
    {
        print(log, pathLog);
    }
    
    /**
     * As print(String), with the file line appended to path instead of log.path.log.
     */
    public static void print(String log, String path)
    {
        if (printConsole)
        {
            printConsole(log);
        }
        if (printFile)
        {
            printFile(log, path);
        }
    }
    
    public static void printConsole(String log)
    {
        System.out.println(log);
    }
    
    public static void printFile(String log, String path)
    {
        BufferedWriter bw = null;
        try
        {
            // The append flag true keeps earlier lines; the file is reopened and closed on every
            // call, so nothing stays open between writes.
            bw = new BufferedWriter(new FileWriter(new File(path), true));
            bw.write(log);
            bw.flush();
            // The line separator is written after flush and reaches the file only when close
            // flushes again.
            bw.newLine();
        }
        catch (Exception e)
        {
            // Open or write failures are printed to standard output and not rethrown, so the
            // caller carries on.
            System.out.println("异常：" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (bw != null)
                {
                    bw.close();
                }
            }
            catch (Exception e)
            {
                System.out.println("异常：" + e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
