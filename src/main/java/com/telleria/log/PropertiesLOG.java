/*
 * Reads the log bundle once, at class load, into flags and a path that LOG, MakeLOG and PrintLOG
 * copy into their own constants, so later changes to these fields do not reach them. Each flag is
 * true only for the exact text true; any other value, such as TRUE or yes, gives false. A missing
 * key makes getString throw during class initialisation, so the classes that read these fields
 * fail to initialise too.
 */
package com.telleria.log;

import java.util.ResourceBundle;

public class PropertiesLOG
{
    /**
     * The base name log is looked up on the classpath, typically as log.properties; if it cannot
     * be found, this class fails to load.
     */
    private final static ResourceBundle resource = ResourceBundle.getBundle("log");
    static Boolean gradeInfo;
    static Boolean gradeError;
    
    static Boolean contentTime;
    static Boolean contentGrade;
    static Boolean contentMessage;
    
    static Boolean printConsole;
    static Boolean printFile;
    static String pathLog;
    
    static
    {
        // 获取配置属性
        String gradeInfoStr = resource.getString("log.grade.info");
        String gradeErrorStr = resource.getString("log.grade.error");
        String contentTimeStr = resource.getString("log.content.time");
        String contentGradeStr = resource.getString("log.content.grade");
        String contentMessageStr = resource.getString("log.content.message");
        String printConsoleStr = resource.getString("log.print.console");
        String printFileStr = resource.getString("log.print.file");
        
        // 布尔化
        if ("true".equals(gradeInfoStr))
        {
            gradeInfo = true;
        }
        else
        {
            gradeInfo = false;
        }
        
        if ("true".equals(gradeErrorStr))
        {
            gradeError = true;
        }
        else
        {
            gradeError = false;
        }
        
        if ("true".equals(contentTimeStr))
        {
            contentTime = true;
        }
        else
        {
            contentTime = false;
        }
        
        if ("true".equals(contentGradeStr))
        {
            contentGrade = true;
        }
        else
        {
            contentGrade = false;
        }
        
        if ("true".equals(contentMessageStr))
        {
            contentMessage = true;
        }
        else
        {
            contentMessage = false;
        }
        
        if ("true".equals(printConsoleStr))
        {
            printConsole = true;
        }
        else
        {
            printConsole = false;
        }
        
        if ("true".equals(printFileStr))
        {
            printFile = true;
        }
        else
        {
            printFile = false;
        }
        
        // 获取配置属性
        pathLog = resource.getString("log.path.log");
    }
    
}
