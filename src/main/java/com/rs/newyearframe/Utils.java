package com.rs.newyearframe;

import android.graphics.Bitmap;

/**
 * State shared between the screens: the picked photo, the chosen frame and the save dialog's
 * throttle (time of its last showing in milliseconds, and how often it was shown).
 */
public class Utils
{
	public static Bitmap imageBitmap;
	public static int frameid;
	public static boolean bb;
	public static long time;
	public static int count;
}
