/*
 * Holds the padded level labels that prefix each log line.
 */
package com.telleria.log;

public class GradeLOG
{
   public final static String info="   [INFO]    ";
   public final static String error="   [ERROR]   ";
}
