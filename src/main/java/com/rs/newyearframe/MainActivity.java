package com.rs.newyearframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileNotFoundException;

/**
 * Start: asks for a photo, puts it in Utils.imageBitmap with the first frame and opens the
 * editing screen. A cancelled pick closes the app.
 */
public class MainActivity extends Activity
{
	static final int PICK_PHOTO = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
		pick.setType("image/*");
		startActivityForResult(pick, PICK_PHOTO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null) {
			Bitmap photo = null;
			try {
				photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			if (photo != null) {
				Utils.imageBitmap = photo;
				Utils.frameid = R.drawable.f1;
				startActivity(new Intent(this, SecondActivity.class));
			}
		}
		finish();
	}
}
