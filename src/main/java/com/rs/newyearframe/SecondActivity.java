/*
 * Runs the photo-frame editing screen, where the chosen photo in Utils.imageBitmap sits under a
 * frame drawable named by Utils.frameid, and side buttons open a frame list, an effect list, text
 * dialogs, the saved-images screen and saving. An effect tap starts a MyAsyncTask, which runs one
 * of the static pixel filters on Utils.imageBitmap off the UI thread and puts the result in
 * galleryImage. The text dialogs share str, textColor, textface and the nameTextView preview, and
 * textAsBitmap turns those into the bitmap shown in textImage. saveImage writes framelayout as a
 * JPEG into a folder on external storage. It then either shows a follow-up dialog or goes straight
 * to GalleryActivity.
 */
package com.rs.newyearframe;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Random;

public class SecondActivity extends Activity 
{

	/**
	 * Its background is the current frame drawable, set from Utils.frameid in onCreate and again
	 * whenever a frame row is tapped.
	 */
	ImageView frameImage;
	/**
	 * Shows the bitmap built by textAsBitmap; a Touch1 listener is attached to it each time text
	 * or colour is applied.
	 */
	ImageView textImage;
	/**
	 * Screen size in pixels, captured in onCreate. Nearly every button, panel and dialog size in
	 * this class is a fraction of these two values.
	 */
	public static int screenHeight,screenWidth;
	private AdView adView;
	/**
	 * Channel bounds that the brightness, sepia, contrast and invert filters clamp or subtract
	 * against, so every written channel stays in 0–255.
	 */
	public static final int COLOR_MIN = 0;
	public static final int COLOR_MAX = 0xFF;
	/**
	 * Fifteen asset fonts loaded in onCreate. Row n of the font list maps to tf(n+1) both in the
	 * click listener and in ListDataAdapter.getView, so the two switches must stay in step.
	 */
	Typeface tf1,tf2,tf3,tf4,tf5,tf6,tf7,tf8,tf9,tf10,tf11,tf12,tf13,tf14,tf15;
	/**
	 * Row labels for the font list; its length sets the row count, so it must not exceed the 15
	 * cases in the font switches.
	 */
	private String[] listData;
	ListView lv;
	/**
	 * Built once by prepareAlertDialog around lv and reshown by every font-style button, so the
	 * same list view is never put into a second dialog.
	 */
	private AlertDialog mAlertDialog;
	ListView listframe;
	ListView listeffectimage;
	Button edittextokbtn,edittextcancelbtn;
	ImageView galleryImage,frameButton,saveButton,effectButton,textviewButton,viewButton,edittextButton,fontcolorButton,fontsizeButton,fontstyleButton,textapplyButton,addtextButton;
	FrameLayout relative,framelayout;
	/**
	 * Stays true until the first defaultTextZoomValues call, so the text's Touch1 state is reset
	 * only once per activity instance.
	 */
	Boolean zoomvalues = true;
	final Context context = this;
	RelativeLayout lineardialog,lineardialog1,middle;
	EditText nameEdittext;
	TextView textv;
	TextView nameTextView;
	/**
	 * Text to render. An empty string means no text has been applied yet, which makes the save
	 * button offer the add-text dialog instead of saving at once.
	 */
	public String str="";
	StateListDrawable frameStates,saveStates,effectStates,textStates,galleryStates;
	LinearLayout linearButton;
	InterstitialAd mInterstitialAd;
	/**
	 * For each button, true means the next tap opens its list and false means the list is open and
	 * the next tap closes it.
	 */
	Boolean isframe=true,iseffect=true;
	private InterstitialAd interstitial ;
	/**
	 * Passed to Paint.setTextSize, so it is in pixels, not scaled units.
	 */
	int textSize=20;
	int textColor = Color.GREEN;
	Bitmap bitmap,myBitmap;
	/**
	 * Field initialisers run before onCreate, so tf1 is still null here. textface stays null until
	 * a font row is tapped, and Paint then draws with its default typeface.
	 */
	Typeface textface=tf1;
	/**
	 * Output folder for saved JPEGs, created in onCreate if it does not exist.
	 */
	public File file;
	Date date;
	public static boolean isOpen;		
	Bitmap[] effectframes;
	File savedFile;
	public boolean framepress =false, effectpress=false;
	ImageView saveimageButton;
	/**
	 * Set to 1 by the follow-up dialog's save button and to 0 by its cancel button or when the
	 * dialog is skipped, always just before GalleryActivity is started.
	 */
	public static int cc;
	/**
	 * Frame drawables indexed by frame-list row; a tapped row must be below 10 or the lookup
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private int frames[];
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    // isOpen is set here and cleared in onBackPressed.
	    isOpen = true; 
        // Title and fullscreen requests must come before setContentView, because the platform
        // throws once content has been set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.second_main);
	 
		// On a 1920×1080 landscape display these give screenWidth 1920 and screenHeight 1080, the
		// sizes used in the examples below.
		DisplayMetrics dm = new DisplayMetrics();
	 	getWindowManager().getDefaultDisplay().getMetrics(dm);
	 	 screenWidth = dm.widthPixels;
	     screenHeight = dm.heightPixels;
	     
	     frameImage=(ImageView) findViewById(R.id.frameImage);
	     galleryImage=(ImageView) findViewById(R.id.galleryImage);
	     textImage = (ImageView)findViewById(R.id.textImageView);
	     linearButton=(LinearLayout) findViewById(R.id.linearLayout2);
	     // Button column width is a seventh of the screen, e.g. 1920/7 = 274 pixels after integer
	     // division.
	     linearButton.getLayoutParams().width=screenWidth/7;
	     relative=(FrameLayout) findViewById(R.id.relative);
	     
		     // galleryImage starts with the very bitmap that every effect later reads, so an
		     // effect always starts from the unfiltered photo.
		     galleryImage.setImageBitmap(Utils.imageBitmap);
	    	 frameImage.setBackgroundResource(Utils.frameid);

	    	 // The folder is fixed under the external storage root; mkdirs runs only when it is
	    	 // missing, so existing saves are kept.
	    	 file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/" + "2019 New Year Frames");
			if (!file.exists()) {
				file.mkdirs();
			}
			date=new Date();
			
			frames = new int[]{R.drawable.f1,R.drawable.f2,R.drawable.f3,R.drawable.f4,R.drawable.f5,R.drawable.f6,R.drawable.f7,
					R.drawable.f8,R.drawable.f9,R.drawable.f10};	
			// One picture for each effect, in the order of MyAsyncTask's switch.
			effectframes = EffectGalleryImageAdapter.pictures(this, R.drawable.effect_brightness,R.drawable.effect_grey,R.drawable.effect_invert,
					R.drawable.effect_colour,R.drawable.effect_sepia,R.drawable.effect_flea,R.drawable.effect_contrast,R.drawable.effect_snow,
					R.drawable.effect_saturation);
						
	         tf1=Typeface.createFromAsset(getAssets(),"fonts/Head Case.ttf");
        	 tf2=Typeface.createFromAsset(getAssets(),"fonts/influence.ttf");
        	 tf3=Typeface.createFromAsset(getAssets(),"fonts/Pinstripe-Bitmap.ttf");
        	 tf4=Typeface.createFromAsset(getAssets(),"fonts/FORTSSH_.ttf");
        	 tf5=Typeface.createFromAsset(getAssets(),"fonts/My Angle.ttf");
        	 tf6=Typeface.createFromAsset(getAssets(),"fonts/WithTheWaves.ttf");
        	 tf7=Typeface.createFromAsset(getAssets(),"fonts/Old Bookshop HK.ttf");
        	 tf8=Typeface.createFromAsset(getAssets(),"fonts/PalMod.ttf");
        	 tf9=Typeface.createFromAsset(getAssets(),"fonts/Teenage Dreams.otf");
        	 tf10=Typeface.createFromAsset(getAssets(),"fonts/Yedra Purpurea.ttf");
        	 tf11=Typeface.createFromAsset(getAssets(),"fonts/Breakable.otf");
        	 tf12=Typeface.createFromAsset(getAssets(),"fonts/Feathergraphy2.ttf");
        	 tf13=Typeface.createFromAsset(getAssets(),"fonts/marcelle_script.ttf");
        	 tf14=Typeface.createFromAsset(getAssets(),"fonts/ZombieTreats.ttf");
        	 tf15=Typeface.createFromAsset(getAssets(),"fonts/Kingthings Inkydinky.ttf");
	         
	         
	         // lv is built in code rather than inflated, and it must exist before
	         // prepareAlertDialog, which makes it the font dialog's view.
	         lv=new ListView(this);
			 listData = new String[]{"select a font style","select font style","select a font style","select a font style","select a font style",
					 "select a font style","select a font style","select a font style","select a font style","select a font style",
					 "select a font style","select a font style","select a font style","select a font style","select a font style"};
			 ListDataAdapter adapter = new ListDataAdapter(listData);
			 lv.setAdapter(adapter);
			 
			 prepareAlertDialog();
			 
			 	lv.setOnItemClickListener(new OnItemClickListener() {
	
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The position picks a typeface, shows it on nameTextView and stores it in
						// textface for the next textAsBitmap call. nameTextView is whichever text
						// dialog preview was opened last, so a text dialog must have been shown
						// before this list is used.
						switch(position)
						{
						case 0:
							nameTextView.setTypeface(tf1);
							textface=tf1;
							mAlertDialog.cancel();
							break;
						case 1:
							nameTextView.setTypeface(tf2);
							textface=tf2;
							mAlertDialog.cancel();
							break;
						case 2:
							nameTextView.setTypeface(tf3);
							textface=tf3;
							mAlertDialog.cancel();
							break;
						case 3:
							nameTextView.setTypeface(tf4);
							textface=tf4;
							mAlertDialog.cancel();
							break;
						case 4:
							nameTextView.setTypeface(tf5);
							textface=tf5;
							mAlertDialog.cancel();
							break;
						case 5:
							nameTextView.setTypeface(tf6);
							textface=tf6;
							mAlertDialog.cancel();
							break;
						case 6:
							nameTextView.setTypeface(tf7);
							textface=tf7;
							mAlertDialog.cancel();
							break;
						case 7:
							nameTextView.setTypeface(tf8);
							textface=tf8;
							mAlertDialog.cancel();
							break;
						case 8:
							nameTextView.setTypeface(tf9);
							textface=tf9;
							mAlertDialog.cancel();
							break;
						case 9:
							nameTextView.setTypeface(tf10);
							textface=tf10;
							mAlertDialog.cancel();
							break;
						case 10:
							nameTextView.setTypeface(tf11);
							textface=tf11;
							mAlertDialog.cancel();
							break;
						case 11:
							nameTextView.setTypeface(tf12);
							textface=tf12;
							mAlertDialog.cancel();
							break;
						case 12:
							nameTextView.setTypeface(tf13);
							textface=tf13;
							mAlertDialog.cancel();
							break;
						case 13:
							nameTextView.setTypeface(tf14);
							textface=tf14;
							mAlertDialog.cancel();
							break;
						case 14:
							nameTextView.setTypeface(tf15);
							textface=tf15;
							mAlertDialog.cancel();
							break;
						}
						
					}
	
				});
			
	     
	     
	     // Each side button is a seventh of the width by a fifth of the height, e.g. 274×216
	     // pixels at 1920×1080.
	     frameButton=(ImageView) findViewById(R.id.framebtn);
	     frameButton.getLayoutParams().width=screenWidth/7;
	     frameButton.getLayoutParams().height=screenHeight/5;
	  
	     saveButton=(ImageView) findViewById(R.id.savebtn);
	     saveButton.getLayoutParams().width=screenWidth/7;
	     saveButton.getLayoutParams().height=screenHeight/5;
	     
	     effectButton=(ImageView) findViewById(R.id.effectbtn);
	     effectButton.getLayoutParams().width=screenWidth/7;
	     effectButton.getLayoutParams().height=screenHeight/5;
	     
	     textviewButton=(ImageView) findViewById(R.id.textViewbtn);
	     textviewButton.getLayoutParams().width=screenWidth/7;
	     textviewButton.getLayoutParams().height=screenHeight/5;
	     
	     viewButton=(ImageView) findViewById(R.id.savedImageViewbtn);
	     viewButton.getLayoutParams().width=screenWidth/7;
	     viewButton.getLayoutParams().height=screenHeight/5;
	    	 	
	     // The list panel is a 4.5th of the width, e.g. 1920/4.5 = 426.67, truncated to 426
	     // pixels.
	     relative.getLayoutParams().width=(int) (screenWidth/4.5f);
	 
		 listframe=(ListView) findViewById(R.id.listframeimage);//frame
		 listeffectimage=(ListView) findViewById(R.id.listeffectimage);
		 listeffectimage.getLayoutParams().width=screenWidth/7;
		
		
		// A StateListDrawable uses the first state set that matches, so the empty set is added
		// last as the fallback for the idle icon. Pressed and focused both show the highlighted
		// icon.
		frameStates = new StateListDrawable();
		frameStates.addState(new int[] {
				android.R.attr.state_pressed }, getResources()
				.getDrawable(R.drawable.frameicon));
		frameStates.addState(new int[] { android.R.attr.state_focused },
				getResources().getDrawable(R.drawable.frameicon));
		frameStates.addState(new int[] {},
				getResources().getDrawable(R.drawable.frame));
		frameButton.setBackgroundDrawable(frameStates);

		saveStates = new StateListDrawable();
		saveStates.addState(new int[] {
				android.R.attr.state_pressed }, getResources()
				.getDrawable(R.drawable.saveicon));
		saveStates.addState(new int[] { android.R.attr.state_focused },
				getResources().getDrawable(R.drawable.saveicon));
		saveStates.addState(new int[] {},
				getResources().getDrawable(R.drawable.save));
		saveButton.setBackgroundDrawable(saveStates);

		effectStates = new StateListDrawable();
		effectStates.addState(new int[] {
				android.R.attr.state_pressed }, getResources()
				.getDrawable(R.drawable.effecticon));
		effectStates.addState(new int[] { android.R.attr.state_focused },
				getResources().getDrawable(R.drawable.effecticon));
		effectStates.addState(new int[] {},
				getResources().getDrawable(R.drawable.effect));
		effectButton.setBackgroundDrawable(effectStates);

		textStates = new StateListDrawable();
		textStates.addState(new int[] {
				android.R.attr.state_pressed }, getResources()
				.getDrawable(R.drawable.texticon));
		textStates.addState(new int[] { android.R.attr.state_focused },
				getResources().getDrawable(R.drawable.texticon));
		textStates.addState(new int[] {},
				getResources().getDrawable(R.drawable.text));
		textviewButton.setBackgroundDrawable(textStates);
	
		galleryStates = new StateListDrawable();
		galleryStates.addState(new int[] {
				android.R.attr.state_pressed }, getResources()
				.getDrawable(R.drawable.gallerymicon));
		galleryStates.addState(new int[] { android.R.attr.state_focused },
				getResources().getDrawable(R.drawable.gallerymicon));
		galleryStates.addState(new int[] {},
				getResources().getDrawable(R.drawable.gallerym));
		viewButton.setBackgroundDrawable(galleryStates);
		
	     defaultPhotoZoomValues();//move ,zoom,rotate value by default
	      galleryImage.setOnTouchListener(new Touch());
	      
	     
	      frameButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
				
					// Opening the frame list hides the effect list and sets iseffect back to true,
					// so the effect button will open, not close, on its next tap.
					if(isframe){
						relative.setVisibility(View.VISIBLE);
						listframe.setVisibility(View.VISIBLE);
						listeffectimage.setVisibility(View.INVISIBLE);
						isframe=false;
						iseffect=true;
					// The adapter and the item listener are set again on every open, so each open
					// starts from a fresh CustomListAdapter.
					listframe.setAdapter(new CustomListAdapter(SecondActivity.this));
			      
			      listframe.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
	
						@Override
						public void onItemClick(AdapterView<?> arg0,
								View arg1, int arg2, long arg3) {
									
							// The row position selects the drawable, and the choice is also
							// written to Utils.frameid so it outlives this activity instance.
							Utils.frameid =frames[arg2];
				    		frameImage.setBackgroundResource(Utils.frameid);
				    	 				  
							// After a pick both flags go back to true, so either button opens its
							// list on the next tap.
							listframe.setVisibility(View.INVISIBLE); 
							iseffect=true;
							isframe=true;
						}
					});
					}else{
						listframe.setVisibility(View.INVISIBLE);
						isframe=true;
					}
					
				}		
			});		
	      effectButton.setOnClickListener(new OnClickListener() {
						
			@Override
			public void onClick(View arg0) {
				
				// Mirrors the frame button. Opening the effect list hides the frame list and sets
				// isframe back to true.
				if(iseffect){
					isframe=true;
					relative.setVisibility(View.VISIBLE);
					listframe.setVisibility(View.INVISIBLE);
					listeffectimage.setVisibility(View.VISIBLE);
					iseffect=false;
				     
					listeffectimage.setAdapter(new EffectGalleryImageAdapter(SecondActivity.this,effectframes));
					listeffectimage.setOnItemClickListener(new OnItemClickListener() {
							
						@Override
						public void onItemClick(AdapterView<?> arg0,
							View arg1, int position, long arg3) {
							
							// A fresh MyAsyncTask is made for every pick because an AsyncTask can
							// run only once. setposition has to come before execute, since
							// doInBackground reads pos.
							listeffectimage.setVisibility(View.INVISIBLE); 
							MyAsyncTask asy=new MyAsyncTask();
							asy.setposition(position);
							asy.execute();
							iseffect=true;
							isframe = true;
						
						}
					
					});
				}else{
					listeffectimage.setVisibility(View.INVISIBLE); 
					iseffect=true;
				}
					
		}});
		
		textviewButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// Each tap builds a new text dialog, and the fields below are rebound to that
				// dialog's views.
				final Dialog dialog1=new Dialog(SecondActivity.this);
		 		dialog1.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		  		dialog1.setContentView(R.layout.custom_text_view);
		  		
		  		lineardialog=(RelativeLayout)dialog1.findViewById(R.id.customtextviewdialog);
		  		// Width is (h/2)+(h/2), which equals h for even heights, e.g. 1080 gives 1080 but
		  		// 1081 gives 540+540 = 1080. Height h/2+h/6 gives 540+180 = 720 at 1080.
		  		lineardialog.getLayoutParams().width=(screenHeight/2)+(screenHeight/2);
		  		lineardialog.getLayoutParams().height=(screenHeight/2)+(screenHeight/6);
	            
		           
		  		  // The nameTextView field is reassigned here, and the font list and colorpicker
		  		  // write to that field, so they update the preview of the dialog opened most
		  		  // recently.
		  		  nameTextView = (TextView) dialog1.findViewById(R.id.textView1);
		  		  nameTextView.setText(str);
		  		nameTextView.setTextColor(Color.WHITE);
		  		  edittextButton=(ImageView)dialog1.findViewById(R.id.edittextbtn);
		  		edittextButton .getLayoutParams().width=screenWidth/5;
		  		edittextButton.getLayoutParams().height=screenHeight/5;
		  		  
		  		fontcolorButton=(ImageView)dialog1.findViewById(R.id.textcolorbtn);
		  		fontcolorButton.getLayoutParams().height=screenHeight/5;
		  		fontcolorButton.getLayoutParams().width=screenWidth/5;
		  		
				  	fontstyleButton=(ImageView)dialog1.findViewById(R.id.textstylebtn);
				  	fontstyleButton.getLayoutParams().height=screenHeight/5;
				  	fontstyleButton.getLayoutParams().width=screenWidth/5;
				  	textapplyButton=(ImageView)dialog1.findViewById(R.id.applybtn);
				  	textapplyButton.getLayoutParams().width=screenWidth/5;
		  			textapplyButton.getLayoutParams().height=screenHeight/5;
		  		
		  			// Opens a nested edit dialog preloaded with str. Confirming copies the typed
		  			// text into str and the preview, while cancel leaves both unchanged.
		  			edittextButton.setOnClickListener(new OnClickListener() {
					
						
					     @Override
					     public void onClick(View arg0) {
					      final Dialog dialog = new Dialog(SecondActivity.this);
					  		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
					  		dialog.setContentView(R.layout.custom_edit_text);
					  		
					  		lineardialog=(RelativeLayout)dialog.findViewById(R.id.sublin);
					  		lineardialog.getLayoutParams().width=(screenHeight/2)+(screenHeight/2);
					  		lineardialog.getLayoutParams().height=(screenHeight/2)+(screenHeight/6);
					  		
				            
					           
					            textv = (TextView) dialog.findViewById(R.id.textView1);
					            nameEdittext = (EditText) dialog.findViewById(R.id.nameedittext);
					            nameEdittext.setText(str);
					  		 edittextokbtn=(Button)dialog.findViewById(R.id.edittextokbtn);
					  		edittextcancelbtn=(Button)dialog.findViewById(R.id.edittextcancelbtn);
					  		
					 
					         
					  		
					 	edittextokbtn.setOnClickListener(new View.OnClickListener() 
					 	    {
					 			@Override
					 	        public void onClick(View arg0) 
					 	        {
					 				if(str.equals("")){
					 					str="2019 New Year Frames";
					 				}
					 				
					 				// Whatever the EditText holds replaces str, including an empty
					 				// string, which the apply button below turns back into the
					 				// default text.
					 				str = nameEdittext.getEditableText().toString();
									nameTextView.setText(str);
									dialog.dismiss();
					 				    			 				
					 	        }
					 	    });
					  	 
					  	  edittextcancelbtn.setOnClickListener(new View.OnClickListener() 
			                {
			 		             @Override
			 		           public void onClick(View v) 
			 		              {
			 		             dialog.dismiss();
			 	                  }
			                });	   
					         
					      dialog.show();
					     
					  }

					    }
					   ); 
		  		
		  			fontcolorButton.setOnClickListener(new View.OnClickListener() 
					    {
							@Override
					        public void onClick(View arg0) 
					        {
								colorpicker();
					         
					        }
					    });
		  			
		  			/*for filter textstyle*/
		  			fontstyleButton.setOnClickListener(new OnClickListener() {
						
						
					     @Override
					     public void onClick(View arg0) {
					      mAlertDialog.show();
					   				 }

					    }
					   ); 
		  			
