/*
 * A dashboard tile that takes its background from the theme colour saved under "defcolor" in the
 * "rtx_rebrand" preferences, repaints itself whenever that preference file changes, and shrinks a
 * little while it has focus. Each constructor stores the context and then calls init. init
 * registers the change listener, applies the current colour and installs the focus handler. When
 * the tile gains focus it also saves "Series" under "dashitam" through Prefs.
 */
package com.renvavo.niceibo.ThemePackage.Dashicon;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.promax.ott.R;
import com.renvavo.niceibo.Setting.Prefs;

public class CustomConstraintLayout_serise extends ConstraintLayout implements SharedPreferences.OnSharedPreferenceChangeListener{

    /**
     * Scale factors for the two states: zoomIn animates from ZOOM_OUT_SCALE (full size) down to
     * ZOOM_IN_SCALE, and zoomOut animates back up.
     */
    private static final float ZOOM_IN_SCALE = 0.8f;
    private static final float ZOOM_OUT_SCALE = 1.0f;
    private Context mContext;
    private SharedPreferences sharedPreferences;
    public CustomConstraintLayout_serise(Context context) {
        super(context);
        mContext=context;
        init();
    }
    public CustomConstraintLayout_serise(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        init();
    }
    public CustomConstraintLayout_serise(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        init();
    }
    private void init() {
        sharedPreferences = mContext.getSharedPreferences("rtx_rebrand", Context.MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        // A missing or empty value reaches the default case in settint, so a fresh install starts
        // with bg_a.
        String color_get=sharedPreferences.getString("defcolor","");
        settint(color_get);
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    zoomIn();
                    Prefs.putString("dashitam","Series");
                } else {
                    zoomOut();
                }
            }
        });
    }
    private void zoomIn() {
        // The pivot is 20% of the width and height in from the top left. On a 100 px wide tile the
        // left edge therefore moves to 4 px and the right edge to 84 px.
        ScaleAnimation scaleAnimation = new ScaleAnimation(ZOOM_OUT_SCALE, ZOOM_IN_SCALE, ZOOM_OUT_SCALE, ZOOM_IN_SCALE, Animation.RELATIVE_TO_SELF, 0.2f, Animation.RELATIVE_TO_SELF, 0.2f);
        // Holds the 0.8 scale after the 200 ms animation ends. Without it the tile would jump back
        // to full size while it is still focused.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(200);
        this.startAnimation(scaleAnimation);
    }

    private void zoomOut() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(ZOOM_IN_SCALE, ZOOM_OUT_SCALE, ZOOM_IN_SCALE, ZOOM_OUT_SCALE, Animation.RELATIVE_TO_SELF, 0.2f, Animation.RELATIVE_TO_SELF, 0.2f);
        scaleAnimation.setFillAfter(true);
        // Growing back to full size takes 300 ms, slightly longer than the shrink.
        scaleAnimation.setDuration(300);
        this.startAnimation(scaleAnimation);
    }
    /**
     * Runs when any key in "rtx_rebrand" changes, not only "defcolor". It always reads the colour
     * again from that file instead of using the instance passed in.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        SharedPreferences mPrefs = mContext.getSharedPreferences("rtx_rebrand", Context.MODE_PRIVATE);
        mPrefs.registerOnSharedPreferenceChangeListener(this);
        String color_get=mPrefs.getString("defcolor","");
        settint(color_get);
    }
    private void settint(String vlue){
        int resourceId;
        // Maps each known colour name to a background, so "blue" selects bg_c. ulits.COLORS and
        // ulits.BACKGROUNDS hold the same names in the same order.
        switch (vlue) {
            case "black":resourceId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_a;break;
            case "red":resourceId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_b;break;
            case "blue":resourceId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_c;break;
            case "green":resourceId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_d;break;
            case "yellow":resourceId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_e;break;
            case "purple":resourceId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_f;break;
            case "mix":resourceId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_g;break;
            default:
                resourceId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_a;
                break;
        }
        // If the chosen id is 0, the tile uses def_color_a instead.
        if (resourceId != 0) {
            setBackgroundResource(resourceId);
        } else {
            setBackgroundResource(R.drawable.aaaaaaaaaa_rtx_def_color_a);
        }
    }
}
