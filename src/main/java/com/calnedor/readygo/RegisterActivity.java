/*
 * Runs the phone sign-up screen, which works in one of two modes set by an intent extra: it either
 * registers a new account or binds a phone number to the account that is already logged in. A
 * verification-code request starts a 60-second countdown. A background Timer decrements the shared
 * timeCount field, and the Handler posts the label updates to the main thread. Registration is a
 * form POST sent through Retrofit. Binding is an OkGo POST followed by getUserInfoApi, which saves
 * the profile and login status and then opens the next screen. Every OkGo request is tagged with
 * this activity, and onDestroy cancels them by that tag.
 */
package com.calnedor.readygo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class RegisterActivity extends AppCompatActivity {
    @BindView(R.id.verificationCode_text)
    TextView verificationCodeText;
    @BindView(R.id.settingPassword_text)
    TextView settingPasswordText;
    @BindView(R.id.telephoneNumber_text)
    TextView telephoneNumberText;
    @BindView(R.id.register_nextStep_btn)
    Button registerNextStepBtn;
    @BindView(R.id.TOS_btn)
    Button TOSBtn;
    @BindView(R.id.telephone_number_edit)
    EditText telephoneNumberEdit;
    @BindView(R.id.verificationCode_edit)
    EditText verificationCodeEdit;
    @BindView(R.id.settingPassword_edit)
    EditText settingPasswordEdit;
    @BindView(R.id.getVerificationCode_btn)
    Button getVerificationCodeBtn;
    @BindView(R.id.RegisterGroupLayout)
    ConstraintLayout RegisterGroupLayout;

    /**
     * Intent extra keys set by the caller. The bind-mode flag is read once in onCreate and
     * defaults to false. The openId is read only when the form is submitted.
     */
    public static String OPENID_KEY = "openId_key";
    public static String BINDMODE_KEY = "bindMode_key";

    private KProgressHUD hud;
    private boolean isBindMode; //是否为绑定模式

    /**
     * A new Timer and task are created for each countdown. The Handler cancels the Timer when the
     * countdown ends.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * Created while the activity is being built on the main thread, so handleMessage runs on the
     * UI thread. Message 1 shows the remaining seconds. Message 2 resets the label, sets timeCount
     * back to 60 and cancels the timer.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    getVerificationCodeBtn.setText(String.format("剩余%d秒",timeCount));
                    break;
                case 2:
                    getVerificationCodeBtn.setText("获取验证码");
                    // Setting timeCount back to 60 is what lets the get-code button send a new
                    // request, because the check in onViewClicked blocks any value from 0 to 59.
                    timeCount = 60;
                    timer.cancel();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * A value of 60 means idle, and 0 to 59 means a countdown is running. After the last tick the
     * value is briefly -1, until message 2 resets it.
     */
    private int timeCount = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        isBindMode = getIntent().getBooleanExtra(BINDMODE_KEY, false);
        if (isBindMode){
            setTitle("绑定手机");
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the OkGo requests tagged with this activity: the code, bind, user-info and
        // avatar requests. The Retrofit register call is not tagged.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //绑定模式下需要强制绑定手机，屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && isBindMode) {
            Toast.makeText(this, "请绑定手机", Toast.LENGTH_SHORT).show();
            // Returning true consumes the Back key, so in bind mode the screen cannot be left this
            // way. Every other key goes to the default handling.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Handles clicks on all three buttons, which are wired up through the view binding.
     */
    @OnClick({R.id.getVerificationCode_btn, R.id.register_nextStep_btn, R.id.TOS_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getVerificationCode_btn:
                // Tapping during a countdown (timeCount 0 to 59) does nothing. A value of 60 or -1
                // lets the request go ahead.
                if (timeCount < 60 && timeCount>=0) {
                    //倒计时进行中，不重复获取
                } else {
                    // Only the length is checked. Exactly 11 characters passes, and the content
                    // itself is not checked here.
                    if (telephoneNumberEdit.getText().toString().length() == 0||telephoneNumberEdit.getText().toString().length() != 11) {
                        Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        String url = "https://www.service-host.example/web/wechat/sendVerifyCode";
                        PostRequest<String> request = OkGo.<String>post(url)
                                .params("mobile_phone", telephoneNumberEdit.getText().toString());

                        // The countdown starts only after the server replies with success. On
                        // error timeCount stays at 60, so the button can be tapped again right
                        // away.
                        request.tag(this).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                startCountDownTimer();
                            }

                            @Override
                            public void onError(Response<String> response) {
                            }
                        });
                    }
                }
                break;
            case R.id.register_nextStep_btn:
                // Uses the same 11-character phone rule as the code request.
                if (telephoneNumberEdit.getText().toString().length() == 0||telephoneNumberEdit.getText().toString().length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else if (verificationCodeEdit.getText().toString().length() == 0) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else if (settingPasswordEdit.getText().toString().length() < 6 || settingPasswordEdit.getText().toString().length() > 18) {
                    Toast.makeText(this, "请输入6-18位密码", Toast.LENGTH_SHORT).show();
                } else {
                    // The user cannot cancel this HUD. It is kept in a field because each response
                    // path, including getUserInfoApi, has to dismiss it.
                    hud = KProgressHUD.create(this)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setDimAmount(0.5f)
                            .setCancellable(false)
                            .show();

                    // This is null if the caller did not put the extra. It is sent only in bind
                    // mode.
                    String openId = getIntent().getStringExtra(OPENID_KEY);

                    if (isBindMode) {
                        String url = "https://www.service-host.example/web/api/bindPhone2";
                        // Binds the entered phone and password to the current user, sending the
                        // code together with the stored openId and user id.
                        PostRequest<String> request = OkGo.<String>post(url)
                                .params("openid", openId)
                                .params("userId", App.gUserID)
                                .params("phoneCode", verificationCodeEdit.getText().toString())
                                .params("mobile_phone", telephoneNumberEdit.getText().toString())
                                .params("password", settingPasswordEdit.getText().toString());

                        request.tag(this).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                hud.dismiss();
                                String tempResponse = response.body();
                                // Any body containing "#message" counts as a failure. Otherwise, a
                                // resultCode of 1 in the JSON is success and goes on to fetch the
                                // profile.
                                if (tempResponse.indexOf("#message") >= 0){
                                    Toast.makeText(RegisterActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
                                    // Sends the user id, the endpoint name and the raw response to
                                    // the analytics error log.
                                    MobclickAgent.reportError(RegisterActivity.this,App.gUserID+"->bindPhone2->"+tempResponse);

                                }else if (JSON.parseObject(tempResponse).getInteger("resultCode") == 1){
                                    getUserInfoApi();
                                }else {
                                    Toast.makeText(RegisterActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
                                    MobclickAgent.reportError(RegisterActivity.this,App.gUserID+"->bindPhone2->"+tempResponse);
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                hud.dismiss();
                            }
                        });
                    } else {
                        //retrofit2请求流程
                        Retrofit retrofit = new Retrofit.Builder()
                                .baseUrl("https://www.service-host.example/")
                                .build();
                        registerIntf register = retrofit.create(registerIntf.class);
                        // Arguments follow the field order in registerIntf: phone, password, code,
                        // and the fixed source "Android".
                        Call<ResponseBody> call = register.registerPost(telephoneNumberEdit.getText().toString()
                                , settingPasswordEdit.getText().toString()
                                , verificationCodeEdit.getText().toString()
                                ,"Android");

                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                                try {
                                    // Retrofit gives a null body for non-success HTTP codes. The
                                    // early return still runs the finally block, so the HUD is
                                    // dismissed.
                                    if (response.body() == null) {
                                        Toast.makeText(RegisterActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // string() reads and uses up the body. An IOException is only
                                    // printed, and finally still dismisses the HUD.
                                    String tempResponse = response.body().string();
                                    if (tempResponse.indexOf("#message")>=0){
                                        Toast.makeText(RegisterActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                                        MobclickAgent.reportError(RegisterActivity.this,App.gUserID+"->register->"+tempResponse);
                                        return;
                                    }
                                    Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                                    // After a successful registration the activity closes and the
                                    // user goes back to the previous screen.
                                    finish();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }finally {
                                    hud.dismiss();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                System.out.println(t.getMessage());
                                hud.dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.TOS_btn:
                break;
        }
    }

    /**
     * Loads the current user's profile using the session token in the path and the user id as a
     * parameter. It then sets the login status and chooses the next screen from what the profile
     * contains.
     */
    private void getUserInfoApi(){
        String url = "https://www.service-host.example/"
                + String.format("web/api/invoke/%s/dp_member.get_user_info", App.gSessionA);
        GetRequest<String> request = OkGo.<String>get(url)
                .params("id", App.gUserID);

        request.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String tempResponse = response.body();
                hud.dismiss();
                if (tempResponse.indexOf("#message")>=0){
                    Toast.makeText(RegisterActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                    MobclickAgent.reportError(RegisterActivity.this,App.gUserID+"->dp_member.get_user_info->"+tempResponse);
                }else if (tempResponse.length() < 5){  //个人信息为空，进入个人数据设置
                    App.gLoginPreferences.put(LoginPreferences.KEY_LOGIN_STATUS, 2);
                    Intent intent = new Intent();
                    intent.setClass(RegisterActivity.this, PersonalInformationActivity.class);
                    startActivity(intent);
                }else {
                    // The raw profile JSON is saved before its fields are checked, so a profile is
                    // stored even when it is incomplete.
                    App.gLoginPreferences.put(LoginPreferences.KEY_USER_INFO, tempResponse);
                    JSONObject jsonObject = JSON.parseObject(tempResponse);
                    String height = jsonObject.getString("body_height");
                    String weight = jsonObject.getString("body_weight");
                    // getString returns null when the key is absent, so a missing height or weight
                    // sends the user to profile setup.
                    if (height == null || weight == null){
                        //身高体重不完整，进入个人数据设置
                        App.gLoginPreferences.put(LoginPreferences.KEY_LOGIN_STATUS, 2);
                        Intent intent = new Intent();
                        intent.setClass(RegisterActivity.this, PersonalInformationActivity.class);
                        startActivity(intent);
                    }else {
                        String member_type = jsonObject.getString("member_type");
                        // The role passes if member_type contains "runner" or "coach" as a
                        // substring, so "coach,runner" passes. Otherwise only a toast is shown,
                        // the login status is not set and the screen stays open.
                        if (member_type.indexOf("runner")<0 && member_type.indexOf("coach")<0){
                            Toast.makeText(RegisterActivity.this, "个人角色异常，需要重新登录", Toast.LENGTH_SHORT).show();
                        }else {
                            //下载头像
                            String headImage = jsonObject.getString("head_img");
                            // The avatar download runs on its own and is not waited for, so
                            // navigation continues at once.
                            if (headImage != null) {
                                String imageString = "https://www.service-host.example/web/public_files/" + headImage;
                                downloadIcon(imageString);
                            }

                            //更新登录状态
                            App.gLoginPreferences.put(LoginPreferences.KEY_LOGIN_STATUS, 1);

                            Intent intent = new Intent(RegisterActivity.this, BottomNavActivity.class);
                            intent.putExtra(BottomNavActivity.NEED_REFRESH_KEY, true);
                            // Brings an existing main screen to the front instead of stacking a
                            // new one, and asks it to refresh its data.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(intent);
                        }

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                hud.dismiss();
            }
        });
    }

    /**
     * Downloads the avatar and writes it as a JPEG to "ReadyGo/icon.jpg" on the first storage
     * path, replacing the old file. Failures are not reported, and only a successful save is
     * logged.
     */
    private void downloadIcon(String imageURL){
        GetRequest<Bitmap> request = OkGo.get(imageURL);
        request.tag(this).execute(new BitmapCallback() {
            @Override
            public void onSuccess(Response<Bitmap> response) {
                String iconPath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/icon.jpg";
                boolean result = ImageUtils.save(response.body(), iconPath, Bitmap.CompressFormat.JPEG);
                if (result){
                    Log.v("tag","保存图片成功");
                }
            }
        });
    }

    /**
     * The task runs on the Timer's background thread. For example, ticks 1 to 60 send message 1
     * with timeCount 59 down to 0. The 61st tick drops it to -1, cancels the task and sends
     * message 2.
     */
    private void startCountDownTimer() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                timeCount--;
                if (timeCount >= 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    //先停掉计时，主线程重置计数后不会再被减
                    cancel();
                    handler.sendEmptyMessage(2);
                }
            }
        };
        // The first tick comes one second after scheduling, then one tick every second.
        timer.schedule(task, 1000, 1000);
    }

    /**
     * Retrofit declaration of a form-encoded POST to the verification-code endpoint with the
     * single field mobile_phone.
     */
    public interface getCodeIntf {
        @FormUrlEncoded
        @POST("web/wechat/sendVerifyCode")
        Call<ResponseBody> getCodePost(@Field("mobile_phone") String mobile_phone);
    }

    /**
     * Form-encoded POST used for registration. The field names are the server's parameter names.
     */
    public interface registerIntf {
        @FormUrlEncoded
        @POST("web/register")
        Call<ResponseBody> registerPost(@Field("mobile_phone") String mobile_phone,
                                        @Field("password") String password,
                                        @Field("phone_code") String phone_code,
                                        @Field("source") String source);
    }

    /**
     * Retrofit declaration of the bind POST with the same five fields the OkGo bind request sends.
     */
    public interface bindPhoneIntf{
        @FormUrlEncoded
        @POST("web/api/bindPhone2")
        Call<ResponseBody> bindPhonePost(@Field("mobile_phone") String mobile_phone,
                                         @Field("password") String password,
                                         @Field("phone_code") String phone_code,
                                         @Field("openid") String openid,
                                         @Field("userId") String userId);
    }
}
