package com.rs.newyearframe;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves the photo: one finger drags it, two fingers zoom it about their mid point and rotate it
 * by the change of their angle. The state is static, so SecondActivity can reset it.
 */
public class Touch implements View.OnTouchListener
{
	public static int NONE = 0;
	public static int DRAG = 1;
	public static int ZOOM = 2;
	public static int mode = NONE;
	public static float oldDist = 1f;
	public static float[] lastEvent = null;
	public static float d = 0f;
	public static float newRot = 0f;
	public static Matrix matrix = new Matrix();
	public static Matrix savedMatrix = new Matrix();
	public static PointF start = new PointF();
	public static PointF mid = new PointF();

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		ImageView view = (ImageView) v;
		switch (event.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			savedMatrix.set(matrix);
			start.set(event.getX(), event.getY());
			mode = DRAG;
			lastEvent = null;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			if (oldDist > 10f) {
				savedMatrix.set(matrix);
				midPoint(mid, event);
				mode = ZOOM;
			}
			lastEvent = new float[] { event.getX(0), event.getX(1), event.getY(0), event.getY(1) };
			d = rotation(event);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			lastEvent = null;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
			} else if (mode == ZOOM && event.getPointerCount() > 1) {
				float newDist = spacing(event);
				if (newDist > 10f) {
					matrix.set(savedMatrix);
					float scale = newDist / oldDist;
					matrix.postScale(scale, scale, mid.x, mid.y);
				}
				if (lastEvent != null) {
					newRot = rotation(event);
					matrix.postRotate(newRot - d, mid.x, mid.y);
				}
			}
			break;
		}
		view.setImageMatrix(matrix);
		return true;
	}

	/** Distance between the first two fingers. */
	static float spacing(MotionEvent event)
	{
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/** Mid point of the first two fingers. */
	static void midPoint(PointF point, MotionEvent event)
	{
		point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
	}

	/** Angle in degrees of the line from the second finger to the first. */
	static float rotation(MotionEvent event)
	{
		double deltaX = event.getX(0) - event.getX(1);
		double deltaY = event.getY(0) - event.getY(1);
		return (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
	}
}
