/*
 * Shows one finished run across tabbed fragments (map, optional heart rate, speed, score) and, for
 * a run recorded on the device, uploads it. The run summary arrives either from a temp text file
 * on external storage or from the server. The server path then loads the detailed speed,
 * heart-rate and location series from a JSON cache file keyed by run-history id, or downloads a
 * zip holding a SQLite database, unpacks it, reads it and adds it to that cache. Upload is a
 * strict chain: uploadRunData, saveRundataToFile, saveJsonToDB, ZIPFile, uploadRunDataFileApi,
 * createRunDataApi, and then a coach message, cleanup of the pending-upload file and a share
 * dialog or exit. mRunData, hud and isUploading are shared by all of these steps; mRunData is
 * changed on worker threads and then pushed to the fragments on the UI thread.
 */
package com.calnedor.readygo;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.calnedor.readygo.SQLClass.DbHelper;
import com.calnedor.readygo.SQLClass.MyContextWrapper;
import com.calnedor.readygo.entity.HeartZoneData;
import com.calnedor.readygo.entity.LonLatEntriesData;
import com.calnedor.readygo.entity.PersonalInfoData;
import com.calnedor.readygo.entity.RunData;
import com.calnedor.readygo.entity.ScheduleInfoData;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Implements App.UpdateSessionCallBack so that, after the session is renewed, getNewSessionSuccess
 * can re-run whichever step stopped on a session timeout or a missing user id.
 */
public class RunCompleteActivity extends AppCompatActivity implements App.UpdateSessionCallBack{
    /**
     * Boolean extra: when true, onCreate reads the run summary from the temp text file named by
     * LoginPreferences.KEY_TEMP_RUNDATA_FOR_INTENT instead of from the intent.
     */
    public static final String RUN_DATA_KEY = "run_data_key";
    /**
     * Boolean extra: true means the run exists only on the device, so the upload menu item is
     * added and no server fetch is made.
     */
    public static final String IS_LOCAL_RUN_DATA_KEY = "is_local_run_data_key";
    /**
     * String extra holding the server run-history id; it is the query parameter for the summary
     * fetch and the key of the entry in the JSON cache file.
     */
    public static final String RUN_HISTORY_ID_KEY = "run_history_id_key";
    private FragmentManager fragmentManager;

    /**
     * The tab fragments stay null until their tab is first selected; refreshFragmentRunData
     * updates only the ones that exist.
     */
    private CompleteMapFragment mCompleteMapFragment;
    private CompleteHeartRateFragment mCompleteHeartRateFragment;
    private CompleteSpeedFragment mCompleteSpeedFragment;
    private CompleteSystemMarkFragment mCompleteSystemMarkFragment;

    /**
     * Progress overlay, created in onCreate for server data and again on each upload tap; the
     * failure and success paths dismiss it.
     */
    private KProgressHUD hud;

    /**
     * Download target for the server zip; writeResponseBodyToDisk deletes any old copy first, and
     * the zip is deleted after a successful unzip.
     */
    private String ZIPPath;
    /**
     * Where the unzipped database is expected; unzip deletes the old file first so readDB cannot
     * open stale data from an earlier run.
     */
    private String dbPath;
    /**
     * dirName and fileName together give the database location that saveJsonToDB writes and
     * ZIPFile reads, so both methods must use the same pair.
     */
    private static String dirName = "ReadyGo";
    private static String fileName = "tempRunData.db";
    /**
     * Assigned in saveJsonToDB and read in ZIPFile, so ZIPFile must run after saveJsonToDB.
     */
    private DbHelper myHelper;

    /**
     * Stops a second upload thread while one is running; every failure branch and
     * completeBackAction set it back to false.
     */
    private boolean isUploading = false;

    /**
     * Summary and detail of the run on screen; the fragments receive this same reference.
     */
    private RunData mRunData;
    private boolean isLocalRunData;
    /**
     * Full path of the zip built for upload, named from the user id and a 14-digit timestamp.
     */
    private String ZIPFilePath; //要发送的ZIP文件的完整路径

    @BindView(R.id.completeRunFrameLayout)
    FrameLayout completeRunFrameLayout;
    @BindView(R.id.completeRunTabLayout)
    TabLayout completeRunTabLayout;

    /**
     * Set by uploadRunData before the chain starts and read when the create call succeeds, to
     * choose between the coach message plus share check and a plain exit.
     */
    private boolean isTrainingPlan;

    /**
     * Poster backgrounds for week 1 of a plan; showShareDialog chooses one with getNum(2), which
     * returns index 0 or 1.
     */
    private List<Integer> week1 = Arrays.asList(R.drawable.poster1,
            R.drawable.poster2,
            R.drawable.poster3);
    private List<Integer> week2 = Arrays.asList(R.drawable.poster4,
            R.drawable.poster5,
            R.drawable.poster6);
    private List<Integer> week3 = Arrays.asList(R.drawable.poster7,
            R.drawable.poster8,
            R.drawable.poster9);
    /**
     * Poster pool for any week number other than 1 to 3; getNum(8) returns an index from 0 to 7 of
     * these nine.
     */
    private List<Integer> weeks = Arrays.asList(R.drawable.poster1,
            R.drawable.poster2,
            R.drawable.poster3,
            R.drawable.poster4,
            R.drawable.poster5,
            R.drawable.poster6,
            R.drawable.poster7,
            R.drawable.poster8,
            R.drawable.poster9);
    /**
     * Backgrounds for the high-score poster, chosen the same way with getNum(2).
     */
    private List<Integer> scores = Arrays.asList(R.drawable.score1,
            R.drawable.score2,
            R.drawable.score3);

