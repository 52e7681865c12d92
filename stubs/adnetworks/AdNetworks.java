// Stand-in for the AdMob and StartApp ad services, which are not rebuilt here: a banner is a grey
// bar with the word Ad, and StartApp's start, the interstitial and the full page show nothing.
package adnetworks;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdNetworks {
    public static void banner(LinearLayout strip) {
        TextView ad = new TextView(strip.getContext());
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.LTGRAY);
        ad.setTextColor(Color.BLACK);
        ad.setPadding(0, 24, 0, 24);
        strip.addView(ad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public static void fullScreen(Activity activity) {
    }
}
