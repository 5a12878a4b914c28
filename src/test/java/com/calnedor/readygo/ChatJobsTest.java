/*
 * Checks messaging under Robolectric: chats with the coach and with customer service, taps on
 * shared-content messages, and the unread badge on the launcher icon and on the camp row. Coach
 * messages are injected through `RongIMClient.receiveMessage`. The screens that open are then
 * found as started intents. `open` resolves each intent through the package manager and builds the
 * activity it names. Badge values come from the broadcasts that Robolectric records on the
 * application. `launcherListensForBadges` must register a receiver before sign-in for those
 * broadcasts to be sent.
 */
package com.calnedor.readygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Chat with the coach, customer service, message arrival and the launcher badge. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Same coach id as the seed data; every injected message uses it as the sender.
     */
    private static final String COACH = "c0ac0000000000000000000000000001";
    /**
     * Action of the badge broadcast. `lastBadge` reads the `badge_count` extra from these intents.
     */
    private static final String BADGE_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    @Before
    public void seed() {
        Driver.startBackend();
        Driver.backend("reset");
    }

    /**
     * The message arrives before the chat is opened. The chat must therefore load it from history,
     * as a row of the form `name：text`. A reply sent from the input shows under the signed-in
     * user's name.
     */
    @Test
    public void chatWithCoachFromCamp() {
        BottomNavActivity home = Driver.signIn();
        receive("明天早上六点集合", null);
        Activity chat = openCoachChat(home);

        assertEquals("王教练", chat.getTitle().toString());
        Driver.waitFor(() -> Driver.texts(chat).contains("王教练：明天早上六点集合"));

        Driver.find(chat.getWindow().getDecorView(), EditText.class).setText("收到，准时到");
        clickText(chat, "发送");
        Driver.waitFor(() -> Driver.texts(chat).contains("小林：收到，准时到"));
    }

    /**
     * Three coach messages are injected: plain text, a run share (extra type 2) and a plan share
     * (extra type 3). The shared run and plan ids come from the backend's first items. `planIds`
     * is keyed by the upper-cased user id.
     */
    @Test
    public void sharedRunAndPlanMessagesOpenTheirScreens() {
        BottomNavActivity home = Driver.signIn();
        JSONObject run = firstItem("dp_run_data.query");
        String planId = Driver.json(Driver.http("GET", "web/api/invoke/" + App.gSessionA + "/dp_course.myCourse2", null))
                .getJSONArray("info_list").getJSONObject(0).getString("plan_id");
        receive("今天的课", null);
        receive("看看这次跑步", "{\"type\":2,\"id\":\"" + run.getString("id") + "\",\"time\":\""
                + run.getString("start_time").substring(0, 10) + "\",\"maxHeartRate\":170}");
        receive("新的训练计划", "{\"type\":3,\"distance\":10,\"creater\":\"" + COACH + "\",\"planIds\":{\""
                + App.gUserID.toUpperCase() + "\":\"" + planId + "\"}}");
        Activity chat = openCoachChat(home);
        Driver.waitFor(() -> Driver.texts(chat).size() >= 3);

        // plain text: nothing opens
        clickMessage(chat, "今天的课");
        // A plain message has no extra, so tapping it must start nothing.
        assertNull(shadowOf(chat).getNextStartedActivity());

        clickMessage(chat, "看看这次跑步");
        Intent result = shadowOf(chat).getNextStartedActivity();
        assertEquals(RunCompleteActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(run.getString("id"), result.getStringExtra("run_history_id_key"));
        // The default of `true` makes this check prove that the extra was set to `false`.
        assertFalse(result.getBooleanExtra("is_local_run_data_key", true));
        // the run record goes over in the temp file; the result screen titles itself with its date
        RunCompleteActivity runScreen = Robolectric.buildActivity(RunCompleteActivity.class, result).create().get();
        assertEquals(run.getString("start_time").substring(0, 10), runScreen.getTitle().toString());

        clickMessage(chat, "新的训练计划");
        Intent plan = shadowOf(chat).getNextStartedActivity();
        assertEquals(TrainingPlanDetailActivity.class.getName(), plan.getComponent().getClassName());
        // The title is built from `distance` 10 in the extra.
        assertEquals("10公里训练计划", plan.getStringExtra("title_key"));
        assertEquals(planId, plan.getStringExtra("plan_id_key"));
        assertEquals(COACH, plan.getStringExtra("plan_creator_id_key"));
    }

    /**
     * Customer service is opened from the personal-centre tab by its label. It resolves to the
     * same conversation screen, and a sent message appears under the user's name.
     */
    @Test
    public void customerServiceFromPersonalCentre() {
        BottomNavActivity home = Driver.signIn();
        Driver.click(home, R.id.navigation_personalCenter);
        Driver.waitFor(() -> Driver.texts(home).contains("多跑客服"));
        clickText(home, "多跑客服");
        Activity chat = open(shadowOf(home).getNextStartedActivity()).get();

        assertEquals("多跑客服", chat.getTitle().toString());
        Driver.find(chat.getWindow().getDecorView(), EditText.class).setText("怎么加入训练营");
        clickText(chat, "发送");
        Driver.waitFor(() -> Driver.texts(chat).contains("小林：怎么加入训练营"));
    }

    /**
     * Two unread messages set the badge to 2. Opening the conversation from the newest
     * notification reads them. So after the chat is destroyed, a third message makes the badge 1,
     * not 3.
     */
    @Test
    public void arrivingMessageSetsBadgeAndOpeningTheChatClearsIt() {
        Application app = RuntimeEnvironment.getApplication();
        launcherListensForBadges(app);
        Driver.signIn();
        Driver.settle(500);

        receive("第一条", null);
        receive("第二条", null);
        Driver.settle(300);
        assertEquals(2, lastBadge(app));

        // the notification's tap opens the conversation (the SDK's default action), which reads it
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertFalse(shown.isEmpty());
        try {
            shown.get(shown.size() - 1).contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        Driver.settle(300);
        ActivityController<ConversationActivity> chat = open(shadowOf(app).getNextStartedActivity());
        // The chat is taken down fully, so the next message is not counted as read on an open
        // screen.
        chat.pause().stop().destroy();

        receive("第三条", null);
        Driver.settle(300);
        assertEquals(1, lastBadge(app));
    }

    /**
     * Only the private coach message counts: a customer-service message arrives too, and the badge
     * is still 1. The camp row shows the same count, which disappears once the chat is opened.
     * Pressing back twice finishes the home screen and sends a count of 0.
     */
    @Test
    public void badgeCountsPrivateChatsOnlyShowsOnTheCampRowAndClearsOnExit() {
        Application app = RuntimeEnvironment.getApplication();
        launcherListensForBadges(app);
        BottomNavActivity home = Driver.signIn();
        Driver.settle(500);

        receive("周末加练", null);
        TextMessage service = TextMessage.obtain("您的问题已收到");
        assertTrue(RongIMClient.getInstance().receiveMessage(Message.obtain("YOUR_CUSTOMER_SERVICE_ID",
                Conversation.ConversationType.CUSTOMER_SERVICE, service)));
        Driver.settle(300);
        assertEquals(1, lastBadge(app));

        Driver.click(home, R.id.navigation_trainingCamp);
        Driver.waitFor(() -> {
            View badge = home.findViewById(R.id.badgeTextView);
            return badge != null && badge.isShown() && "1".equals(((TextView) badge).getText().toString());
        });
        openCoachChat(home);
        assertFalse(home.findViewById(R.id.badgeTextView).isShown());

        // back twice leaves the app and takes the badge off the icon
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
        assertEquals(0, lastBadge(app));
    }

    // --- helpers ---

    /** A launcher on the device that takes the badge broadcast, as ShortcutBadger's default badger expects. */
    private static void launcherListensForBadges(Application app) {
        ComponentName launcher = new ComponentName("com.example.launcher", "com.example.launcher.BadgeReceiver");
        // Without a receiver matching `BADGE_UPDATE`, the badge broadcast would have no target on
        // the device.
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(launcher, new IntentFilter(BADGE_UPDATE));
    }

    /**
     * Keeps the count of the last badge broadcast sent, or -1 if none was sent.
     */
    private static int lastBadge(Application app) {
        int count = -1;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (BADGE_UPDATE.equals(i.getAction())) {
                count = i.getIntExtra("badge_count", -1);
            }
        }
        return count;
    }

    /** A message from the coach arriving on this device. */
    private static void receive(String text, String extra) {
        TextMessage content = TextMessage.obtain(text);
        // `extra` may be null for plain text. Otherwise it holds the JSON that the chat reads when
        // the message is tapped.
        content.setExtra(extra);
        assertTrue(RongIMClient.getInstance().receiveMessage(
                Message.obtain(COACH, Conversation.ConversationType.PRIVATE, content)));
    }

    /**
     * Calls a backend method with the signed-in session and returns the first entry of
     * `info_list`.
     */
    private static JSONObject firstItem(String method) {
        return Driver.json(Driver.http("GET", "web/api/invoke/" + App.gSessionA + "/" + method, null))
                .getJSONArray("info_list").getJSONObject(0);
    }

    /** Camp tab, my camp row's coach button, and the conversation it opens. */
    private static Activity openCoachChat(BottomNavActivity home) {
        Driver.click(home, R.id.navigation_trainingCamp);
        // Waits in 20 ms looper steps until the camp row and its coach button are bound.
        Driver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return home.findViewById(R.id.camp_cell_coach_imageButton) != null;
        });
        Driver.click(home, R.id.camp_cell_coach_imageButton);
        return open(shadowOf(home).getNextStartedActivity()).get();
    }

    /** Starts the activity the system resolves for the implicit intent (the manifest's filter). */
    private static ActivityController<ConversationActivity> open(Intent intent) {
        assertNotNull("nothing started", intent);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + intent, info);
        assertEquals(ConversationActivity.class.getName(), info.activityInfo.name);
        ActivityController<ConversationActivity> a = Robolectric.buildActivity(ConversationActivity.class, intent).setup();
        Driver.settle(300);
        return a;
    }

    private static void clickMessage(Activity chat, String text) {
        // Each row of the message list is itself a `TextView` reading `name：text`, so rows are
        // matched by that suffix.
        ListView list = Driver.find(chat.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row).getText().toString().endsWith("：" + text)) {
                // Child indexes count from the first visible row. For example, with row 5 first on
                // screen, child 2 is adapter position 7.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no message " + text);
    }

    /** Clicks the view showing the text, or the nearest clickable parent of it. */
    private static void clickText(Activity a, String text) {
        List<View> found = new ArrayList<>();
        byText(a.getWindow().getDecorView(), text, found);
        if (found.isEmpty()) {
            throw new AssertionError("no " + text);
        }
        // The first match in depth-first order is used. The walk climbs to the nearest clickable
        // ancestor, such as the row around a label. If no view is clickable, it ends at the root
        // view.
        View v = found.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that checks a view before its children. A view is collected only if its
     * text matches and it is shown.
     */
    private static void byText(View v, String text, List<View> out) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())
                && v.isShown()) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                byText(((ViewGroup) v).getChildAt(i), text, out);
            }
        }
    }
}
