/*
 * Shows the category screen: nine tile layouts each get a listener that opens HomeActivity with
 * its own number, and the header gets back and settings buttons. onCreate creates the
 * interstitial, gives it a listener that reloads it after it closes, and starts the first load.
 * Only then does it call initViews, which needs the interstitial to exist. A banner is requested
 * only when AppUtils reports a Wi-Fi or mobile connection.
 */
package com.landetix.league.marveljustice.marvelheros;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SecondActivity extends AppCompatActivity {

    /**
     * Created in onCreate before initViews, since loadInterstitialAd and the isLoaded check both
     * dereference it.
     */
    InterstitialAd interstitialAd;

    AdRequest adRequest;
    /**
     * Builds a fresh request on each call and stores it in adRequest. Called from onCreate and
     * again by SecondActivityAdListener when the ad is closed.
     */
    final void loadInterstitialAd() {
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private LinearLayout category1Layout;
    private LinearLayout category2Layout;
    private LinearLayout category3Layout;
    private LinearLayout category4Layout;
    private LinearLayout category5Layout;
    private LinearLayout category6Layout;
    private LinearLayout category7Layout;
    private LinearLayout category8Layout;
    private LinearLayout category9Layout;
    private LinearLayout bannerLayout;
    private AdView adView;

    private void initViews() {

        // One try covers all setup, so the first failing step, such as a missing view, skips every
        // step after it. The error is only printed.
        try {

            category1Layout=findViewById(R.id.linCategory1);
            category2Layout=findViewById(R.id.linCategory2);
            category3Layout=findViewById(R.id.linCategory3);
            category4Layout=findViewById(R.id.linCategory4);
            category5Layout=findViewById(R.id.linCategory5);
            category6Layout=findViewById(R.id.linCategory6);
            category7Layout=findViewById(R.id.linCategory7);
            category8Layout=findViewById(R.id.linCategory8);
            category9Layout=findViewById(R.id.linCategory9);

            TextView txtTitle=findViewById(R.id.txtTitleMain);

            txtTitle.setText("Justice League");


            ImageButton imgBtnBack=findViewById(R.id.imgBtnBack_setting);
            imgBtnBack.setImageResource(R.drawable.star);
            imgBtnBack.setOnClickListener(new BackButtonClickListener(this));

            ImageButton imgBtnDownload=findViewById(R.id.imgBtnDownload);
            imgBtnDownload.setVisibility(View.GONE);

            ImageButton imgBtnSetting=findViewById(R.id.imgBtnSetting);
            imgBtnSetting.setOnClickListener(new SettingButtonClickListener(this));

            // Must run after the nine layout fields are assigned above, since it reads them.
            setCategoryListeners();



            adView = findViewById(R.id.ad_view);
            bannerLayout=findViewById(R.id.linBannerAD);

            //_ check whether network connection is available or not
            // Without a connected Wi-Fi or mobile network the banner area is hidden and no banner
            // request is made.
            if (AppUtils.isNetworkAvailable(this)) {

                AdRequest bannerAdRequest = new AdRequest.Builder().build();
                adView.loadAd(bannerAdRequest);
            }
            else
                bannerLayout.setVisibility(View.GONE);


            //_ show the interstitial if it is already available
            if (interstitialAd.isLoaded())
                interstitialAd.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
	}

    private void setCategoryListeners() {

        try {

            // Tile N gets the listener that passes patternkey N. An unassigned tile throws here,
            // and the tiles after it get no listener.
            category1Layout.setOnClickListener(new Category1ClickListener(this));
            category2Layout.setOnClickListener(new Category2ClickListener(this));
            category3Layout.setOnClickListener(new Category3ClickListener(this));
            category4Layout.setOnClickListener(new Category4ClickListener(this));
            category5Layout.setOnClickListener(new Category5ClickListener(this));
            category6Layout.setOnClickListener(new Category6ClickListener(this));
            category7Layout.setOnClickListener(new Category7ClickListener(this));
            category8Layout.setOnClickListener(new Category8ClickListener(this));
            category9Layout.setOnClickListener(new Category9ClickListener(this));

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back starts a new FirstActivity and finishes this screen, rather than only finishing it.
        Intent goToHome = new Intent(this, FirstActivity.class);
        startActivity(goToHome);
        finish();
    }

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.second_activity);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // The listener is set before the first load, so closing any ad loaded from here on
        // triggers a reload.
        interstitialAd.setAdListener(new SecondActivityAdListener(this));

        loadInterstitialAd();

        // initViews runs last because it calls interstitialAd.isLoaded(), which would throw on a
        // null field.
        initViews();

	}

}
