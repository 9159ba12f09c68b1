/*
 * Lists the files ending in ".jpg", in any letter case, in the "2019 New Year Frames" folder on
 * external storage. It sorts them by last-modified time, newest first, and shows each decoded file
 * as one row of a ListView. The rows reuse EffectGalleryImageAdapter.rowView.
 */
package com.rs.newyearframe;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Saved images: the JPEG files that SecondActivity wrote to "2019 New Year Frames", newest
 * first, each as its picture.
 */
public class GalleryActivity extends Activity
{
	/**
	 * Filled in onCreate before the adapter is set; the adapter reads it for every count and row.
	 */
	File[] savedFiles;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/" + "2019 New Year Frames");
		// listFiles returns null when the folder is missing or is not a directory.
		savedFiles = folder.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return name.toLowerCase().endsWith(".jpg");
			}
		});
		// A missing folder becomes an empty list, so the sort and the adapter never see null.
		if (savedFiles == null) {
			savedFiles = new File[0];
		}
		Arrays.sort(savedFiles, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				// Arguments are reversed for newest first: times 2000 and 1000 put the 2000 file
				// at row 0.
				return Long.compare(b.lastModified(), a.lastModified());
			}
		});

		ListView list = new ListView(this);
		list.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return savedFiles.length;
			}

			@Override
			public Object getItem(int position) {
				return savedFiles[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView row = EffectGalleryImageAdapter.rowView(GalleryActivity.this, convertView);
				// The file is decoded again each time its row is drawn; nothing is cached.
				row.setImageBitmap(BitmapFactory.decodeFile(savedFiles[position].getPath()));
				return row;
			}
		});
		setContentView(list);
	}
}
