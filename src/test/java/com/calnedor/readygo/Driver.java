package com.calnedor.readygo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app as a user does, for the tests: the backend replacement (started once per JVM,
 * outside Robolectric's sandbox), the screens the app starts, typing, clicking and waiting for the
 * answers that come back on the main thread.
 */
final class Driver {

    private Driver() {
    }

    /** Calls a static method of backend.Backend in the system class loader, where the server runs once. */
    static Object backend(String method, Object... args) {
        try {
            Class<?> c = ClassLoader.getSystemClassLoader().loadClass("backend.Backend");
            for (java.lang.reflect.Method m : c.getMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    return m.invoke(null, args);
                }
            }
            throw new IllegalArgumentException(method);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void startBackend() {
        backend("start");
        // What the test before left running must not reach this one: its requests, and
        // ButterKnife's click debounce, whose re-enabling post a test's end may have dropped.
        OkGo.getInstance().cancelAll();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The app's next request whose URL holds `part` fails as a dropped connection does; later ones go through. */
    static void failNext(String part) {
        AtomicBoolean failed = new AtomicBoolean();
        try {
            Field client = OkGo.class.getDeclaredField("client");
            client.setAccessible(true);
            client.set(OkGo.getInstance(), OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
                if (chain.request().url().toString().contains(part) && failed.compareAndSet(false, true)) {
                    throw new IOException("connection dropped");
                }
                return chain.proceed(chain.request());
            }).build());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Idles the main looper until the condition holds (network answers arrive on other threads). */
    static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets pending answers arrive for a while. */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the manifest's launcher activity. */
    static BottomNavActivity launch() {
        return start().get();
    }

    static ActivityController<BottomNavActivity> start() {
        // the device's SD card is in
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(BottomNavActivity.class, intent).setup();
    }

    /** A seed runner with a complete profile (stubs/backend/seed.json). */
    static final String RUNNER_PHONE = "13900000011";
    static final String RUNNER_PASSWORD = "runner123";

    /**
     * Opens the app and logs in through its login screen; returns the home screen after the login
     * screen has handed back to it.
     */
    static BottomNavActivity signIn(String phone, String password) {
        ActivityController<BottomNavActivity> home = start();
        LoginActivity login = follow(home.get(), LoginActivity.class);
        type(login, R.id.telephone_edit, phone);
        type(login, R.id.password_edit, password);
        click(login, R.id.login_btn);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent back = shadowOf(login).getNextStartedActivity();
        if (!back.getComponent().getClassName().equals(BottomNavActivity.class.getName())) {
            throw new AssertionError("login went to " + back.getComponent().getClassName());
        }
        login.finish();
        home.newIntent(back);
        settle(500);
        return home.get();
    }

    static BottomNavActivity signIn() {
        return signIn(RUNNER_PHONE, RUNNER_PASSWORD);
    }

    /** Registers a new account on the backend as another device would, with the code from the backend's log. */
    static String newAccount(String password) {
        String phone = String.format("137%08d", (System.nanoTime() / 1000) % 100000000L);
        http("POST", "web/wechat/sendVerifyCode", "mobile_phone=" + phone);
        http("POST", "web/register", "mobile_phone=" + phone + "&password=" + enc(password)
                + "&phone_code=" + verifyCode(phone) + "&source=android");
        return phone;
    }

    /** The last verification code the backend logged for the phone. */
    static String verifyCode(String phone) {
        String code = null;
        for (String line : ((String) backend("log")).split("\n")) {
            if (line.startsWith("verify code " + phone + " ")) {
                code = line.substring(("verify code " + phone + " ").length()).trim();
            }
        }
        return code;
    }

    /** Starts the activity that `from` asked for last, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started by " + from.getClass().getSimpleName());
        }
        if (!next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + next.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static Intent nextStarted(Activity from) {
        return shadowOf(from).peekNextStartedActivity();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first view under v, depth first, that shows the text. */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under v, depth first, of the type. */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A table of backend.Backend (in the system class loader), as the server holds it. */
    @SuppressWarnings("unchecked")
    static <T> T table(String name) {
        try {
            Field f = ClassLoader.getSystemClassLoader().loadClass("backend.Backend").getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The visible texts of an activity's window, in layout order. */
    static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** A plain HTTP call to the backend, as a second device would make it (for accounts the test needs). */
    static String http(String method, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://www.runclub.example/" + path).openConnection();
            c.setRequestMethod(method);
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.getOutputStream().write(form.getBytes("UTF-8"));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), "UTF-8");
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static JSONObject json(String s) {
        return JSON.parseObject(s);
    }
}
