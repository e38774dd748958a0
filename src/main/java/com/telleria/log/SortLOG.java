package com.telleria.log;

/**
 * 整理日志消息
 */
public class SortLOG {

	/**
	 * Flags are copied once when the class is first loaded, so changes to PropertiesLOG values
	 * made later do not affect output; a null flag would throw on unboxing.
	 */
	private final static Boolean contentTime = PropertiesLOG.contentTime;
	private final static Boolean contentGrade = PropertiesLOG.contentGrade;
	private final static Boolean contentMessage = PropertiesLOG.contentMessage;
	private final static Boolean contentException = PropertiesLOG.contentMessage;

	// ------------------------------------------------------------------------------------------
	// Method
	// ------------------------------------------------------------------------------------------
	/**
	 * Build a log line from the enabled parts and print it
	 */
	public static void log(String time, String grade, String message, String path) {
		String content = "";
		// Parts are joined with no separator, in fixed order time, grade, message; if every flag
		// is off, an empty string is still printed.
		if (contentTime) {
			content = content + time;
		}
		if (contentGrade) {
			content = content + grade;
		}
		if (contentMessage) {
			content = content + message;
		}
		PrintLOG.print(content, path);
	}

	/**
	 * Build an exception log line from the enabled parts and print it
	 */
	public static void exception(String time, String grade, String message, String path) {
		String content = "";
		if (contentTime) {
			content = content + time;
		}
		if (contentGrade) {
			content = content + grade;
		}
		// Exception text follows log.content.message, as pError's text does.
		if (contentException) {
			content = content + message;
		}
		PrintLOG.print(content, path);
	}
}
