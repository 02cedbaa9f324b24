/*
 * Robolectric tests of FeedbackActivity: the back icon's look, a successful submit, the empty-text
 * and no-network refusals, and the QQ, email and back actions. Submitted rows are read from
 * AVObject's static TABLES map, which start() empties before each test because it outlives a test.
 * For the same reason, resetLook() sets FeedbackCommon's back picture to 0 after each test. Taps
 * go through tap(), which first moves the main looper's clock on by a second so the screen's
 * repeat-click guard lets them through.
 */
package com.tallavel.feedbackproject;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.avos.avoscloud.AVObject;
import com.tallavel.feedbackproject.app.FeedbackCommon;
import com.tallavel.feedbackproject.mvp.view.FeedbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private FeedbackActivity activity;

    @Before
    public void start() {
        AVObject.TABLES.clear();
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    @After
    public void resetLook() {
        FeedbackCommon.setBackPic(0);
    }

    /** 等过连点窗口再点 */
    private void tap(int id) {
        // idleFor advances Robolectric's paused clock by one second and runs the tasks that fall
        // due; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    private void write(String feedback, String contact) {
        ((EditText) activity.findViewById(R.id.feedback_et)).setText(feedback);
        ((EditText) activity.findViewById(R.id.contact_et)).setText(contact);
    }

    private static int backPicOf(FeedbackActivity screen) {
        // The drawable resource the back icon was created from, as recorded by Robolectric.
        return shadowOf(((ImageView) screen.findViewById(R.id.back_iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsDefaultLookOrTheHostOne() {
        assertEquals(R.drawable.fanhui, backPicOf(activity));

        // A fresh activity is built after setBackPic so that the new picture is read when the
        // screen is created.
        FeedbackCommon.setBackPic(R.drawable.qq);
        assertEquals(R.drawable.qq, backPicOf(Robolectric.buildActivity(FeedbackActivity.class).setup().get()));
    }

    @Test
    public void submitSavesFeedbackWithAppAndDeviceData() {
        write("图片太少", "qq 10001");
        tap(R.id.sumbit_bt);

        // No idling follows the click, so the saved row, the success toast and finish() must all
        // come about within performClick; AVObject's saveInBackground calls done(null) before it
        // returns, which makes this possible.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // feedBack is the table name, and the keys below are the field names the screen puts on
        // the AVObject; index 0 is the only row because start() emptied TABLES.
        Map<String, Object> row = AVObject.TABLES.get("feedBack").get(0);
        assertEquals("图片太少", row.get("feedBackContent"));
        assertEquals("qq 10001", row.get("contactInformation"));
        // Package name and version are those of the app under test as Robolectric loads it.
        assertEquals("com.lanvefen.puzzlesquare", row.get("packageName"));
        assertEquals("1.0", row.get("versionName"));
        assertEquals(android.os.Build.MODEL, row.get("model"));
        assertEquals(activity.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFeedbackOrNoNetworkSavesNothing() {
        // Both fields are still empty, so the first tap is refused with the content_not_null
        // toast.
        tap(R.id.sumbit_bt);
        assertEquals(activity.getString(R.string.content_not_null), ShadowToast.getTextOfLatestToast());

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the connectivity service report no connection for the
        // second tap.
        shadowOf(manager).setActiveNetworkInfo(null);
        write("图片太少", "");
        tap(R.id.sumbit_bt);
        assertEquals("无网络", ShadowToast.getTextOfLatestToast());
        // A null table means neither tap reached a save, since a save creates the table.
        assertNull(AVObject.TABLES.get("feedBack"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void contactUsAndBack() {
        tap(R.id.qq_ll);
        Intent qq = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, qq.getAction());
        // The QQ chat opens through the mqqwpa scheme with qq_number as uin; only the intent is
        // checked, not whether any app handles it.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=" + activity.getString(R.string.qq_number), qq.getDataString());

        tap(R.id.send_email);
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:" + activity.getString(R.string.email_address), email.getDataString());

        // Only 100 ms pass after the email tap, which is inside the repeat-click window, so this
        // plain click on back is ignored; tap() then waits a full second, and the same click
        // finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        activity.findViewById(R.id.back_iv).performClick();
        assertFalse("连点被忽略", activity.isFinishing());
        tap(R.id.back_iv);
        assertTrue(activity.isFinishing());
    }
}
