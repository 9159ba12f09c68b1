package com.rs.newyearframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The effect list: one row for each picture it is given, in the order of the effects.
 */
public class EffectGalleryImageAdapter extends BaseAdapter
{
	private final Context context;
	private final Bitmap[] pictures;

	public EffectGalleryImageAdapter(Context context, Bitmap[] pictures)
	{
		this.context = context;
		this.pictures = pictures;
	}

	/** Decodes the given drawables, in their order. */
	static Bitmap[] pictures(Context context, int... drawables)
	{
		Bitmap[] pictures = new Bitmap[drawables.length];
		for (int i = 0; i < drawables.length; i++) {
			pictures[i] = BitmapFactory.decodeResource(context.getResources(), drawables[i]);
		}
		return pictures;
	}

	@Override
	public int getCount()
	{
		return pictures.length;
	}

	@Override
	public Object getItem(int position)
	{
		return pictures[position];
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView row = rowView(context, convertView);
		row.setImageBitmap(pictures[position]);
		return row;
	}

	/** An ImageView row that fits the list's width, reused where the list hands one back. */
	static ImageView rowView(Context context, View convertView)
	{
		if (convertView instanceof ImageView) {
			return (ImageView) convertView;
		}
		ImageView row = new ImageView(context);
		row.setAdjustViewBounds(true);
		row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		return row;
	}
}
