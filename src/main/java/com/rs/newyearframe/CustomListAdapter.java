package com.rs.newyearframe;

import android.content.Context;

/**
 * The frame list: one picture a row, frames f1..f10 in the order of SecondActivity's frames.
 */
public class CustomListAdapter extends EffectGalleryImageAdapter
{
	public CustomListAdapter(Context context)
	{
		super(context, pictures(context, R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5,
				R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10));
	}
}
