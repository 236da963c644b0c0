// Stand-in for the ad service (what fills an ad slot and shows its ad), which is not rebuilt here:
// every slot gets a solid placeholder with the word "AD".
package com.adservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdService {

    /** Hears that a full-screen ad closed; completed is true when it was watched to its close. */
    public interface CloseListener {
        void onClosed(boolean completed);
    }

    /** The slot's ad as a view, tagged with the slot id. */
    public static View adView(Context context, String slotId) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.YELLOW);
        view.setGravity(Gravity.CENTER);
        view.setTag(slotId);
        return view;
    }

    /** Covers the screen with the slot's ad until it is tapped (watched to its close) or cancelled. */
    public static void showFullScreen(Activity activity, String slotId, CloseListener listener) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View ad = adView(activity, slotId);
        ad.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClosed(true);
        });
        dialog.setOnCancelListener(d -> listener.onClosed(false));
        dialog.setContentView(ad);
        dialog.show();
    }
}