    /*视图创建*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_complete);
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        fragmentManager = getSupportFragmentManager();

        // The zip and database paths are built from the primary external storage root plus
        // dirName, the same root that ZIPFile and getRunDataFileAPI rebuild later.
        String dbDir = Environment
                .getExternalStorageDirectory()
                .getAbsolutePath();
        dbDir += "/"+dirName;
        ZIPPath = dbDir+"/tempRunData.zip";
        dbPath = dbDir+"/tempRunData.db";

        /*先判断请求的数据是本地出去数据还是云端数据，根据数据来源来致初始化不同的控件*/
        isLocalRunData = getIntent().getBooleanExtra(RunCompleteActivity.IS_LOCAL_RUN_DATA_KEY, false);
        // When this flag is set, the summary is already on disk and no server request is needed to
        // show it.
        boolean runDataKey = getIntent().getBooleanExtra(RunCompleteActivity.RUN_DATA_KEY, false);
        if (runDataKey) {
            // Without external storage the method returns here, before the tab listener is
            // attached and before any data is loaded.
            if (!SDCardUtils.isSDCardEnable()) {
                Toast.makeText(this, "请您打开SD卡访问权限!!!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The first SD path is used, so SDCardUtils must report at least one path for this
            // line to work.
            String filePath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/" + LoginPreferences.KEY_TEMP_RUNDATA_FOR_INTENT + ".txt";
            String runDataStr = FileIOUtils.readFile2String(filePath);
            if (runDataStr != null) {
                // A null result from the file read skips parsing, leaves mRunData null and sends
                // an analytics error report.
                mRunData = JSON.parseObject(runDataStr,RunData.class);

                // Parsing with "yyyy-MM-dd" and a ParsePosition reads only the leading date of
                // start_time and ignores the time that follows, so the title shows just the date.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                java.util.Date shortDate = sdf.parse(mRunData.getStart_time(), new ParsePosition(0));
                setTitle(sdf.format(shortDate));

                // A maximum heart rate of 0 removes the heart-rate tab at index 1, which leaves
                // three tabs; the listener below counts tabs to tell which layout is in use.
                if(mRunData.getMax_heart_rate() == 0){  //表示本次的跑步没有心率数据
                    completeRunTabLayout.removeTabAt(1);
                }
            }else{
                MobclickAgent.reportError(this,App.gUserID+"->RunCompleteActivity中runDataStr为空");
            }
        }


        /*显示点击不同的的标题栏展示对应不同的内容*/
        completeRunTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Four tabs mean map, heart rate, speed, score; three mean map, speed, score, so
                // the same tab position maps to a different fragment in each layout.
                if(completeRunTabLayout.getTabCount() < 4){  //表示心率标签已移除，本次的跑步没有心率数据
                    setTabSelectionNoHeartRate(tab.getPosition());
                }else{
                    setTabSelection(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Local data is complete in mRunData, so the map tab is built at once; setTabSelection(0)
        // has just created the map fragment, and refreshLocalData lets it draw the local points.
        if(isLocalRunData) {
            setTabSelection(0);
            if(mCompleteMapFragment != null){
                mCompleteMapFragment.refreshLocalData();
            }
        }else {
            // A non-cancellable overlay stays up until a server or cache callback dismisses it.
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDimAmount(0.5f)
                    .setCancellable(false).show();
            getRunDataAPI(); // 不是本地数据就请求服务器
        }
    }

    /*友盟统计的生命周期方法*/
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
        // Cancels the OkGo requests tagged with this activity (the summary fetch and the schedule
        // check); the Retrofit calls carry no tag and are not cancelled here.
        OkGo.getInstance().cancelTag(this);
    }

    /*动态生成右上角的菜单栏*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the upload action handled in onOptionsItemSelected; for server data the
        // menu is left empty.
        if(isLocalRunData){
            menu.add(Menu.NONE, 1, Menu.NONE, "上传")
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    /**
    *@method 从请求获取数据，首先判断该条跑步数据是否存在于缓存记录中，若存在则从缓存中取，不存在从服务器获取
    */
    public void getRunDataAPI() {
        // 检测是否有SD卡
        if (!SDCardUtils.isSDCardEnable()) {
            // hud must already exist here; onCreate creates it before the first call.
            Toast.makeText(this, "请您打开SD卡访问权限!!!", Toast.LENGTH_SHORT).show();
            hud.dismiss();
        } else {
            // Final so that the callback and its worker threads can use it as the cache key.
            final String runHistoryID = getIntent().getStringExtra(RUN_HISTORY_ID_KEY);
            // The session id sits in the URL path and the run-history id is the "id" parameter;
            // requests are tagged so onDestroy can cancel them.
            GetRequest<String> request = OkGo.<String>get("https://www.runner.example/"+String.format("web/api/data/%s/dp_run_data.view", App.gSessionA))
                    .tag(this)
                    .params("id", runHistoryID);

            // FIRST_CACHE_THEN_REQUEST lets OkGo deliver a cached body to onCacheSuccess and then
            // the network body to onSuccess, so both callbacks parse mRunData and may load the
            // same detail twice.
            request.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .execute(new StringCallback() {
                                 @Override
                                 public void onSuccess(Response<String> response) {
                                     String tempResponse = response.body();
                                     // A session timeout triggers a renewal with the name
                                     // "getRunDataAPI"; getNewSessionSuccess then calls this
                                     // method again while the overlay stays up.
                                     if (tempResponse.indexOf("server.error.session_timeout") >= 0) {

                                         App.UpdateSessionAPI("getRunDataAPI", RunCompleteActivity.this);

                                     } else if (tempResponse.indexOf("#message") >= 0) {

                                         // A body containing "#message" is a server-side error: it
                                         // is shown, reported with the user id and the raw body,
                                         // and the overlay is dismissed.
                                         Toast.makeText(RunCompleteActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                                         MobclickAgent.reportError(RunCompleteActivity.this, App.gUserID+"->dp_run_data.view->"+tempResponse);
                                         hud.dismiss();

                                     } else {

                                         // From here on mRunData holds the server summary, and
                                         // getRunDataFileAPI needs its data_file name.
                                         mRunData = JSON.parseObject(tempResponse,RunData.class);

                                         // A client_type containing "wx" hands the run to the web
                                         // page activity with the run-history id in the URL and
                                         // finishes this screen, so no fragments are shown for it.
                                         if(mRunData.getClient_type() != null && mRunData.getClient_type().indexOf("wx") >= 0){
                                             String url = "https://www.runner.example/"+String.format("web/readygo/run_data.html?id=%s", runHistoryID);
                                             Intent intent = new Intent();
                                             intent.setClass(RunCompleteActivity.this,BannerWebActivity.class);
                                             intent.putExtra(BannerWebActivity.WEB_URL_KEY, url);
                                             RunCompleteActivity.this.startActivity(intent);
                                             RunCompleteActivity.this.finish();
                                         } else {
                                             try{
                                                 // The cache file is read on a worker thread;
                                                 // updateRunData later returns to the UI thread to
                                                 // refresh the fragments and dismiss the overlay.
                                                 Thread thread = new Thread(new Runnable() {
                                                     @Override
                                                     public void run() {
                                                         String filePath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/" + LoginPreferences.KEY_CACHE_RUNDATA + ".txt";
                                                         // With no cache file at all, the zip is downloaded,
                                                         // and readDB will create the file.
                                                         if (!FileUtils.isFileExists(filePath)) {
                                                             MobclickAgent.reportError(RunCompleteActivity.this,"缓存文件不存在");
                                                             getRunDataFileAPI();
                                                         } else {
                                                             String offineStr = FileIOUtils.readFile2String(filePath);
                                                             if (offineStr != null) {
                                                                 JSONObject obj = JSONObject.parseObject(offineStr);
                                                                 // The cache file is one JSON object whose keys are
                                                                 // run-history ids and whose values hold the
                                                                 // SpeedEntries, HeartRateEntries and LonLatEntries
                                                                 // arrays.
                                                                 JSONObject rundataObj = obj.getJSONObject(runHistoryID);
                                                                 if (rundataObj != null) {    //表示已经存在了缓存数据
                                                                     updateRunData(rundataObj);
                                                                 } else {    //表示没有命中缓存，要去请求文件，再写入缓存
                                                                     getRunDataFileAPI();
                                                                 }
                                                             } else {    //表示没有命中缓存，要去请求文件，再写入缓存
                                                                 getRunDataFileAPI();
                                                             }
                                                         }
                                                     }
                                                 });
                                                 // The catch below covers creating and starting the
                                                 // thread; an exception thrown inside run() happens
                                                 // on the worker thread and does not reach it.
                                                 thread.start();
                                             }catch(Exception e){
                                                 MobclickAgent.reportError(RunCompleteActivity.this,"onSuccess方法读文件报错->"+e.toString());
                                                 return;
                                             }
                                             // Runs right after the worker starts, so the map
                                             // fragment is built from the summary alone and gets
                                             // the detail later through refreshFragmentRunData.
                                             setTabSelection(0);
                                         }
                                     }
                                 }

                                 @Override
                                 public void onCacheSuccess(Response<String> response) {
                                     // Cached error bodies are ignored here so that the network
                                     // response in onSuccess handles them.
                                     String tempResponse = response.body();
                                     if (tempResponse.indexOf("server.error.session_timeout") >= 0) {

                                         return;


                                     } else if (tempResponse.indexOf("#message") >= 0) {

                                         return;

                                     } else {
                                         mRunData = JSON.parseObject(tempResponse,RunData.class);

                                         // Unlike onSuccess, this branch also requires client_type
                                         // to be non-null, and a cache miss only skips loading,
                                         // since onSuccess will download.
                                         if(mRunData.getClient_type() != null && !(mRunData.getClient_type().indexOf("wx") >= 0)){
                                             try{
                                                 Thread thread = new Thread(new Runnable() {
                                                     @Override
                                                     public void run() {
                                                         String filePath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/" + LoginPreferences.KEY_CACHE_RUNDATA + ".txt";
                                                         if (FileUtils.isFileExists(filePath)) {
                                                             String offineStr = FileIOUtils.readFile2String(filePath);
                                                             if (offineStr != null) {
                                                                 JSONObject obj = JSONObject.parseObject(offineStr);
                                                                 JSONObject rundataObj = obj.getJSONObject(runHistoryID);
                                                                 if (rundataObj != null) {    //表示已经存在了缓存数据
                                                                     updateRunData(rundataObj);
                                                                 }
                                                             }
                                                         }
                                                     }
                                                 });
                                                 thread.start();
                                             }catch(Exception e){
                                                 MobclickAgent.reportError(RunCompleteActivity.this,"onCacheSuccess方法读文件报错->"+e.toString());
                                                 return;
                                             }
                                             // Shows the map from the cached summary while the
                                             // network request is still pending.
                                             setTabSelection(0);
                                         }
                                     }
                                 }

                                 @Override
                                 public void onError(Response<String> response) {
                                     // On a network error only the overlay is dismissed; the
                                     // screen keeps whatever the cache callback already showed.
                                     hud.dismiss();
                                 }
                             }

                    );
        }
    }

    /*服务器返回的是ZIP文件，此方法是先将ZIP文件写入到本地*/
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        // A null body, which Retrofit returns for unsuccessful responses, is reported as a failed
        // write.
        if (body == null) {
            return false;
        }
        try {
            File zipFile = new File(ZIPPath);
            // Removes any zip left by an earlier download so the new bytes do not mix with old
            // data.
            if (zipFile.exists()) {
                zipFile.delete();
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                byte[] fileReader = new byte[4096];

                // contentLength can be -1 when the server sends no length; it is used only in the
                // progress log.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(zipFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.v("Tag","file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                // true only after every chunk is written and flushed; any IOException during the
                // copy returns false and may leave a partial file behind.
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    // The finally block closes both streams on success and failure; an IOException
                    // from close reaches the outer catch and also gives false.
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /*下载ZIP数据文件请求*/
    private void getRunDataFileAPI(){
        // With no converter factory the response is handed over as a raw ResponseBody, which is
        // what the zip bytes need.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://www.runner.example/").build();
        FileDownloadService downloadService = retrofit.create(FileDownloadService.class);
        // The file path comes from the summary's data_file, so mRunData must already be parsed
        // from the summary response.
        Call<ResponseBody> call = downloadService.downloadFileWithDynamicUrlSync("web/public_files/"+mRunData.getData_file());
        // On Android, Retrofit delivers these callbacks on the main thread, so writing, unzipping
        // and the database read below happen there.
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

                // 将Response写入到本地文件内
                try {

                    boolean writtenToDisk = writeResponseBodyToDisk(response.body());
                    if (!writtenToDisk){
                        // A failed write is turned into an IOException so that it reaches the same
                        // catch, which dismisses the overlay.
                        throw new IOException("下载文件失败.");
                    }


                    /*将下载的ZIP文件解压成文件*/
                    final File sourseZIPFile = new File(ZIPPath);


                    // Rebuilds the same directory that onCreate used for ZIPPath and dbPath, so
                    // the database is unpacked where readDB looks for it.
                    String dbDir = Environment
                            .getExternalStorageDirectory()
                            .getAbsolutePath();
                    dbDir += "/"+dirName;

                    try {
                        // A null password is passed; unzip checks entry paths before extracting
                        // anything.
                        unzip(sourseZIPFile,dbDir,null);
                        sourseZIPFile.delete();

                        // readDB caches the JSON and starts a worker for updateRunData, which
                        // dismisses the overlay again on the UI thread when it finishes.
                        readDB();
                        hud.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        hud.dismiss();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    hud.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println(t.getMessage());
                // On a network failure the overlay is closed and the screen keeps only the
                // summary.
                hud.dismiss();
            }
        });
    }

    /**
     *@method 下载下来了ZIP包文件，本地也解压下来了，就去读取数据文件，并将其展示到对应的界面上
    */
    private void readDB(){
        // Read-only access is enough here; a missing or bad file throws, and getRunDataFileAPI
        // catches it.
        SQLiteDatabase sqliteDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = sqliteDatabase.query("temp_run_data_table", new String[]{"id", "json", "createdTime"}, null, null, null, null, null);
        String jsonData = null;
        // Keeps the json of the last row returned, so with two rows the second one wins.
        while (cursor.moveToNext()) {
            jsonData = cursor.getString(cursor.getColumnIndex("json"));
        }
        cursor.close();
        sqliteDatabase.close();

        // No row means nothing is cached and no fragment refresh is started.
        if (jsonData != null) {
            //下载的数据本地缓存
            final String runHistoryID = getIntent().getStringExtra(RUN_HISTORY_ID_KEY);
            if (SDCardUtils.isSDCardEnable()) {
                try {
                    String filePath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/" + LoginPreferences.KEY_CACHE_RUNDATA + ".txt";
                    // With no cache file yet, a new object with this single entry becomes the
                    // whole file.
                    if (!FileUtils.isFileExists(filePath)) {
                        MobclickAgent.reportError(this,"缓存文件不存在2");
                        JSONObject jsonObject = new JSONObject();
                        // The value is stored as the raw JSON string read from the database, under
                        // the run-history id.
                        jsonObject.put(runHistoryID, jsonData);
                        FileIOUtils.writeFileFromString(filePath, jsonObject.toJSONString());
                    } else {
                        String offineStr = FileIOUtils.readFile2String(filePath);
                        JSONObject jsonObject;
                        if (offineStr != null) {
                            // An existing cache gains or replaces the entry for this id; entries
                            // for other runs are kept.
                            jsonObject = JSONObject.parseObject(offineStr);
                            jsonObject.put(runHistoryID, jsonData);
                        } else {
                            jsonObject = new JSONObject();
                            jsonObject.put(runHistoryID, jsonData);
                        }
                        FileIOUtils.writeFileFromString(filePath, jsonObject.toJSONString());
                    }
                }catch(Exception e){
                    // A failure while caching returns before display, so the downloaded detail is
                    // not shown.
                    MobclickAgent.reportError(this,"readDB方法写文件报错->"+e.toString());
                    return;
                }

            } else {
                // Without external storage the detail is neither cached nor shown.
                Toast.makeText(this, "请您打开SD卡访问权限!!!", Toast.LENGTH_SHORT).show();
                MobclickAgent.reportError(this, App.gUserID+"->请您打开SD卡访问权限!!!");
                return;
            }

            // Parsed on this thread, then handed to a worker so updateRunData can finish its work
            // off the main thread.
            final JSONObject obj = JSONObject.parseObject(jsonData);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    updateRunData(obj);
                }
            }).start();
        }
    }

    /*解压本地ZIP文件的方法*/
    private void unzip(File zipFile, String dest, String passwd) throws ZipException {
        ZipFile zFile = new ZipFile(zipFile);
        // Entry names are decoded as GBK so that non-ASCII file names extract correctly.
        zFile.setFileNameCharset("GBK");
        // A file zip4j cannot read as a zip throws before any file is deleted or written.
        if (!zFile.isValidZipFile()) {
            throw new ZipException("压缩文件不合法,可能被损坏.");
        }

        File destDir = new File(dest);
        // Deleting the old database first means that after extraction dbPath exists only if this
        // zip contained it.
        File dbFile = new File(dbPath);
        if (dbFile.exists()){
            dbFile.delete();
        }

        if (destDir.isDirectory() && !destDir.exists()) {
            destDir.mkdir();
        }
        if (zFile.isEncrypted()) {
            zFile.setPassword(passwd.toCharArray());
        }
        try {
            // Each entry name is resolved against the destination and must resolve to the
            // destination itself or to a path under it plus a separator; a name such as "../x.db"
            // resolves outside and throws before anything is extracted.
            String destCanonical = destDir.getCanonicalPath();
            for (Object item : zFile.getFileHeaders()) {
                FileHeader header = (FileHeader) item;
                String entryPath = new File(destDir, header.getFileName()).getCanonicalPath();
                if (!entryPath.equals(destCanonical) && !entryPath.startsWith(destCanonical + File.separator)) {
                    throw new ZipException("压缩文件包含非法路径: " + header.getFileName());
                }
            }
        } catch (IOException e) {
            // Errors while resolving canonical paths are rethrown as ZipException so callers
            // handle a single exception type.
            throw new ZipException(e.getMessage());
        }
        // Reached only after every entry has passed the path check.
        zFile.extractAll(dest);
    }

    /*跑步结果展示，右上角的上传按钮*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Menu.NONE equals 0; this branch asks the server whether a share poster should be
            // shown for the run's schedule.
            case Menu.NONE: // 分享
                if(mRunData.getSchedule() != null && mRunData.getSchedule().getId() != null) {
                    needShowShareDialog(mRunData.getSchedule().getId());
                }
                return true;
            case 1: // 上传
            {
                // The upload chain writes under external storage, so the tap is refused when it is
                // not available.
                if (!SDCardUtils.isSDCardEnable()) {
                    Toast.makeText(this, "请您打开SD卡访问权限!!!", Toast.LENGTH_SHORT).show();
                    return true;
                }
                // A new overlay is created on every tap, even one that the isUploading check below
                // ignores.
                hud = KProgressHUD.create(this)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDimAmount(0.5f)
                        .setCancellable(false).show();

                // A tap while an upload runs does not start a second chain; the flag is set inside
                // the worker.
                if (!isUploading) {
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            isUploading = true;
                            uploadRunData();
                        }
                    });
                    thread.start();
                }
                return true;
            }
            case android.R.id.home:
                // The up arrow closes the screen with no result code and without the broadcasts
                // sent by completeBackAction.
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns a uniform integer in [0, endNum), or 0 when endNum is 0 or less; for example
     * getNum(2) gives 0 or 1.
     */
    private int getNum(int endNum){
        int nextInt = 0;
        if(endNum > 0) {
            Random random = new Random();
            nextInt = random.nextInt(endNum);  //左闭右开
        }
        return nextInt;
    }

    /**
    *根据url获取bitmap
    */
    public Bitmap getBitmap(String url) {
        // Returns null on any failure, since every exception is caught and only printed.
        Bitmap bm = null;
        try {
            URL iconUrl = new URL(url);
            URLConnection conn = iconUrl.openConnection();
            HttpURLConnection http = (HttpURLConnection) conn;

            // The content length becomes the buffer size; BufferedInputStream rejects a size of 0
            // or less, so an unknown length of -1 throws, is caught, and gives null.
            int length = http.getContentLength();

            conn.connect();
            // 获得图像的字符流
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is, length);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();// 关闭流
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }


    /**
    *跑完最后一天要给出的分享提示
    */
    private void showShareDialog(ScheduleInfoData infoData) {
        // The plan week chooses the poster pool: weeks 1 to 3 have their own lists, and any other
        // week uses the combined list.
        int weekNumber = infoData.getPlan_day_week();

        Bitmap backgroundBM;
        if(weekNumber == 1) {
            // getNum(2) yields 0 or 1, so one of the first two posters in that week's list is
            // used.
            int num = week1.get(getNum(2));
            backgroundBM = ImageUtils.getBitmap(num);
        }else if(weekNumber == 2){
            int num = week2.get(getNum(2));
            backgroundBM = ImageUtils.getBitmap(num);
        }else if(weekNumber == 3){
            int num = week3.get(getNum(2));
            backgroundBM = ImageUtils.getBitmap(num);
        }else{
            // getNum(8) yields 0 to 7, so one of the first eight of the nine posters is used.
            int num = weeks.get(getNum(8));
            backgroundBM = ImageUtils.getBitmap(num);
        }

        /*添加文字水印*/

        String str = String.format("%d/%d", infoData.getRuntimes(), infoData.getTotal_run_times());
        Bitmap textMarkBM;
        // Shows a run count such as "9/24" at x 1245; counts of 10 or more, such as "12/24", start
        // at x 1230 to make room for the extra digit; both use size 70, white, y 44.
        if( infoData.getRuntimes() < 10 ){
            textMarkBM = ImageUtils.addTextWatermark(backgroundBM, str, 70, Color.WHITE, 1245, 44, true);
        }else{
            textMarkBM = ImageUtils.addTextWatermark(backgroundBM, str, 70, Color.WHITE, 1230, 44, true);
        }

        /***添加图片水印*/

        String iconPath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/icon.jpg";
        // 压缩
        Bitmap posterBM;
        // If the saved user icon exists it is scaled to 200x200, made round and stamped at (20,
        // 45) with full alpha; otherwise the bundled default portrait is used the same way.
        if (FileUtils.isFileExists(iconPath)) {
            Bitmap iconBM = ImageUtils.getBitmap(iconPath);
            Bitmap head = ImageUtils.scale(iconBM, 200, 200, true);

            // 转为圆角
            head = ImageUtils.toRound(head, true);

            posterBM = ImageUtils.addImageWatermark(textMarkBM, head, 20, 45, 255, true);
            // Quality 25 reduces the JPEG size of the poster before it is shown and shared.
            posterBM = ImageUtils.compressByQuality(posterBM, 25, true);
        }else{
            Bitmap iconBM = ImageUtils.getBitmap(R.drawable.head_portrait_ico, 200, 200);

            // 转为圆角
            iconBM = ImageUtils.toRound(iconBM, true);

            // 加水印
            posterBM = ImageUtils.addImageWatermark(textMarkBM, iconBM, 20, 45, 255, true);
            // 压缩
            posterBM = ImageUtils.compressByQuality(posterBM, 25, true);
        }

        // Final copy for the share thread in the positive-button callback.
        final Bitmap finalBM = posterBM;

        String title = "恭喜您已完成本周训练";
        if(infoData != null) {
            title = String.format("恭喜您已完成第%d周训练", weekNumber);
        }

        // The back key is consumed and outside touches do not cancel, so the dialog ends only
        // through one of its two buttons.
        MaterialDialog shareDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.custom_share_view, false)
                .title(title)
                .positiveText("立即分享")
                .keyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if(keyCode == KeyEvent.KEYCODE_BACK){
                            return true;
                        }
                        return false;
                    }
                })
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Reuses the overlay created for the upload; share saves the image to a
                        // file, so it runs on its own thread and dismisses the overlay on the UI
                        // thread.
                        hud.show();
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                share(finalBM);
                            }
                        });
                        thread.start();
                    }
                })
                .negativeText("暂不考虑")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Declining the share leaves the screen with the same broadcasts and
                        // result as a completed upload.
                        completeBackAction();
                    }
                })
                .show();
        // The custom view exists once the dialog is built, so the poster is placed into it after
        // show().
        ImageView imageView = shareDialog.getCustomView().findViewById(R.id.share_imageview);
        imageView.setImageBitmap(posterBM);
    }

    /**
    *高分跑步信息提醒
    */
    private void showHighScoreDialog(){

        // getNum(2) gives 0 or 1, so one of the first two score backgrounds is used.
        int num = scores.get(getNum(2));
        Bitmap backgroundBM = ImageUtils.getBitmap(num);

        /*添加文字水印*/
        String str = String.format("%d", (int)Float.parseFloat(mRunData.getScore()));
        // The score is cut to an integer before drawing, for example "96.7" becomes "96", drawn at
        // size 110, x 1180, y 20.
        Bitmap textMarkBM = ImageUtils.addTextWatermark(backgroundBM, str, 110, Color.WHITE, 1180, 20, true);

        /*添加图片水印*/
        Bitmap posterBM;
        String iconPath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/icon.jpg";
        // 压缩
        if (FileUtils.isFileExists(iconPath)) {
            Bitmap iconBM = ImageUtils.getBitmap(iconPath);
            Bitmap head = ImageUtils.scale(iconBM, 200, 200, true);

            // 转为圆角
            head = ImageUtils.toRound(head, true);

            posterBM = ImageUtils.addImageWatermark(textMarkBM, head, 20, 45, 255, true);
            posterBM = ImageUtils.compressByQuality(posterBM, 25, true);
        }else{
            Bitmap iconBM = ImageUtils.getBitmap(R.drawable.head_portrait_ico, 200, 200);

            // 转为圆角
            iconBM = ImageUtils.toRound(iconBM, true);

            // 加水印
            posterBM = ImageUtils.addImageWatermark(textMarkBM, iconBM, 20, 45, 255, true);
            // 压缩
            posterBM = ImageUtils.compressByQuality(posterBM, 25, true);
        }

        final Bitmap finalBM = posterBM;
        String title = "恭喜您本次跑步获得好成绩";

        // Same non-dismissable two-button layout as the weekly share dialog, with the score
        // poster.
        MaterialDialog scoreDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.custom_share_view, false)
                .title(title)
                .positiveText("立即分享")
                .keyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if(keyCode == KeyEvent.KEYCODE_BACK){
                            return true;
                        }
                        return false;
                    }
                })
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // share writes the file on a worker thread and opens the share panel from
                        // the UI thread.
                        hud.show();
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                share(finalBM);
                            }
                        });
                        thread.start();
                    }
                })
                .negativeText("暂不考虑")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Declining leaves the screen just as a finished upload would.
                        completeBackAction();
                    }
                })
                .show();
        ImageView imageView = scoreDialog.getCustomView().findViewById(R.id.share_imageview);
        imageView.setImageBitmap(posterBM);
    }

    /*具体的分享的回调方法*/
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // After a share succeeds, fails or is cancelled, the toast gets 500 ms before the
            // screen closes through completeBackAction.
            Toast.makeText(RunCompleteActivity.this,"分享成功", Toast.LENGTH_LONG).show();
            //延迟0.5秒后返回
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    completeBackAction();
                }
            }, 500);
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            // Failure text includes the error message from the share library.
            Toast.makeText(RunCompleteActivity.this,"分享失败"+t.getMessage(), Toast.LENGTH_LONG).show();
            //延迟0.5秒后返回
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    completeBackAction();
                }
            }, 500);
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

            // Cancelling also closes the screen after the same 500 ms delay.
            Toast.makeText(RunCompleteActivity.this,"取消分享", Toast.LENGTH_LONG).show();
            //延迟0.5秒后返回
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    completeBackAction();
                }
            }, 500);
        }
    };

    private void share(Bitmap bp){
        // The poster is written to a fixed file, so each share overwrites the previous temp
        // poster.
        String filePath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/tempPoster.jpg";
        boolean save = ImageUtils.save(bp, filePath, Bitmap.CompressFormat.JPEG, true);

        // The share panel opens only when the JPEG is saved; UMImage is built from that file.
        if(save) {
            final UMImage image = new UMImage(this, FileUtils.getFileByPath(filePath));
            // share runs on a worker thread, so dismissing the overlay and opening the panel are
            // posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hud.dismiss();

                    // The panel lists the three targets set here, and shareListener decides what
                    // happens after the user picks one.
                    new ShareAction(RunCompleteActivity.this).withMedia(image)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                            .setCallback(shareListener).open();
                }
            });
        }
    }

    /**
    *跑步完成后上传数据
    */
    private void uploadRunData() {
        // Sums the six plan fields; a run is treated as a training-plan run when the sum is above
        // 0, for example "5" plus five "0" fields gives 5.
        float total = 0;
        // When slow_run_plan is null the total stays 0 and the run is uploaded as a free run.
        if(mRunData.getSlow_run_plan() != null) {
            total = Float.parseFloat(mRunData.getSlow_run_plan()) +
                    Float.parseFloat(mRunData.getMid_slow_run_plan()) +
                    Float.parseFloat(mRunData.getMid_run_plan()) +
                    Float.parseFloat(mRunData.getFast_run_plan()) +
                    Float.parseFloat(mRunData.getWalking_plan()) +
                    Float.parseFloat(mRunData.getRest_plan());
        }

        // Records the kind of run for createRunDataApi, which reads it once the server has
        // accepted the upload.
        if(total > 0.0){
            isTrainingPlan = true;
            uploadRunDataAction(true);
        }else{
            isTrainingPlan = false;
            uploadRunDataAction(false);
        }
    }

    /*先保存上传的文件*/
    private void uploadRunDataAction(boolean saveId){
        // Both kinds of run take the same path from here; the flag is not read.
        saveRundataToFile();
    }

    /**
     *@method 将跑步的速度、心率和坐标数据整理成json字符串，保存到数据库中
    */
    private void saveRundataToFile(){
        // Falls back to the stored user id when the global one is missing.
        if (App.gUserID == null) {
            App.gUserID = App.gLoginPreferences.getString(LoginPreferences.KEY_USERID, null);
        }

        // Still no id: a forced session renewal is started under "saveUnuploadRunData", and
        // getNewSessionSuccess calls this method again; the overlay stays up meanwhile.
        if (App.gUserID == null) {
            MobclickAgent.reportError(this, "gUserID在RunCompleteActivity.java中为空");
            App.UpdateSessionAPIForce("saveUnuploadRunData", this);
            return;
        }

        /*如果速度数据和心率数据为空的话，则不允许上传到服务器*/
        if((mRunData.getDp_speed_entries() == null || mRunData.getDp_speed_entries().size() == 0)){
            // A run with no speed entries stops here without a message, closing the overlay and
            // allowing a new upload.
            hud.dismiss();
            isUploading = false;
            return;
        }
        // Heart-rate entries are required too; a run without them stops the same way.
        if((mRunData.getDp_heart_rate_entries() == null || mRunData.getDp_heart_rate_entries().size() == 0)){
            hud.dismiss();
            isUploading = false;
            return;
        }

        // The keys SpeedEntries, HeartRateEntries and LonLatEntries are the ones updateRunData
        // reads when the data comes back from the server.
        Map<String, Object> map = new HashMap<>();
        // Only the first speed bean and the first heart-rate bean supply the series that are
        // packed.
        RunData.DpSpeedEntriesBean speedBean = mRunData.getDp_speed_entries().get(0);
        if(speedBean.getData() != null && speedBean.getData().size()>0){
            map.put("SpeedEntries",speedBean.getData());
        }

        RunData.DpHeartRateEntriesBean heartBean = mRunData.getDp_heart_rate_entries().get(0);
        if(heartBean.getData() != null && heartBean.getData().size()>0){
            map.put("HeartRateEntries",heartBean.getData());
        }

        ArrayList<List<LonLatEntriesData.DataBean>> lonlatData = new ArrayList<>();
        // Each location segment becomes one inner list, so two segments give a list of two lists
        // and the segment breaks are kept.
        for(LonLatEntriesData locations : mRunData.getDp_lon_lat_entries()){
            lonlatData.add(locations.getData());
        }

        if(lonlatData.size()>0){
            map.put("LonLatEntries", lonlatData);
        }

        // The JSON is stored in a database that is then zipped, instead of being sent directly.
        String jsonStr = JSON.toJSONString(map);
        saveJsonToDB(jsonStr);
    }

    /**
    *上传先将要上传的跑步数据以json字符串形式保存到数据库中
    */
    private void saveJsonToDB(String jsonStr){

        // The wrapper sets where the helper puts the file; ZIPFile later expects it at the
        // external storage root, then dirName, then fileName.
        MyContextWrapper mContext = new MyContextWrapper(this, dirName);
        myHelper = new DbHelper(mContext, fileName, null, 1);
        android.content.ContentValues cv = new android.content.ContentValues();
        SQLiteDatabase sqliteDatabase = myHelper.getWritableDatabase();
        String[] args = {String.valueOf(App.gUserID)};
        // Deleting this user's row before inserting keeps one row per user id in the table, so the
        // zip carries only this run.
        sqliteDatabase.delete("temp_run_data_table", "id=?", args);
        cv.put("id", App.gUserID);
        cv.put("json", jsonStr);
        // Stored as epoch milliseconds.
        cv.put("createdTime", new java.util.Date().getTime());
        sqliteDatabase.insert("temp_run_data_table", null, cv);

        // Continues the chain on the same worker thread; myHelper is now set for ZIPFile.
        ZIPFile();
    }

    /**
    *将保存到数据库中的json字符串，压缩成ZIP文件，发送至服务器
    */
    private void ZIPFile(){
        // Uses the helper created in saveJsonToDB; the database is closed before the file is
        // zipped.
        SQLiteDatabase sqliteDatabase = myHelper.getReadableDatabase();
        String[] querArg = {App.gUserID};
        sqliteDatabase.query("temp_run_data_table", new String[]{"id", "json", "createdTime"},
                "id=?", querArg, null, null, null);
        sqliteDatabase.close();

        // Stops the chain and resets the flags when external storage is not mounted.
        boolean sdExist = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if (!sdExist) {
            android.util.Log.e("SD卡管理：", "SD卡不存在，请加载SD卡");
            hud.dismiss();
            isUploading = false;
            return;
        } else {
            String dbDir = Environment
                    .getExternalStorageDirectory()
                    .getAbsolutePath();
            dbDir += "/"+dirName;
            // Same path as the dbPath field, rebuilt from dirName and fileName.
            String dbPath = dbDir +"/" +fileName;
            final File srcFile = new File(dbPath);
            // The zip is built only when the database file exists at that path.
            if (srcFile.exists()) {

                ZipParameters parameters = new ZipParameters();
                parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE); // set compression method to deflate compression
                parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL); // set compression level to normal compression
                try {
                    // yyyyMMddHHmmss gives a 14-digit stamp, so the name is the user id, an
                    // underscore, 14 digits and ".zip".
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    String nowString = sdf.format(new java.util.Date());
                    ZIPFilePath = dbDir +"/"+ App.gUserID + "_" +nowString+".zip";    //文件的完整路径
                    net.lingala.zip4j.core.ZipFile zipFile = new net.lingala.zip4j.core.ZipFile(ZIPFilePath);
                    // Adds the database file with deflate compression at normal level.
                    zipFile.addFile(srcFile, parameters);
                    // NO_WRAP keeps the Base64 text on one line, so it goes as a single form field
                    // value.
                    byte[] encode = Base64.encode(getBytes(ZIPFilePath), Base64.NO_WRAP);
                    String encodeString = new String(encode);

                    uploadRunDataFileApi(encodeString);

                } catch (ZipException e) {
                    e.printStackTrace();
                    hud.dismiss();
                    isUploading = false;
                }
            }
        }
    }

    /*根据文件的路径，将文件内容转化成字节序列*/
    public static byte[] getBytes(String filePath){
        // Reads the whole file into memory in 1000-byte chunks; if the file is missing or a read
        // fails, the error is printed and null is returned.
        byte[] buffer = null;
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /*Retrofit定义的文件请求接口*/
    public interface uploadRunDataFileIntf {
        /**
         * Form-encoded POST with the session in the path and the file sent as Base64 text along
         * with its name, data type and MIME type.
         */
        @FormUrlEncoded
        @POST("web/api/upload/{session}")
        Call<ResponseBody> uploadRunDataFilePost(@Path("session") String session, @Field("data_type") String dataType,
                                                 @Field("file_name") String fileName, @Field("base64_content") String base64Content,
                                                 @Field("mime_type") String mimeType);
    }

    /*上传的时候，先把跑步的数据压缩成ZIP文件，发送到服务器*/
    private void uploadRunDataFileApi(String base64_content) {
        // Timeouts are raised to 60 seconds because the whole Base64 file travels in one request
        // body.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl("https://www.runner.example/")
                .client(client)
                .build();

        uploadRunDataFileIntf uploadFile = mRetrofit.create(uploadRunDataFileIntf.class);

        // The upload file name is stamped again here, at the moment of sending.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String nowString = sdf.format(new java.util.Date());

        // The zip goes as data type "file" with MIME type application/octet-stream.
        Call<ResponseBody> call = uploadFile.uploadRunDataFilePost(App.gSessionA,"file", App.gUserID + "_" +nowString+".zip",
                base64_content, "application/octet-stream");
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                // Retrofit gives a null body for non-2xx responses, which is treated as a request
                // error.
                if (response.body() == null) {
                    Toast.makeText(RunCompleteActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                    hud.dismiss();
                    isUploading = false;
                    return;
                }
                try {
                    // string() consumes the body, so it is read once and kept in tempResponse.
                    String tempResponse = response.body().string();
                    // "#message" in the body marks a server-side error; it is shown, reported and
                    // the chain stops.
                    if (tempResponse.indexOf("#message") >= 0) {

                        Toast.makeText(RunCompleteActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                        MobclickAgent.reportError(RunCompleteActivity.this, App.gUserID+"->"+"web/api/upload/"+"->"+tempResponse);
                        hud.dismiss();
                        isUploading = false;


                    } else {

                        // The "value" field names the stored file on the server; createRunDataApi
                        // puts it into the run record as data_file.
                        String val =  JSON.parseObject(tempResponse).get("value").toString();

                       // 执行下一步更新数据
                        createRunDataApi(val);

                        System.out.print(tempResponse);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    isUploading = false;
                    hud.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println(t.getMessage());
                hud.dismiss();
                isUploading = false;
            }
        });
    }

    /*Retrofit定义的上传请求接口*/
    public interface createRunDataIntf {
        /**
         * JSON POST that creates the run record, with the session in the path.
         */
        @POST("web/api/invoke/{session}/dp_run_data.create")
        Call<ResponseBody> createRunDataPost(@Path("session") String session, @Body RequestBody body);
    }

    /**
    *上传成功压缩成zip文件后，返回的val字符串，将其拼接成json，发送到服务器，
    */
    private void createRunDataApi(final String value) {

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        // The fastjson converter is registered, but the body is built by hand as a RequestBody and
        // the response is read raw.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://www.runner.example/").client(client).addConverterFactory(FastJsonConverterFactory.create()).build();
        RunCompleteActivity.createRunDataIntf createRunData = retrofit.create(RunCompleteActivity.createRunDataIntf.class);


        // If heart-rate zones are stored in preferences, a zone bean is attached whose id, name
        // and title all take the zone id, with type "dp_heart_rate_zone".
        String planSectionStr = App.gLoginPreferences.getString(LoginPreferences.KEY_HEART_RATE_ZONE, null);
        if (planSectionStr != null){
            HeartZoneData heartZoneData = JSON.parseObject(planSectionStr,HeartZoneData.class);

            RunData.HeartRateZoneBean bean = new RunData.HeartRateZoneBean();
            bean.setId(heartZoneData.getReturns().getId());
            bean.setName(heartZoneData.getReturns().getId());
            bean.setTitle(heartZoneData.getReturns().getId());
            bean.set_type("dp_heart_rate_zone");

            mRunData.setHeart_rate_zone(bean);
        }

        // Run type: 1 when there is no plan, 3 when the six plan fields add up to more than 0, and
        // 1 otherwise; for example all six fields "0" gives type 1.
        if (mRunData.getSlow_run_plan() == null) {
            mRunData.setType(1);
        } else {
            double total = Double.parseDouble(mRunData.getSlow_run_plan()) +
                    Double.parseDouble(mRunData.getMid_slow_run_plan()) +
                    Double.parseDouble(mRunData.getMid_run_plan()) +
                    Double.parseDouble(mRunData.getFast_run_plan()) +
                    Double.parseDouble(mRunData.getWalking_plan()) +
                    Double.parseDouble(mRunData.getRest_plan());
            if (total > 0) {
                mRunData.setType(3);
            } else {
                mRunData.setType(1);
            }
        }

        // Links the record to the zip just uploaded.
        mRunData.setData_file(value);

        // A missing owner or owner id is filled with the current user id and reported, so the
        // record is not sent without an owner.
        if (mRunData.getOwner() == null || mRunData.getOwner().getId() == null) {
            MobclickAgent.reportError(this, App.gUserID+"->上传时Owner为空");

            RunData.OwnerBean ownerBean = new RunData.OwnerBean();
            ownerBean.setId(App.gUserID);
            mRunData.setOwner(ownerBean);
        }


        /*上传时速度和心率具体数据置空*/
        final RunData tempRunData = JSON.parseObject(JSON.toJSONString(mRunData), RunData.class);
        // Works on the JSON round-trip copy made above, so clearing the series does not touch
        // mRunData, which the fragments and the later steps still use.
        RunData.DpSpeedEntriesBean speedBean = tempRunData.getDp_speed_entries().get(0);
        // The series themselves travel in the zip, so the record keeps only the first bean with
        // its data set to null.
        speedBean.setData(null);
        List<RunData.DpSpeedEntriesBean> speedList = Arrays.asList(speedBean);
        tempRunData.setDp_speed_entries(speedList);


        RunData.DpHeartRateEntriesBean heartBean = tempRunData.getDp_heart_rate_entries().get(0);
        heartBean.setData(null);
        List<RunData.DpHeartRateEntriesBean> heartList = Arrays.asList(heartBean);
        tempRunData.setDp_heart_rate_entries(heartList);


        /*路线坐标点完全没有上传*/
        tempRunData.setDp_lon_lat_entries(null);

        // Location segments are cleared above; local_locations is cleared here, so the record
        // carries no location data.
        tempRunData.setLocal_locations(null);

        String bodyContent = JSON.toJSONString(tempRunData);
        // The request body is the trimmed copy as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), bodyContent);

        Call<ResponseBody> call = createRunData.createRunDataPost(App.gSessionA, body);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                // A null body, meaning a non-2xx response, counts as a failed upload.
                if (response.body() == null) {
                    Toast.makeText(RunCompleteActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    hud.dismiss();
                    isUploading = false;
                    return;
                }
                try {
                    String tempResponse = response.body().string();
                    // Success means a non-empty body without "#message"; the body is the new
                    // run-history id.
                    if(tempResponse.length() > 0 && tempResponse.indexOf("#message") < 0){
                        String contentString;
                        // Builds a tracking report with schedule, type, plan creator, step count,
                        // uploaded file value and response, leaving out the schedule when it has
                        // no id.
                        if(mRunData.getSchedule() != null && mRunData.getSchedule().getId() != null) {
                            contentString = String.format("请求schedule:%s,跑步类型%d,planCreatorId:%s,步数:%d,上传返回字符串:%s,返回字符串:%s", mRunData.getSchedule().getId(), mRunData.getType(), mRunData.getPlanCreatorId(), mRunData.getStep_number(), value, tempResponse);
                        }else{
                            contentString = String.format("跑步类型%d,planCreatorId:%s,步数:%d,上传返回字符串:%s,返回字符串:%s", mRunData.getType(), mRunData.getPlanCreatorId(), mRunData.getStep_number(), value, tempResponse);
                        }
                        MobclickAgent.reportError(RunCompleteActivity.this, App.gUserID+"->跟踪上传的跑步数据->"+contentString);

                        // Removes this run from the pending-upload file so it is not offered for
                        // upload again.
                        deleteUnUploadData();

                        if(isTrainingPlan){

                            // The body is a quoted id, so stripping the quotes turns "\"abc\""
                            // into abc.
                            String runHistoryId = tempResponse.replace("\"", "");
                            sendToCoachMessage(runHistoryId);

                            // Dialogs and finishing must run on the UI thread; a plan run with a
                            // schedule id goes to the share check, and any other run leaves at
                            // once.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(mRunData.getSchedule() != null && mRunData.getSchedule().getId() != null) {

                                        needShowShareDialog(mRunData.getSchedule().getId());
                                    }else{
                                        completeBackAction();
                                    }
                                }
                            });

                        }else{
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    completeBackAction();
                                }
                            });
                        }
                    }else{
                        // Any other body is reported with the user id and treated as a failed
                        // upload.
                        Toast.makeText(RunCompleteActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        MobclickAgent.reportError(RunCompleteActivity.this, App.gUserID+"->dp_run_data.create->"+tempResponse);
                        hud.dismiss();
                        isUploading = false;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    hud.dismiss();
                    isUploading = false;
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println(t.getMessage());
                hud.dismiss();
                isUploading = false;
            }
        });
    }

    /**
    *上传成功后，根据课表信息决定是否弹出分享窗口，否则返回上一级列表
    */
    private void needShowShareDialog(String scheduleID) {
        Log.v("tag","请求的ID------"+scheduleID);
        // NO_CACHE means onCacheSuccess is never used here; the request is tagged so onDestroy
        // cancels it.
        GetRequest<String> request = OkGo.<String>get("https://www.runner.example/" + String.format("web/api/invoke/%s/dp_plan.get_schedule_info", App.gSessionA))
                .tag(this)
                .params("schedule", scheduleID);
        request.cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 String tempResponse = response.body();

                                 // A session timeout skips the dialog and leaves the screen rather
                                 // than renewing the session.
                                 if (tempResponse.indexOf("server.error.session_timeout") >= 0) {
                                     completeBackAction();
                                 } else if (tempResponse.indexOf("#message") >= 0) {
                                     MobclickAgent.reportError(RunCompleteActivity.this, App.gUserID+"->dp_plan.get_schedule_info->"+tempResponse);
                                     completeBackAction();
                                 } else {
                                     final ScheduleInfoData scheduleInfoData = JSON.parseObject(tempResponse, ScheduleInfoData.class);
                                     Log.v("tag","返回是否需要弹出对话框"+tempResponse);
                                     // Only when the schedule needs a class is a dialog
                                     // considered: a score of 95 or more shows the high-score
                                     // poster, for example "95.0", even on the last day; otherwise
                                     // the last day shows the weekly poster, and anything else
                                     // leaves.
                                     if(scheduleInfoData.isIs_need_class()) {
                                         if (Float.parseFloat(mRunData.getScore()) >= 95.0f) {
                                            showHighScoreDialog();
                                         } else if (scheduleInfoData.isIs_last_day()) {
                                             showShareDialog(scheduleInfoData);
                                         } else {
                                             completeBackAction();
                                         }
                                     }else {
                                         completeBackAction();
                                     }
                                 }
                             }

                             @Override
                             public void onCacheSuccess(Response<String> response) {
                             }

                             @Override
                             public void onError(Response<String> response) {
                                 // A failed check leaves the screen, so the user is never stuck on
                                 // the overlay.
                                 completeBackAction();
                             }
                         }

                );
    }

    /**
     *使用RongCloud平台给教练发消息
     */
    private void sendToCoachMessage(String historyId){
        // The lower-cased plan creator id must not appear inside the user id; for example user id
        // "abc123" and creator "ABC" match, so no message goes out for a self-made plan.
        if (mRunData.getPlanCreatorId() != null && App.gUserID.indexOf(mRunData.getPlanCreatorId().toLowerCase()) < 0) {    //表示是有教练指导的跑步计划，而且不是自己创建的，发消息给教练
        final String userInfo = App.gLoginPreferences.getString(LoginPreferences
                .KEY_USER_INFO, null);

            // Without stored profile info there is no nickname, so no message is sent.
            if (userInfo != null) {
                PersonalInfoData mPersonalInfoData = JSON.parseObject(userInfo, PersonalInfoData.class);
                // The start time is cut to minutes for the message text, which gives a
                // 16-character string such as "yyyy-MM-dd HH:mm".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                java.util.Date shortTime = sdf.parse(mRunData.getStart_time(), new ParsePosition(0));
                String currentDateString = sdf.format(shortTime);

                // Distance is divided by 1000 and printed with two decimals, so 5230 becomes 5.23.
                float distanceFloat = Float.parseFloat(mRunData.getDistance());

                TextMessage myTextMessage = TextMessage.obtain(String.format("【系统消息】%s已于%s完成%.2f公里跑步训练,点击可查看",mPersonalInfoData.getNick_name(),currentDateString,distanceFloat/1000));

                // The extra JSON (type 1, the first 10 characters of the time, run id, maximum
                // heart rate) is attached only when the formatted time is longer than 10
                // characters.
                if(historyId != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", 1);
                    if (currentDateString.length() > 10) {
                        jsonObject.put("time", currentDateString.substring(0, 10));

                        jsonObject.put("id", historyId);
                        jsonObject.put("maxHeartRate",mRunData.getMax_heart_rate());
                        myTextMessage.setExtra(jsonObject.toJSONString());

                    }
                }

                // 默认的Conversation.ConversationType.PRIVATE
                Message myMessage = Message.obtain(mRunData.getPlanCreatorId().toLowerCase(), Conversation.ConversationType.PRIVATE, myTextMessage);

                // Sent through RongIM as a private message to the lower-cased creator id; only
                // success is logged, and errors are ignored.
                RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        Log.v("发送成功");
                    }
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }

                });
            }
        }
    }

    //删除本地文件中已经上传成功的数据
    private void deleteUnUploadData(){
        // The pending-upload file maps each user id to a JSON array of runs that are not yet
        // uploaded.
        String filePath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/" + LoginPreferences.KEY_UNUPLOAD_RUNDATA + ".txt";
        String unUploadRunDataStr = FileIOUtils.readFile2String(filePath);

        if(unUploadRunDataStr != null){
            try {
                JSONObject obj = JSONObject.parseObject(unUploadRunDataStr);
                JSONArray arr = JSONArray.parseArray(obj.getString(App.gUserID));
                int findIndex = -1;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Finds the first stored run whose start time is within 30 seconds of this run, so
                // small differences in the time string still match.
                for(int i = 0; i<arr.size(); i++){
                    JSONObject jsonObj = (JSONObject)arr.get(i);
                    RunData tempRunData = jsonObj.toJavaObject(RunData.class);

                    java.util.Date tempDate = sdf.parse(tempRunData.getStart_time(), new ParsePosition(0));
                    java.util.Date trueDate = sdf.parse(mRunData.getStart_time(), new ParsePosition(0));

                    // The millisecond difference is divided as long before the conversion, so
                    // 15500 ms becomes 15 seconds; for example a start at 12:00:05 against one at
                    // 12:00:20 gives -15 and matches.
                    double seconds = ((tempDate.getTime() - trueDate.getTime())/1000);
                    if(Math.abs(seconds) < 30){    //判断时间是否相同
                        findIndex = i;
                        break;
                    }
                }

                // Removing the match and writing the whole object back leaves the other users'
                // entries as they were.
                if(findIndex != -1){
                    arr.remove(findIndex);

                    obj.put(App.gUserID, arr);
                    FileIOUtils.writeFileFromString(filePath, obj.toJSONString());

                    MobclickAgent.reportError(this, App.gUserID+"->成功删除本地已经上传的跑步数据");
                }

            } catch (JSONException e) {
                e.printStackTrace();
                MobclickAgent.reportError(this, App.gUserID+"->删除文件失败->"+unUploadRunDataStr);
            }
        }
    }

    /**
     * Only the map fragment is redrawn now; the others receive the new reference and use it when
     * next shown, and fragments created later get mRunData when they are built.
     */
    private void refreshFragmentRunData(RunData aRunData){
        if(mCompleteMapFragment != null) {
            mCompleteMapFragment.mRunData = aRunData;
            mCompleteMapFragment.refreshData();
        }

        if(mCompleteHeartRateFragment != null) {
            mCompleteHeartRateFragment.mRunData = aRunData;
        }

        if(mCompleteSpeedFragment != null) {
            mCompleteSpeedFragment.mRunData = aRunData;
        }

        if(mCompleteSystemMarkFragment != null) {
            mCompleteSystemMarkFragment.mRunData = aRunData;
        }
    }

    /*结束当前页面，返回上一页面*/
    private void completeBackAction(){
        // Assumes hud exists, as it does after a server load or an upload tap.
        hud.dismiss();
        isUploading = false;

        //发送广播通知首页和训练计划详情页
        Intent intent = new Intent(App.BROADCAST_HOME_PAGE);
        // These broadcasts let the home page and the plan detail page reload after a run is
        // finished.
        sendBroadcast(intent);
        Intent intent2 = new Intent(App.BROADCAST_TRAININGPLAN_DETAIL);
        sendBroadcast(intent2);
        // Result code 1 tells the caller that the run screen finished through this path rather
        // than the up arrow.
        setResult(1);
        finish();
    }

    /**
    *从服务器获取到跑步数据，异步任务更新控件
    */
    private void updateRunData(JSONObject obj){
        // Runs on a worker thread and changes mRunData in place before posting the refresh; each
        // series is replaced only when its array is present and not empty.
        JSONArray speedData = obj.getJSONArray("SpeedEntries");
        if(speedData != null && speedData.size()>0) {
            // The detail goes into the summary's existing first bean, so the summary must already
            // contain at least one speed bean.
            RunData.DpSpeedEntriesBean dpSpeedEntriesBean = mRunData.getDp_speed_entries().get(0);
            dpSpeedEntriesBean.setData(speedData);
            List<RunData.DpSpeedEntriesBean> aList = new ArrayList<>();
            aList.add(dpSpeedEntriesBean);
            mRunData.setDp_speed_entries(aList);
        }

        JSONArray heartRateData = obj.getJSONArray("HeartRateEntries");
        if(heartRateData != null && heartRateData.size()>0) {
            // Same rule for heart rate: an existing first bean receives the data and becomes the
            // only item in the list.
            RunData.DpHeartRateEntriesBean dpHeartRateEntriesBean = mRunData.getDp_heart_rate_entries().get(0);
            dpHeartRateEntriesBean.setData(heartRateData);
            List<RunData.DpHeartRateEntriesBean> aList = new ArrayList<>();
            aList.add(dpHeartRateEntriesBean);
            mRunData.setDp_heart_rate_entries(aList);
        }

        JSONArray lonlatData = obj.getJSONArray("LonLatEntries");
        if(lonlatData != null && lonlatData.size()>0) {
            List<LonLatEntriesData> lonlatList = new ArrayList<>();
            // Each inner array becomes one location segment; items that are not arrays are
            // skipped, and an empty inner array gives a segment whose data is never set.
            for(Object item : lonlatData) {
                if(item instanceof JSONArray) {
                    JSONArray aList = (JSONArray) item;
                    LonLatEntriesData lonlat = new LonLatEntriesData();

                    List<LonLatEntriesData.DataBean> dataBeans = new ArrayList<>();
                    for(Object tempObj : aList){
                        JSONObject jsonObj = (JSONObject) tempObj;
                        LonLatEntriesData.DataBean locationBean = jsonObj.toJavaObject(LonLatEntriesData.DataBean.class);
                        dataBeans.add(locationBean);
                        lonlat.setData(dataBeans);
                    }
                    lonlatList.add(lonlat);
                }
            }

            mRunData.setDp_lon_lat_entries(lonlatList);
        }

        // Fragment updates and dismissing the overlay have to happen on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshFragmentRunData(mRunData);
                hud.dismiss();
            }
        });
    }

    @Override
    public void getNewSessionSuccess(String methodName){
        if(methodName.indexOf("getRunDataAPI") >= 0){
            getRunDataAPI();
        }else if(methodName.indexOf("getRunDataFileAPI") >= 0){
            getRunDataFileAPI();
        }else if(methodName.indexOf("saveUnuploadRunData") >= 0){
            saveRundataToFile();
            MobclickAgent.reportError(this, App.gUserID+"->RunCompleteActivity强制获取userID成功");
        }
    }

    public interface getRunDataIntf {
        /**
         * Retrofit form of the same summary endpoint that getRunDataAPI calls through OkGo.
         */
        @GET("web/api/data/{session}/dp_run_data.view")
        Call<ResponseBody> getRunDataGet(@Path("session") String session, @Query("id") String id);
    }

    /**
    *Retrofit下载ZIP文件的请求
    */
    public interface FileDownloadService {
        @GET
        Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);
    }

    /**
    *当选择哪一项的时候，显示对应的碎片
    */
    private void setTabSelectionNoHeartRate(int index) {
        // Layout without the heart-rate tab: 0 is the map, 1 is speed, 2 is the score.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides every existing fragment first so that only the selected one is visible after
        // commit.
        hideFragments(transaction);
        switch (index) {
            case 0: // 地图
            {
                // A fragment is created and added once; later selections only show it again, so it
                // keeps the data it was given.
                if(mCompleteMapFragment == null){
                    mCompleteMapFragment = new CompleteMapFragment();
                    mCompleteMapFragment.mRunData = mRunData;
                    mCompleteMapFragment.isLocalRunData = isLocalRunData;
                    transaction.add(R.id.completeRunFrameLayout, mCompleteMapFragment);
                }else{
                    transaction.show(mCompleteMapFragment);
                }
                break;
            }
            case 1: // 速度
            {
                if (mCompleteSpeedFragment == null) {
                    mCompleteSpeedFragment = new CompleteSpeedFragment();
                    mCompleteSpeedFragment.mRunData = mRunData;
                    mCompleteSpeedFragment.isLocalRunData = isLocalRunData;
                    transaction.add(R.id.completeRunFrameLayout, mCompleteSpeedFragment);
                } else {
                    transaction.show(mCompleteSpeedFragment);
                }
                break;
            }
            case 2:
            {
                if(mCompleteSystemMarkFragment == null){
                    mCompleteSystemMarkFragment = new CompleteSystemMarkFragment();
                    mCompleteSystemMarkFragment.mRunData = mRunData;
                    mCompleteSystemMarkFragment.isLocalRunData = isLocalRunData;
                    transaction.add(R.id.completeRunFrameLayout, mCompleteSystemMarkFragment);
                }else{
                    transaction.show(mCompleteSystemMarkFragment);
                }
                break;
            }
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * Full layout: 0 is the map, 1 is heart rate, 2 is speed, 3 is the score; an unknown index
     * commits with everything hidden.
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0: // 地图保持原有，没有就添加
            {
                if(mCompleteMapFragment == null){
                    mCompleteMapFragment = new CompleteMapFragment();
                    mCompleteMapFragment.mRunData = mRunData;
                    mCompleteMapFragment.isLocalRunData = isLocalRunData;
                    transaction.add(R.id.completeRunFrameLayout, mCompleteMapFragment);
                }else{
                    transaction.show(mCompleteMapFragment);
                }
                break;
            }
            case 1: // 心率
            {
                if (mCompleteHeartRateFragment == null) {
                    mCompleteHeartRateFragment = new CompleteHeartRateFragment();
                    mCompleteHeartRateFragment.mRunData = mRunData;
                    mCompleteHeartRateFragment.isLocalRunData = isLocalRunData;
                    transaction.add(R.id.completeRunFrameLayout, mCompleteHeartRateFragment);
                } else {
                    transaction.show(mCompleteHeartRateFragment);
                }
                break;
            }
            case 2:
            {
                if (mCompleteSpeedFragment == null) {
                    mCompleteSpeedFragment = new CompleteSpeedFragment();
                    mCompleteSpeedFragment.mRunData = mRunData;
                    mCompleteSpeedFragment.isLocalRunData = isLocalRunData;
                    transaction.add(R.id.completeRunFrameLayout, mCompleteSpeedFragment);
                } else {
                    transaction.show(mCompleteSpeedFragment);
                }
                break;
            }
            case 3:
            {
                if(mCompleteSystemMarkFragment == null){
                    mCompleteSystemMarkFragment = new CompleteSystemMarkFragment();
                    mCompleteSystemMarkFragment.mRunData = mRunData;
                    mCompleteSystemMarkFragment.isLocalRunData = isLocalRunData;
                    transaction.add(R.id.completeRunFrameLayout, mCompleteSystemMarkFragment);
                }else{
                    transaction.show(mCompleteSystemMarkFragment);
                }
                break;
            }
            default:
                break;
        }
        transaction.commit();
    }

    /*隐藏掉所有碎片的方法*/
    private void hideFragments(FragmentTransaction transaction) {
        // Fragments never created are skipped, since hiding a null fragment is not possible.
        if (mCompleteMapFragment != null) {
            transaction.hide(mCompleteMapFragment);
        }
        if (mCompleteSpeedFragment != null) {
            transaction.hide(mCompleteSpeedFragment);
        }
        if (mCompleteHeartRateFragment != null) {
            transaction.hide(mCompleteHeartRateFragment);
        }
        if (mCompleteSystemMarkFragment != null) {
            transaction.hide(mCompleteSystemMarkFragment);
        }
    }
}
