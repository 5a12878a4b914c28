/*
 * Drives the morning-pulse measurement and the strap pairing screen against a simulated Bluetooth
 * LE strap built on Robolectric's Bluetooth shadows. strapInRange makes the strap visible to
 * scans, strapAccepts completes the app's newest GATT link with heart-rate and battery services,
 * and beat delivers one heart-rate notification; gatt always means the newest link the app opened
 * to the strap. Time moves only through pass, which advances the main looper clock, so scan waits,
 * reconnect delays and the measurement length are all counted in pass calls. seed resets the
 * backend, the Bluetooth manager singleton and the adapter before each test.
 */
package com.calnedor.readygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.github.mikephil.charting.charts.LineChart;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Morning pulse with the strap; pair, connect and disconnect a strap. */
@RunWith(RobolectricTestRunner.class)
public class StrapJobsTest {

    /**
     * The strap's hardware address; tests store it as the paired-device list the app reads to
     * reconnect.
     */
    private static final String ADDRESS = "C0:FF:EE:00:00:01";
    private BluetoothAdapter adapter;
    private BluetoothDevice strap;
    /**
     * Heart-rate measurement characteristic with notify only; one test replaces it before
     * strapAccepts to add the broadcast property.
     */
    private BluetoothGattCharacteristic heartRate = new BluetoothGattCharacteristic(
            uuid("2a37"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);

    @Before
    public void seed() throws Exception {
        Driver.startBackend();
        Driver.backend("reset");
        // the app keeps one Bluetooth manager for the process; each test is a fresh process
        Field f = BleManagerSingleton.class.getDeclaredField("instance");
        f.setAccessible(true);
        // Nulls the static field, so no link state from an earlier test is kept.
        f.set(null, null);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // Enabled and STATE_ON are set together; connectScreenNeedsBluetoothAndAChoice sets them
        // the same way when it turns Bluetooth back on.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        strap = adapter.getRemoteDevice(ADDRESS);
        // The name is what the pairing dialog lists.
        shadowOf(strap).setName("Polar H7");
    }

    // ---- morning pulse with the strap ----

    @Test
    public void measuresUploadsChartsAndRefreshesHome() {
        BottomNavActivity home = Driver.signIn();
        App.gLoginPreferences.put(LoginPreferences.KEY_DEVICE_WHITE_LIST, "[\"" + ADDRESS + "\"]"); // paired before
        // The strap is in range before the measure screen opens, so that screen's scan finds it.
        strapInRange();
        MeasurePulseActivity measure = openMeasure(home);
        // Passing 3 s lets the screen's scan find the paired strap and open a link, which
        // strapAccepts then completes.
        pass(3000);
        strapAccepts();
        assertEquals("已连接", Driver.text(measure, R.id.pulse_description_textView));

        // Readings are 60 before the start and 72 after 12.5 s; the measurement ends on its own
        // within a further 14 s, 26.5 s in all, and reports 66, the mean of 60 and 72.
        beat(60);
        Driver.click(measure, R.id.pulse_start_stop_button);
        assertEquals("结束", Driver.text(measure, R.id.pulse_start_stop_button));
        pass(12500);
        beat(72);
        pass(14000);
        assertEquals("您今日的晨脉为66BPM", Driver.text(measure, R.id.pulse_description_textView));
        MaterialDialog done = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("测量结束", done.getTitleView().getText().toString());
        // The end dialog's positive button sends the upload.
        done.getActionButton(DialogAction.POSITIVE).performClick();
        Driver.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the backend's record with a fresh login to confirm the stored value is 66.
        assertTrue(Driver.http("GET", "web/api/invoke/" + session() + "/dp_morning_pulse.get_morning_pulse", null)
                .contains("\"morning_pulse\":66"));

        pass(1000);
        LineChart chart = measure.findViewById(R.id.pulseLineChart);
        Driver.waitFor(() -> chart.getData() != null);
        // After the upload the screen and the home card reload the pulse; the chart's first point
        // and the home text both show 66.
        assertEquals(66f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        Driver.waitFor(() -> Driver.texts(home).contains("66BPM"));

        // the network drops before the next upload: the runner is told it failed
        Driver.click(measure, R.id.pulse_start_stop_button);
        // 27 s lets a second measurement finish; failNext then makes the next create request fail,
        // so the upload reports an error.
        pass(27000);
        Driver.failNext("dp_morning_pulse.create");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Driver.waitFor(() -> "请求出错".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void linksAgainAfterAFailedLinkAndReadsTheFlags() {
        BottomNavActivity home = Driver.signIn();
        App.gLoginPreferences.put(LoginPreferences.KEY_DEVICE_WHITE_LIST, "[\"" + ADDRESS + "\"]");
        strapInRange();
        MeasurePulseActivity measure = openMeasure(home);
        pass(3000);
        // the first link fails before it connects; the paired strap is linked again
        BluetoothGatt failed = gatt();
        // Status 133 with a disconnected state reports a link that failed before connecting; after
        // 1.5 s the app has opened a second link to the same strap.
        shadowOf(failed).getGattCallback().onConnectionStateChange(failed, 133, BluetoothProfile.STATE_DISCONNECTED);
        pass(1500);
        assertEquals(2, shadowOf(strap).getBluetoothGatts().size());

        // this strap also broadcasts its measurement; the flags byte says 8 bits
        heartRate = new BluetoothGattCharacteristic(uuid("2a37"), BluetoothGattCharacteristic.PROPERTY_NOTIFY
                | BluetoothGattCharacteristic.PROPERTY_BROADCAST, BluetoothGattCharacteristic.PERMISSION_READ);
        // strapAccepts attaches this replacement to the service; flags byte 0 in beat keeps the
        // value 8-bit, so 72 is read as 72.
        strapAccepts();
        beat(72);
        Driver.click(measure, R.id.pulse_start_stop_button);
        pass(27000);
        // With a single reading of 72, the result is 72.
        assertEquals("您今日的晨脉为72BPM", Driver.text(measure, R.id.pulse_description_textView));
    }

    @Test
    public void measureAsksForStrapStopsAndRefusesZero() {
        BottomNavActivity home = Driver.signIn();
        App.gLoginPreferences.put(LoginPreferences.KEY_DEVICE_WHITE_LIST, "[\"" + ADDRESS + "\"]");
        MeasurePulseActivity measure = openMeasure(home);
        // No strap is in range, so after 5 s the screen still has no connection.
        pass(5000);
        // strap off: the app asks to connect one
        Driver.click(measure, R.id.pulse_start_stop_button);
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("蓝牙心率带未连接", ask.getTitleView().getText().toString());
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(HeartRateDeviceConnectActivity.class.getName(),
                shadowOf(measure).getNextStartedActivity().getComponent().getClassName());

        // strap on: the running scan finds the paired strap and connects it
        strapInRange();
        // The screen's scan is still running, so the callback call in strapInRange reaches it and
        // 1.5 s later the link is open.
        pass(1500);
        strapAccepts();
        assertEquals("已连接", Driver.text(measure, R.id.pulse_description_textView));
        Driver.click(measure, R.id.pulse_start_stop_button);
        pass(5000);
        // Stopping after 5 s ends the measurement without a result; the button resets and the link
        // stays.
        Driver.click(measure, R.id.pulse_start_stop_button);
        assertEquals("开始", Driver.text(measure, R.id.pulse_start_stop_button));
        assertEquals("已连接", Driver.text(measure, R.id.pulse_description_textView));

        // no reading from the strap: a zero average is refused
        Driver.click(measure, R.id.pulse_start_stop_button);
        pass(27000);
        // No beat was sent in this test, so the result is 0.
        assertEquals("您今日的晨脉为0BPM", Driver.text(measure, R.id.pulse_description_textView));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The zero result is refused: a toast, and no morning pulse stored on the backend.
        Driver.settle(300);
        assertEquals("当前晨脉无效，请重新测量", ShadowToast.getTextOfLatestToast());
        assertFalse(Driver.http("GET", "web/api/invoke/" + session() + "/dp_morning_pulse.get_morning_pulse", null)
                .contains("morning_pulse\":"));
    }

    // ---- pair, connect and disconnect a strap ----

    @Test
    public void pairsConnectsShowsBatteryAndCancelDisconnects() {
        BottomNavActivity home = Driver.signIn();
        strapInRange();
        HeartRateDeviceConnectActivity screen = openConnectScreen(home);
        // No paired strap is stored here, so 连接 starts a scan whose list appears after 3.5 s.
        tapMenu(screen, "连接");
        pass(3500);
        MaterialDialog choose = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("请选择蓝牙设备", choose.getTitleView().getText().toString());
        // Only the in-range strap is listed, by the name set in seed.
        assertEquals("[Polar H7]", choose.getItems().toString());
        RecyclerView items = choose.getRecyclerView();
        // Selects the row, then confirms; confirming without a selection is refused in
        // connectScreenNeedsBluetoothAndAChoice.
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        choose.getActionButton(DialogAction.POSITIVE).performClick();
        strapAccepts();
        Driver.settle(200);
        assertEquals("已经连接Polar H7", Driver.text(screen, R.id.connect_status_textView));
        // Connecting stores the chosen address as the paired-device list.
        assertEquals("[\"" + ADDRESS + "\"]", App.gLoginPreferences.getString(LoginPreferences.KEY_DEVICE_WHITE_LIST, null));
        beat(70); // the first reading makes the app read the battery
        // 87 is the battery level strapAccepts put on the battery characteristic.
        assertEquals("已经连接Polar H7 - 电量87%", Driver.text(screen, R.id.connect_status_textView));

        tapMenu(screen, "取消");
        assertEquals("未连接", Driver.text(screen, R.id.connect_status_textView));
        // Cancel closes the link itself, not just the status text.
        assertTrue(shadowOf(gatt()).isClosed());
        assertFalse(BleManagerSingleton.getInstance().isConnected);

        // the kept address reconnects without a new scan
        tapMenu(screen, "连接");
        // After 2.5 s, sooner than the 3.5 s a scan list needs, a second link to the kept address
        // already exists.
        pass(2500);
        assertEquals(2, shadowOf(strap).getBluetoothGatts().size());
        strapAccepts();
        Driver.settle(200);
        assertEquals("已经连接Polar H7", Driver.text(screen, R.id.connect_status_textView));
    }

    @Test
    public void connectScreenNeedsBluetoothAndAChoice() {
        BottomNavActivity home = Driver.signIn();
        shadowOf(adapter).setEnabled(false);
        HeartRateDeviceConnectActivity screen = openConnectScreen(home);
        int shown = ShadowToast.shownToastCount();
        tapMenu(screen, "连接");
        // Exactly one toast: the tap is refused without scanning.
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("请打开蓝牙", ShadowToast.getTextOfLatestToast());
        // The menu still offers 连接, so the screen stayed in its unconnected state.
        assertNotNull(Driver.find(screen.getWindow().getDecorView(), "连接"));

        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        strapInRange();
        tapMenu(screen, "连接");
        pass(3500);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming with no row selected gives an error toast and opens no link.
        assertEquals("选择出错，请重新扫描", ShadowToast.getTextOfLatestToast());
        assertEquals("未连接", Driver.text(screen, R.id.connect_status_textView));
        assertTrue(shadowOf(strap).getBluetoothGatts().isEmpty());

        // a cancel before the scan starts drops it: no list comes up again
        tapMenu(screen, "连接");
        pass(1500);
        // 取消 comes 1.5 s into the wait; 3 s later, past when the list would appear, no dialog is
        // showing.
        tapMenu(screen, "取消");
        pass(3000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aNewLinkClosesTheOneAScanLetGo() {
        BottomNavActivity home = Driver.signIn();
        App.gLoginPreferences.put(LoginPreferences.KEY_DEVICE_WHITE_LIST, "[\"" + ADDRESS + "\"]");
        // the paired strap is off: the measure screen's link to it waits
        HeartRateDeviceConnectActivity screen = openConnectScreen(home);
        // Opening the connect screen passes through the measure screen, which linked to the paired
        // address; the strap is not in range, so that link stays unanswered.
        assertEquals(1, shadowOf(strap).getBluetoothGatts().size());
        BluetoothGatt waiting = gatt();
        // strap on, 连接: the scan at 3 s lets the waiting link go and the strap it finds is linked anew
        strapInRange();
        tapMenu(screen, "连接");
        // 4.5 s covers the scan at 3 s; the strap it finds gets a second link and the waiting
        // first link is closed.
        pass(4500);
        assertEquals(2, shadowOf(strap).getBluetoothGatts().size());
        assertTrue(shadowOf(waiting).isClosed());
    }

    // ---- the strap and the screens ----

    /** Home → 测量 on the pulse card. */
    private static MeasurePulseActivity openMeasure(BottomNavActivity home) {
        RecyclerView list = home.findViewById(R.id.home_recyclerView);
        // The pulse card is the list's second row and appears only after the home data loads.
        Driver.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.home_measure_button).performClick();
        return Driver.follow(home, MeasurePulseActivity.class);
    }

    /** Home → 测量 → 开始 without a strap → 确定 in the app's dialog. */
    private static HeartRateDeviceConnectActivity openConnectScreen(BottomNavActivity home) {
        MeasurePulseActivity measure = openMeasure(home);
        // Waits 4 s before the start tap, which with no connected strap brings up the connect
        // dialog.
        pass(4000);
        Driver.click(measure, R.id.pulse_start_stop_button);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        HeartRateDeviceConnectActivity screen = Driver.follow(measure, HeartRateDeviceConnectActivity.class);
        // Lets the new screen's startup work run before a test taps its menu.
        pass(100);
        return screen;
    }

    /** The strap advertises the heart-rate service: running scans and later ones see it. */
    private void strapInRange() {
        byte[] adv = {2, 0x01, 0x06, 3, 0x03, 0x0D, 0x18, 9, 0x09, 'P', 'o', 'l', 'a', 'r', ' ', 'H', '7'};
        // RSSI -60 and timestamp 0; the record is parsed from the advertising bytes above.
        ScanResult result = new ScanResult(strap, ScanRecord.parseFromBytes(adv), -60, 0);
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        // Added to the shadow scanner for scans started later; scans already running are told
        // directly in the loop below.
        shadowOf(scanner).addScanResult(result);
        for (ScanCallback c : shadowOf(scanner).getScanCallbacks()) {
            c.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        Driver.settle(50);
    }

    /** The strap takes the app's newest link: heart-rate and battery services, then connected. */
    private void strapAccepts() {
        BluetoothGatt gatt = gatt();
        BluetoothGattService hr = new BluetoothGattService(uuid("180d"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // The descriptor lets the app enable notifications; heartRate is a field, so a replacement
        // a test makes before this call is the one attached.
        heartRate.addDescriptor(new BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE));
        hr.addCharacteristic(heartRate);
        BluetoothGattService battery = new BluetoothGattService(uuid("180f"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic level = new BluetoothGattCharacteristic(uuid("2a19"),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        // Battery level 87, the percentage the pairing test expects on screen.
        level.setValue(new byte[] {87});
        battery.addCharacteristic(level);
        shadowOf(gatt).addDiscoverableService(hr);
        shadowOf(gatt).addDiscoverableService(battery);
        shadowOf(gatt).allowCharacteristicNotification(heartRate);
        // Wrapped before notifyConnection, so the connection report itself arrives on a later
        // looper turn.
        shadowOf(gatt).setGattCallback(later(shadowOf(gatt).getGattCallback()));
        // Reports the link as connected; the settle that follows runs the posted connection
        // report.
        shadowOf(gatt).notifyConnection(ADDRESS);
        Driver.settle(100);
    }

    /**
     * As on a device, the Bluetooth stack reports link changes on its own turn, never inside the
     * app's connect/disconnect call (the shadow would call back synchronously).
     */
    private static BluetoothGattCallback later(final BluetoothGattCallback app) {
        final Handler stack = new Handler(Looper.getMainLooper());
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                // Only connection changes are posted to the main looper; the three other callbacks
                // below pass through at once, and callbacks not overridden here, such as
                // descriptor writes, fall to the base class and do nothing.
                stack.post(() -> app.onConnectionStateChange(g, status, state));
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
                app.onCharacteristicChanged(g, c, value);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
                app.onCharacteristicRead(g, c, value, status);
            }
        };
    }

    /** A heart-rate measurement notification (flags byte, then bpm as UINT8). */
    private void beat(int bpm) {
        BluetoothGatt gatt = gatt();
        // (byte) bpm keeps the low 8 bits, so rates up to 255 arrive as the app reads them
        // unsigned.
        heartRate.setValue(new byte[] {0, (byte) bpm});
        // Calls the callback currently set on the link, which after strapAccepts is the wrapper
        // from later.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, heartRate, heartRate.getValue());
        Driver.settle(100);
    }

    private BluetoothGatt gatt() {
        List<BluetoothGatt> all = shadowOf(strap).getBluetoothGatts();
        // The last link created is the app's newest; with no links this throws.
        return all.get(all.size() - 1);
    }

    private static UUID uuid(String short16) {
        // Expands a 16-bit short id into the Bluetooth base UUID.
        return UUID.fromString("0000" + short16 + "-0000-1000-8000-00805f9b34fb");
    }

    private static String session() {
        // Logs in again over HTTP and returns field a of the reply, used as the session in invoke
        // requests.
        return Driver.json(Driver.http("POST", "web/api/login", "u=" + Driver.RUNNER_PHONE + "&p=" + Driver.RUNNER_PASSWORD)).getString("a");
    }

    private static void pass(long millis) {
        // Advances the main looper's clock and runs every task falling due, so delays in the app
        // pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the action-bar item with this title. */
    private static void tapMenu(Activity a, String title) {
        // A short pass gives the action bar time to lay out its items before the search by title.
        pass(50);
        View item = Driver.find(a.getWindow().getDecorView(), title);
        assertNotNull("menu " + title, item);
        item.performClick();
        Driver.settle(50);
    }
}
