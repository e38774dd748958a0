/*
 * Forwards an object's text at info or error level to MakeLOG, gated by flags copied once from
 * PropertiesLOG.
 */
package com.telleria.log;

public class LOG
{
   private final static String info=GradeLOG.info;
   private final static String error=GradeLOG.error;
   private static final Boolean gradeInfo=PropertiesLOG.gradeInfo;
   private static final Boolean gradeError=PropertiesLOG.gradeError;
   
   public static void pInfo(Object object)
   {
	   if(gradeInfo)
	   {
		   // A null object throws here, but only while info logging is enabled.
		   MakeLOG.log(info,object.toString());
	   }
   }
   
   public static void pError(Object object)
   {
	   if(gradeError)
	   {
		   MakeLOG.log(error, object.toString());
	   }
   }
}
