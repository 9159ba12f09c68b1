/*
 * Tests the launcher and the editing screen's start. A PNG is served through a registered content
 * Uri. Returning it as the pick must open SecondActivity with that photo under frame f1 and finish
 * the launcher, and a cancelled pick only finishes it. Further tests check that back clears
 * SecondActivity.isOpen and finishes, and that each font row shows its font.
 */
package com.rs.newyearframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class StartTest extends EditingScreenTest
{
	@Test
	public void pickedPhotoOpensEditingScreenUnderFirstFrame()
	{
		Bitmap picked = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
		picked.eraseColor(Color.RED);
		// PNG bytes give decodeStream a readable image through the content resolver.
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		picked.compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://media/external/images/media/7");

		MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The resolver hands out these bytes when the launcher opens the Uri.
		shadowOf(launcher.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		ShadowActivity shadow = shadowOf(launcher);
		Intent pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals("image/*", pick.getType());
		// Delivers the pick result to the launcher's onActivityResult.
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

		Intent edit = shadow.getNextStartedActivity();
		assertEquals(SecondActivity.class.getName(), edit.getComponent().getClassName());
		assertTrue(launcher.isFinishing());
		SecondActivity screen = Robolectric.buildActivity(SecondActivity.class, edit).setup().get();
		Bitmap shown = shown((ImageView) screen.findViewById(R.id.galleryImage));
		// Width 20 shows the picked bitmap itself is shown, not the 40-pixel setup photo.
		assertEquals(20, shown.getWidth());
		assertEquals(Color.RED, shown.getPixel(5, 5));
		assertEquals(R.drawable.f1, shadowOf(screen.findViewById(R.id.frameImage).getBackground()).getCreatedFromResId());
	}

	@Test
	public void cancelledPickClosesLauncher()
	{
		MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(launcher);
		Intent pick = shadow.getNextStartedActivity();
		// A cancelled result with no data must only finish the launcher and start nothing else.
		shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertTrue(launcher.isFinishing());
		assertNull(shadow.getNextStartedActivity());
	}

	@Test
	public void backClearsBbAndFinishes()
	{
		assertTrue(SecondActivity.isOpen);
		activity.onBackPressed();
		assertFalse(SecondActivity.isOpen);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void fontListShowsEachRowInItsFont()
	{
		// Row i must use the (i + 1)th font, tf1 through tf15.
		Typeface[] fonts = { activity.tf1, activity.tf2, activity.tf3, activity.tf4, activity.tf5, activity.tf6,
				activity.tf7, activity.tf8, activity.tf9, activity.tf10, activity.tf11, activity.tf12, activity.tf13,
				activity.tf14, activity.tf15 };
		ListAdapter rows = activity.lv.getAdapter();
		assertEquals(15, rows.getCount());
		for (int i = 0; i < 15; i++) {
			// A null convertView makes the adapter build a fresh row.
			TextView row = (TextView) rows.getView(i, null, activity.lv);
			assertSame("row " + i, fonts[i], row.getTypeface());
		}
	}
}
