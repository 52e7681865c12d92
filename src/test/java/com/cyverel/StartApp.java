/*
 * The screen class comes from the launch intent's component, so the printed screen follows
 * whatever the manifest marks as the launcher. printButtons then walks the decor view tree depth
 * first and prints every Button that is shown.
 */
package com.cyverel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would, from the manifest's launch intent, and prints the screen it
 * opens with the words on its visible buttons. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.cyverel");
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().visible().get();
        System.out.println("Screen: " + activity.getClass().getName());
        printButtons(activity.getWindow().getDecorView());
    }

    static void printButtons(View view) {
        // isShown is true only when the view and all its ancestors are visible and attached, so
        // buttons inside a GONE layout, such as StartPage's hidden online or offline section, are
        // not printed.
        if (view instanceof Button && view.isShown())
            System.out.println("Button: " + ((Button) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printButtons(((ViewGroup) view).getChildAt(i));
    }
}
