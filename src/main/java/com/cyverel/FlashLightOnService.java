/*
 * Toggles the clap-to-turn-on-flashlight setting, stored as the boolean claptoontorch in the
 * default shared preferences, and mirrors it in a switch image and a status text. The stored value
 * is read when the screen is built and again on every tap, so the on-screen state follows the
 * preference rather than a cached copy. An online check decides whether the banner strip is shown.
 * Next and Back both return to SelectService, and Next also shows an interstitial.
 */
package com.cyverel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyverel.Ads.AdClass;
import com.mobmatrix.mobmatrixappwall.rest.AppStatus;

public class FlashLightOnService extends AppCompatActivity {
    SharedPreferences pref;
    LinearLayout layout;
    Boolean value;
    AdClass ads = new AdClass();
    int val;
    Button flashlightfeature;
    TextView flashonofftext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_light_on_service);
        layout = findViewById(R.id.admobAD);

        flashonofftext=findViewById(R.id.textonoff);
        flashlightfeature = findViewById(R.id.onofffeature);
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as false, so on first run the feature shows as OFF.
        value = pref.getBoolean("claptoontorch", false);

        if(value)
        {
            flashlightfeature.setBackgroundResource(R.drawable.on);
            flashonofftext.setText("Currently the Clap to ON Flash light\n\nfeature is ON");
        }
        if(!value)
        {
            flashlightfeature.setBackgroundResource(R.drawable.off);
            flashonofftext.setText("Currently the Clap to ON Flash light\n\nfeature is OFF");
        }

        flashlightfeature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: the stored value is true, so the first block writes false and shows
                // OFF. The second test reads the same unchanged field value, so it is skipped and
                // the tap flips the setting exactly once.
                value = pref.getBoolean("claptoontorch", false);
                if(value)
                {
                    flashlightfeature.setBackgroundResource(R.drawable.off);
                    flashonofftext.setText("Currently the Clap to ON Flash light\n\nfeature is OFF");
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putBoolean("claptoontorch", false);
                    // commit writes synchronously, so the new value is stored before the handler
                    // returns.
                    editor.commit();

                }
                if(!value)
                {
                    flashlightfeature.setBackgroundResource(R.drawable.on);
                    flashonofftext.setText("Currently the Clap to ON Flash light\n\nfeature is ON");
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putBoolean("claptoontorch", true);
                    editor.commit();
                }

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
                // CLEAR_TOP with SINGLE_TOP brings back the SelectService already in the task
                // instead of creating another one.
                startActivity(new Intent(getApplicationContext(),SelectService.class).
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                ads.AdMobInterstitial(FlashLightOnService.this);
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
        // Back behaves like Next without the ad: this screen is finished and SelectService is
        // brought forward.
        startActivity(new Intent(getApplicationContext(), SelectService.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
