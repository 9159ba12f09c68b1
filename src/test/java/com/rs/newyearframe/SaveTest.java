/*
 * Tests saving from the editing screen. Without text, the save button opens a choice dialog, and
 * saveImage writes a JPEG, shows a toast, broadcasts its Uri and opens a result dialog whose
 * images start GalleryActivity. With text, saving skips the choice. The throttle in Utils.time and
 * Utils.count decides whether the result dialog shows.
 */
package com.rs.newyearframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Date;
import java.util.List;

public class SaveTest extends EditingScreenTest
{
	private Intent nextGalleryStart()
	{
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Saves through the save button and returns the newest dialog shown. */
	private Dialog save()
	{
		click(R.id.savebtn);
		return latestDialog();
	}

	@Test
	public void saveWithoutTextWritesJpegAndItsDialogOpensGallery() throws Exception
	{
		// An older JPEG dated 1000 ms must sort below the new save in the gallery.
		File older = new File(activity.file, "1.jpg");
		assertTrue(older.createNewFile() && older.setLastModified(1000));
		Dialog choice = save();
		clickIn(choice, R.id.saveImage);
		File saved = activity.savedFile;
		assertEquals("Image saved successfully", ShadowToast.getTextOfLatestToast());
		assertTrue(saved.getParentFile().getName().equals("2019 New Year Frames") && saved.length() > 0);
		assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
		List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
		// The latest broadcast must carry the saved file's Uri.
		assertEquals(Uri.fromFile(saved), broadcasts.get(broadcasts.size() - 1).getData());

		Dialog done = latestDialog();
		assertNotNull(done.findViewById(R.id.mainlayout));
		clickIn(done, R.id.imageView1);
		Intent gallery = nextGalleryStart();
		// The gallery intent must carry the extra "dfd" set to 1.
		assertEquals(1, gallery.getIntExtra("dfd", 0));
		clickIn(done, R.id.imageView2);
		nextGalleryStart();

		GalleryActivity screen = Robolectric.buildActivity(GalleryActivity.class, gallery).setup().get();
		// The content view's first child is the ListView given to setContentView.
		ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(saved, list.getAdapter().getItem(0));
		assertEquals(older, list.getAdapter().getItem(1));
	}

	@Test
	public void saveIntoFolderThatCannotBeOpenedSaysSoAndStops() throws Exception
	{
		// A plain file stands where the folder should be, so writing into it fails.
		activity.file = File.createTempFile("not-a-folder", ".jpg");
		Dialog choice = save();
		clickIn(choice, R.id.saveImage);
		assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
		// After a failed save no further dialog opens and no screen starts.
		assertSame(choice, latestDialog());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void addTextThenApplyingEmptyTextSaysSo()
	{
		clickIn(save(), R.id.addtext);
		Dialog textDialog = latestDialog();
		clickIn(textDialog, R.id.edittextbtn);
		Dialog edit = latestDialog();
		((EditText) edit.findViewById(R.id.nameedittext)).setText("");
		clickIn(edit, R.id.edittextokbtn);
		clickIn(textDialog, R.id.applybtn);
		assertEquals("Text is not available", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveWithTextWritesStraightAway()
	{
		click(R.id.textViewbtn);
		clickIn(latestDialog(), R.id.applybtn);
		Dialog done = save();
		assertTrue(activity.savedFile.exists());
		assertNotNull(done.findViewById(R.id.mainlayout));
	}

	@Test
	public void dialogIsSkippedInsideTwoMinutesUnlessCountIsOne()
	{
		click(R.id.textViewbtn);
		clickIn(latestDialog(), R.id.applybtn);
		// Shown just now with count 2, so the save skips the dialog and goes straight to the
		// gallery.
		Utils.time = new Date().getTime();
		Utils.count = 2;
		Dialog before = latestDialog();
		assertSame(before, save());
		nextGalleryStart();

		// 130000 ms is over two minutes ago, so the dialog shows again and count goes from 2 to 3.
		Utils.time = new Date().getTime() - 130000;
		assertNotSame(before, save());
		assertEquals(3, Utils.count);
	}
}
