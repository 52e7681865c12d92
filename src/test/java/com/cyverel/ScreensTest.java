/*
 * Walks each screen through Robolectric and checks what its buttons open. start builds an activity
 * through its full setup, and click presses a view and takes the next intent the activity started,
 * so each click is checked by exactly one assertOpens or assertOpensStore. The static fields
 * AboutActivity.dialogboxval and ClaptoOnTorchService.mThreshold carry over between tests, so the
 * tests that depend on them set them first.
 */
package com.cyverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyverel.Services.ClaptoOnTorchService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity also removes the intent it returns. If a click started nothing it
        // returns null, and assertOpens then fails with a NullPointerException rather than an
        // assertion message.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    static void assertOpensStore(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The expected link assumes the app's package is com.cyverel.
        assertEquals("market://details?id=com.cyverel", intent.getDataString());
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void startPageOnline() {
        StartPage page = start(StartPage.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.withinternet).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.withoutinternet).getVisibility());
        // Online, exactly one view has been added to each of the two containers.
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.admobAD)).getChildCount());
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.recyclerView_layout)).getChildCount());
        assertOpens(AboutActivity.class, click(page, R.id.start));
        assertOpensStore(click(page, R.id.share));
        page.onBackPressed();
        assertOpens(ExitPage.class, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void startPageOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, AppStatus.isOnline returns false, which selects the offline
        // layout.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StartPage page = start(StartPage.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.withoutinternet).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.withinternet).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.admobAD).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.recyclerView_layout).getVisibility());
        assertOpens(AboutActivity.class, click(page, R.id.start1));
    }

    @Test
    public void aboutActivity() {
        AboutActivity about = start(AboutActivity.class);
        assertOpens(PrivicyPolocy.class, click(about, R.id.privacy));
        assertOpensStore(click(about, R.id.likeit));
        assertOpens(SelectService.class, click(about, R.id.next));
        // After next, the flag is 1; arriveFromAbout shows that SelectService reads it and resets
        // it to 0.
        assertEquals(1, AboutActivity.dialogboxval);
        assertOpens(StartPage.class, click(about, R.id.back));
        // back also finishes AboutActivity instead of leaving it under StartPage.
        assertTrue(about.isFinishing());
    }

    @Test
    public void privacyPolicy() {
        PrivicyPolocy policy = start(PrivicyPolocy.class);
        WebView webView = policy.findViewById(R.id.webview);
        assertEquals("https://sites.example/view/privacy-policy", shadowOf(webView).getLastLoadedUrl());
        policy.onBackPressed();
        assertOpens(AboutActivity.class, shadowOf(policy).getNextStartedActivity());
    }

    /**
     * Sets the flag as About's next button does and starts SelectService, which must reset the
     * flag to 0. It returns the latest dialog, which is null if none was shown since the last
     * ShadowDialog.reset.
     */
    static Dialog arriveFromAbout() {
        AboutActivity.dialogboxval = 1;
        start(SelectService.class);
        assertEquals(0, AboutActivity.dialogboxval);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rateDialogYesStopsIt() {
        Dialog dialog = arriveFromAbout();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        // The default given is true, so the assertion passes only if yes actually wrote false.
        assertFalse(prefs().getBoolean("RATEME", true));
        assertOpensStore(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Clearing the latest dialog makes the null below prove that the second arrival showed no
        // dialog.
        ShadowDialog.reset();
        assertNull(arriveFromAbout());
    }

    @Test
    public void rateDialogNoKeepsIt() {
        arriveFromAbout().findViewById(R.id.no).performClick();
        // The default given is false, so the assertion passes only if no actually wrote true.
        assertTrue(prefs().getBoolean("RATEME", false));
        ShadowDialog.reset();
        assertTrue(arriveFromAbout().isShowing());
    }

    @Test
    public void selectService() {
        // A flag of 0 stands for arriving other than from About, so no rating dialog is expected.
        AboutActivity.dialogboxval = 0;
        SelectService hub = start(SelectService.class);
        assertNull(ShadowDialog.getLatestDialog());
        // The first started service is ClaptoOnTorchService; ClaptoOnTorchServiceTest builds the
        // service from this same intent.
        assertEquals(ClaptoOnTorchService.class.getName(), shadowOf(hub).getNextStartedService().getComponent().getClassName());
        assertOpens(FlashLightOnService.class, click(hub, R.id.clapfeature));
        assertOpens(SettingActivityService.class, click(hub, R.id.settings));
        assertOpens(ExitPage.class, click(hub, R.id.back));
    }

    @Test
    public void flashLightOnOffFeature() {
        FlashLightOnService screen = start(FlashLightOnService.class);
        View button = screen.findViewById(R.id.onofffeature);
        TextView text = screen.findViewById(R.id.textonoff);
        assertEquals(R.drawable.off, shadowOf(button.getBackground()).getCreatedFromResId());
        button.performClick();
        // The first click switches from the off state shown above to on, and writes the
        // preference.
        assertTrue(prefs().getBoolean("claptoontorch", false));
        assertEquals(R.drawable.on, shadowOf(button.getBackground()).getCreatedFromResId());
        assertTrue(text.getText().toString().endsWith("feature is ON"));
        button.performClick();
        // The default given is true, so only a written false passes.
        assertFalse(prefs().getBoolean("claptoontorch", true));
        assertEquals(R.drawable.off, shadowOf(button.getBackground()).getCreatedFromResId());
        assertTrue(text.getText().toString().endsWith("feature is OFF"));
        assertOpens(SelectService.class, click(screen, R.id.next));
        assertOpens(SelectService.class, click(screen, R.id.back));
    }

    @Test
    public void sensitivitySetting() {
        SettingActivityService screen = start(SettingActivityService.class);
        SeekBar seekBar = screen.findViewById(R.id.seekBar);
        seekBar.setProgress(3);
        // The progress value goes into mThreshold unscaled.
        assertEquals(3, ClaptoOnTorchService.mThreshold);
        assertOpens(SelectService.class, click(screen, R.id.next));
        assertOpens(SelectService.class, click(screen, R.id.back));
    }

    @Test
    public void exitPage() {
        ExitPage exit = start(ExitPage.class);
        // The first screen is finishing after no, so a fresh ExitPage is built to test yes.
        assertOpens(StartPage.class, click(exit, R.id.no));
        exit = start(ExitPage.class);
        exit.findViewById(R.id.yes).performClick();
        // finishAffinity marks this screen as finishing along with the rest of its task.
        assertTrue(exit.isFinishing());
    }
}
