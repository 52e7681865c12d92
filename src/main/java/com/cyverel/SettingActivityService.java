/*
 * Lets the user set the clap detection threshold with a seek bar whose value goes straight into
 * the static ClaptoOnTorchService.mThreshold field. A banner is shown when the device is online.
 * Next and Back both return to SelectService, and Next also shows a full-page ad.
 */
package com.cyverel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyverel.Ads.AdClass;
import com.cyverel.Services.ClaptoOnTorchService;
import com.mobmatrix.mobmatrixappwall.rest.AppStatus;

public class SettingActivityService extends AppCompatActivity {
    SharedPreferences pref;
    LinearLayout layout;
    Boolean value;
    AdClass ads = new AdClass();
    int val;
    TextView flashonofftext;
    SeekBar seekbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_service);
        layout = findViewById(R.id.admobAD);
        flashonofftext=findViewById(R.id.textonoff);
        seekbar = findViewById(R.id.seekBar);
        // The range is 0 to 16 and every step is copied as is, so dragging to the midpoint sets
        // the threshold to 8.
        seekbar.setMax(16);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Runs on every change, whether from touch or from code. The value is kept only in
                // this static field, not in preferences, so it lasts only as long as the process.
                ClaptoOnTorchService.mThreshold = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        if (AppStatus.getInstance(this).isOnline())
        {
            layout.setVisibility(View.VISIBLE);
            layout.addView(ads.layout_strip(this));
            ads.AdMobBanner1(this);
        }
        else
            layout.setVisibility(View.GONE);

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No flags are set here, so a new SelectService instance is started on top of this
                // screen, unlike Back, which reuses the existing one.
                startActivity(new Intent(getApplicationContext(),SelectService.class));
                ads.StartAppFullPage(SettingActivityService.this);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), SelectService.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
