/*
 * Main menu that starts the clap torch service whenever it becomes visible and leads to the clap
 * feature toggle and the settings screen. On creation it shows a full-screen rate dialog only when
 * AboutActivity has raised its static dialogboxval flag and the RATEME preference is still true. A
 * yes answer stops the dialog for good, while a no answer lets it appear on the next pass through
 * AboutActivity. Back leaves to ExitPage.
 */
package com.cyverel;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyverel.Ads.AdClass;
import com.cyverel.Services.ClaptoOnTorchService;

public class SelectService extends AppCompatActivity{

    int val;
    LinearLayout clapfeature,settings;
    SharedPreferences pref;
    public static int sizeval;
    boolean isfirest = true;
    AdClass ads = new AdClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ads.StartAppAds(this);
        setContentView(R.layout.activity_select_service);

        LinearLayout layout = findViewById(R.id.admobAD);

        // Unlike on the other screens, the banner strip is added here without an online check.
        layout.setVisibility(View.VISIBLE);
        layout.addView(ads.layout_strip(this));
        ads.AdMobBanner2(this);

        val=0;
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        // RATEME defaults to true, so a fresh install counts as not yet rated.
        isfirest = pref.getBoolean("RATEME", true);

        if (AboutActivity.dialogboxval == 1) {
            // The flag is reset first so the dialog shows at most once per pass from
            // AboutActivity. Recreating this activity later, or reaching it from another screen,
            // finds 0.
            AboutActivity.dialogboxval = 0;
            if (isfirest)
                customDialog();
        }

        clapfeature=findViewById(R.id.clapfeature);
        settings=findViewById(R.id.settings);
        clapfeature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),FlashLightOnService.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),SettingActivityService.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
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
    protected void onStart() {


        // This runs on every onStart, not only on creation. If the service is already running,
        // Android delivers another start command to the same instance instead of creating a second
        // one.
        startService(new Intent(getApplicationContext(),ClaptoOnTorchService.class));
        super.onStart();
    }


    void customDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        dialog.setContentView(R.layout.customdialog);

        final TextView yes = dialog.findViewById(R.id.yes);
        final TextView no = dialog.findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = pref.edit();
                // Keeps RATEME true, so the dialog can come back the next time the user goes
                // through AboutActivity's Next button.
                editor.putBoolean("RATEME", true);
                editor.commit();
                editor.apply();
                dialog.dismiss();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences.Editor editor = pref.edit();
                // False here is what stops the dialog from appearing again, since onCreate only
                // calls customDialog while RATEME is true.
                editor.putBoolean("RATEME", false);
                editor.commit();
                editor.apply();
                dialog.dismiss();
                ads.rateMe(SelectService.this);
            }
        });

        dialog.show();
        // The dialog is not cancelable, so back or an outside touch cannot dismiss it; only the
        // two buttons close it.
        dialog.setCancelable(false);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), ExitPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
