/*
 * Checks PermissionTipDialog under Robolectric: each test shows a dialog over a set-up Activity,
 * finds a button in its window by view tag, then checks what the listener received or the button's
 * visibility.
 */
package com.velsatro.rh.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.ralveto.common.ApiListenerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionTipDialogTest {

    private static final int CANCEL_TAG = 1000000003;
    private static final int SETUP_TAG = 1000000004;

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit builds a new instance per test, so each test starts empty; the listener appends each
     * value it gets, in call order.
     */
    private final List<Object> received = new ArrayList<>();

    private View show(boolean hideSetup, int tag) {
        PermissionTipDialog dialog = new PermissionTipDialog(activity, hideSetup, (ApiListenerInfo) received::add);
        dialog.show();
        // Gives null when no view carries the tag, and the caller's next call then throws.
        return dialog.getWindow().getDecorView().findViewWithTag(tag);
    }

    @Test
    public void buttonsReportToListener() {
        show(false, SETUP_TAG).performClick();
        show(false, CANCEL_TAG).performClick();
        // Each show() opens its own dialog, so the list holds the setup click's empty string
        // first, then "cancel".
        assertEquals(List.of("", "cancel"), received);
    }

    @Test
    public void hideSetupRemovesSetupButton() {
        assertEquals(View.GONE, show(true, SETUP_TAG).getVisibility());
    }
}
