/*
 * Shared constants: a heap-utilization target read through a getter, classpath paths of the
 * bundled XML catalogs, and two fragments of a player URL.
 */
package com.MibeRen;

public class Constant {
	private static final float TARGET_HEAP_UTILIZATION = 0.75f;
	
	public static float getTargetHeapUtilization() {
		return TARGET_HEAP_UTILIZATION;
	}
	/**
	 * Read with getResourceAsStream by the list and grid activities, so these paths are relative
	 * to the classpath root.
	 */
	public static final String xmlURL = "com/xml/garb.xml";
	public static final String listenURL = "com/xml/listen.xml";
	public static final String mp3URL = "http://ting.sohu.com/flash/flash.jsp?product_id";
	public static final String mp3URL2 = "&sub_product_id=";
	
	
}
