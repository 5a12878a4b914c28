/*
 * Lets the user scan for a Bluetooth heart rate device, pick one from a choice dialog and follow
 * the connection state. BleManagerSingleton reports found devices and connection events through a
 * listener that onCreate registers and onDestroy clears. The single options-menu item toggles
 * between starting a reconnect and scan, and tearing everything down. Found devices build up in
 * two parallel lists that feed the dialog. The reset paths clear both lists and stop the radar
 * animation, and connection callbacks post their view changes through the status TextView so they
 * run on the UI thread.
 */
package com.calnedor.readygo;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calnedor.readygo.thirdLibrary.RadarScanView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HeartRateDeviceConnectActivity extends AppCompatActivity {

    private RadarScanView radarScanView;
    /**
     * Set only in onCreateOptionsMenu. The dialog and listener callbacks use it without a null
     * check, so they rely on the menu having been created.
     */
    MenuItem menuItem;

    /**
     * Parallel to deviceNames: device i here has name i there, so the dialog's selected index reads
     * straight into this list. Both are always cleared together.
     */
    private ArrayList devices;
    private List deviceNames;


    /**
     * Built lazily when the first device name arrives, then reused for later scans.
     */
    private MaterialDialog mDialog;
    private MaterialDialog.Builder mBuilder;
    private boolean isCancelScanBySelf;
    // Holds the delayed reconnect and scan of a connect tap, so that a cancel can drop them.
    private Handler mHandler = new Handler();

    @BindView(R.id.connect_status_textView)
    TextView connectStatusTextView;
    private static final int REQUEST_ENABLE_BT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate_device_connect);
        ButterKnife.bind(this);
        setTitle("连接设备");


        //控制navigation的图标是否显示
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        radarScanView = findViewById(R.id.radarScanView);
        devices = new ArrayList<BluetoothDevice>();
        deviceNames = new ArrayList<String>();

       // Built once against deviceNames. onScanning passes the list in again and refreshes it as
       // devices arrive.
       mBuilder = new MaterialDialog.Builder(this)
                .title("请选择蓝牙设备")
                .items(deviceNames)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                        // Returning true lets the tapped radio item become the selection. Nothing
                        // connects here; the positive button reads getSelectedIndex instead.
                        return true;
                    }
                })
                .positiveText("确定")

                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Log.v("Tag", "确定");

                        // Covers an empty list, no choice made (the -1 passed as the initial index
                        // above), and an index past the end. For example, index 2 with only 2
                        // devices falls into this branch, which resets the screen just as a cancel
                        // does.
                        if (devices.size() == 0 || dialog.getSelectedIndex() == -1 || dialog.getSelectedIndex() >= devices.size()) {
                            menuItem.setTitle("连接");
                            devices.clear();
                            deviceNames.clear();
                            radarScanView.stopScan();
                            connectStatusTextView.setText("未连接");
                            BleManagerSingleton.getInstance().disConnect();


                            Toast.makeText(HeartRateDeviceConnectActivity.this, "选择出错，请重新扫描", Toast.LENGTH_SHORT).show();
                        } else {
                            BluetoothDevice selectedDevice = (BluetoothDevice) devices.get(dialog.getSelectedIndex());
                            if (selectedDevice != null) {
                                // Drops any current link before connecting to the chosen device.
                                BleManagerSingleton.getInstance().disConnect();
                                BleManagerSingleton.getInstance().connect(selectedDevice);
                            } else {
                                menuItem.setTitle("连接");
                                devices.clear();
                                deviceNames.clear();
                                radarScanView.stopScan();
                                connectStatusTextView.setText("未连接");
                                BleManagerSingleton.getInstance().disConnect();


                                Toast.makeText(HeartRateDeviceConnectActivity.this, "连接出错，请重新扫描", Toast.LENGTH_SHORT).show();
                                // Reports the failure to analytics, tagged with the current user
                                // id.
                                MobclickAgent.reportError(HeartRateDeviceConnectActivity.this, App.gUserID + "->HeartRateDeviceConnectActivity中ScanResult为空");

                            }
                        }
                    }
                })
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Log.v("Tag", "取消");
                        isCancelScanBySelf = true;
                        menuItem.setTitle("连接");
                        devices.clear();
                        deviceNames.clear();
                        radarScanView.stopScan();
                        connectStatusTextView.setText("未连接");
                        BleManagerSingleton.getInstance().disConnect();

                    }
                });


        // The manager is initialised before its listener is set. Each menu tap calls init again.
        BleManagerSingleton.getInstance().init(HeartRateDeviceConnectActivity.this);
        BleManagerSingleton.getInstance().setBleManagerListener2(new BleManagerSingleton.BleManagerListener() {

            @Override
            public void onScanning(BluetoothDevice device) {
                // While a link exists or is being set up, incoming scan results are thrown away
                // and the lists are emptied instead of growing.
                if (BleManagerSingleton.getInstance().isConnected || BleManagerSingleton.getInstance().isConnecting) {
                    devices.clear();
                    deviceNames.clear();
                    radarScanView.stopScan();
                } else {
                    String name = device.getName();
                    // Deduplicates by name, not address. Two devices with the same name keep only
                    // the first, and devices without a name never appear.
                    if (name != null && !deviceNames.contains(name)) {
                        devices.add(device);
                        deviceNames.add(name);

                        mBuilder.items(deviceNames);
                        // The first name builds the dialog if needed and shows it; later names
                        // only refresh it. For example, a third device makes the size 3 and calls
                        // notifyItemsChanged. After the lists are cleared, the next name brings
                        // the size back to 1 and shows the dialog again.
                        if (deviceNames.size() == 1) {
                            if (mDialog == null) mDialog = mBuilder.build();

                            mDialog.show();

                        } else {
                            mDialog.notifyItemsChanged();
                        }


                        Log.v("Tag", "搜索到的名字----" + device.getName());
                    }

                }


            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                // Posting through the view moves the text and radar changes onto the UI thread.
                connectStatusTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        radarScanView.stopScan();
                        connectStatusTextView.setText("已经连接" + BleManagerSingleton.getInstance().currentConnectedDevice.getName());
                    }
                });

            }

            @Override
            public void onConnectSuccess(BluetoothGatt gatt, int status, String whiteListStr) {
                connectStatusTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Closes the chooser once a connection succeeds, then flips the menu item
                        // to its cancel state.
                        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
                        radarScanView.stopScan();
                        menuItem.setTitle("取消");
                        if (BleManagerSingleton.getInstance().currentConnectedDevice != null)
                            connectStatusTextView.setText("已经连接" + BleManagerSingleton.getInstance().currentConnectedDevice.getName());

                    }
                });

            }

            @Override
            public void onDisConnected(BluetoothGatt gatt, int status) {
                connectStatusTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        // A disconnect from the device side resets the screen the same way a user
                        // cancel does.
                        menuItem.setTitle("连接");
                        devices.clear();
                        deviceNames.clear();
                        radarScanView.stopScan();
                        connectStatusTextView.setText("未连接");
                        BleManagerSingleton.getInstance().disConnect();
                    }
                });


            }

            @Override
            public void onHeartRateUpdate(int heartRate) {
                Log.v("tag", "最新心率" + heartRate);
            }

            @Override
            public void onBatteryUpdate() {
                connectStatusTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        radarScanView.stopScan();
                        // Battery is shown only strictly between 0 and 100, so a reading of 0 or
                        // 100 leaves the plain connected text in place.
                        if (BleManagerSingleton.getInstance().currentBattery > 0 && BleManagerSingleton.getInstance().currentBattery < 100)
                            connectStatusTextView.setText("已经连接" + BleManagerSingleton.getInstance().currentConnectedDevice.getName() + " - 电量" + BleManagerSingleton.getInstance().currentBattery + "%");
                    }
                });
            }
        });


        // When the screen opens on an existing connection, the status is restored from the
        // manager's current state.
        if (BleManagerSingleton.getInstance().isConnected && BleManagerSingleton.getInstance().currentConnectedDevice != null) {
            connectStatusTextView.setText("已经连接" + BleManagerSingleton.getInstance().currentConnectedDevice.getName());
            if (BleManagerSingleton.getInstance().currentBattery > 0 && BleManagerSingleton.getInstance().currentBattery < 100)
                connectStatusTextView.setText("已经连接" + BleManagerSingleton.getInstance().currentConnectedDevice.getName() + " - 电量" + BleManagerSingleton.getInstance().currentBattery + "%");
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so manager events no longer reach this destroyed activity's views.
        BleManagerSingleton.getInstance().setBleManagerListener2(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = false;
        switch (item.getItemId()) {
            // The home arrow enabled in onCreate closes the screen.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;

        }
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item's title doubles as its state. "连接" means idle and "取消" means scanning or
        // connected. It starts as idle and flips at once if a connection already exists.
        menuItem = menu.add("连接");

        if (BleManagerSingleton.getInstance().isConnected) {
            menuItem.setTitle("取消");
        }
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                BleManagerSingleton.getInstance().init(HeartRateDeviceConnectActivity.this);
                // Either a live connection or a cancel title turns this tap into a full teardown.
                // A tap during scanning therefore stops the scan instead of starting another.
                if (BleManagerSingleton.getInstance().isConnected || item.getTitle().toString().indexOf("取消") >= 0) {
                    menuItem.setTitle("连接");
                    devices.clear();
                    deviceNames.clear();
                    radarScanView.stopScan();
                    connectStatusTextView.setText("未连接");
                    // Clearing isConnecting lets later scan results through the check in
                    // onScanning.
                    BleManagerSingleton.getInstance().isConnecting = false;
                    // Drops the pending reconnect and scan from an earlier tap so they cannot fire
                    // after the cancel.
                    mHandler.removeCallbacksAndMessages(null);
                    // Marks this disconnect as user-requested. A new scan sets the flag back to
                    // false.
                    BleManagerSingleton.getInstance().closeGattByManual = true;
                    BleManagerSingleton.getInstance().disConnect();
                } else {
                    // Starts only when the adapter is enabled and reports STATE_ON; otherwise the
                    // user is asked to turn Bluetooth on.
                    if (BleManagerSingleton.mBluetoothAdapter.isEnabled() && BleManagerSingleton.mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {

                        menuItem.setTitle("取消");

                        radarScanView.startScan();
                        BleManagerSingleton.getInstance().closeGattByManual = false;
                        // The two delayed tasks make a timeline. At 1 s the manager tries
                        // connectRemoteDevice. At 3 s, if that has not connected, the lists are
                        // cleared and a fresh scan begins.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!BleManagerSingleton.getInstance().isConnected) {

                                    devices.clear();
                                    deviceNames.clear();

                                    BleManagerSingleton.getInstance().scan();
                                }


                            }
                        }, 3000);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                BleManagerSingleton.getInstance().connectRemoteDevice();
                            }
                        }, 1000);


                    } else {

                        Toast.makeText(HeartRateDeviceConnectActivity.this, "请打开蓝牙", Toast.LENGTH_SHORT).show();
                    }

                }

                // Returning false lets the click continue to onOptionsItemSelected, which hands it
                // to the superclass.
                return false;
            }
        });
        // Returning true makes the menu appear.
        return true;
    }
}
