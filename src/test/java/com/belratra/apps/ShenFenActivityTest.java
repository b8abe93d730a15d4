/*
 * Checks ShenFenActivity's identity form. Before each test, open builds the screen and keeps the
 * role text view. pickRole taps the role row, takes the dialog it shows and waits for that
 * dialog's list to lay out four entries. The tests cover confirming a role and submitting a full
 * form, picking a role by scrolling and cancelling a pick, and the refusal toast for each missing
 * field.
 */
package com.belratra.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belratra.apps.UI.Main.Home.ShenFenActivity;
import com.belratra.apps.utils.MeasureUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShenFenActivityTest extends AppTest {
    private ShenFenActivity activity;
    private TextView role;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(ShenFenActivity.class).setup().get();
        role = activity.findViewById(R.id.tv_name);
    }

    private Dialog pickRole() throws Exception {
        activity.findViewById(R.id.ll_name).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView roles = picker.findViewById(R.id.rv_state);
        // The list's second and third children hold the two roles these tests pick.
        waitFor(() -> roles.getChildCount() == 4);
        assertEquals("经销商", ((TextView) roles.getChildAt(1)).getText().toString());
        assertEquals("供货商", ((TextView) roles.getChildAt(2)).getText().toString());
        return picker;
    }

    private void fill(String name, String phone) {
        ((EditText) activity.findViewById(R.id.ed_name)).setText(name);
        ((EditText) activity.findViewById(R.id.ed_phone)).setText(phone);
    }

    @Test
    public void aCompleteFormIsSubmittedAndItsDialogClosesTheScreen() throws Exception {
        assertEquals("身份认证", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        Dialog picker = pickRole();
        // Confirming with no scroll takes the entry the list starts on, 经销商, and closes the
        // picker.
        picker.findViewById(R.id.tv_confirm).performClick();
        assertEquals("经销商", role.getText().toString());
        assertFalse(picker.isShowing());

        fill("张三", "13800000000");
        // With all three fields set, tv_down shows a dialog, and that dialog's positive button
        // finishes the activity.
        activity.findViewById(R.id.tv_down).performClick();
        Dialog submitted = ShadowDialog.getLatestDialog();
        assertEquals("已提交，请稍后", ((TextView) submitted.findViewById(R.id.tv_title)).getText().toString());
        submitted.findViewById(R.id.tv_positive).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theRoleIsTheEntryAScrollSettlesOnAndCancelKeepsTheOldOne() throws Exception {
        Dialog picker = pickRole();
        RecyclerView roles = picker.findViewById(R.id.rv_state);
        // A scroll of 40dp, converted to pixels for this screen's density, moves the choice one
        // entry on, from 经销商 to 供货商.
        roles.smoothScrollBy(0, MeasureUtils.dip2px(activity, 40));
        // The role is read from where the list comes to rest, so confirm must wait until the
        // scroll has stopped.
        waitFor(() -> roles.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        picker.findViewById(R.id.tv_confirm).performClick();
        assertEquals("供货商", role.getText().toString());

        // A new picker that is cancelled leaves the role as 供货商, the last confirmed role.
        pickRole().findViewById(R.id.tv_cancel).performClick();
        assertEquals("供货商", role.getText().toString());
    }

    @Test
    public void aMissingNamePhoneOrRoleIsRefused() throws Exception {
        // Each form leaves out one field, and 请选择 in the role view counts as no role picked.
        String[][] forms = {{"", "13800000000", "经销商"}, {"张三", "", "经销商"}, {"张三", "13800000000", "请选择"}};
        for (String[] form : forms) {
            fill(form[0], form[1]);
            role.setText(form[2]);
            // Resetting the toasts lets the wait below see only the toast for this form.
            ShadowToast.reset();
            activity.findViewById(R.id.tv_down).performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("请将资料填写完整", ShadowToast.getTextOfLatestToast());
            // A refused form must show no dialog at all.
            assertEquals(0, ShadowDialog.getShownDialogs().size());
        }
    }
}
