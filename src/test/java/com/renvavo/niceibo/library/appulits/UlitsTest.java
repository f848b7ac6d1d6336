/*
 * Robolectric checks of ulits on a dashboard. They cover setting and checking the parental
 * password through dialogs, the colour picker that retints tiles and later dashboards, and
 * decoding an image from a file URI.
 */
package com.renvavo.niceibo.library.appulits;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.promax.ott.R;
import com.renvavo.niceibo.activity.aaaaaaaaaaDashboard;
import com.renvavo.niceibo.activity.aaaaaaaaaaLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UlitsTest {
    private final Activity activity = Robolectric.buildActivity(aaaaaaaaaaDashboard.class).setup().get();

    /**
     * Types into the latest alert dialog's custom view, presses its positive button and idles the
     * main looper so posted work runs; returns the dialog for isShowing checks.
     */
    private static AlertDialog typeAndOk(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void parentalPasswordGuardsTheActivity() {
        // Before any password is saved, the default is 0000.
        assertEquals("0000", ulits.getSharedPreferenceParentPassword(activity));
        ulits.perantalDialog(activity);
        // An empty entry leaves the password at 0000.
        typeAndOk("");
        assertEquals("0000", ulits.parentinfo());
        ulits.perantalDialog(activity);
        typeAndOk("1234");
        assertEquals("1234", ulits.getSharedPreferenceParentPassword(activity));

        ulits.parentdialog(activity, aaaaaaaaaaLogin.class.getName());
        // Once 1234 is saved, the old 0000 is refused: the dialog stays open and nothing starts.
        AlertDialog dialog = typeAndOk("0000");
        assertTrue(dialog.isShowing());
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        typeAndOk("1234");
        assertFalse(dialog.isShowing());
        // The right password closes the dialog and starts the activity whose class name was passed
        // in.
        assertEquals(aaaaaaaaaaLogin.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedColourRetintsTilesAndThemesTheDashboard() {
        ulits.showCustomDialog(activity);
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(7, picker.getItems().length);
        // Seven colours are offered, and the third item saves blue.
        picker.clickOnItem(2);
        shadowOf(getMainLooper()).idle();
        assertEquals("blue", activity.getSharedPreferences("rtx_rebrand", Context.MODE_PRIVATE).getString("defcolor", null));
        int blue = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_c;
        // The open dashboard's tile is retinted at once, without a restart.
        assertEquals(blue, shadowOf(activity.findViewById(R.id.serise).getBackground()).getCreatedFromResId());
        Activity next = Robolectric.buildActivity(aaaaaaaaaaDashboard.class).setup().get();
        // A dashboard created afterwards takes the blue drawable as its window background, and
        // themes returns that drawable's id.
        assertEquals(blue, shadowOf(next.getWindow().getDecorView().getBackground()).getCreatedFromResId());
        assertEquals(blue, ulits.themes(next));
    }

    @Test
    public void imageDecodesAFileAndGivesNullForAMissingOne() {
        File png = new File("src/main/res/drawable/aaaaaaaaaa_rtx_dash_button_bg_a.png");
        // The file URI string is decoded into a bitmap; this drawable is 8 pixels wide.
        assertEquals(8, ulits.image(png.toURI().toString()).getWidth());
        // A missing file gives null instead of an exception.
        assertNull(ulits.image(new File("target/missing.png").toURI().toString()));
    }
}
