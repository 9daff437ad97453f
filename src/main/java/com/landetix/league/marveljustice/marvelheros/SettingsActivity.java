/*
 * Runs the settings screen. onCreate sets the toolbar and calls initViews, which wires five
 * promotion layouts to small listener classes that call openUrl, and wires the remaining buttons
 * to this class's onClick. onClick dispatches on the clicked view's id: review and more-apps open
 * AppUtils addresses in a view intent, share sends a plain-text intent with the store address, and
 * back defers to onBackPressed. The version label reads the installed package's versionName.
 */
package com.landetix.league.marveljustice.marvelheros;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {
	
	private static String logTag = SettingsActivity.class.getSimpleName();
	/**
	 * Static and overwritten by each method before logging, so error messages name the last step
	 * entered by any instance.
	 */
	private static String currentStep = "";
	
	private RelativeLayout writeReviewLayout;
	private RelativeLayout emailLayout;
	private RelativeLayout moreAppsLayout;
	private TextView versionText;
	private LinearLayout shareLayout;
	private ImageButton backButton;

	private LinearLayout photoCreatorLayout;
	private LinearLayout photoCollageLayout;
	private LinearLayout fancyBlouseLayout;
	private LinearLayout menHairStyleLayout;
	private LinearLayout photoEditorLayout;


	/**
	 * Used by the five Open...Listener classes. Any exception from startActivity, such as no app
	 * able to view the address, goes to the caller.
	 */
	void openUrl(String url){

		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
				.parse(url));
		startActivity(browserIntent);

	}


	private void initViews() {
		
		currentStep="InitUI";
		Log.i(logTag,currentStep);
		
		// An exception at any step, for example a lookup that returns null, skips the rest, so
		// later buttons stay unwired and the version stays unset.
		try{

			photoCreatorLayout=findViewById(R.id.linPhotoCreatorSettings);
			photoCreatorLayout.setOnClickListener(new OpenPhotoCreatorListener(this));

			photoEditorLayout=findViewById(R.id.linPhotoEditorWigs);
			photoEditorLayout.setOnClickListener(new OpenPhotoEditorListener(this));

			photoCollageLayout=findViewById(R.id.linPhotoCollageSettings);
			photoCollageLayout.setOnClickListener(new OpenPhotoCollageListener(this));

			fancyBlouseLayout=findViewById(R.id.linFancyBlouseSettings);
			fancyBlouseLayout.setOnClickListener(new OpenFancyBlouseListener(this));

			menHairStyleLayout=findViewById(R.id.linMenHairStyleSettings);
			menHairStyleLayout.setOnClickListener(new OpenMenHairStyleListener(this));
			
			shareLayout=findViewById(R.id.linShareApp);
			shareLayout.setOnClickListener(this);
			
			backButton=findViewById(R.id.imgBtnBack_setting);
			backButton.setOnClickListener(this);
			
			ImageButton imgBtnSetting=findViewById(R.id.imgBtnSetting);
			imgBtnSetting.setVisibility(View.GONE);
			
			
			writeReviewLayout=findViewById(R.id.relwritereview);
			writeReviewLayout.setOnClickListener(this);

			emailLayout=findViewById(R.id.relemailus);
			emailLayout.setOnClickListener(this);

			shareLayout=findViewById(R.id.linShareApp);
			shareLayout.setOnClickListener(this);

			moreAppsLayout=findViewById(R.id.relMoreApps);
			moreAppsLayout.setOnClickListener(this);

			versionText=findViewById(R.id.txtVersionDisplay);
			// Flag 0 asks for no extra package details. The label becomes "V " followed by
			// versionName, and a lookup failure is caught below.
			PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			String versionName = pinfo.versionName;
			versionText.setText("V "+versionName);
			
		}catch(Exception e){
			e.printStackTrace();	
			Log.e(logTag, currentStep + " error " + e.toString());
		}
		
	}

	@Override
	public void onClick(View view) {
		currentStep="onClick";
		Log.i(logTag,currentStep);

		try{
		// Dispatches by view id, and ids without a case do nothing. Failures such as no app for an
		// intent are logged, not rethrown.
		switch (view.getId()) {
			case R.id.imgBtnBack_setting:
				this.onBackPressed();
				break;

			case R.id.relwritereview:

				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(AppUtils.playStoreUrl));
				startActivity(browserIntent);

				break;

			case R.id.linShareApp:

				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				// The subject is empty and the text is the fixed title followed by
				// AppUtils.playStoreUrl; the system lets the user pick the receiving app.
				share.putExtra(Intent.EXTRA_SUBJECT, "");
				share.putExtra(
						Intent.EXTRA_TEXT,
						"Justice League " + AppUtils.playStoreUrl);
				startActivity(share);

				break;


			case R.id.relMoreApps:

					Intent browserIntent1 = new Intent(Intent.ACTION_VIEW, Uri
					.parse(AppUtils.developerUrl));
					startActivity(browserIntent1);
				break;
		}
		
		}catch(Exception e){
			e.printStackTrace();	
			Log.e(logTag, currentStep + " error " + e.toString());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		
		currentStep="onCreate";
		Log.i(logTag,currentStep);
		
		try{
			
			//_ set top tool bar
			Toolbar toolbar = findViewById(R.id.toolbarmain);
			// The toolbar becomes the action bar before initViews wires the rest of the screen.
			setSupportActionBar(toolbar);
			
			initViews();
			
		}catch(Exception e){
			e.printStackTrace();	
			Log.e(logTag, currentStep + " error " + e.toString());
		}
		
	}

}