		  			textapplyButton.setOnClickListener(new View.OnClickListener() 
		  			    {
		  					@Override
		  			        public void onClick(View arg0) 
		  			        {
		  						
								// textAsBitmap cannot make a bitmap of zero width, so an empty str
								// is replaced with the default text before rendering.
								if(str.equals("")){
									str="2019 New Year Frames";
								}
				
		  						textImage.setImageBitmap(textAsBitmap(str, textSize, textColor,textface));
		  			        	dialog1.cancel();
		  			        	// Only the first apply resets Touch1's statics, because
		  			        	// defaultTextZoomValues clears zoomvalues. Later applies keep
		  			        	// whatever placement the text already had.
		  			        	defaultTextZoomValues();
			  		            textImage.setOnTouchListener(new Touch1());
		  			        }
		  			    });
		  			
		  			dialog1.show();
   
			}
		});	
	
		// Opens GalleryActivity without saving anything.
		viewButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Utils.bb=true;
				Intent startEdit = new Intent(SecondActivity.this, GalleryActivity.class);
            	startActivity(startEdit);
			}
		});

		framelayout = (FrameLayout) findViewById(R.id.frameLayout1);
		          
		saveButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// An empty str means no text has been applied, so a dialog offers saving as is or
				// adding text first. Otherwise the image is saved at once.
				if (str.equalsIgnoreCase("")){
					
				// Hides the frame and effect list panel while the save dialog is up.
				relative.setVisibility(View.INVISIBLE);
				final Dialog dialog = new Dialog(SecondActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.save_add_text);
				RelativeLayout rel = (RelativeLayout)dialog.findViewById(R.id.mainrel);
				rel.getLayoutParams().width=(screenHeight/2)+(screenHeight/2);
				rel.getLayoutParams().height=(screenHeight/2)+(screenHeight/6);
				
				
				middle=(RelativeLayout)dialog.findViewById(R.id.middle);
				  
				saveimageButton=(ImageView)dialog.findViewById(R.id.saveImage);
				saveimageButton.getLayoutParams().height=(screenHeight/4);
		    	
		    	addtextButton=(ImageView)dialog.findViewById(R.id.addtext);
				addtextButton .getLayoutParams().height=((screenHeight/4));
				
				
				saveimageButton.setOnClickListener(new OnClickListener() {
					
					
					@Override
					public void onClick(View v) {
						
						dialog.dismiss();
					   saveImage();
					
					}
				});	
				
				 // A new interstitial is created and requested each time this dialog opens. It is
				 // shown only once onAdLoaded calls displayInterstitial.
				 AdRequest adRequest1 = new AdRequest.Builder().build();
				    // Prepare the Interstitial Ad
			        interstitial = new InterstitialAd(SecondActivity.this);
			        // Insert the Ad Unit ID
			        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));

			        interstitial.loadAd(adRequest1);
			        // Prepare an Interstitial Ad Listener
			        interstitial.setAdListener(new AdListener() {
			            public void onAdLoaded() {
			                // Call displayInterstitial() function
			                displayInterstitial();
			            }
			        });
				
				addtextButton.setOnClickListener(new OnClickListener() {
					
					
					@Override
					public void onClick(View v) {
						// Before the text dialog opens, the text button is made visible and the
						// frame button is removed from layout with GONE.
						textviewButton.setVisibility(View.VISIBLE);
						frameButton.setVisibility(View.GONE);
					      textdialog();
					      
					      	
					}
					private void textdialog() {
						
						final Dialog dialog1=new Dialog(SecondActivity.this);
				 		dialog1.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				  		dialog1.setContentView(R.layout.custom_text_view);
				  		
				  		lineardialog1=(RelativeLayout)dialog1.findViewById(R.id.customtextviewdialog);
				  		lineardialog1.getLayoutParams().width=(screenHeight/2)+(screenHeight/2);
				  		lineardialog1.getLayoutParams().height=(screenHeight/2)+(screenHeight/6);
			            
				           
				  		  nameTextView = (TextView) dialog1.findViewById(R.id.textView1);
				  		  // Closes the save-or-add-text dialog, so only the new text dialog stays
				  		  // on screen.
				  		  dialog.cancel();
				  		  nameTextView.setText("2019 New Year Frames");
				  		  nameTextView.setTextColor(Color.WHITE);
				  		  edittextButton =(ImageView)dialog1.findViewById(R.id.edittextbtn);
				  		edittextButton .getLayoutParams().width=screenWidth/5;
				  		edittextButton.getLayoutParams().height=screenHeight/5;
				  		  
				  		fontcolorButton =(ImageView)dialog1.findViewById(R.id.textcolorbtn);
				  		fontcolorButton.getLayoutParams().height=screenHeight/5;
				  		fontcolorButton.getLayoutParams().width=screenWidth/5;
						  	fontstyleButton =(ImageView)dialog1.findViewById(R.id.textstylebtn);
						  	fontstyleButton.getLayoutParams().height=screenHeight/5;
						  	fontstyleButton.getLayoutParams().width=screenWidth/5;
						  	textapplyButton=(ImageView)dialog1.findViewById(R.id.applybtn);
						  	textapplyButton.getLayoutParams().width=screenWidth/5;
				  			textapplyButton.getLayoutParams().height=screenHeight/4;
					
				  			// Fills in the default text when str is empty, so the preview and the
				  			// edit box start with something to render.
				  			if(str.equalsIgnoreCase("")){
				  				str="2019 New Year Frames";
				  			}
				  			
				  			nameTextView.setText(str);
						
						edittextButton.setOnClickListener(new OnClickListener() {
							
								
							     @Override
							     public void onClick(View arg0) {
							      final Dialog dialog = new Dialog(SecondActivity.this);
							  		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							  		dialog.setContentView(R.layout.custom_edit_text);
							  		
							  		lineardialog=(RelativeLayout)dialog.findViewById(R.id.sublin);
							  		lineardialog.getLayoutParams().width=(screenHeight/2)+(screenHeight/2);
							  		lineardialog.getLayoutParams().height=(screenHeight/2)+(screenHeight/6);
							  		
						            
							           
							            
							            nameEdittext = (EditText) dialog.findViewById(R.id.nameedittext);
							            nameEdittext.setText(str);
							  		 edittextokbtn=(Button)dialog.findViewById(R.id.edittextokbtn);
							  		edittextcancelbtn=(Button)dialog.findViewById(R.id.edittextcancelbtn);
							  		
							 
							         
							  		
							 	edittextokbtn.setOnClickListener(new View.OnClickListener() 
							 	    {
							 			@Override
							 	        public void onClick(View arg0) 
							 	        {
							 				
										// Unlike the first text dialog, an empty entry is stored
										// as is here, and the apply button below then shows a
										// toast instead of rendering.
										str = nameEdittext.getEditableText().toString();
										nameTextView.setText(str);
										dialog.dismiss();
										
							
											    			 				
							 	        }
							 	    });
							  	 
							  	  edittextcancelbtn.setOnClickListener(new View.OnClickListener() 
					                {
					 		             @Override
					 		           public void onClick(View v) 
					 		              {
					 		             dialog.dismiss();
					 	                  }
					                });	   
							         
							      dialog.show();
							     
							  }

							    }
							   ); 
						
						fontcolorButton.setOnClickListener(new View.OnClickListener() 
							    {
									@Override
							        public void onClick(View arg0) 
							        {
										colorpicker();
										
							         
							        }
							    });
						
						/*for filter textstyle*/
						fontstyleButton.setOnClickListener(new OnClickListener() {
							
							
						     @Override
						     public void onClick(View arg0) {
						      mAlertDialog.show();
						   				 }

						    }
						   ); 
						
						textapplyButton.setOnClickListener(new View.OnClickListener() 
						    {
								@Override
						        public void onClick(View arg0) 
						        {
							
									// An empty str only shows a toast and leaves textImage
									// unchanged, but the dialog still closes and Touch1 is still
									// attached.
									if(str.equals("")){
										Toast.makeText(getApplicationContext(), "Text is not available", 
												   Toast.LENGTH_SHORT).show();
									}
									else{
										
								textImage.setImageBitmap(textAsBitmap(str, textSize, textColor,textface));
									}

									dialog1.cancel();
									defaultTextZoomValues();
						            textImage.setOnTouchListener(new Touch1());
								
						        }
						    });
						
						dialog1.show();
						
					}
				});

				// Shown only on the empty-text path; the else branch below skips the dialog
				// entirely.
				dialog.show();
				
				}
				else{
				
				   // Text has already been applied, so the frame, photo and text are captured
				   // straight away.
				   saveImage();
				
			}
			

				
				

		}});
		
	  }

		/**
		 * Called from onAdLoaded. The isLoaded check keeps show from running on an ad that is not
		 * ready.
		 */
		public void displayInterstitial() {
	        if (interstitial.isLoaded()) {
	        	interstitial.show();
	        }
	    }
	  
	  /**
	   * Touch keeps its state in statics shared by all instances, so this reset in onCreate stops
	   * a previous screen's pan, zoom or rotation from carrying over.
	   */
	  public void defaultPhotoZoomValues(){
			
				
			  		
				 		     Touch.NONE = 0;
				 		    Touch.DRAG = 1;
				 		    Touch.ZOOM = 2;
				 		    Touch.oldDist = 1f;
				 		    Touch.lastEvent =null;
				 		    Touch.d=0f;
					        Touch.newRot=0f;
					        Touch.matrix =new Matrix();
					        Touch.savedMatrix = new Matrix();
					        Touch.start=new PointF();
					        Touch.mid=new PointF();
					 	
		     }
		     

	   /**
	    * Resets the Touch1 statics only while zoomvalues is true, then clears it. Text applied
	    * later therefore keeps its previous position, scale and rotation.
	    */
	   public void defaultTextZoomValues(){
		
		  if(zoomvalues)
		  {
			  Touch1.NONE = 0;
     		  Touch1.DRAG = 1;
     		  Touch1.ZOOM = 2;
     		  Touch1.oldDist = 1f;
     		  Touch1.lastEvent =null;
     		  Touch1.d=0f;
	          Touch1.newRot=0f;
	          Touch1.matrix =new Matrix();
	          Touch1.savedMatrix = new Matrix();
	          Touch1.start=new PointF();
	          Touch1.mid=new PointF();
	          
			  zoomvalues=false;
		}}
		
		
	
	   /**
	    * Opens ColorPicDialog starting from the current textColor, so reopening it shows the last
	    * colour chosen. Cancel changes nothing.
	    */
	   private void colorpicker() 
		{
			ColorPicDialog colorPicDialog=new ColorPicDialog(this, textColor, new ColorPicDialog.OnAmbilWarnaListener() {

			               @Override

			               public void onOk(ColorPicDialog dialog, int color) {

			            	   // The colour is shown on the preview and stored in textColor. It
			            	   // reaches textImage only on the next apply.
			            	   nameTextView.setTextColor(color);
				               textColor=color;   
				              
			            	   // As with apply, the Touch1 reset happens only the first time
			            	   // defaultTextZoomValues runs in this activity.
			            	   defaultTextZoomValues();
						            textImage.setOnTouchListener(new Touch1());
			            	   
			               }                 

			               @Override

			               public void onCancel(ColorPicDialog dialog) {

			               }

			             });

			   colorPicDialog.show();

			              }
		/**
		 * Broadcasts a media-scan request for the file's Uri, so other apps' image listings can
		 * pick up the newly written JPEG.
		 */
		private void refreshGallery(File file) {
			Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri contentUri = Uri.fromFile(file);
			mediaScanIntent.setData(contentUri);
			sendBroadcast(mediaScanIntent);

		}

		
		/**
		 * Luma-weighted grey: each pixel's channels become 0.299R + 0.587G + 0.114B, truncated.
		 * For example (200,100,50) gives 59.8+58.7+5.7 = 124.2, so (124,124,124). Alpha is kept.
		 */
		public Bitmap GreyScale(Bitmap imageBitmap) {
			
				
			
			 // Size, config and pixels all come from Utils.imageBitmap, the same bitmap
			 // MyAsyncTask passes in.
			 Bitmap bitmap=Bitmap.createBitmap(Utils.imageBitmap.getWidth(),Utils.imageBitmap.getHeight(),
					 Utils.imageBitmap.getConfig());
			  int A, R, G, B;
			  int pixelColor;
			  int width = Utils.imageBitmap.getWidth();
			  int height = Utils.imageBitmap.getHeight();

			  for (int x = 0; x < width; x++) 
			  {
			    for (int y = 0; y < height; y++)
			    {
			      pixelColor =Utils. imageBitmap.getPixel(x, y);
			      A = Color.alpha(pixelColor);

			      R =G =B =(int)(0.299 * Color.red(pixelColor) + 0.587 * Color.green(pixelColor) + 0.114 * Color.blue(pixelColor));

			      pixelColor = Color.argb(A, R, G, B);

			      bitmap.setPixel(x, y, pixelColor);

			    }
			  }
			  return bitmap;
		}
		
		/*
         * Invert filter
         */
        public static Bitmap Invert(Bitmap src) {
        	
        	 // Each colour channel becomes 255 minus itself with alpha kept, e.g. (10,200,255)
        	 // becomes (245,55,0). Pixels are read from Utils.imageBitmap.
        	 Bitmap bitmap=Bitmap.createBitmap(Utils.imageBitmap.getWidth(),Utils.imageBitmap.getHeight(),
        			 Utils.imageBitmap.getConfig());

                int A, R, G, B;
                int pixelColor;
                int y = Utils.imageBitmap.getHeight();
                int x = Utils.imageBitmap.getWidth();

                for (int i = 0; i < y; i++) {
                        for (int j = 0; j < x; j++) {
                                pixelColor = Utils.imageBitmap.getPixel(j, i);
                                A = Color.alpha(pixelColor);
                                R = COLOR_MAX - Color.red(pixelColor);
                                G = COLOR_MAX - Color.green(pixelColor);
                                B = COLOR_MAX - Color.blue(pixelColor);
                                
                               
                                
                                bitmap.setPixel(j, i, Color.argb(A, R, G, B));
                        }
                }
     

                return bitmap;
        }
        
        /*
         * ColorFilter filter
         */
        public static Bitmap ColorFilter(Bitmap bmpOriginal, double RedRatio,
                        double GreenRatio, double BlueRatio) {
                // get image size
                int width = bmpOriginal.getWidth();
                int height = bmpOriginal.getHeight();
                int pixel;
                
                // Scales each channel by its own ratio, but only blue is capped at COLOR_MAX, so
                // red and green ratios must keep the product at or below 255.
                Bitmap bmpColor = Bitmap.createBitmap(width, height,
                                bmpOriginal.getConfig());


                // scan through every single pixel
                for (int x = 0; x < width; ++x) {
                        for (int y = 0; y < height; ++y) {
                                // get one pixel
                                pixel = bmpOriginal.getPixel(x, y);
                                // retrieve color of all channels
                                int A = Color.alpha(pixel);
                                int R = Color.red(pixel);
                                int G = Color.green(pixel);
                                int B = Color.blue(pixel);
                                // scale each channel by its ratio
                                R = (int) (R * RedRatio);
                                G = (int) (G * GreenRatio);
                                B = Math.min(COLOR_MAX, (int) (B * BlueRatio));

                                // set newpixel to bmpColor
                                bmpColor.setPixel(x, y, Color.argb(A, R, G, B));
                                
                        }
                }
			return bmpColor;


        }
        
        
        /*
         * SepiaToneRed Filter
         */
        public static Bitmap SepiaToneRed(Bitmap bmpOriginal, int depth,
                        double RedRatio, double GreenRatio, double BlueRatio) {
                // get image size
                int width = bmpOriginal.getWidth();
                int height = bmpOriginal.getHeight();
                int pixel;

                // Pixels are first reduced to one grey value, then each channel gets depth times
                // its ratio added and is capped at 255. Nothing can go below 0 because the
                // additions are never negative here.
                Bitmap bmpSepia = Bitmap.createBitmap(width, height,
                                bmpOriginal.getConfig());

                // scan through every single pixel
                for (int x = 0; x < width; ++x) {
                        for (int y = 0; y < height; ++y) {
                                // get one pixel
                                pixel = bmpOriginal.getPixel(x, y);
                                // retrieve color of all channels
                                int A = Color.alpha(pixel);
                                int R = Color.red(pixel);
                                int G = Color.green(pixel);
                                int B = Color.blue(pixel);
                                // take conversion up to one single value
                                R = G = B = (int) (0.3 * R + 0.59 * G + 0.11 * B);
                                // set every channel with new value unless it is already
                                // out of range
                                R += (depth * RedRatio);
                                // With MyAsyncTask's (10, 10, 10, 0), red and green gain 100 and
                                // blue gains nothing. For example (100,150,50) has grey
                                // 30+88.5+5.5 = 124 and becomes (224,224,124), a warm tone.
                                if (R > COLOR_MAX) {
                                        R = COLOR_MAX;
                                }
                                G += (depth * GreenRatio);
                                if (G > COLOR_MAX) {
                                        G = COLOR_MAX;
                                }
                                B += (depth * BlueRatio);
                                if (B > COLOR_MAX) {
                                        B = COLOR_MAX;
                                }

                                // set newpixel to bmpsepia
                                bmpSepia.setPixel(x, y, Color.argb(A, R, G, B));
                        }
                }
			return bmpSepia;

        }
        
        
    	/*
    	 * Brightness Filter
    	 */

    	public static Bitmap Brightness(Bitmap src, int value) {
    		// image size
    		int width = src.getWidth();
    		int height = src.getHeight();
    		// Output has the source's size and config; pixels are copied one by one with alpha
    		// unchanged.
    		Bitmap bmOut = Bitmap.createBitmap(width, height, src.getConfig());
    		// color information
    		int A, R, G, B;
    		int pixel;

    		// scan through all pixels
    		for (int x = 0; x < width; ++x) {
    			for (int y = 0; y < height; ++y) {
    				// get pixel color
    				pixel = src.getPixel(x, y);
    				A = Color.alpha(pixel);
    				R = Color.red(pixel);
    				G = Color.green(pixel);
    				B = Color.blue(pixel);

    				// increase/decrease each channel
    				R += value;
    				// Each channel is shifted by value and clamped on both sides, so negative
    				// values darken too. With value 60, (200,100,10) becomes (255,160,70).
    				if (R > COLOR_MAX) {
    					R = COLOR_MAX;
    				} else if (R < COLOR_MIN) {
    					R = COLOR_MIN;
    				}

    				G += value;
    				if (G > COLOR_MAX) {
    					G = COLOR_MAX;
    				} else if (G < COLOR_MIN) {
    					G = COLOR_MIN;
    				}

    				B += value;
    				if (B > COLOR_MAX) {
    					B = COLOR_MAX;
    				} else if (B < COLOR_MIN) {
    					B = COLOR_MIN;
    				}

    				// apply new pixel color to output bitmap
    				bmOut.setPixel(x, y, Color.argb(A, R, G, B));
    			}
    		}

			return bmOut;
			
    	}
    	
    	
    	/*
    	 * Contrast filter
    	 */
    	public static Bitmap Contrast(Bitmap src, double value) {
    	// image size
    	int width = src.getWidth();
    	int height = src.getHeight();
    	Bitmap bmOut = Bitmap.createBitmap(width, height, src.getConfig());
    	// color information
    	int A, R, G, B;
    	int pixel;
    	// get contrast value
    	double contrast = Math.pow((100 + value) / 100, 2);
    	// scan through all pixels
    	for(int x = 0; x < width; ++x) {
    	for(int y = 0; y < height; ++y) {
    	// get pixel color
    	pixel = src.getPixel(x, y);
    	A = Color.alpha(pixel);
    	// apply filter contrast for every channel R, G, B
    	R = Color.red(pixel);
    	// Each channel is centred on 0.5, scaled by ((100+value)/100)², re-centred and clamped.
    	// MyAsyncTask passes 100, giving a factor of 4: channel 160 gives 257.5, clamped to 255;
    	// 128 gives 129; 100 gives 17. Mid-tones therefore split sharply toward black or white.
    	R = (int)(((((R / 255.0) - 0.5) * contrast) + 0.5) * 255.0);
    	if(R < COLOR_MIN) { R = COLOR_MIN; }
    	else if(R > COLOR_MAX) { R = COLOR_MAX; }

    	G = Color.green(pixel);
    	G = (int)(((((G / 255.0) - 0.5) * contrast) + 0.5) * 255.0);
    	if(G < COLOR_MIN) { G = COLOR_MIN; }
    	else if(G > COLOR_MAX) { G = COLOR_MAX; }

    	B = Color.blue(pixel);
    	B = (int)(((((B / 255.0) - 0.5) * contrast) + 0.5) * 255.0);
    	if(B < COLOR_MIN) { B = COLOR_MIN; }
    	else if(B > COLOR_MAX) { B = COLOR_MAX; }

    	// set new pixel color to output bitmap
    	bmOut.setPixel(x, y, Color.argb(A, R, G, B));
    	}
    	}

		return bmOut;

    	}

    	/*
    	 * Effect Filter
    	 */

    	public static Bitmap applyFleaEffect(Bitmap source) {
    		int width = source.getWidth();
    		int height = source.getHeight();
    		// Works on one int array of ARGB pixels in row order instead of per-pixel getPixel
    		// calls.
    		int[] pixels = new int[width * height];
    		// get pixel array from source
    		source.getPixels(pixels, 0, width, 0, 0, width, height);
    		int index = 0;
    		// iteration through pixels
    		Random rn=new Random();
    		for(int y = 0; y < height; ++y) {
    			for(int x = 0; x < width; ++x) {
    				// Color.rgb sets alpha to 0xFF, so the OR makes every pixel opaque and can
    				// only turn channel bits on. Red 0x40 with random 0x21 becomes 0x61, so no
    				// pixel ever gets darker. nextInt(255) gives 0–254.
    				index = y * width + x;
    				// random number

    				pixels[index] |= Color.rgb(rn.nextInt(255), rn.nextInt(255),
    						rn.nextInt(255));
    			}
    		}
    		// Output keeps the source's config, so the opaque alpha from the OR is stored where
    		// that config has an alpha channel.
    		Bitmap bmOut = Bitmap.createBitmap(width, height, source.getConfig());
    		bmOut.setPixels(pixels, 0, width, 0, 0, width, height);

    		return bmOut;

    	}
    	
    
	    public static Bitmap SnowEffect(Bitmap source){
	            int width = source.getWidth();
	            int height = source.getHeight();
	            int[] pixels = new int[width * height];
	            // get pixel array from source
	            source.getPixels(pixels, 0, width, 0, 0, width, height);

	            int R, G, B, index = 0;
	            int threshold = 0;

	            // iteration through pixels
	            Random rn=new Random();
	            for(int y = 0; y < height; ++y) {

	            	 for(int x = 0; x < width; ++x) {

	                             // get current index in 2D-matrix
	                             index = y * width + x;
	                             // get color
	                             R = Color.red(pixels[index]);
	                             G = Color.green(pixels[index]);
	                             B = Color.blue(pixels[index]);
	                             // generate threshold
	                             threshold=rn.nextInt(255);
	                             // A fresh threshold of 0–254 is drawn for every pixel, and the
	                             // pixel turns white only if all three channels exceed it. A
	                             // (200,200,200) pixel turns white for 200 of the 255 values,
	                             // about 78% of the time, while dark pixels rarely do.
	                             if (R > threshold && G >threshold && B >threshold){
	                                     pixels[index] = Color.WHITE;
	                            }

	                    }
	            }

	            // RGB_565 has no alpha channel and fewer colour bits, so the result is opaque and
	            // slightly banded whatever the source config was.
	            Bitmap bmOut = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
	            bmOut.setPixels(pixels, 0, width, 0, 0, width, height);

				return bmOut;
	    }
    	
    	/*
    	 * Saturation Filter
    	 */

    	public static Bitmap Saturation(Bitmap src, int degree) {
    		int width = src.getWidth();
    		int height = src.getHeight();
    		int[] pixels = new int[width * height];
    		float[] HSV = new float[3];
    		// get pixel array from source
    		src.getPixels(pixels, 0, width, 0, 0, width, height);

    		int index = 0;
    		// iteration through pixels
    		for(int y = 0; y < height; ++y) {
    			for(int x = 0; x < width; ++x) {
    				// get current index in 2D-matrix
    				index = y * width + x;
    				// convert to HSV
    				Color.colorToHSV(pixels[index], HSV);
    				// increase Saturation level
    				HSV[1] *= degree;
    				// Saturation is multiplied by degree and clamped to 0–1. With MyAsyncTask's 3,
    				// S 0.2 becomes 0.6, and S 0.5 becomes 1.5, clamped to 1.0. Greys (S 0) stay
    				// grey.
    				HSV[1] = (float) Math.max(0.0, Math.min(HSV[1], 1.0));
    				// take color back
    				pixels[index] = Color.HSVToColor(HSV);
    			}
    		}
    		// The one-argument HSVToColor yields fully opaque colours, so any source transparency
    		// is not carried into this ARGB_8888 output.
    		Bitmap bmOut = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    		bmOut.setPixels(pixels, 0, width, 0, 0, width, height);

			return bmOut;

    	}

    	
    	public Bitmap textAsBitmap(String text, float textSize, int textColor,Typeface tf) 
    	{
    		Paint paint = new Paint();    
    		paint.setTextSize(textSize); 
    		paint.setColor(textColor);
    		paint.setTypeface(tf);
    		paint.setTextAlign(Paint.Align.LEFT);
    		float baseline = -paint.ascent(); // ascent() is negative
    		// Adding 0.5 before the int cast rounds to the nearest pixel. A measured width of 57.3
    		// gives 57 and 57.6 gives 58, and the height is ascent plus descent, rounded the same
    		// way.
    		int width = (int) (paint.measureText(text) + 0.5f); // round
    		int height = (int) (baseline + paint.descent() + 0.5f);
    		// createBitmap throws for a zero width or height, so an empty text must never reach
    		// this point; both apply buttons guard against that.
    		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    		Canvas canvas = new Canvas(image);
    		// Drawing at y = baseline, with baseline = -ascent, puts the tallest glyph tops at row
    		// 0, so no space is wasted above the text.
    		canvas.drawText(text, 0, baseline, paint);
			return image;
    	}

    	public void prepareAlertDialog() {
    		// Wraps lv, which already has its adapter and listener from onCreate. The dialog is
    		// kept in mAlertDialog rather than rebuilt, because a view can have only one parent.
    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    		builder.setTitle("Font Style");
    		builder.setView(lv);
    		mAlertDialog = builder.create();
    	}
    	
    	public class ListDataAdapter extends BaseAdapter{
    		 
    		String[] Title = null;
    	 
    		/**
    		 * Leaves Title null, so getCount would throw; only the array constructor gives a
    		 * usable adapter.
    		 */
    		public ListDataAdapter(){
    			Title = null;
    		}

    		public ListDataAdapter(String[] Data){
    			Title = Data;
    		}
    		@Override
    			public int getCount() {
    				return Title.length;
    			}
    		@Override
    			public Object getItem(int position) {
    				// Returns the row position itself rather than the label; the font click
    				// listener only switches on position.
    				return position;
    			}
    		@Override
    			public long getItemId(int position) {
    				return position;
    			}
    		@Override
    			public View getView(final int position, View convertView, ViewGroup parent) {
    				// A new row is inflated on every call and convertView is never reused, so each
    				// row's typeface is set fresh.
    				View v = getLayoutInflater().inflate(R.layout.list, parent,false);
   	        	 TextView listtextView=(TextView)v.findViewById(R.id.listTextView);
   	        	 listtextView.setText(Title[position]);
   	        	
   	        	 // Each row is drawn in the font it selects, using the same position-to-typeface
   	        	 // map as the font click listener.
   	        	 switch(position)
   	        	 {
   	        	 case 0:
   	        		  listtextView.setTypeface(tf1);
   	        		 break;
   	        	 case 1:
   	        		listtextView.setTypeface(tf2);
   	        		 break;
   	        	 case 2:
   	        		listtextView.setTypeface(tf3);
   					break;
   	        	 case 3:
   	        		listtextView.setTypeface(tf4);
   	        		 break;
   	        	 case 4:
   	        		listtextView.setTypeface(tf5);
   	        		 break;
   	        	 case 5: 
   	        		listtextView.setTypeface(tf6);
   	        		break;
   	        	 case 6: 
   	        		listtextView.setTypeface(tf7);
   		        	break;
   	        	 case 7: 
   	        		listtextView.setTypeface(tf8);
   		        	break;
   	        	 case 8: 
   	        		listtextView.setTypeface(tf9);
   		        	break;
   	        	 case 9: 
   	        		listtextView.setTypeface(tf10);
   		        	break;
   	        	 case 10: 
   	        		listtextView.setTypeface(tf11);
   		        	break;
   	        	 case 11: 
   	        		listtextView.setTypeface(tf12);
   		        	break;
   	        	 case 12: 
   	        		listtextView.setTypeface(tf13);
   		        	break;
   	        	 case 13: 
   	        		listtextView.setTypeface(tf14);
   		        	break;
   	        	case 14: 
   	        		listtextView.setTypeface(tf15);
   		        	break;
   	        	 }
   	        	
               return v;
    	 
    	 
    				
    			}
     
    	}
    		     
    		  /**
    		   * Runs one effect with a blocking spinner: the filter runs on a background thread
    		   * and the bitmap is handed to galleryImage on the UI thread.
    		   */
    		  class MyAsyncTask extends AsyncTask<Void, Void, Void> {
    			
    				Bitmap bitmap;
    				ProgressDialog progressDialog;
    				int pos;
    				public MyAsyncTask() {
    					// Made in the constructor, which runs on the UI thread inside the click
    					// handler, so the dialog exists before onPreExecute shows it.
    					progressDialog= new ProgressDialog(SecondActivity.this);
    				}
    				
    				public void setposition(int position){
    					pos =position;
    				}

    				@Override
    				protected void onPreExecute() {
    					super.onPreExecute();
    					progressDialog.setMessage("Please wait..");
    					progressDialog.setIndeterminate(true);
    					progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    					// Not cancelable, so the user cannot dismiss the spinner while the filter
    					// is still running.
    					progressDialog.setCancelable(false);
    					progressDialog.show();
    				
    				}
    					
    				@Override
    				protected Void doInBackground(Void... v) {
    					
                        // Rows 0–8 follow the order of effectframes. Every case reads
                        // Utils.imageBitmap rather than the bitmap on screen, so a new effect
                        // replaces the last one instead of stacking on it. Any other position
                        // shows the original photo.
                        switch(pos){
                        case 0:
                        	    bitmap=Brightness(Utils.imageBitmap, 60);
								break;
						case 1:
								bitmap=GreyScale(Utils.imageBitmap);
								break;
						case 2:
							bitmap=Invert(Utils.imageBitmap);
							break;
						case 3:
							bitmap=ColorFilter(Utils.imageBitmap, 0F, 0F, 200F);
							break;
						case 4:
							bitmap=SepiaToneRed(Utils.imageBitmap, 10, 10, 10, 0);
							break;
						case 5:
							bitmap=applyFleaEffect(Utils.imageBitmap);
							break;
						
						case 6:
							 bitmap=Contrast(Utils.imageBitmap, 100);
							break;
						case 7:
							bitmap=SnowEffect(Utils.imageBitmap);
							break;
						case 8:
							bitmap =Saturation(Utils.imageBitmap, 3);
							break;
						
                        default:
                        	bitmap=Utils.imageBitmap;
                        }
    										
    					return null;
    				}
    				
    				@Override
    				protected void onPostExecute(Void result) {
    					// The spinner is dismissed before the result is shown, and the task's
    					// bitmap field carries the result from doInBackground.
    					progressDialog.dismiss();
    					galleryImage.setImageBitmap(bitmap);
    					
    					super.onPostExecute(result);
    				}
    				
    			}
    		  void saveImage() {

  				// The drawing cache holds framelayout as rendered on screen with the photo, frame
  				// and text together. The bitmap is made from it before the cache is turned off.
  				framelayout.setDrawingCacheEnabled(true);
  				Bitmap bm = Bitmap.createBitmap(framelayout.getDrawingCache());
  				framelayout.setDrawingCacheEnabled(false);
  				
  				// The file name starts with the current time in milliseconds, so repeated saves in
  				// the same folder get distinct names.
  				savedFile = new File(file.getAbsolutePath(), String.valueOf(System.currentTimeMillis())+"2019 New Year Frames"+".jpg");
  				if (!savedFile.exists()) {
  					try {
  						savedFile.createNewFile();
  					} catch (IOException e) {
  						e.printStackTrace();
  					}
  				}
  				FileOutputStream fos = null;
  				try {
  					fos = new FileOutputStream(savedFile);
  					// Quality 100 is the highest JPEG setting. The stream is closed before the
  					// result is checked, so a false return still closes the file before the
  					// IOException is raised.
  					boolean written = bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
  					fos.close();
  					if (!written) throw new IOException("JPEG not written: " + savedFile);
  					// Only a successful write reaches the media scan and the success toast.
  					refreshGallery(savedFile);
  					Toast.makeText(getApplicationContext(), "Image saved successfully", 
  							   Toast.LENGTH_LONG).show();
  				} catch (IOException e) {
  					e.printStackTrace();
  					Toast.makeText(getApplicationContext(), "Image could not be saved", 
  							   Toast.LENGTH_LONG).show();
  					// A failed save returns here, so neither the follow-up dialog nor
  					// GalleryActivity is opened.
  					return;
  				}
  				
  				Dialog dia = new Dialog(SecondActivity.this);
  				dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
  				dia.setContentView(R.layout.customsavedialog);
   				
   				RelativeLayout dialog =(RelativeLayout)dia.findViewById(R.id.mainlayout);
 				// Dialog is three quarters of the width and half the height, e.g. 1440×540 at
 				// 1920×1080; the lower strip is half of that height, 270.
 				dialog.getLayoutParams().width=(SecondActivity.screenWidth-(SecondActivity.screenWidth/4));
 				dialog.getLayoutParams().height=(SecondActivity.screenHeight-(SecondActivity.screenHeight/2));
 				
   			
 				RelativeLayout relBelow =(RelativeLayout)dia.findViewById(R.id.below);
 				relBelow.getLayoutParams().width=(SecondActivity.screenWidth-(SecondActivity.screenWidth/4));
 				relBelow.getLayoutParams().height=(((SecondActivity.screenHeight-(SecondActivity.screenHeight/2))/2));
 			
 			
 				ImageView save =(ImageView) dia.findViewById(R.id.imageView1);
				ImageView cancel =(ImageView) dia.findViewById(R.id.imageView2);
				
				save.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dia.dismiss();
						
					      // The save choice sets cc to 1 and also puts 1 under the "dfd" extra
					      // before opening GalleryActivity.
					      cc = 1;				    
				         
							Utils.bb=true;
							Intent startEdit = new Intent(SecondActivity.this, GalleryActivity.class);
				            Bundle b = new Bundle();
				            b.putInt("dfd", 1);
				            startEdit.putExtras(b); 								   
							startActivity(startEdit);	
						
			 		
  				
					}
				});
				cancel.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
					       // The cancel choice sets cc to 0 and opens GalleryActivity with no
					       // extras.
					       cc = 0;				    
				     dia.dismiss();
					Utils.bb=true;
					Intent startEdit = new Intent(SecondActivity.this, GalleryActivity.class);
	            	startActivity(startEdit);
	            	
	            	
			 		
					}
					
				
				});
				
				// The follow-up dialog is skipped when one was shown in the last 120000 ms, two
				// minutes, unless Utils.count equals 1. For example, a dialog 30 s ago with count
				// 2 skips it, while count 1 shows it again. Showing it stores the time and
				// increments the count.
				if(Utils.time >= (new Date().getTime() - 120000) && Utils.count!=1){

	            	cc = 0;				    
				        Utils.bb=true;
						Intent startEdit = new Intent(SecondActivity.this, GalleryActivity.class);
		            	startActivity(startEdit);
		            	 
		             	}else{
		             		dia.show();
		             		Utils.time = new Date().getTime(); 
		             		Utils.count++;
		             	}
 				
  				
  			}
    		  
    		 @Override
   		    public void onBackPressed()
   		    {
    			 // isOpen is cleared before super.onBackPressed() finishes the activity.
    			 isOpen = false;
    			 super.onBackPressed();
   		    } 
 
}
