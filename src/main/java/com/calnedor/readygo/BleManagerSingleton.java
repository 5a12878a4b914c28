/*
 * Keeps a single app-wide Bluetooth LE link to a device that advertises UUID_SERVICE. scan()
 * reports candidate devices to listeners, and connect() opens a GATT link with a callback that
 * drives everything after it. connectRemoteDevice() reconnects to the addresses saved in a JSON
 * white list in LoginPreferences. On connect the callback stops scanning, records the device and
 * adds its address to the white list. After service discovery it turns on notifications for
 * UUID_NOTIFY, whose values become heart rates, and battery reads are throttled. Callers need
 * getInstance() and init() before connect(), and the shared isConnecting/isConnected flags stop a
 * second connect while one is active.
 */
package com.calnedor.readygo;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.calnedor.readygo.preferences.LoginPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class BleManagerSingleton {

  private String TAG = "tag";

  /**
   * Set only when getInstance() first builds the instance; null on hardware without Bluetooth, in
   * which case scan() and connectRemoteDevice() return without doing anything.
   */
  public static BluetoothAdapter mBluetoothAdapter;

  /**
   * volatile lets the double-checked locking in getInstance() hand other threads a fully built
   * object.
   */
  private static volatile BleManagerSingleton instance = null;

  /**
   * Read only in the STATE_DISCONNECTED branch, where true adds stopping any running scan before
   * the link is closed.
   */
  public boolean closeGattByManual;

  private static final int REQUEST_ENABLE_BT = 1;

  private static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;

  private boolean isOnPause;

  /**
   * Taken from the adapter by scan() on API 21 and later and stays null before that, so the null
   * checks in front of stopScan() also stop it being used on older releases.
   */
  private BluetoothLeScanner mBluetoothLeScanner;

  /**
   * Replaced on every startScan(), so stopScan() can only stop the scan begun with the callback
   * currently held here.
   */
  private ScanCallback mScanCallback;

  /**
   * Because the singleton lives for the whole process, whatever context init() stores here stays
   * referenced that long.
   */
  private Context appContext;

  /**
   * Assigned on STATE_CONNECTED; this class never clears it on disconnect.
   */
  public BluetoothDevice currentConnectedDevice;

  /**
   * Last parsed battery level; reset to 0 on every new connection so the previous device's level
   * is not shown.
   */
  public int currentBattery;

  /**
   * Time of the last battery read request; null means none yet on this link, so the next heart
   * rate notification triggers one.
   */
  private Date BLEBatteryCheckedDate;

  public boolean isConnecting;

  public boolean isConnected;

  /**
   * Found after discovery inside UUID_SERVICE; onCharacteristicChanged matches it by substring
   * against the lowercase string form of the UUID.
   */
  private static final String UUID_NOTIFY = "00002a37-0000-1000-8000-00805f9b34fb";

  /**
   * Used both as the scan filter and as the service searched after discovery.
   */
  private static final String UUID_SERVICE = "0000180d-0000-1000-8000-00805f9b34fb";

  /**
   * Service and characteristic looked up by readBattery(); their value is parsed as one hex
   * number.
   */
  private static final String UUID_BATTERY_SERVICE = "0000180f-0000-1000-8000-00805f9b34fb";

  private static final String UUID_BATTERY_NOTIFY = "00002a19-0000-1000-8000-00805f9b34fb";

  /**
   * The one GATT client of this class; replaced by each connect() and only disconnected, not
   * closed, by disConnect().
   */
  private BluetoothGatt mGatt;

  /**
   * Two independent listener slots; every event goes to the first, then the second, and either may
   * be null.
   */
  private BleManagerListener mLoadingListener;

  private BleManagerListener mLoadingListener2;

  /**
   * Callback for the pre-API 21 scan path; filtering happens through the UUID array given to
   * startLeScan, so every device reported here is passed on.
   */
  private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
      Log.d(BleManagerSingleton.this.TAG, "Device name: " + device.getName());
      Log.d(BleManagerSingleton.this.TAG, "Device address: " + device.getAddress());
      if (mLoadingListener != null) {
        mLoadingListener.onScanning(device);
      }
      if (mLoadingListener2 != null) {
        mLoadingListener2.onScanning(device);
      }
    }
  };

  private BleManagerSingleton() {
  }

  /**
   * Builds a fresh ScanCallback on each call and passes each single result to both listeners;
   * batch results and failures only reach the superclass, so a failed scan produces no listener
   * call.
   */
  @TargetApi(21)
  private void startScan(List<ScanFilter> bleScanFilters, ScanSettings settings) {
    mScanCallback = new ScanCallback() {

      @Override
      public void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);
        BluetoothDevice device = result.getDevice();
        Log.d(BleManagerSingleton.this.TAG, "Device name: " + device.getName());
        Log.d(BleManagerSingleton.this.TAG, "Device address: " + device.getAddress());
        if (mLoadingListener != null) {
          mLoadingListener.onScanning(device);
        }
        if (mLoadingListener2 != null) {
          mLoadingListener2.onScanning(device);
        }
      }

      @Override
      public void onBatchScanResults(List<ScanResult> results) {
        super.onBatchScanResults(results);
      }

      @Override
      public void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
      }
    };
    // With no scanner nothing starts, although mScanCallback has already been replaced.
    if (mBluetoothLeScanner != null) {
      mBluetoothLeScanner.startScan(bleScanFilters, settings, mScanCallback);
    }
  }

  /**
   * Stops only while the adapter is on; callers check mBluetoothLeScanner for null first because
   * this method dereferences it.
   */
  @TargetApi(21)
  private void stopScan() {
    if (mScanCallback != null && mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()
        && mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
      mBluetoothLeScanner.stopScan(mScanCallback);
    }
  }

  /**
   * Asks for an asynchronous read only when the service exists and its characteristic has
   * PROPERTY_READ; the value arrives later in onCharacteristicRead, and a missing service or
   * characteristic means no read.
   */
  private void readBattery(BluetoothGatt gatt) {
    BluetoothGattService mBatteryService =
        gatt.getService(UUID.fromString(UUID_BATTERY_SERVICE));
    if (mBatteryService != null) {

      //characteristicNotify 就是和硬件约定好的数据通道的characteristic
      @SuppressLint("MissingPermission") BluetoothGattCharacteristic characteristicNotify =
          mBatteryService.getCharacteristic(UUID.fromString(UUID_BATTERY_NOTIFY));
      if (characteristicNotify != null
          && ((characteristicNotify.getProperties()
          & BluetoothGattCharacteristic.PROPERTY_READ) != 0)) {
        gatt.readCharacteristic(characteristicNotify);
      }
    }
  }

  /**
   * The adapter is fetched inside the lock together with the first instance, so both appear
   * together.
   */
  public static BleManagerSingleton getInstance() {
    if (instance == null) {
      synchronized (BleManagerSingleton.class) {
        if (instance == null) {
          instance = new BleManagerSingleton();
          mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
      }
    }
    return instance;
  }

  /**
   * Only the first context is kept; later calls are ignored.
   */
  public void init(Context context) {
    if (appContext == null) {
      appContext = context;
    }
  }

  /**
   * Each setter replaces its slot; passing null stops events to that slot.
   */
  public void setBleManagerListener(BleManagerListener listener) {
    mLoadingListener = listener;
  }

  public void setBleManagerListener2(BleManagerListener listener2) {
    mLoadingListener2 = listener2;
  }

  /**
   * For each string entry in the saved white list, posts a connect() one second later on the
   * calling thread's Looper, so the caller needs a thread with a Looper. The posts run one after
   * another; the first sets isConnecting, and connect() rejects the rest. Non-string entries are
   * skipped, and with no saved list nothing happens.
   */
  public void connectRemoteDevice() {
    if (mBluetoothAdapter != null) {
      String whiteList = App.gLoginPreferences.getString(LoginPreferences.KEY_DEVICE_WHITE_LIST, null);
      if (whiteList != null) {
        JSONArray jsonArray = JSONArray.parseArray(whiteList);
        for (Object address : jsonArray) {
          if (address instanceof  String) {
            String macAddress = (String)address;

            final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(macAddress);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
              @Override
              public void run() {
                // Only isConnected is checked here; connect() also rejects the call while an
                // attempt is still pending.
                if (!isConnected) {
                  connect(device);
                }
              }
            }, 1000);
          }
        }
      }
    }
  }

  /**
   * Does nothing unless the adapter exists and is on. It clears both link flags first, which
   * unblocks connect() even while an earlier link is still open.
   */
  public void scan() {
    if (mBluetoothAdapter == null ||
        !mBluetoothAdapter.isEnabled() ||
        (mBluetoothAdapter.getState() != BluetoothAdapter.STATE_ON)) {
      return;
    }

    isConnecting = false;
    isConnected = false;
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
      List<ScanFilter> bleScanFilters = new ArrayList<>();
      // Only devices advertising UUID_SERVICE are reported, and low power mode accepts slower
      // discovery in return for less battery drain.
      ParcelUuid serviceUuid = new ParcelUuid(UUID.fromString(UUID_SERVICE));
      bleScanFilters.add(new ScanFilter.Builder().setServiceUuid(serviceUuid).build());
      //设置参数
      ScanSettings settings =
          new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build();
      //这里bleScanFilters 是过滤条件 里面添加了我们想要过滤的uuid 没有添加的话，所有的蓝牙低功耗的外设都会在这里进行onScanResult回调
      //setting 是在上面初始化好的
      //mScanCallback 则是标准的 我们在搜索一些特征例如UUID 或者是获取特定的蓝牙设备 也可以在这里进行
      startScan(bleScanFilters, settings);
    } else {
      // Older releases use startLeScan with the same service UUID as the filter.
      UUID[] uuids = { UUID.fromString(UUID_SERVICE) };
      mBluetoothAdapter.startLeScan(uuids, mLeScanCallback);
    }
  }

  public void connect(final BluetoothDevice device) {
    // Only one link at a time: isConnecting is cleared on STATE_CONNECTED, STATE_DISCONNECTED or
    // by scan(), and isConnected on STATE_DISCONNECTED or by scan(). Nothing connects before init()
    // has stored a context.
    if (isConnected || isConnecting || appContext == null) {
      Log.v(TAG, "已经连接了");
      return;
    }

    // Set before connectGatt so that a second call arriving before any state callback returns
    // early.
    isConnecting = true;

    // A link that scan() let go of without closing it is closed before mGatt is replaced.
    if (mGatt != null) {
      mGatt.close();
    }

    //第二个参数为自动重连机制，可以了解一下 但没有必要开启
    mGatt = device.connectGatt(appContext, false, new BluetoothGattCallback() {

      // Runs on the GATT callback thread and branches on newState alone, with status only passed
      // to listeners. The white list write and heart rate delivery are posted to the main looper,
      // while connect, disconnect, battery and discovery events reach listeners on this thread.
      @Override
      public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        switch (newState) {
          case BluetoothProfile.STATE_CONNECTED:
            Log.d(BleManagerSingleton.this.TAG, "已经连接");

            currentBattery = 0;

            // Both scan kinds are stopped because either may have been started, depending on API
            // level.
            if (mBluetoothLeScanner != null) {
              stopScan();
            }

            if (mBluetoothAdapter != null) {
              mBluetoothAdapter.stopLeScan(mLeScanCallback);
            }

            // Clearing the date makes the first heart rate notification on this link trigger a
            // battery read.
            BLEBatteryCheckedDate = null;
            isConnecting = false;
            isConnected = true;

            currentConnectedDevice = device;

            //获取远端设备的服务列表 包含了相关的characteristics
            gatt.discoverServices();
            // Appends the address without duplicates: a saved [A] plus a new device B gives [A,
            // B], while reconnecting to A leaves [A]. With nothing saved, the list becomes [B].
            String newWhiteList = null;
            String whiteList = App.gLoginPreferences.getString(LoginPreferences.KEY_DEVICE_WHITE_LIST, null);
            if (whiteList == null) {
              JSONArray jsonArray = new JSONArray();
              jsonArray.add(device.getAddress());
              newWhiteList = JSONArray.toJSONString(jsonArray);
            } else {
              JSONArray jsonArray = JSONArray.parseArray(whiteList);
              if (!jsonArray.contains(device.getAddress())) {
                jsonArray.add(device.getAddress());
              }
              newWhiteList = JSONArray.toJSONString(jsonArray);
            }
            // Listeners get newWhiteList directly, and the stored copy is written later on the
            // main thread.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            final String savedWhiteList = newWhiteList;
            mainHandler.post(new Runnable() {

              @Override
              public void run() {
                App.gLoginPreferences.put(LoginPreferences.KEY_DEVICE_WHITE_LIST, savedWhiteList);
                String whiteList = App.gLoginPreferences.getString(LoginPreferences.KEY_DEVICE_WHITE_LIST, null);
                Log.v("tag", "白名单" + whiteList);
              }
            });

            if (mLoadingListener != null) {
              mLoadingListener.onConnectSuccess(gatt, status, newWhiteList);
            }
            if (mLoadingListener2 != null) {
              mLoadingListener2.onConnectSuccess(gatt, status, newWhiteList);
            }
            break;
          case BluetoothProfile.STATE_CONNECTING:
            Log.d(BleManagerSingleton.this.TAG, "正在连接");

            break;
          // Listeners are told before the flags are cleared, so during onDisConnected the flags
          // still show the link as it was.
          case BluetoothProfile.STATE_DISCONNECTED:
            Log.d(BleManagerSingleton.this.TAG, "已经断开");
            if (mLoadingListener != null) {
              mLoadingListener.onDisConnected(gatt, status);
            }
            if (mLoadingListener2 != null) {
              mLoadingListener2.onDisConnected(gatt, status);
            }

            isConnecting = false;
            isConnected = false;
            // Both branches close the gatt, so nothing reconnects on its own afterwards; a new
            // link needs connect() or connectRemoteDevice().
            if (closeGattByManual) {

              if (mBluetoothLeScanner != null) {
                stopScan();
              }

              if (mBluetoothAdapter != null) {
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
              }
              gatt.close();
            } else {
              gatt.close();
            }

            break;
          case BluetoothProfile.STATE_DISCONNECTING:
            Log.d(BleManagerSingleton.this.TAG, "正在断开");

            break;
        }
      }

      @Override
      public void onCharacteristicChanged(BluetoothGatt gatt,
          BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);

        if (characteristic.getUuid().toString().indexOf(UUID_NOTIFY) >= 0) {
          int format = -1;
          if ((characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
              & 0x01) != 0) {
            format = BluetoothGattCharacteristic.FORMAT_UINT16;
          } else {
            format = BluetoothGattCharacteristic.FORMAT_UINT8;
          }
          // The value starts at offset 1, after the flags byte of the measurement. Its width
          // follows bit 0 of the flags: UINT16 when the bit is set, otherwise UINT8. So bytes
          // 0x00 0x48 read as UINT8 give 72.
          final int heartRate = characteristic.getIntValue(format, 1);

          // run on main thread
          Handler mainHandler = new Handler(Looper.getMainLooper());
          mainHandler.post(new Runnable() {

            @Override
            public void run() {
              if (mLoadingListener != null) {
                mLoadingListener.onHeartRateUpdate(heartRate);
              }
              if (mLoadingListener2 != null) {
                mLoadingListener2.onHeartRateUpdate(heartRate);
              }
            }
          });

          //这里是BLE电池查询机制的主要控制代码
          if (BLEBatteryCheckedDate == null) {
            // Battery reads are only requested from this handler, so they depend on heart rate
            // notifications arriving.
            BLEBatteryCheckedDate = new Date();
            readBattery(gatt);
          }  else {
            // The span is measured in minutes. After the first read, the battery is read again
            // only when that span exceeds 2, which keeps battery reads far rarer than heart rate
            // notifications.
            if (TimeUtils.getTimeSpanByNow(BLEBatteryCheckedDate, TimeConstants.MIN) > 2) {
              BLEBatteryCheckedDate = new Date();
              readBattery(gatt);
            }
          }
        } else if (characteristic.getUuid().toString().indexOf(UUID_BATTERY_NOTIFY) >= 0) {

          // Reads the whole value as one hex number; a single byte 0x5A gives 90.
          String batteryHex = ConvertUtils.bytes2HexString(characteristic.getValue());
          currentBattery = Integer.parseInt(batteryHex,16);

          if (mLoadingListener != null) {
            mLoadingListener.onBatteryUpdate();
          }
          if (mLoadingListener2 != null) {
            mLoadingListener2.onBatteryUpdate();
          }
        }
      }

      @Override
      public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
          int status) {
        super.onCharacteristicRead(gatt, characteristic, status);

        // Every read result is taken as a battery level, since readBattery() issues the only reads
        // in this class; a value of 0x64 gives currentBattery 100.
        String batteryHex = ConvertUtils.bytes2HexString(characteristic.getValue());
        currentBattery = Integer.parseInt(batteryHex,16);

        if (mLoadingListener != null) {
          mLoadingListener.onBatteryUpdate();
        }
        if (mLoadingListener2 != null) {
          mLoadingListener2.onBatteryUpdate();
        }
      }

      //特征和数据返回是异步的
      @Override
      public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // On success, turns on local notification delivery for UUID_NOTIFY and then writes every
        // non-null descriptor of that characteristic. Listeners are called whatever the status.
        super.onServicesDiscovered(gatt, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
          //gatt.getServices() 是所有的服务列表 设置蓝牙，描述符都会出现里面
          BluetoothGattService mBluetoothGattService =
              gatt.getService(UUID.fromString(UUID_SERVICE));
          if (mBluetoothGattService != null) {

            //mBluetoothGattService.getCharacteristics() 包含所有特征

            //characteristicNotify 就是和硬件约定好的数据通道的characteristic
            @SuppressLint("MissingPermission") BluetoothGattCharacteristic characteristicNotify =
                mBluetoothGattService.getCharacteristic(UUID.fromString(UUID_NOTIFY));
            // With no such characteristic, or if setCharacteristicNotification returns false, no
            // descriptor is written.
            if (characteristicNotify != null) {
              //对蓝牙的通道设置开启接收通知
              if (gatt.setCharacteristicNotification(characteristicNotify, true)) {
                //获取特征的描述符集合
                List<BluetoothGattDescriptor> descriptors =
                    characteristicNotify.getDescriptors();
                for (BluetoothGattDescriptor dp : descriptors) {
                  if (dp != null) {
                    // The notification-enable value is set only when the characteristic supports
                    // notify; without it the descriptor is written with whatever value it already
                    // holds.
                    if ((characteristicNotify.getProperties()
                        & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                      // 如果该类型的通道属性是通知 属性 则需要设置描述通知模式，这里是对描述进行赋值
                      dp.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    }
                    //对该描述写入设置通知
                    gatt.writeDescriptor(dp);
                  }
                }
              }
            }
          }
        }
        // Reached on failure too, so listeners must check status themselves.
        if (mLoadingListener != null) {
          mLoadingListener.onServicesDiscovered(gatt, status);
        }
        if (mLoadingListener2 != null) {
          mLoadingListener2.onServicesDiscovered(gatt, status);
        }
      }
    });
  }

  /**
   * Stops the scan that matches the API level, then asks the link to drop; flags are cleared and
   * the gatt closed later in the STATE_DISCONNECTED callback, not here.
   */
  public void disConnect() {
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (mBluetoothLeScanner != null) {
        stopScan();
      }
    } else {
      if (mBluetoothAdapter != null &&
          mBluetoothAdapter.isEnabled() &&
          (mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON)) {
        mBluetoothAdapter.stopLeScan(mLeScanCallback);
      }
    }
    if (mGatt != null) {
      mGatt.disconnect();
    }
  }

  public void onDestroy() {
    isOnPause = false;
  }

  public void onPause() {
    isOnPause = true;
  }

  public void onResume() {
    isOnPause = false;
  }

  /**
   * Every event fans out to both registered slots; onHeartRateUpdate arrives on the main looper,
   * and the GATT-driven events arrive on the GATT callback thread.
   */
  public interface BleManagerListener {

    void onServicesDiscovered(BluetoothGatt gatt, int status);

    /**
     * whiteList is the JSON text that already includes the new address, handed over before the
     * stored copy is written.
     */
    void onConnectSuccess(BluetoothGatt gatt, int status, String whiteList);

    /**
     * Called before isConnecting and isConnected are cleared.
     */
    void onDisConnected(BluetoothGatt gatt, int status);

    /**
     * The same device may be reported many times during one scan.
     */
    void onScanning(BluetoothDevice bluetoothDevice);

    void onHeartRateUpdate(int heartRate);

    /**
     * Carries no value; read currentBattery, which is set just before this call.
     */
    void onBatteryUpdate();
  }
}
