/*
 * Shows the about screen and requests an ad for each of its two banner views.
 */
package com.zenvebex.attenapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class About extends AppCompatActivity {
    AdView adview1,adview2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about);
        adview1=findViewById(R.id.adView1);
        adview2=findViewById(R.id.adView2);
        // One request is built once and passed to both loadAd calls.
        AdRequest adRequest = new AdRequest.Builder().build();
        adview1.loadAd(adRequest);
        adview2.loadAd(adRequest);
    }
}
