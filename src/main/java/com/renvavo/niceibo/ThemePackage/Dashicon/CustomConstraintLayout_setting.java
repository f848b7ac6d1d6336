/*
 * A settings tile for the dashboard that paints its background from the "defcolor" entry of the
 * "rtx_rebrand" preferences and repaints whenever that file changes. It scales down to 80% while
 * focused. Every constructor saves the context before calling init, because init needs it to open
 * the preferences. init applies the colour, registers this view for change callbacks and sets the
 * focus handler. When the tile gains focus it saves "Settings" under "dashitam" through Prefs.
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

public class CustomConstraintLayout_setting extends ConstraintLayout  implements SharedPreferences.OnSharedPreferenceChangeListener{

    /**
     * Despite the names, ZOOM_IN_SCALE is the smaller, focused size and ZOOM_OUT_SCALE is full
     * size.
     */
    private static final float ZOOM_IN_SCALE = 0.8f;
    private static final float ZOOM_OUT_SCALE = 1.0f;
    private Context mContext;
    private SharedPreferences sharedPreferences;
    public CustomConstraintLayout_setting(Context context) {
        super(context);
        mContext=context;
        init();
    }
    public CustomConstraintLayout_setting(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        init();
    }
    public CustomConstraintLayout_setting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        init();
    }
    private void init() {
        sharedPreferences = mContext.getSharedPreferences("rtx_rebrand", Context.MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        // An empty default means no colour has been chosen yet, and settint then uses bg_a.
        String color_get=sharedPreferences.getString("defcolor","");
        settint(color_get);
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    zoomIn();
                    // The value written here is what sets this tile apart from the Series tile,
                    // which writes "Series" under the same key.
                    Prefs.putString("dashitam","Settings");
                } else {
                    zoomOut();
                }
            }
        });
    }

    private void zoomIn() {
        // Scales from 1.0 to 0.8 around a point 20% in from the left and top. On a 200 px tall
        // tile the top edge moves down to 8 px and the bottom edge moves up to 168 px.
        ScaleAnimation scaleAnimation = new ScaleAnimation(ZOOM_OUT_SCALE, ZOOM_IN_SCALE, ZOOM_OUT_SCALE, ZOOM_IN_SCALE, Animation.RELATIVE_TO_SELF, 0.2f, Animation.RELATIVE_TO_SELF, 0.2f);
        // Without fill-after, the view would return to full size as soon as the animation ends.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(200);
        this.startAnimation(scaleAnimation);
    }

    private void zoomOut() {
        // Reverses zoomIn around the same pivot over 300 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(ZOOM_IN_SCALE, ZOOM_OUT_SCALE, ZOOM_IN_SCALE, ZOOM_OUT_SCALE, Animation.RELATIVE_TO_SELF, 0.2f, Animation.RELATIVE_TO_SELF, 0.2f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(300);
        this.startAnimation(scaleAnimation);
    }
    /**
     * Called for any key written to "rtx_rebrand". It re-reads "defcolor" from that file and
     * repaints the tile.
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
        // The colour names match ulits.COLORS, so picking an entry in ulits.showCustomDialog
        // repaints this tile with the matching drawable.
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
        // When the resolved id is 0, the tile uses def_color_a.
        if (resourceId != 0) {
            setBackgroundResource(resourceId);
        } else {
            setBackgroundResource(R.drawable.aaaaaaaaaa_rtx_def_color_a);
        }
    }
}
