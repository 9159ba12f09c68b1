/*
 * Checks the frame and effect lists on the editing screen and the pixel rules of the static
 * filters, each run on a one-pixel bitmap.
 */
package com.rs.newyearframe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class ListsTest extends EditingScreenTest
{
	@Test
	public void frameRowPutsThatFrameOverPhotoAndButtonTogglesList()
	{
		ListView frames = (ListView) activity.findViewById(R.id.listframeimage);
		click(R.id.framebtn);
		assertEquals(View.VISIBLE, frames.getVisibility());
		assertEquals(10, frames.getAdapter().getCount());
		// Position 3 is the fourth row, so frame f4 is expected.
		frames.performItemClick(null, 3, 3);
		assertEquals(R.drawable.f4, Utils.frameid);
		assertEquals(R.drawable.f4, shadowOf(activity.findViewById(R.id.frameImage).getBackground()).getCreatedFromResId());
		assertEquals(View.INVISIBLE, frames.getVisibility());

		click(R.id.framebtn);
		assertEquals(View.VISIBLE, frames.getVisibility());
		click(R.id.framebtn);
		assertEquals(View.INVISIBLE, frames.getVisibility());
	}

	@Test
	public void effectRowShowsTheEffectOfThePhoto()
	{
		// Runs AsyncTask work at once on the calling thread, so the effect is done when the looper
		// is drained.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ListView effects = (ListView) activity.findViewById(R.id.listeffectimage);
		click(R.id.effectbtn);
		assertEquals(View.VISIBLE, effects.getVisibility());
		assertEquals(9, effects.getAdapter().getCount());
		effects.performItemClick(null, 2, 2);
		idle();
		Bitmap shown = shown((ImageView) activity.findViewById(R.id.galleryImage));
		// Each channel is 255 minus the photo's: 255 − 30 = 225, 255 − 100 = 155, 255 − 200 = 55.
		assertEquals(Color.rgb(225, 155, 55), shown.getPixel(3, 4));
		assertEquals(View.INVISIBLE, effects.getVisibility());
	}

	private static Bitmap pixel(int color)
	{
		Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		bitmap.setPixel(0, 0, color);
		return bitmap;
	}

	private static int out(Bitmap bitmap)
	{
		return bitmap.getPixel(0, 0);
	}

	@Test
	public void filtersKeepTheirPixelRules()
	{
		// Adding 60 gives 280, 70 and 160; red is clamped to 255.
		assertEquals(Color.rgb(255, 70, 160), out(SecondActivity.Brightness(pixel(Color.rgb(220, 10, 100)), 60)));
		// Subtracting 60 clamps red and green at 0 and leaves blue at 40.
		assertEquals(Color.rgb(0, 0, 40), out(SecondActivity.Brightness(pixel(Color.rgb(30, 60, 100)), -60)));

		Utils.imageBitmap = pixel(Color.RED);
		// 76 matches 255 × 0.299, rounded down.
		assertEquals(Color.rgb(76, 76, 76), out(activity.GreyScale(Utils.imageBitmap)));
		Utils.imageBitmap = pixel(Color.argb(128, 0, 0, 0));
		// Only alpha is checked here: the inverse must keep the pixel's alpha of 128.
		assertEquals(128, Color.alpha(out(SecondActivity.Invert(Utils.imageBitmap))));

		assertEquals(Color.rgb(0, 0, 255), out(SecondActivity.ColorFilter(pixel(Color.rgb(30, 100, 200)), 0, 0, 200)));
		assertEquals(Color.rgb(129, 255, 0), out(SecondActivity.Contrast(pixel(Color.rgb(128, 200, 50)), 100)));
		assertEquals(Color.rgb(255, 255, 250), out(SecondActivity.SepiaToneRed(pixel(Color.rgb(250, 250, 250)), 10, 10, 10, 0)));
		assertEquals(Color.rgb(100, 100, 0), out(SecondActivity.SepiaToneRed(pixel(Color.BLACK), 10, 10, 10, 0)));

		float[] hsv = new float[3];
		// (200,160,160) has saturation (200 − 160) / 200 = 0.2, and tripled it is 0.6.
		Color.colorToHSV(out(SecondActivity.Saturation(pixel(Color.rgb(200, 160, 160)), 3)), hsv);
		assertEquals(0.6f, hsv[1], 0.01f);
		// Saturation 0.5 tripled is 1.5, which is capped at 1, so green and blue drop to 0.
		assertEquals(Color.rgb(200, 0, 0), out(SecondActivity.Saturation(pixel(Color.rgb(200, 100, 100)), 3)));
	}
}
