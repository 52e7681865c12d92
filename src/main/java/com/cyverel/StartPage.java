/*
 * Entry screen whose layout depends on connectivity. When online it adds a banner strip and an app
 * wall list and shows the online button set; otherwise it hides both ad areas and shows the
 * offline button set. Each set has its own start and share buttons wired to the same actions, so
 * whichever set is visible behaves the same. onResume repeats the online check so the visible set
 * follows connectivity changes. Back leaves to ExitPage.
 */
package com.cyverel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyverel.Ads.AdClass;
import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;
import com.mobmatrix.mobmatrixappwall.rest.AppStatus;

public class StartPage extends AppCompatActivity {
    MobMatrixAppWall mobMatrixAppWall = new MobMatrixAppWall();
    SharedPreferences pref;
    RelativeLayout relativeLayout;
    LinearLayout layout,layout_ad,strip1,strip_ad,buttonlayout,buttonlayout1;

    int valback;
    boolean isfirest = true;
    AdClass ads = new AdClass();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);

        buttonlayout=findViewById(R.id.withinternet);
        buttonlayout1=findViewById(R.id.withoutinternet);

        if (AppStatus.getInstance(this).isOnline()) {

            // The strip is added to its holder before the banner call, the same order the other
            // screens use.
            strip1=ads.layout_strip(this);
            layout = findViewById(R.id.admobAD);
            layout.addView(strip1);
            ads.AdMobBanner1(this);
            // The app wall is set up before layout_recycle builds the list view that goes into
            // recyclerView_layout.
            mobMatrixAppWall.MobMatrixAppWall(this,"RSK");
            layout_ad=findViewById(R.id.recyclerView_layout);
            strip_ad=mobMatrixAppWall.layout_recycle(this);
            layout_ad.addView(strip_ad);

            buttonlayout.setVisibility(View.VISIBLE);
            buttonlayout1.setVisibility(View.GONE);
        }
        else{
            buttonlayout1.setVisibility(View.VISIBLE);
            buttonlayout.setVisibility(View.GONE);
            // Both ad areas are hidden offline, so nothing empty takes up space.
            findViewById(R.id.admobAD).setVisibility(View.GONE);
            findViewById(R.id.recyclerView_layout).setVisibility(View.GONE);
        }

        relativeLayout = findViewById(R.id.relativelayout);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), AboutActivity.class));
                // The interstitial call comes after startActivity, as on the other screens' Next
                // buttons.
                ads.AdMobInterstitial(StartPage.this);
            }
        });
        findViewById(R.id.start1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), AboutActivity.class));
                ads.AdMobInterstitial(StartPage.this);
            }
        });
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Despite the share id, this button opens the rating flow, the same as share1.
                ads.rateMe(StartPage.this);
            }
        });
        findViewById(R.id.share1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ads.rateMe(StartPage.this);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        valback = 0;
        // Only the button sets and the app wall area are toggled here; the banner holder keeps
        // whatever visibility onCreate gave it.
        if (AppStatus.getInstance(this).isOnline()) {
            buttonlayout.setVisibility(View.VISIBLE);
            buttonlayout1.setVisibility(View.GONE);
            findViewById(R.id.recyclerView_layout).setVisibility(View.VISIBLE);
        }
        else{
            buttonlayout1.setVisibility(View.VISIBLE);
            buttonlayout.setVisibility(View.GONE);
            findViewById(R.id.recyclerView_layout).setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), ExitPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
