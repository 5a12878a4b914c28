/*
 * Shows and edits the signed-in user's profile: nickname, sex, birthday, height, weight, a derived
 * BMI band and a head image, as a RecyclerView list with an image header. onCreate builds the rows
 * and adapter, then loads the profile from the server, drawing any cached reply first. The pickers
 * and the image chooser all write into the one shared mPersonalInfoData object and refresh the
 * matching row. The 完成 menu item validates that object and posts it as JSON. On success it either
 * closes (edit mode) or, on first setup, posts default heart-rate zones derived from the birthday
 * and opens the main screen; a session timeout on the profile fetch is retried through the App
 * session callback.
 */
package com.calnedor.readygo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.NumberPicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnedor.readygo.Loader.PicassoImageLoader;
import com.calnedor.readygo.adapter.PersonalInfoAdapter;
import com.calnedor.readygo.entity.HeartZoneData;
import com.calnedor.readygo.entity.PersonalInfoData;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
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

/**
 * Implements the App session callback so that a profile fetch which hit a session timeout can be
 * run again once a new session arrives.
 */
public class PersonalInformationActivity extends AppCompatActivity implements App.UpdateSessionCallBack {
    @BindView(R.id.personalInfo_RecyclerView)
    RecyclerView personalInfoRecyclerView;
    /**
     * Row descriptors built by initData, one per title in display order; they carry only a title
     * and an item type, and the click and refresh positions used below follow this order.
     */
    private ArrayList<PersonalInfoData> mDataList;
    private PersonalInfoAdapter personalInfoAdapter;
    public interface fillInfoIntf {
        /**
         * Retrofit endpoint for saving the profile; the session goes into the path and the JSON
         * body is built by hand from mPersonalInfoData.
         */
        @POST("web/api/invoke/{session}/dp_member.completeMember")
        Call<ResponseBody> fillInfoPost(@Path("session") String session, @Body RequestBody personalInfo);
    }

    public interface getInfoIntf {
        @GET("web/api/invoke/{session}/dp_member.get_user_info")
        Call<ResponseBody> getInfoGet(@Path("session") String session, @Query("id") String id);
    }

