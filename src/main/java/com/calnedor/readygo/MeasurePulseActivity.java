/*
 * Runs a morning-pulse measurement screen. It connects to a Bluetooth heart-rate strap through
 * BleManagerSingleton, samples the latest reported heart rate once per second for about 25
 * seconds, and offers to upload the rounded average. The BLE listener writes currentPulse on the
 * UI thread, and pulseTimer reads it on each tick, so the average is taken over per-second samples
 * rather than over every notification. Past readings are fetched from cache and then from the
 * network, and are drawn as a line chart indexed by list position. A request that hits a session
 * timeout asks App to renew the session and is then replayed by name through getNewSessionSuccess.
 */
package com.calnedor.readygo;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.TimeUtils;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.calnedor.readygo.entity.MorningPulseData;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.calnedor.readygo.thirdLibrary.DateValueFormatter;
import com.calnedor.readygo.thirdLibrary.IntValueFormatter;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MeasurePulseActivity extends AppCompatActivity implements App.UpdateSessionCallBack
{
	/**
	 * Latest heart rate from the strap; it is 0 before any reading and keeps its last value
	 * between notifications.
	 */
	private int currentPulse;
	/**
	 * Number of timer ticks in the current run, also used directly as the donut progress value.
	 */
	private int totalTime;
	/**
	 * Sum of currentPulse sampled at each tick; onFinish divides it by totalTime to get the
	 * average.
	 */
	private int totalPulseValue;
	/**
	 * Last parsed history; both the cached response and the network response replace it.
	 */
	private MorningPulseData pulseData;
	/**
	 * Upload spinner, created only after the user confirms an upload; both outcome callbacks of
	 * uploadMorningPulseAPI dismiss it.
	 */
	private KProgressHUD hud;

    @BindView(R.id.pulse_DonutProgress) DonutProgress pulseDonutProgress;
    @BindView(R.id.pulse_start_stop_button) Button pulseStartStopButton;
    @BindView(R.id.pulse_description_textView) TextView pulseDescriptionTextView;
	@BindView(R.id.pulseLineChart) LineChart pulseLineChart;
	DateValueFormatter dateValueFormatter;
	/**
	 * Kept so that a session-timeout retry in getNewSessionSuccess can resend the same reading.
	 */
	private MorningPulseData.InfoListBean currentPulseBean;

	/**
	 * A 26-second countdown that ticks each second. onFinish reports a result only when at least
	 * 25 ticks were counted; otherwise it leaves the counters unchanged.
	 */
	private CountDownTimer pulseTimer = new CountDownTimer(26000, 1000)
	{
		public void onTick(long millisUntilFinished)
		{
			totalTime++;
			Log.v("tag", "时间：%d" + totalTime);
			totalPulseValue += currentPulse;
			pulseDonutProgress.setProgress(totalTime);
		}

		public void onFinish()
		{
			if (totalTime>=25)
			{
				pulseStartStopButton.setText("开始");
				// Rounds half up: a sum of 1510 over 25 ticks is 60.4, plus 0.5 gives 60.9, which
				// truncates to 60, while 1513 gives 61.02, which truncates to 61.
				final int avg = (int) ((float) totalPulseValue/totalTime + 0.5f);
				// Both counters are cleared before the dialog appears, so the next run starts from
				// zero whichever button the user picks.
				totalTime = 0;
				totalPulseValue = 0;
				pulseDescriptionTextView.setText("您今日的晨脉为" + avg + "BPM");

				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						// Builds no dialog for an activity that is already going away, for example
						// after the back arrow called finish.
						if (isFinishing())
						{
							Log.v("tag", "已经返回了不再弹出");
						}
						else
						{
							new MaterialDialog.Builder(MeasurePulseActivity.this)
									.autoDismiss(false)
									.title("测量结束")
									.content(String.format("您今日的晨脉为%dBPM,是否上传？", avg))
									.positiveText("确定")
									.onPositive(new MaterialDialog.SingleButtonCallback()
									{
										@Override
										public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
										{
											dialog.dismiss();
											pulseDonutProgress.setProgress(0);
											// An average of 0 is rejected, which happens for
											// example when no heart rate arrived and currentPulse
											// stayed 0 for the whole run.
											if (avg>0)
											{
												MorningPulseData.InfoListBean pulseBean = new MorningPulseData.InfoListBean();
												pulseBean.setOwner(App.gUserID);
												pulseBean.setMorning_pulse(avg);
												pulseBean.setMeasurement_date(TimeUtils.getNowString());

												// The spinner cannot be cancelled by the user; only
												// the callbacks of uploadMorningPulseAPI dismiss it.
												hud = KProgressHUD.create(MeasurePulseActivity.this)
														.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
														.setDimAmount(0.5f)
														.setCancellable(false)
														.show();

												uploadMorningPulseAPI(pulseBean);
											}else
											{
												Toast.makeText(MeasurePulseActivity.this, "当前晨脉无效，请重新测量", Toast.LENGTH_SHORT).show();
											}
										}
									})
									.negativeText("取消")
									.onNegative(new MaterialDialog.SingleButtonCallback()
									{
										@Override
										public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
										{
											dialog.dismiss();
											pulseDonutProgress.setProgress(0);
										}
									})
									.show();
						}
					}
				});
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_measure_pulse);
		ButterKnife.bind(this);

		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		setTitle("晨脉测量");

		// The formatter receives its data later in setupChartView. The x axis uses whole-number
		// steps because each x value is a list index.
		dateValueFormatter = new DateValueFormatter();
		// 设置图表
		pulseLineChart.getDescription().setEnabled(false);
		pulseLineChart.getXAxis().setDrawGridLines(false);
		pulseLineChart.getAxisRight().setEnabled(false);
		pulseLineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
		pulseLineChart.setTouchEnabled(false);
		pulseLineChart.setScaleEnabled(false);
		pulseLineChart.setNoDataText("没有晨脉数据");
		XAxis xAxis = pulseLineChart.getXAxis();
		xAxis.setValueFormatter(dateValueFormatter);
		xAxis.setGranularity(1f);
		xAxis.setGranularityEnabled(true);
		YAxis yAxis = pulseLineChart.getAxisLeft();
		yAxis.setDrawZeroLine(false);
		Legend legend = pulseLineChart.getLegend();
		legend.setEnabled(false);
		pulseLineChart.resetTracking();

		setupBLE();

		// 读取晨脉数据
		getMorningPulseAPI();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
				// Cancelling the timer here keeps onFinish from firing after the screen has
				// closed.
				totalTime = 0;
				pulseTimer.cancel();
				finish();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Registers the listener and starts connecting only when the adapter is enabled and on;
	 * otherwise it just shows a toast, and no heart rates reach this screen.
	 */
	private void setupBLE()
	{
		//连接
		BleManagerSingleton.getInstance().init(this);

		//蓝牙开启连接
		if (BleManagerSingleton.mBluetoothAdapter.isEnabled() && BleManagerSingleton.mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON)
		{
			BleManagerSingleton.getInstance().setBleManagerListener(new BleManagerSingleton.BleManagerListener()
			{
				@Override
				public void onScanning(final BluetoothDevice device)
				{
					// Unnamed devices are ignored. A named device auto-connects only when its
					// address is in the stored white-list JSON array and nothing is connected yet.
					if (device.getName() != null)
					{
						Log.v("Tag", "搜索到的名字----" + device.getName());

						// 获取白名单对比是否要自动连接
						String deviceWhiteListString = App.gLoginPreferences.getString(LoginPreferences.KEY_DEVICE_WHITE_LIST, null);
						if (deviceWhiteListString != null)
						{
							final JSONArray jsonArray = JSONArray.parseArray(deviceWhiteListString);

							if (jsonArray.contains(device.getAddress()) && !BleManagerSingleton.getInstance().isConnected)
							{
								new Handler().postDelayed(new Runnable()
								{
									@Override
									public void run()
									{
										BleManagerSingleton.getInstance().connect(device);
									}
								}, 1000);
							}
						}
					}
				}

				@Override
				public void onServicesDiscovered(BluetoothGatt gatt, int status)
				{

				}

				@Override
				public void onConnectSuccess(BluetoothGatt gatt, int status, String whiteListStr)
				{
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							pulseDescriptionTextView.setText("已连接");
						}
					});
				}

				@Override
				public void onDisConnected(BluetoothGatt gatt, int status)
				{
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							// The manager is told to disconnect before the screen returns to the
							// waiting prompt and clears the heart-rate text.
							BleManagerSingleton.getInstance().disConnect();
							pulseDescriptionTextView.setText("早上好，请您绑好蓝牙心率带");
							pulseDonutProgress.setText("--");
						}
					});
				}

				@Override
				public void onHeartRateUpdate(final int heartRate)
				{
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							// The value is stored on the UI thread, where CountDownTimer, created
							// on that thread, also delivers its ticks.
							currentPulse = heartRate;

							pulseDonutProgress.setText(String.format("%d", heartRate));
						}
					});
				}

				@Override
				public void onBatteryUpdate()
				{

				}
			});

			//未连接连接
			if (!BleManagerSingleton.getInstance().isConnected)
			{
				// Both delays count from this point: the manager is re-initialised and starts
				// scanning at 1 s, and connectRemoteDevice runs at 3 s, about 2 s into the scan.
				BleManagerSingleton.getInstance().disConnect();

				// 1秒后重新初始化并开始扫描
				new Handler().postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						BleManagerSingleton.getInstance().init(MeasurePulseActivity.this);
						BleManagerSingleton.getInstance().scan();
					}
				}, 1000);

				// 3秒后连接远程设备
				new Handler().postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						BleManagerSingleton.getInstance().connectRemoteDevice();
					}
				}, 3000);
			}
			else
			{
				pulseDescriptionTextView.setText("已连接");
			}
		}
		else
		{
			Toast.makeText(MeasurePulseActivity.this, "请打开蓝牙", Toast.LENGTH_SHORT).show();
		}
	}

	@OnClick(R.id.pulse_start_stop_button)
	public void onViewClicked()
	{
		// The measuring state lives only in the button label: a label containing 结束 means a run is
		// in progress.
		if (pulseStartStopButton.getText().toString().indexOf("结束")>=0)
		{
			// 结束后直接停止测量

			pulseTimer.cancel();
			// Because the timer is cancelled, onFinish never runs for this run; clearing the
			// counters and the progress lets the next start begin from zero.
			totalTime = 0;
			totalPulseValue = 0;

			pulseDonutProgress.setProgress(0);
			if (BleManagerSingleton.getInstance().isConnected)
			{
				pulseDescriptionTextView.setText("已连接");
			}else
			{
				pulseDescriptionTextView.setText(" ");
			}
			pulseStartStopButton.setText("开始");
		}
		else
		{
			// A run can start only while connected. Otherwise the dialog offers to open
			// HeartRateDeviceConnectActivity.
			if (BleManagerSingleton.getInstance().isConnected)
			{
				// 开始测量
				pulseStartStopButton.setText("结束");
				pulseDescriptionTextView.setText("测量中...请在放松静止状态下平躺或静坐");
				pulseTimer.start();
			}else
			{
				// 未连接蓝牙提示是否跳转连接蓝牙
				new MaterialDialog.Builder(this)
						.title("蓝牙心率带未连接")
						.content("请连接后返回该界面测试")
						.positiveText("确定")
						.onPositive(new MaterialDialog.SingleButtonCallback()
						{
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
							{
								Intent intent = new Intent();
								intent.setClass(MeasurePulseActivity.this, HeartRateDeviceConnectActivity.class);
								startActivity(intent);
							}
						})
						.negativeText("取消")
						.onNegative(new MaterialDialog.SingleButtonCallback()
						{
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
							{
								// 取消
							}
						})
						.show();
			}
		}
	}

	public void getMorningPulseAPI()
	{
		// With FIRST_CACHE_THEN_REQUEST, a stored response, if any, arrives in onCacheSuccess
		// before the network result arrives in onSuccess, so the chart may be drawn twice.
		OkGo.<String>get("https://api.example/" + String.format("web/api/invoke/%s/dp_morning_pulse.get_morning_pulse", App.gSessionA))
				.tag(this)
				.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
				.execute(new StringCallback()
				{
					@Override
					public void onSuccess(Response<String> response)
					{
						String tempResponse = response.body();
						// The body is checked as text. A session-timeout marker triggers renewal
						// under this method's name, and a #message marker is treated as a server
						// error and reported.
						if (tempResponse.indexOf("server.error.session_timeout")>=0)
						{
							App.UpdateSessionAPI("getMorningPulseAPI", MeasurePulseActivity.this);
						}
						else if (tempResponse.indexOf("#message")>=0)
						{
							Toast.makeText(MeasurePulseActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
							MobclickAgent.reportError(MeasurePulseActivity.this, App.gUserID + "->dp_morning_pulse.get_morning_pulse->" + tempResponse);
						}
						else
						{
							pulseData = JSON.parseObject(tempResponse, MorningPulseData.class);

							// The chart is redrawn only for a non-empty list, so an empty result
							// leaves the earlier chart or the no-data text in place.
							if (pulseData != null && pulseData.getInfo_list() != null && pulseData.getInfo_list().size() > 0)
							{
								setupChartView();
							}
						}
					}

					@Override
					public void onCacheSuccess(Response<String> response)
					{
						String tempResponse = response.body();
						// A cached body carrying either marker is skipped without renewing the
						// session or showing an error.
						if (tempResponse.indexOf("server.error.session_timeout")<0 && tempResponse.indexOf("#message")<0)
						{
							pulseData = JSON.parseObject(tempResponse, MorningPulseData.class);

							if (pulseData != null && pulseData.getInfo_list() != null && pulseData.getInfo_list().size() > 0)
							{
								setupChartView();
							}
						}
					}

					@Override
					public void onError(Response<String> response)
					{
					}
				});
	}

	private void setupChartView()
	{
		// Each reading becomes a point with x equal to its position in info_list and y equal to
		// its pulse, so three readings give x values 0, 1 and 2. The x-axis formatter is given the
		// same data.
		dateValueFormatter.setMorningData(pulseData);

		ArrayList<ILineDataSet> dataSets = new ArrayList<>();
		ArrayList<Entry> yVals = new ArrayList<Entry>();

		for (int i = 0; i < pulseData.getInfo_list().size(); i++)
		{
			MorningPulseData.InfoListBean bean = pulseData.getInfo_list().get(i);
			yVals.add(new Entry(i, bean.getMorning_pulse()));
		}
		if (yVals.size() != 0)
		{
			LineDataSet dataSet = new LineDataSet(yVals, "");
			dataSet.setValueFormatter(new IntValueFormatter());
			dataSet.setLineWidth(1f);
			dataSet.setCircleRadius(4f);
			dataSet.setDrawCircleHole(true);
			dataSet.setDrawCircles(true);
			dataSet.setDrawValues(true);
			dataSet.setHighlightEnabled(false);
			dataSet.setValueTextSize(12f);
			dataSet.setDrawFilled(false);
			dataSet.setColor(Color.parseColor("#c71f3b"));
			dataSet.setCircleColor(Color.parseColor("#c71f3b"));
			dataSets.add(dataSet);

			LineData data = new LineData(dataSets);
			// Setting new data replaces any earlier set, so a second call, such as one after the
			// cache and network responses, shows only the latest list.
			pulseLineChart.setData(data);
			pulseLineChart.invalidate();
		}
	}

	private void uploadMorningPulseAPI(final MorningPulseData.InfoListBean bean)
	{
		currentPulseBean = bean;

		// Sends the reading as query parameters of a GET request and never uses the cache, so each
		// call reaches the server.
		OkGo.<String>get("https://api.example/" + String.format("web/api/invoke/%s/dp_morning_pulse.create", App.gSessionA))
				.params("morning_pulse", bean.getMorning_pulse())
				.params("measurement_date", bean.getMeasurement_date())
				.params("owner", bean.getOwner())
				.tag(this)
				.cacheMode(CacheMode.NO_CACHE) // 没有缓存的请求
				.execute(new StringCallback()
				{
					@Override
					public void onSuccess(Response<String> response)
					{
						// The spinner is dismissed before the body is inspected, so it closes in
						// every branch, including a session timeout.
						hud.dismiss();

						String tempResponse = response.body();
						if (tempResponse.indexOf("server.error.session_timeout")>=0)
						{
							App.UpdateSessionAPI("uploadMorningPulseAPI", MeasurePulseActivity.this);
						}else if (tempResponse.indexOf("#message")>=0)
						{
							Toast.makeText(MeasurePulseActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
							MobclickAgent.reportError(MeasurePulseActivity.this, App.gUserID + "->dp_morning_pulse.create->" + tempResponse);
						}else {
							// 上传成功给首页发送广播刷新数据
							Toast.makeText(MeasurePulseActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
							// The home page is notified by broadcast, and the history is reloaded
							// after one second so the chart can include the new point.
							Intent intent = new Intent(App.BROADCAST_HOME_PAGE);
							MeasurePulseActivity.this.sendBroadcast(intent);

							new Handler().postDelayed(new Runnable()
							{
								@Override
								public void run()
								{
									getMorningPulseAPI();
								}
							}, 1000);
						}
					}

					@Override
					public void onCacheSuccess(Response<String> response)
					{
					}

					@Override
					public void onError(Response<String> response)
					{
						hud.dismiss();
						Toast.makeText(MeasurePulseActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
					}
				});
	}

	@Override
	public void getNewSessionSuccess(String methodName)
	{
		// Dispatches on the name that was passed to App.UpdateSessionAPI; the upload retry reuses
		// currentPulseBean.
		if (methodName.indexOf("uploadMorningPulseAPI") >= 0)
		{
			uploadMorningPulseAPI(currentPulseBean);
		}
		else if (methodName.indexOf("getMorningPulseAPI") >= 0)
		{
			getMorningPulseAPI();
		}
	}
}
