/*
 * Holds the version label and build time stamp shown in the About dialog.
 */
package com.obtarel.jem.oldprototype;

public class Version {

	public static String VersionString = "2.F";
	public static String TimeStamp = "2009-01-29 15:06:18.0953";
	
}
