/*
 * The two buttons leave the app in different states. Yes calls finishAffinity, which finishes this
 * screen and every screen below it in the same task. No closes only this screen.
 */
package com.cyverel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Exit screen. Yes closes the app; no returns to StartPage.
 */
public class ExitPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_page);

        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }
        });

        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // CLEAR_TOP with SINGLE_TOP reuses a StartPage already in the stack and closes the
                // screens above it, instead of stacking a new StartPage on top.
                startActivity(new Intent(getApplicationContext(), StartPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }
}