    public interface uploadImageIntf {
        /**
         * Form-encoded upload used for the head image; the image travels as a Base64 string field,
         * and the reply's value field holds the stored file name.
         */
        @FormUrlEncoded
        @POST("web/api/upload/{session}")
        Call<ResponseBody> uploadImagePost(@Path("session") String session, @Field("data_type") String data_type, @Field("file_name") String file_name, @Field("base64_content") String base64_content, @Field("mime_type") String mime_type);
    }
    /**
     * Single form state shared by the pickers, the fetch callbacks, countBMI and the 完成 handler; a
     * fetch reply replaces the whole object, so anything picked before that reply arrives is
     * overwritten.
     */
    public PersonalInfoData mPersonalInfoData = new PersonalInfoData();
    private ImageView headImageView;
    /**
     * True only when stored user info exists and the stored login status is 1; it decides whether
     * back and up may leave, and what a successful save does next.
     */
    private boolean isEditMode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        ButterKnife.bind(this);
        setTitle("完善个人信息");
        personalInfoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Edit mode needs both a saved user-info string and login status 1; with no stored info
        // the status is not consulted.
        String userInfo = App.gLoginPreferences.getString(LoginPreferences.KEY_USER_INFO,null);
        if (userInfo != null) {
            int loginStatus =App.gLoginPreferences.getInt(LoginPreferences.KEY_LOGIN_STATUS,0);
            if (loginStatus != 1) {
                isEditMode = false;
            }
            else {
                isEditMode = true;
            }
        }
        else {
            isEditMode = false;
        }
        // initData must run before initAdapter, which hands mDataList to the adapter; both must
        // run before getUserInfoApi because its callbacks use personalInfoAdapter and
        // headImageView created there.
        initData();
        initAdapter();
        personalInfoRecyclerView.addItemDecoration(new DividerItemDecoration(PersonalInformationActivity.this, DividerItemDecoration.VERTICAL));
        // The up arrow is offered only in edit mode; during first setup onKeyDown also blocks the
        // back key.
        if (isEditMode) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        // ImagePicker is a shared instance, so these settings apply to the ImageGridActivity
        // launched from the header: single selection with a square 1000-pixel crop frame, saved at
        // 400 by 400 pixels.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(1000);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(1000);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(400);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(400);//保存文件的高度。单位像素
        getUserInfoApi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Session start and end are reported to the analytics SDK in pairs from onResume and
        // onPause.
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
        // Cancels the OkGo requests tagged with this activity (profile fetch, icon download,
        // heart-zone post) so their callbacks do not touch destroyed views; the Retrofit calls
        // carry no tag.
        OkGo.getInstance().cancelTag(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Until the profile is complete, back is swallowed and a prompt is shown instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isEditMode) {
            Toast.makeText(this,"请先完善个人信息",Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up button finishes without saving; it is only shown in edit mode.
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void getUserInfoApi() {

        // FIRST_CACHE_THEN_REQUEST delivers any cached reply to onCacheSuccess first and the
        // network reply to onSuccess afterwards, so the form can fill in before the server
        // answers.
        GetRequest<String> getRequest =  OkGo.<String>get("https://www.sportsapp.example/" + String.format("web/api/invoke/%s/dp_member.get_user_info",App.gSessionA)).tag(this);
        getRequest.params("id",App.gUserID);
        getRequest.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String tempResponse = response.body();

                // A session-timeout reply asks App for a new session and passes this method's
                // name; getNewSessionSuccess matches that name and calls getUserInfoApi again.
                if (tempResponse.indexOf("server.error.session_timeout") >= 0) {
                    App.UpdateSessionAPI("getUserInfoApi",PersonalInformationActivity.this);
                }
                else {
                    // Replies containing #message are treated as server errors and reported to
                    // analytics with the user id and endpoint.
                    if (tempResponse.indexOf("#message")>= 0) {
                        Toast.makeText(PersonalInformationActivity.this,"请求出错",Toast.LENGTH_SHORT).show();
                        MobclickAgent.reportError(PersonalInformationActivity.this, App.gUserID + "->dp_member.get_user_info->" + tempResponse);
                    } else {
                        // The raw reply is both parsed into the form state and stored as the saved
                        // user info, which is what onCreate later checks to decide edit mode.
                        mPersonalInfoData= JSON.parseObject(tempResponse,PersonalInfoData.class);
                        App.gLoginPreferences.put(LoginPreferences.KEY_USER_INFO,tempResponse);
                        // The profile's head image path is appended to the public files base URL;
                        // that same URL is cached to the SD card and shown in the header.
                        String imageUrl = "https://www.sportsapp.example/web/public_files/" + mPersonalInfoData.getHead_img();
                        downloadIcon(imageUrl);
                        Picasso.with(headImageView.getContext()).load(imageUrl).placeholder(R.drawable.default_icon).into(headImageView);
                        personalInfoAdapter.notifyDataSetChanged();
                        // countBMI runs after the refresh so the BMI row is recomputed from the
                        // fetched height and weight.
                        countBMI();
                    }

                }
            }

            @Override
            public void onCacheSuccess(com.lzy.okgo.model.Response<String> response) {
                String tempResponse = response.body();
                // Cached error or timeout replies are ignored here because the network reply that
                // follows handles them; unlike onSuccess, the cache path neither rewrites
                // preferences nor downloads the icon.
                if (tempResponse.indexOf("server.error.session_timeout") >= 0 || tempResponse.indexOf("#message") >= 0) {
                }
                else {
                    mPersonalInfoData= JSON.parseObject(tempResponse,PersonalInfoData.class);
                    String imageUrl = "https://www.sportsapp.example/web/public_files/" + mPersonalInfoData.getHead_img();
                    Picasso.with(headImageView.getContext()).load(imageUrl).placeholder(R.drawable.default_icon).into(headImageView);
                    personalInfoAdapter.notifyDataSetChanged();
                    countBMI();
                }

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
            }


        });
    }
    private void downloadIcon(String imageURL) {
        GetRequest<Bitmap> getRequest = OkGo.<Bitmap>get(imageURL).tag(this);
        getRequest.execute(new BitmapCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<Bitmap> response) {
                //保存（覆盖）到sd卡
                String fileNamePath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/icon.jpg";

                // Only a successful save is logged; a failed write is silent.
                boolean save = ImageUtils.save(response.body(), fileNamePath, Bitmap.CompressFormat.JPEG);
                if (save) Log.v("tag","保存图片成功");

            }
        });
    }

    private void uploadImageApi(String base64_content,String mime_type) {
        // No converter is added because the reply is read as a raw ResponseBody string.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.sportsapp.example/")
                .build();

        uploadImageIntf uploadImage = retrofit.create(uploadImageIntf.class);
        // The data_type value is passed as it stands, and the file name is built from the user id,
        // so repeated uploads by one user reuse the same name.
        Call<ResponseBody> call = uploadImage.uploadImagePost(App.gSessionA,"image(300*60)",App.gUserID + ".jpeg",base64_content,mime_type);
        call.enqueue(new retrofit2.Callback<ResponseBody>(){
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response){
                try {
                    // Retrofit gives a null body for a non-2xx reply; only a toast is shown then.
                    if (response.body() == null) {
                        Toast.makeText(PersonalInformationActivity.this,"请求出错",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // body().string() consumes the stream once and can throw IOException, which is
                    // caught below.
                    String tempResponse = response.body().string();
                    if (tempResponse.indexOf("#message")>= 0) {
                        Toast.makeText(PersonalInformationActivity.this,"请求出错",Toast.LENGTH_SHORT).show();
                        MobclickAgent.reportError(PersonalInformationActivity.this, App.gUserID + "->web/api/upload/->" + tempResponse);
                    } else {
                        JSONObject responseObject = JSON.parseObject(tempResponse);
                        // The returned value only updates the in-memory form state and the header;
                        // the server profile keeps the old head image until 完成 posts
                        // mPersonalInfoData.
                        mPersonalInfoData.setHead_img(responseObject.getString("value"));
                        String imageUrl = "https://www.sportsapp.example/web/public_files/" + responseObject.getString("value");
                        Picasso.with(headImageView.getContext()).load(imageUrl).into(headImageView);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t){
                // Network failures are only printed; the user sees no toast.
                System.out.println(t.getMessage());
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu item has no id; all of its work happens in the click listener.
        final MenuItem item = menu.add("完成");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                    // Checks run in a fixed order and only the first failing one is shown:
                    // nickname present and at most 50 characters, then sex, birthday, height (0
                    // means unset) and weight.
                    if (mPersonalInfoData.getNick_name() == null) {
                        Toast.makeText(PersonalInformationActivity.this,"请输入昵称",Toast.LENGTH_SHORT).show();
                    }
                    else if (mPersonalInfoData.getNick_name().length() > 50) {
                        Toast.makeText(PersonalInformationActivity.this,"昵称不能多于50个字符",Toast.LENGTH_SHORT).show();
                    }
                    else if (mPersonalInfoData.getSex() == null) {
                        Toast.makeText(PersonalInformationActivity.this,"请选择性别",Toast.LENGTH_SHORT).show();
                    }
                    else if (mPersonalInfoData.getBirthday() == null) {
                        Toast.makeText(PersonalInformationActivity.this,"请选择生日",Toast.LENGTH_SHORT).show();
                    }
                    else if (mPersonalInfoData.getBody_height() == 0) {
                        Toast.makeText(PersonalInformationActivity.this,"请选择身高",Toast.LENGTH_SHORT).show();
                    }
                    else if (mPersonalInfoData.getBody_weight() == null) {
                        Toast.makeText(PersonalInformationActivity.this,"请选择体重",Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl("https://www.sportsapp.example/")
                                .addConverterFactory(FastJsonConverterFactory.create())
                                .build();

                        fillInfoIntf fillInfo = retrofit.create(fillInfoIntf.class);
                        // The body is serialized once and kept in bodyContent because, on success,
                        // this exact string, not the server reply, is stored as the saved user
                        // info.
                        final String bodyContent = JSON.toJSONString(mPersonalInfoData);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),bodyContent);
                        Call<ResponseBody> call = fillInfo.fillInfoPost(App.gSessionA,body);
                        call.enqueue(new retrofit2.Callback<ResponseBody>(){

                            @Override
                            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response){
                                try {
                                    if (response.body() == null) {
                                        Toast.makeText(PersonalInformationActivity.this,"请求出错",Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    String tempResponse = response.body().string();
                                    if (tempResponse.indexOf("#message")>= 0) {
                                        Toast.makeText(PersonalInformationActivity.this,"请求出错",Toast.LENGTH_SHORT).show();
                                        MobclickAgent.reportError(PersonalInformationActivity.this, App.gUserID + "->dp_member.completeMember->" + tempResponse);
                                    } else {
                                        JSONObject jsonObj = JSON.parseObject(tempResponse);
                                        // Only resultcode 1 counts as saved; any other parsed
                                        // reply shows a generic error toast.
                                        if (jsonObj != null && jsonObj.getInteger("resultcode") == 1) {
                                            App.gLoginPreferences.put(LoginPreferences.KEY_USER_INFO,bodyContent);
                                            // Re-parsing the sent JSON gives a snapshot of what
                                            // was saved, independent of later changes to
                                            // mPersonalInfoData.
                                            PersonalInfoData savedInfo = JSON.parseObject(bodyContent,PersonalInfoData.class);
                                            if (savedInfo.getHead_img() != null) {
                                                String imageString = "https://www.sportsapp.example/web/public_files/" + savedInfo.getHead_img();
                                                downloadIcon(imageString);
                                            }

                                            // In edit mode the save returns to the caller with
                                            // result 0; on first setup the flow goes on to the
                                            // heart-zone post, which completes onboarding.
                                            if (isEditMode) {
                                                PersonalInformationActivity.this.setResult(0);
                                                PersonalInformationActivity.this.finish();
                                            } else {
                                                uploadDefaultHeartZone(savedInfo.getBirthday());
                                            }
                                        }
                                        else {
                                            Toast.makeText(PersonalInformationActivity.this,"出错",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t){
                                System.out.println(t.getMessage());
                            }
                        });
                }
                // Returning false leaves the click to normal menu handling as well;
                // onOptionsItemSelected acts only on home.
                return false;
            }
        });
        return true;

    }
    /**
     * Posts a default heart-rate zone record for the user, built from the birthday. Only when that
     * post succeeds is login status set to 1, which later makes this screen open in edit mode, and
     * the main screen opened with its refresh flag.
     */
    private void uploadDefaultHeartZone(String birthday) {
        Log.v("tag","上传默认心率区间");
        HeartZoneData heartZoneData = loadMaxHeartRateAndMorningPulseWithBirthday(birthday);
        heartZoneData.getReturns().setUser(App.gUserID);
        String jsonStr = JSONObject.toJSONString(heartZoneData.getReturns());
        PostRequest<String> postRequest = OkGo.<String>post("https://www.sportsapp.example/" + String.format("web/api/invoke/%s/dp_heart_rate_zone.create",App.gSessionA)).tag(this);
        postRequest.upJson(jsonStr);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String tempResponse = response.body();
                if (tempResponse.indexOf("#message")>= 0) {
                    Toast.makeText(PersonalInformationActivity.this,"请求出错",Toast.LENGTH_SHORT).show();
                    MobclickAgent.reportError(PersonalInformationActivity.this, App.gUserID + "->dp_heart_rate_zone.create->" + tempResponse);
                } else {
                    App.gLoginPreferences.put(LoginPreferences.KEY_LOGIN_STATUS,1);
                    //进入主界面
                    Intent intent = new Intent(PersonalInformationActivity.this,BottomNavActivity.class);
                    intent.putExtra(BottomNavActivity.NEED_REFRESH_KEY,true);
                    // CLEAR_TOP together with SINGLE_TOP reuses an existing BottomNavActivity in
                    // the task and clears the activities above it instead of stacking a new copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
            }
        });
    }
    /**
     * Max heart rate is 220 minus age in whole calendar years, read from the first four characters
     * of the birthday; a birthday of four characters or fewer keeps 220. Someone born 20 years
     * before the current year gets 200. Morning pulse is passed as 0.
     */
    private HeartZoneData loadMaxHeartRateAndMorningPulseWithBirthday(String birthday) {
        Calendar now = Calendar.getInstance();
        int maxHeartRate = 220;
        if (birthday.length() > 4) {
            int birthdayYear = Integer.parseInt(birthday.substring(0, 4));
            maxHeartRate = maxHeartRate - (now.get(Calendar.YEAR) - birthdayYear);
        }
        return loadFourZoneWithMaxHeartRate(maxHeartRate, 0);
    }
    /**
     * Each zone boundary is morning_pulse plus a fixed fraction (0.6, 0.7, 0.8, 0.9, 0.95) of the
     * gap up to max_heart_rate, rounded half up by adding 0.5 before truncating. With max 200 and
     * pulse 0 the boundaries come out as 120, 140, 160, 180 and 190.
     */
    private HeartZoneData loadFourZoneWithMaxHeartRate(int max_heart_rate, int morning_pulse) {
        int slow_heart_rate = (int)(((max_heart_rate - morning_pulse) * 0.6 + morning_pulse) + 0.5);
        int mid_slow_heart_rate = (int)(((max_heart_rate - morning_pulse) * 0.7 + morning_pulse) + 0.5);
        int mid_heart_rate = (int)(((max_heart_rate - morning_pulse) * 0.8 + morning_pulse) + 0.5);
        int fast_heart_rate = (int)(((max_heart_rate - morning_pulse) * 0.9 + morning_pulse) + 0.5);
        int fastest_heart_rate = (int)(((max_heart_rate - morning_pulse) * 0.95 + morning_pulse) + 0.5);
        HeartZoneData heartZoneData = new HeartZoneData();
        HeartZoneData.ReturnsBean heartZoneReturns = new HeartZoneData.ReturnsBean();
        heartZoneReturns.setMax_heart_rate(max_heart_rate);
        heartZoneReturns.setMorning_pluse(morning_pulse);
        heartZoneReturns.setSlow_heart_rate(slow_heart_rate);
        heartZoneReturns.setMid_slow_heart_rate(mid_slow_heart_rate);
        heartZoneReturns.setMid_heart_rate(mid_heart_rate);
        heartZoneReturns.setFast_heart_rate(fast_heart_rate);
        heartZoneReturns.setFastest_heart_rate(fastest_heart_rate);
        // These speed values are fixed and do not depend on the heart-rate inputs.
        heartZoneReturns.setSlow_speed(510);
        heartZoneReturns.setMid_slow_speed(390);
        heartZoneReturns.setMid_speed(330);
        heartZoneReturns.setFast_speed(270);
        heartZoneReturns.setFastest_speed(210);
        heartZoneData.setReturns(heartZoneReturns);
        return  heartZoneData;
    }
    private void initData() {
        mDataList = new ArrayList<>();

        // Title order fixes the row positions used by the click switch and by the
        // notifyItemChanged calls.
        String[] titleArray = new String[]{"昵称", "性别", "生日", "身高", "体重", "BMI"};
        for (int i = 0; i < titleArray.length; i++) {
            String title = titleArray[i];
            PersonalInfoData itemData;
            // Only the nickname row gets item type 2; every other row uses type 1, which lets the
            // adapter lay it out differently.
            if (i == 0) {
                itemData = new PersonalInfoData();
                itemData.setItemType(2);
            }
            else {
                itemData = new PersonalInfoData();
                itemData.setItemType(1);
            }
            itemData.setTitle(title);
            mDataList.add(itemData);
        }

    }
    private void initAdapter() {
        personalInfoAdapter = new PersonalInfoAdapter(mDataList, this);
        personalInfoAdapter.openLoadAnimation();

        personalInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Click positions match titleArray indices: 1 to 4 open the sex, birthday, height
                // and weight pickers, while 0 (nickname) and 5 (BMI) do nothing here.
                switch (position) {
                    case 1:
                        selectSex();
                        break;
                    case 2:
                        selectBirthday();
                        break;
                    case 3:
                        selectHeight();
                        break;
                    case 4:
                        selectWeight();
                        break;
                    default:
                        break;
                }
            }
        });

        personalInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // The header holds the head image and sits above the rows, so the notifyItemChanged
        // positions elsewhere are one more than the titleArray index.
        View headerView = getLayoutInflater().inflate(R.layout.personalinfo_head_view, null);
        headImageView = headerView.findViewById(R.id.updateHead_imgView);
        headImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalInformationActivity.this, ImageGridActivity.class);
                // Request code 100 is not checked in onActivityResult, which goes by the result
                // code alone.
                startActivityForResult(intent, 100);  //启动图片选择器
            }
        });
        //add to the header view
        personalInfoAdapter.addHeaderView(headerView);

        personalInfoRecyclerView.setAdapter(personalInfoAdapter);
    }
    /**
     * Re-encodes the chosen file as quality-100 JPEG, then as Base64 with NO_WRAP, so the form
     * field holds no line breaks.
     */
    private String encode(String path){
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,100,baos);
        byte[] bytes = baos.toByteArray();
        bytes = Base64.encode(bytes, Base64.NO_WRAP);

        return new String(bytes);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //添加图片返回
        super.onActivityResult(requestCode, resultCode, data);
        // ImagePicker reports a selection through its own result code; with multi mode off, only
        // the first item is used.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                ImageItem imageItem = images.get(0);
                String encodeString = encode(imageItem.path);
                // The upload runs asynchronously and updates the header only when the server
                // replies.
                uploadImageApi(encodeString,imageItem.mimeType);
            }
            else {
                Toast.makeText(this,"没有数据",Toast.LENGTH_SHORT).show();
            }
        }

    }
    private void selectSex() {
        OptionPicker picker = new OptionPicker(PersonalInformationActivity.this,new String[]{"男","女"});
        picker.setCycleDisable(true);
        picker.setLineVisible(true);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Index 0 stores M and any other index stores F; position 2 is the sex row after
                // the header.
                if (index == 0) {
                    mPersonalInfoData.setSex("M");
                }
                else {
                    mPersonalInfoData.setSex("F");
                }
                personalInfoAdapter.notifyItemChanged(2);
            }
        });
        picker.show();
    }
    private void selectBirthday() {
        DatePicker picker = new DatePicker(PersonalInformationActivity.this);
        picker.setCycleDisable(true);
        picker.setRangeStart(1900, 1, 1);//开始范围

        //结束范围
        Calendar now = Calendar.getInstance();
        // Calendar months are 0-based while the picker uses 1 to 12, hence the +1 here and when
        // preselecting a stored birthday.
        picker.setRangeEnd(now.get(Calendar.YEAR),now.get(Calendar.MONTH) + 1,now.get(Calendar.DAY_OF_MONTH));

        // Without a stored birthday a fixed default date is preselected; if the stored string does
        // not parse as yyyy-MM-dd, the picker keeps its own default selection.
        if (mPersonalInfoData.getBirthday() == null) {
            picker.setSelectedItem(1985, 1, 1);
        }
        else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date birthday = simpleDateFormat.parse(mPersonalInfoData.getBirthday());
                Calendar c = Calendar.getInstance();
                c.setTime(birthday);
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                picker.setSelectedItem(year,month + 1,day);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The date is stored exactly as the picker's strings joined with dashes;
                // uploadDefaultHeartZone later reads the year from its first four characters.
                mPersonalInfoData.setBirthday(year + "-" + month + "-" + day);
                personalInfoAdapter.notifyItemChanged(3);
            }
        });
        picker.show();
    }
    private void selectHeight() {
        NumberPicker picker = new NumberPicker(PersonalInformationActivity.this);
        picker.setCycleDisable(true);
        picker.setLineVisible(true);
        picker.setOffset(2);//偏移量
        picker.setRange(100, 250, 1);//数字范围
        // A height of 0 means unset, so the picker then starts at 170 within its 100 to 250 cm
        // range.
        picker.setSelectedItem(mPersonalInfoData.getBody_height() != 0? mPersonalInfoData.getBody_height() : 170);
        picker.setLabel("厘米");
        picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                mPersonalInfoData.setBody_height(item.intValue());
                personalInfoAdapter.notifyItemChanged(4);
                countBMI();
            }
        });
        picker.show();
    }
    private void selectWeight() {
        NumberPicker picker = new NumberPicker(PersonalInformationActivity.this);
        picker.setCycleDisable(true);
        picker.setLineVisible(true);
        picker.setOffset(2);//偏移量
        picker.setRange(30, 150, 1);//数字范围
        // Stored weight is a string and may hold a decimal, so it is parsed as a double and
        // truncated for the preselection; an unset weight starts at 60.
        picker.setSelectedItem(mPersonalInfoData.getBody_weight() != null? (int)Double.parseDouble(mPersonalInfoData.getBody_weight()) : 60);
        picker.setLabel("公斤");
        picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                // Weight is saved back as a whole-number string, and its non-null value is what
                // validation and countBMI check.
                mPersonalInfoData.setBody_weight(Integer.toString(item.intValue()));
                personalInfoAdapter.notifyItemChanged(5);
                countBMI();
            }
        });
        picker.show();
    }

    /**
     * BMI is weight in kg divided by height in metres squared, mapped to four bands: below 18.5,
     * up to 23.9, up to 27.9, and above. For example, 170 cm and 65 kg give 65 / 2.89 ≈ 22.5, the
     * 正常 band. Nothing is computed until both height and weight are set.
     */
    private void countBMI() {
        if (mPersonalInfoData.getBody_height() != 0 && mPersonalInfoData.getBody_weight() != null)
        {
            String body_weight = mPersonalInfoData.getBody_weight();
            double weight = Double.parseDouble(body_weight);

            double bmi = weight / ((mPersonalInfoData.getBody_height() * 0.01) * (mPersonalInfoData.getBody_height() * 0.01));
            if (bmi < 18.5) mPersonalInfoData.setBMI("偏瘦");
            else if (bmi <= 23.9)  mPersonalInfoData.setBMI("正常");
            else if (bmi <= 27.9) mPersonalInfoData.setBMI("偏胖");
            else mPersonalInfoData.setBMI("肥胖");
            // Position 6 is the BMI row: index 5 plus the header.
            personalInfoAdapter.notifyItemChanged(6);
        }

    }

    @Override
    public void getNewSessionSuccess(String callMethodName) {
        // Only getUserInfoApi registers for a session refresh here, so any other name is ignored.
        if (callMethodName.indexOf("getUserInfoApi") >=0 ) {
            getUserInfoApi();
        }
    }
}
