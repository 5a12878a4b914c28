/*
 * Signs a user in, either with a phone number and password posted through Retrofit, or with WeChat
 * authorization through the Umeng SDK followed by an OkGo request carrying the openid and unionid.
 * Both paths read a JSON field "a" as the session token and retry while it contains "error". On
 * success they store the session and user id in App globals and LoginPreferences, then call
 * getUserInfoApi, which fetches the profile and picks the next screen. The hud field holds the
 * progress dialog of the current attempt. Requests tagged with the activity are cancelled when it
 * is destroyed.
 */
package com.calnedor.readygo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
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
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.Log;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import qiu.niorgai.StatusBarCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class LoginActivity extends AppCompatActivity {
    private static final String TAG = LoginActivity.class.getSimpleName();

    @BindView(R.id.register_btn)
    Button registerBtn;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.weChat_btn)
    Button weChatBtn;
    @BindView(R.id.login_text)
    TextView loginText;
    @BindView(R.id.GroupLayout)
    ConstraintLayout GroupLayout;
    @BindView(R.id.telephone_text)
    TextView telephoneText;
    @BindView(R.id.password_text)
    TextView passwordText;
    @BindView(R.id.telephone_edit)
    EditText telephoneEdit;
    @BindView(R.id.password_edit)
    EditText passwordEdit;

    /**
     * Replaced by each new login attempt or WeChat authorization; getUserInfoApi and the WeChat
     * callbacks dismiss whichever dialog it holds at that moment.
     */
    private KProgressHUD hud; // 进度条
    /**
     * Incremented by both loginAction and loginWithWeChatApi, so both retry paths draw on the same
     * limit of three for this activity instance.
     */
    private int reLoginWeChatCount; // 重新登录微信次数
    /**
     * True for two seconds after a first back press; a second press within that window exits
     * through BottomNavActivity.
     */
    private boolean mIsExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Must run after setContentView so the @BindView fields are found in the inflated layout;
        // this also wires the @OnClick handler onViewClicked.
        ButterKnife.bind(this);
        getSupportActionBar().hide();

        StatusBarCompat.translucentStatusBar(this);

        setTitle("");
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session statistics expect onResume and onPause to be reported in pairs for each
        // activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    // 在手机上取消请求
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the OkGo requests tagged with this activity in getUserInfoApi, downloadIcon and
        // loginWithWeChatApi, so those requests stop once the activity is gone.
        OkGo.getInstance().cancelTag(this);
    }

    // 点按返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (mIsExit){
                Intent intent = new Intent(LoginActivity.this, BottomNavActivity.class);
                intent.putExtra("exit", true);
                // CLEAR_TOP with SINGLE_TOP reuses an existing BottomNavActivity and removes the
                // activities above it, including this one, handing the "exit" extra to that
                // instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }else {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mIsExit = true;
                // The Handler posts to the main thread, so the flag is reset on the UI thread two
                // seconds later; a press after that shows the toast again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000);
            }
        }else {
            return super.onKeyDown(keyCode, event);
        }
        // Returning true consumes the back key in both branches, so back never finishes this
        // activity through the default path.
        return true;
    }

    @OnClick({R.id.weChat_btn, R.id.register_btn, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.weChat_btn:
                loginWithWeChat();
                break;

            case R.id.register_btn:
                // Plain registration, without the bind-mode extras that the WeChat path adds.
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                break;

            case R.id.login_btn:
                loginAction();
                break;

            default:

                break;
        }
    }

    /*
    微信登录
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            // Only the openid and unionid from the WeChat profile map are forwarded to the server.
            loginWithWeChatApi(map.get("openid"), map.get("unionid"));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Failure and cancel must close the dialog here, because loginWithWeChatApi, which
            // would otherwise close it, is never reached.
            Toast.makeText(getApplicationContext(), "登录失败", Toast.LENGTH_LONG).show();
            MobclickAgent.reportError(LoginActivity.this, App.gUserID + "->WeChatAuth->" + throwable.toString());
            hud.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "登录取消", Toast.LENGTH_SHORT).show();
            hud.dismiss();
        }
    };

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    private void loginWithWeChat() {
        // Without WeChat installed no authorization starts and no progress dialog is shown.
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            Toast.makeText(this, "您还没有安装微信", Toast.LENGTH_SHORT).show();
        }
        else {
            UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.WEIXIN);
            // Removing the stored authorization first makes getPlatformInfo ask WeChat to
            // authorize afresh on every login.
            UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);

            // The dialog is not cancellable, so it stays until umAuthListener or
            // loginWithWeChatApi dismisses it.
            hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f)
                    .setCancellable(false)
                    .show();
        }
    }

    /*
     用户名密码登陆
     */
    public interface loginIntf {
        /**
         * Sends the phone number as form field u and the password as p, returning the raw body so
         * the caller parses it itself.
         */
        @FormUrlEncoded
        @POST("web/api/login")
        Call<ResponseBody> loginPost(@Field("u") String telephone, @Field("p") String password);
    }

    public void loginAction() {
        // The length test alone decides: only exactly 11 characters pass, so an empty field and a
        // 10-character entry get the same message; the characters themselves are not checked.
        if (telephoneEdit.getText().toString().length() == 0 || telephoneEdit.getText().toString().length() != 11) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        } else if (passwordEdit.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else {
            hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f)
                    .setCancellable(false)
                    .show();
            // Built without converters for each attempt, so the reply is read as a plain
            // ResponseBody.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://www.runclub.example/")
                    .build();
            loginIntf login = retrofit.create(loginIntf.class);
            Call<ResponseBody> call = login.loginPost(telephoneEdit.getText().toString(),
                            passwordEdit.getText().toString());
            // 重试会换掉hud，回调只关掉这次请求的进度条
            final KProgressHUD loginHud = hud;
            // enqueue runs the request off the main thread and delivers onResponse and onFailure
            // on the Android main thread, which lets them show toasts directly.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit gives a null body for non-2xx status codes; the finally block
                        // still closes this attempt's dialog.
                        if (response.body() == null) {
                            Toast.makeText(LoginActivity.this, "登陆失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String tempResponse = response.body().string(); // response.body().string() 只能获取一次

                        // 回复不是JSON对象时按登陆失败处理
                        JSONObject loginResult = JSON.isValidObject(tempResponse) ? JSON.parseObject(tempResponse) : new JSONObject();

                        // A missing "a" is a plain failure, while one containing "error" in any
                        // letter case is retried.
                        if (loginResult.getString("a") == null) {
                            Toast.makeText(LoginActivity.this, "登陆失败", Toast.LENGTH_SHORT).show();
                        } else if (loginResult.getString("a").toLowerCase().indexOf("error") >= 0) {
                            // With the counter starting at 0, errors at counts 0, 1 and 2 each
                            // trigger a retry, so at most three extra requests go out before
                            // failure is reported; each retry re-reads both fields and shows a new
                            // dialog.
                            if (reLoginWeChatCount < 3) {
                                reLoginWeChatCount++;
                                loginAction();
                            } else {
                                Toast.makeText(LoginActivity.this, "登陆失败", Toast.LENGTH_SHORT).show();
                                MobclickAgent.reportError(LoginActivity.this, App.gUserID + "->login->" + tempResponse);
                            }
                        } else {

                            // Credentials are saved only after the server returns a session,
                            // together with the session and user id below.
                            App.gLoginPreferences.put(LoginPreferences.KEY_TELEPHONE, telephoneEdit.getText().toString());
                            App.gLoginPreferences.put(LoginPreferences.KEY_PASSWORD, passwordEdit.getText().toString());

                            App.gSessionA = loginResult.getString("a");
                            App.gUserID = loginResult.getString("user_id");

                            App.gLoginPreferences.put(LoginPreferences.KEY_SESSION, App.gSessionA);
                            // A missing user_id is reported, but getUserInfoApi still runs with
                            // App.gUserID null.
                            if (App.gUserID != null) {
                                App.gLoginPreferences.put(LoginPreferences.KEY_USERID, App.gUserID);
                                CrashReport.setUserId(App.gUserID);
                            } else {
                                MobclickAgent.reportError(ContextUtil.getContext(), "gUserID在LoginActivity.java中为空");
                                Toast.makeText(LoginActivity.this, "userId为空", Toast.LENGTH_SHORT).show();
                            }

                            getUserInfoApi();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        loginHud.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    System.out.println(t.getMessage());
                    loginHud.dismiss();
                }
            });
        }
    }

    /*
    登陆成功送获取个人信息
     */
    private void getUserInfoApi() {

        // The session token is part of the path and the user id is a query parameter; the format
        // string takes exactly one value.
        OkGo.<String>get("https://www.runclub.example/" + String.format("web/api/invoke/%s/dp_member.get_user_info", App.gSessionA))
                .tag(this)
                .params("id", App.gUserID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String tempResponse = response.body();
                        // Dismisses whatever dialog hud currently holds, for both login paths.
                        hud.dismiss();

                        // A body containing "#message" is treated as a server error, and nothing
                        // is stored.
                        if (tempResponse.indexOf("#message") >= 0) {
                            Toast.makeText(LoginActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                            MobclickAgent.reportError(LoginActivity.this, App.gUserID + "->dp_member.get_user_info->" + tempResponse);
                        } else if (tempResponse.length() < 5) {
                            App.gLoginPreferences.put(LoginPreferences.KEY_LOGIN_STATUS, 2);
                            Intent intent = new Intent();
                            intent.setClass(LoginActivity.this, PersonalInformationActivity.class);
                            startActivity(intent);
                        } else {
                            App.gLoginPreferences.put(LoginPreferences.KEY_USER_INFO, tempResponse);

                            // 检查是否填写了身高体重
                            JSONObject jsonObject = JSON.parseObject(tempResponse);
                            String height = jsonObject.getString("body_height");
                            String weight = jsonObject.getString("body_weight");
                            // A missing height or weight, or one equal to the string "0", counts
                            // as not filled in and leads to the same personal-information screen
                            // with status 2.
                            if (height == null || weight == null || "0".equals(height) || "0".equals(weight)) {
                                // 没有填写
                                App.gLoginPreferences.put(LoginPreferences.KEY_LOGIN_STATUS, 2);
                                Intent intent = new Intent();
                                intent.setClass(LoginActivity.this, PersonalInformationActivity.class);
                                startActivity(intent);
                            } else {
                                String member_type = jsonObject.getString("member_type");
                                // Only member types containing runner or coach proceed to the main
                                // screen; member_type must be present, and any other value leaves
                                // the user here with a toast.
                                if (member_type.indexOf("runner") >= 0 || member_type.indexOf("coach") >= 0){
                                    String headImage = jsonObject.getString("head_img");
                                    if (headImage != null){
                                        // head_img is a path relative to the public files folder;
                                        // the download runs in the background and does not delay
                                        // the navigation below.
                                        String imageString = "https://www.runclub.example/web/public_files/" + headImage;
                                        //                            把头像下载下来
                                        downloadIcon(imageString);
                                    }

                                    // Status 1 marks a completed login; BottomNavActivity is
                                    // reused through CLEAR_TOP and SINGLE_TOP and told to refresh
                                    // through NEED_REFRESH_KEY.
                                    App.gLoginPreferences.put(LoginPreferences.KEY_LOGIN_STATUS, 1);
                                    Intent intent = new Intent(LoginActivity.this, BottomNavActivity.class);
                                    intent.putExtra(BottomNavActivity.NEED_REFRESH_KEY, true);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(LoginActivity.this, "个人角色异常，需要重新登录", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        // On network or server errors the dialog closes without a message.
                        hud.dismiss();
                    }
                });
    }

    /*
    下载头像
     */
    private void downloadIcon(String imageURL) {
        // Tagged with the activity so onDestroy cancels an unfinished download.
        OkGo.<Bitmap>get(imageURL).tag(this).execute(new BitmapCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<Bitmap> response) {
                // Every download targets the same file, ReadyGo/icon.jpg under the first storage
                // path; getSDCardPaths must return at least one entry.
                String iconPath = SDCardUtils.getSDCardPaths().get(0) + "/ReadyGo/icon.jpg";
                boolean save = ImageUtils.save(response.body(), iconPath, Bitmap.CompressFormat.JPEG);
                if (save) {
                    Log.v("tag", "保存图片成功");
                }
            }
        });
    }

    /*
    微信登录will接口
     */
    public interface loginWithWechatIntf {
        @FormUrlEncoded
        @POST("web/api/loginServlet")
        Call<ResponseBody> loginWithWechatPost(@Field("openid") String openId, @Field("unionid") String unionId);
    }

    private void loginWithWeChatApi(final String openId, final String uId) {
        // Sends openid and unionid as query parameters; openId and uId are final so the callback
        // can pass them again on a retry.
        OkGo.<String>get("https://www.runclub.example/web/api/loginServlet")
                .params("openid", openId)
                .params("unionid", uId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                        // The dialog closes as soon as any reply arrives, before the outcome is
                        // known.
                        hud.dismiss();
                        String tempResponse = response.body();

                        // 回复为空或不是JSON对象时按微信登陆失败处理
                        JSONObject jsonObject = JSON.isValidObject(tempResponse) ? JSON.parseObject(tempResponse) : new JSONObject();

                        // As in loginAction, field "a" is the session, and "error" in any case
                        // triggers retries that share the limit with the password path.
                        if (jsonObject.getString("a") == null) {
                            Toast.makeText(getApplicationContext(), "微信登陆失败", Toast.LENGTH_SHORT).show();
                            MobclickAgent.reportError(LoginActivity.this, App.gUserID + "->loginServlet->" + tempResponse);
                        } else if (jsonObject.getString("a").toLowerCase().indexOf("error") >= 0) {
                            if (reLoginWeChatCount < 3) {
                                reLoginWeChatCount++;
                                loginWithWeChatApi(openId, uId);
                            } else {
                                Toast.makeText(getApplicationContext(), "微信登陆失败", Toast.LENGTH_SHORT).show();
                                MobclickAgent.reportError(LoginActivity.this, App.gUserID + "->loginServlet->" + tempResponse);
                            }
                        } else {
                            App.gUserID = jsonObject.getString("user_id");
                            App.gSessionA = jsonObject.getString("a");

                            App.gLoginPreferences.put(LoginPreferences.KEY_SESSION, App.gSessionA);
                            if (App.gUserID != null) {
                                App.gLoginPreferences.put(LoginPreferences.KEY_USERID, App.gUserID);
                                CrashReport.setUserId(App.gUserID);

                                // openid and unionid are saved together as one JSON string, and
                                // only when a user id came back.
                                JSONObject obj = new JSONObject();
                                obj.put("openid", openId);
                                obj.put("unionid", uId);
                                App.gLoginPreferences.put(LoginPreferences.KEY_WECHART_INFO, obj.toJSONString());

                                // is_bind must be present; a value containing Y means the WeChat
                                // account is already linked, so the profile is fetched; otherwise
                                // RegisterActivity opens in bind mode with the openid.
                                if (jsonObject.getString("is_bind").indexOf("Y") >= 0) {
                                    getUserInfoApi();
                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(LoginActivity.this, RegisterActivity.class);
                                    intent.putExtra(RegisterActivity.BINDMODE_KEY, true);
                                    intent.putExtra(RegisterActivity.OPENID_KEY, openId);
                                    startActivity(intent);
                                }
                            } else {
                                MobclickAgent.reportError(ContextUtil.getContext(), "gUserID在LoginActivity.java中为空");
                                Toast.makeText(LoginActivity.this, "userId为空", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        // Network or server errors only close the dialog.
                        hud.dismiss();
                    }
                });
    }
}
