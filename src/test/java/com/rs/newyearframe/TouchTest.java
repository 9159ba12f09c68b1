/*
 * Tests touch moves by sending built MotionEvents to the photo and text views and reading their
 * image matrices. A drag must move only the touched view, since Touch and Touch1 keep separate
 * state. Two fingers spreading from 20 to 40 pixels apart must double the photo's scale.
 */
package com.rs.newyearframe;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;

public class TouchTest extends EditingScreenTest
{
	private static void touch(ImageView view, int action, float... xy)
	{
		// The coordinates come in x, y pairs, one pair for each finger, with pointer ids 0 upward.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	private static float value(ImageView view, int index)
	{
		float[] values = new float[9];
		view.getImageMatrix().getValues(values);
		return values[index];
	}

	@Test
	public void dragMovesPhotoAloneAndSpreadZoomsIt()
	{
		click(R.id.textViewbtn);
		// Applying text first gives textImageView a picture to move.
		clickIn(latestDialog(), R.id.applybtn);
		ImageView photo = (ImageView) activity.findViewById(R.id.galleryImage);
		ImageView text = (ImageView) activity.findViewById(R.id.textImageView);

		touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
		touch(photo, MotionEvent.ACTION_MOVE, 40, 30);
		touch(photo, MotionEvent.ACTION_UP, 40, 30);
		// Dragging from (10,10) to (40,30) translates by 30 and 20.
		assertEquals(30f, value(photo, Matrix.MTRANS_X), 0.01f);
		assertEquals(20f, value(photo, Matrix.MTRANS_Y), 0.01f);
		// The text view's matrix must still be unmoved.
		assertEquals(0f, value(text, Matrix.MTRANS_X), 0.01f);

		touch(text, MotionEvent.ACTION_DOWN, 10, 10);
		touch(text, MotionEvent.ACTION_MOVE, 15, 10);
		touch(text, MotionEvent.ACTION_UP, 15, 10);
		assertEquals(5f, value(text, Matrix.MTRANS_X), 0.01f);
		assertEquals(30f, value(photo, Matrix.MTRANS_X), 0.01f);

		touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
		// The pointer index 1 is shifted into the action, as a second finger's down event carries
		// it.
		touch(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 120, 100);
		// Both lines stay horizontal, so the angle does not change and only the scale changes: 40
		// / 20 = 2.
		touch(photo, MotionEvent.ACTION_MOVE, 90, 100, 130, 100);
		assertEquals(2f, value(photo, Matrix.MSCALE_X), 0.01f);
		assertEquals(2f, value(photo, Matrix.MSCALE_Y), 0.01f);
	}
}
