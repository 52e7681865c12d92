/*
 * Shows an about screen with a banner strip that appears only when the device is online. Its
 * buttons lead to the privacy page, to SelectService, back to StartPage, and to the rating prompt.
 * The Next button also raises the static dialogboxval flag, which SelectService reads once in its
 * onCreate to decide whether to show its rate dialog.
 */
package com.cyverel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cyverel.Ads.AdClass;
import com.mobmatrix.mobmatrixappwall.rest.AppStatus;

public class AboutActivity extends AppCompatActivity {
    SharedPreferences pref;
    LinearLayout layout;
    Boolean value;
    AdClass ads = new AdClass();
    int val;
    Button sondeffect;
    public static int dialogboxval=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ads.StartAppAds(this);
        setContentView(R.layout.activity_about);
        layout = findViewById(R.id.admobAD);

        // Offline, the holder is hidden with GONE so the empty ad area takes no space in the
        // layout.
        if (AppStatus.getInstance(this).isOnline())
        {
            layout.setVisibility(View.VISIBLE);
            layout.addView(ads.layout_strip(this));
            ads.AdMobBanner1(this);
        }
        else
        layout.setVisibility(View.GONE);

        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),PrivicyPolocy.class));
            }
        });


        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),SelectService.class));
                ads.StartAppFullPage(AboutActivity.this);
                // Setting this after startActivity is still in time, because the new activity is
                // created only after this handler returns. SelectService.onCreate clears the flag
                // back to 0 once it has read it.
                dialogboxval = 1;
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.likeit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ads.rateMe(AboutActivity.this);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen. CLEAR_TOP with SINGLE_TOP then reuses an
        // existing StartPage in the task and drops anything above it, rather than stacking a new
        // copy.
        startActivity(new Intent(getApplicationContext(), StartPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
