/*
 * Robolectric tests of the feedback helpers, run against a local MockWebServer: the AppUpdateUtils
 * update check, QuestionnaireUtils opening a page in X5WebViewActivity, and SheildMannager's
 * shield switch. Replies are waited for with await(), which polls a condition while draining the
 * main looper, until the condition holds or ten seconds pass. checkUpdate() knows a check has
 * ended when the log line 请求完成 appears under AppUpdateUtils' class name. shieldAfter() knows it
 * when the expected value has been stored under the shield key in SharedPreferences.
 */
package com.tallavel.feedbackproject;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lanvefen.puzzlesquare.activity.TemplateActivity;
import com.tallavel.feedbackproject.utils.AppUpdateUtils;
import com.tallavel.feedbackproject.utils.QuestionnaireUtils;
import com.tallavel.feedbackproject.utils.SharedPreferencesUtil;
import com.tallavel.feedbackproject.utils.SheildMannager;
import com.tallavel.feedbackproject.webview.X5WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackUtilsTest {
    /**
     * Reply template with one channel key whose object carries new_version, filled in by
     * String.format, and update set to Yes; a channel passed to initAppUpdate that is not this key
     * finds nothing.
     */
    private static final String UPDATE_JSON = "{\"huawei\": {\"new_version\": \"%s\", \"update\": \"Yes\"}}";
    /**
     * start() binds the server and stop() shuts it down; each enqueued response answers one
     * request, in order.
     */
    private MockWebServer server = new MockWebServer();
    private TemplateActivity activity;

    @Before
    public void start() throws Exception {
        server.start();
        activity = Robolectric.buildActivity(TemplateActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** 等网络回调到了（条件成立）为止，期间跑主线程的消息 */
    private static void await(Condition condition) throws InterruptedException {
        // Uses the wall clock because idle() runs only the tasks that are already due and never
        // advances Robolectric's clock.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.met() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives threads outside the looper time to deliver the reply before
            // the next check.
            Thread.sleep(10);
        }
        // Checks once more after the loop, so a timeout fails with 等不到回调 instead of passing.
        assertTrue("等不到回调", condition.met());
    }

    private interface Condition {
        boolean met();
    }

    private AlertDialog checkUpdate(String newVersion, String channel) throws InterruptedException {
        // Clears earlier log lines so that a 请求完成 left by a previous check cannot end this wait at
        // once.
        ShadowLog.clear();
        server.enqueue(new MockResponse().setBody(String.format(UPDATE_JSON, newVersion)));
        AppUpdateUtils.initAppUpdate(server.url("/update.json").toString(), channel);
        AppUpdateUtils.update(activity);
        await(new Condition() {
            @Override
            public boolean met() {
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AppUpdateUtils.class.getName())) {
                    if (item.msg.equals("请求完成")) {
                        return true;
                    }
                }
                return false;
            }
        });
        // Null when no alert dialog has been shown in this test, which is how the no-update cases
        // are detected.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        // The app's version is 1.0, as FeedbackActivityTest also sees it, so 1.1 is newer.
        AlertDialog dialog = checkUpdate("1.1", "huawei");
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getTitle().toString().contains("1.1"));
        assertEquals("/update.json", server.takeRequest().getPath());
        // 1.0.1 against 1.0 must also give a dialog, so an extra third part counts as a newer
        // version.
        assertTrue(shadowOf(checkUpdate("1.0.1", "huawei")).getTitle().toString().contains("1.0.1"));
    }

    @Test
    public void sameVersionOrMissingChannelShowsNoDialog() throws Exception {
        // The same version 1.0 gives no dialog, and a newer 1.1 under xiaomi, a channel missing
        // from the reply, gives none either.
        assertNull(checkUpdate("1.0", "huawei"));
        assertNull(checkUpdate("1.1", "xiaomi"));
    }

    @Test
    public void emptyUrlOrChannelSendsNoRequest() {
        AppUpdateUtils.initAppUpdate("", "huawei");
        AppUpdateUtils.update(activity);
        AppUpdateUtils.initAppUpdate(server.url("/update.json").toString(), "");
        AppUpdateUtils.update(activity);
        // An empty URL or an empty channel must stop update() before any request reaches the
        // server.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void questionnaireOpensUrlInWebView() {
        QuestionnaireUtils.Questionnaire(activity, "http://localhost/questionnaire.html");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), intent.getComponent().getClassName());

        X5WebViewActivity web = Robolectric.buildActivity(X5WebViewActivity.class, intent).setup().get();
        // The X5 view is the first child of the content view; its getView() must be an Android
        // WebView here, whose shadow records the last URL loaded.
        com.tencent.smtt.sdk.WebView x5 = (com.tencent.smtt.sdk.WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://localhost/questionnaire.html", shadowOf((android.webkit.WebView) x5.getView()).getLastLoadedUrl());
    }

    /** 请求屏蔽接口，等结果 kept 存进 SharedPreferences，再看 setShield 的 view 是否吞掉触摸 */
    private boolean shieldAfter(MockResponse response, final String kept) throws InterruptedException {
        server.enqueue(response);
        // The first argument is the key later read from SharedPreferences; the base URL joined
        // with the last argument gives the /api/shield.json path the test checks.
        SheildMannager.setRequest("shield", server.url("/api/").toString(), "shield.json");
        await(new Condition() {
            @Override
            public boolean met() {
                // unset is only the default for a missing key. Waiting for kept itself, and not
                // for any value, makes sure this request's result is stored even when an earlier
                // call left a value under the same key.
                return kept.equals(SharedPreferencesUtil.getParam("shield", "unset"));
            }
        });
        // A plain new View is not clickable, so with no listener dispatchTouchEvent returns false;
        // a true result means setShield made it consume the touch.
        View view = new View(activity);
        SheildMannager.setShield(view);
        long now = SystemClock.uptimeMillis();
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; one
        // ACTION_DOWN at (0, 0) is enough to see whether the view consumes it.
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    @Test
    public void shieldTrueSwallowsTouchesUntilARequestFails() throws Exception {
        assertTrue(shieldAfter(new MockResponse().setBody("{\"shield\":\"true\"}"), "true"));
        assertEquals("/api/shield.json", server.takeRequest().getPath());
        // A connection dropped at the start counts as a failed request, which stores false and
        // lets touches through again.
        assertFalse(shieldAfter(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START), "false"));
    }
}
