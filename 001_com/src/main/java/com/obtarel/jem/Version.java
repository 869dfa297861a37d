/*
 * Holds build identification strings as public static fields, readable and writable from any
 * class.
 */
package com.obtarel.jem;

public class Version {
	public static String VersionString = "2.N";
	public static String VariantString = "MNI";
	public static String TimeStamp = "2015-12-16 15:23:33.0108";
}
