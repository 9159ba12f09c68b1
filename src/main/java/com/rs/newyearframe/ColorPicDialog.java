/*
 * Shows a colour picker as an AlertDialog built once in the constructor: a swatch above bars for
 * hue (0 to 360) and for saturation and value (0 to 100, scaled to 0 to 1). The hsv array is the
 * state shared by the bar listener and OK: any bar change re-reads every bar into it and repaints
 * the swatch, and OK turns it into a colour.
 */
package com.rs.newyearframe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Colour picker: hue, saturation and value bars under a swatch that shows the choice. OK hands
 * the chosen colour to the listener; Cancel tells it that nothing was chosen.
 */
public class ColorPicDialog
{
	public interface OnAmbilWarnaListener
	{
		void onOk(ColorPicDialog dialog, int color);

		void onCancel(ColorPicDialog dialog);
	}

	private final AlertDialog dialog;
	private final float[] hsv = new float[3];
	private final View swatch;
	private final SeekBar hueBar, saturationBar, valueBar;

	public ColorPicDialog(Context context, int color, final OnAmbilWarnaListener listener)
	{
		// colorToHSV keeps no alpha and HSVToColor gives an opaque colour, so a translucent input
		// comes back opaque.
		Color.colorToHSV(color, hsv);
		swatch = new View(context);
		swatch.setBackgroundColor(color);
		hueBar = bar(context, 360, hsv[0]);
		// Saturation and value are fractions shown as percents, so 0.456 becomes progress 46 after
		// rounding.
		saturationBar = bar(context, 100, hsv[1] * 100);
		valueBar = bar(context, 100, hsv[2] * 100);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 100);
		layout.addView(hueBar);
		layout.addView(saturationBar);
		layout.addView(valueBar);

		dialog = new AlertDialog.Builder(context)
				.setView(layout)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						// If no bar moved, hsv still holds the exact converted input colour rather
						// than the rounded bar positions.
						listener.onOk(ColorPicDialog.this, Color.HSVToColor(hsv));
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onCancel(ColorPicDialog.this);
					}
				})
				.create();
	}

	private SeekBar bar(Context context, int max, float value)
	{
		SeekBar bar = new SeekBar(context);
		bar.setMax(max);
		bar.setProgress(Math.round(value));
		// The listener is set after setProgress, so building a bar fires no callback while later
		// bar fields are still null.
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// All three bars are read, not only the moved one, so after any change hsv holds
				// every bar's rounded position.
				hsv[0] = hueBar.getProgress();
				hsv[1] = saturationBar.getProgress() / 100f;
				hsv[2] = valueBar.getProgress() / 100f;
				swatch.setBackgroundColor(Color.HSVToColor(hsv));
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		return bar;
	}

	public void show()
	{
		dialog.show();
	}
}
