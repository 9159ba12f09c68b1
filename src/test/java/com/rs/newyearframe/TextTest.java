/*
 * Tests the text dialog. Editing sets the preview's text, OK in the colour picker sets its colour
 * while Cancel keeps it, and a font row sets its typeface. Apply then puts on textImageView the
 * bitmap that textAsBitmap makes from that text, size 20, colour and font.
 */
package com.rs.newyearframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class TextTest extends EditingScreenTest
{
	/**
	 * Scans every pixel and stops at the first match.
	 */
	private static boolean has(Bitmap bitmap, int color)
	{
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				if (bitmap.getPixel(x, y) == color) {
					return true;
				}
			}
		}
		return false;
	}

	/** Opens the colour picker from the text dialog, sets its hue and presses OK or Cancel. */
	private static void pickHue(Dialog textDialog, int hue, int button)
	{
		clickIn(textDialog, R.id.textcolorbtn);
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		((SeekBar) ((LinearLayout) shadowOf(picker).getView()).getChildAt(1)).setProgress(hue);
		picker.getButton(button).performClick();
		idle();
	}

	@Test
	public void editColourFontAndApplyMakeTheTextPicture()
	{
		click(R.id.textViewbtn);
		Dialog textDialog = latestDialog();
		TextView preview = (TextView) textDialog.findViewById(R.id.textView1);

		clickIn(textDialog, R.id.edittextbtn);
		Dialog editDialog = latestDialog();
		((EditText) editDialog.findViewById(R.id.nameedittext)).setText("Happy");
		clickIn(editDialog, R.id.edittextokbtn);
		assertEquals("Happy", preview.getText().toString());

		// Hue 240 with OK must make the preview pure blue.
		pickHue(textDialog, 240, AlertDialog.BUTTON_POSITIVE);
		assertEquals(Color.BLUE, preview.getCurrentTextColor());
		// Cancel after moving the hue to 0 must leave blue in the preview and in
		// activity.textColor.
		pickHue(textDialog, 0, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Color.BLUE, preview.getCurrentTextColor());
		assertEquals(Color.BLUE, activity.textColor);

		clickIn(textDialog, R.id.textstylebtn);
		// Row 3 is the fourth font, tf4.
		activity.lv.performItemClick(null, 3, 3);
		assertSame(activity.tf4, preview.getTypeface());

		clickIn(textDialog, R.id.applybtn);
		Bitmap text = shown((ImageView) activity.findViewById(R.id.textImageView));
		// The applied picture must equal a fresh rendering of "Happy" at size 20 in blue with tf4.
		Bitmap expected = activity.textAsBitmap("Happy", 20, Color.BLUE, activity.tf4);
		assertTrue(expected.sameAs(text));
		assertTrue(has(text, Color.BLUE));
	}
}
