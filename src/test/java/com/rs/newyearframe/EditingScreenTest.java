/*
 * Sets up each test on the editing screen: a 40 by 30 photo of one colour, the first frame and a
 * zeroed save throttle go into Utils. Then SecondActivity is built and driven through its start-up
 * calls, and the main looper is drained. The helpers click views, always draining the looper
 * afterwards, and read the bitmap an ImageView shows.
 */
package com.rs.newyearframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Opens the editing screen on a one-colour photo, as the launcher leaves it. */
@RunWith(RobolectricTestRunner.class)
public abstract class EditingScreenTest
{
	/**
	 * One known colour lets the effect tests predict exact pixel values.
	 */
	static final int PHOTO_COLOUR = Color.rgb(30, 100, 200);
	SecondActivity activity;

	@Before
	public void openEditingScreen()
	{
		Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		photo.eraseColor(PHOTO_COLOUR);
		Utils.imageBitmap = photo;
		Utils.frameid = R.drawable.f1;
		// Utils fields are static and outlive a test, so the throttle is cleared to start each
		// test alike.
		Utils.time = 0;
		Utils.count = 0;
		activity = Robolectric.buildActivity(SecondActivity.class).setup().get();
		idle();
	}

	static void idle()
	{
		// Runs everything posted to the main thread, so clicks and dialogs have taken effect
		// before asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void click(int id)
	{
		activity.findViewById(id).performClick();
		idle();
	}

	static Dialog latestDialog()
	{
		return ShadowDialog.getLatestDialog();
	}

	static void clickIn(Dialog dialog, int id)
	{
		dialog.findViewById(id).performClick();
		idle();
	}

	static Bitmap shown(ImageView view)
	{
		// Assumes the view shows a BitmapDrawable; any other drawable fails the cast.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}
}
