/*
 * Shows the app's settings as a sectioned list and carries out each row's action: opening the
 * heart-rate device screen, choosing voice prompt distance and pace display type with pickers,
 * clearing stored run data and files, opening system permission settings and checking for
 * upgrades. onCreate binds views, builds a fixed row list, then creates the adapter. The click
 * handler picks an action by position, so the row order built in initData, the cases in the click
 * switch and the positions passed to notifyItemChanged must stay in step. Chosen values go to the
 * shared App.gLoginPreferences store. A footer button logs out by clearing stored login keys and
 * signing out of RongIM, but only when no run is in progress.
 */
package com.calnedor.readygo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.NumberPicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnedor.readygo.adapter.SettingsAdapter;
import com.calnedor.readygo.entity.PersonalCenterData;
import com.calnedor.readygo.entity.PersonalCenterSection;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.calnedor.readygo.thirdLibrary.JumpPermissionManagement;
import com.lzy.okgo.db.CacheManager;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;

import java.io.File;
import java.util.ArrayList;

public class SettingsActivity extends AppCompatActivity {
    /**
     * Rows for the adapter; their indexes double as the positions the click handler switches on.
     */
    private ArrayList<PersonalCenterSection> mDataList;
    private SettingsAdapter mSettingsAdapter;
    @BindView(R.id.settings_recyclerView)
    RecyclerView settingsRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must come before anything touches settingsRecyclerView.
        ButterKnife.bind(this);
        // initData must run before initAdapter, which hands mDataList to the adapter.
        initData();
        settingsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        //头部标题栏
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the back arrow is
        // set up only when one exists.
        if(actionBar != null){
            actionBar.setHomeButtonEnabled(true); // 设置返回键可用
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking expects onResume and onPause to be reported in pairs for each
        // screen.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    /**
     * Builds 13 rows: indexes 0, 2 and 9 are section entries with empty text that split the list
     * into groups, and every other index gets one titled row; for example index 3 is the voice
     * prompt frequency row and index 7 the pace display row.
     */
    private void initData(){
        mDataList = new ArrayList<>();
        for(int i=0; i<13; i++){
            if((i == 0) || (i == 2) || (i == 9)){
                mDataList.add(new PersonalCenterSection(true,""));
            }else{
                PersonalCenterData centerData = new PersonalCenterData();
                switch (i){
                    case 1:
                        centerData.setTitle("心率设备");
                        mDataList.add(new PersonalCenterSection(centerData));
                        break;
                    case 3:
                        centerData.setTitle("语音提醒频率");
                        mDataList.add(new PersonalCenterSection(centerData));
                        break;
                    case 4:
                        centerData.setTitle("训练跑配速预警提醒");
                        mDataList.add(new PersonalCenterSection(centerData));
                        break;
                    case 5:
                        centerData.setTitle("训练跑心率预警提醒");
                        mDataList.add(new PersonalCenterSection(centerData));
                        break;
                    case 6:
                        centerData.setTitle("自动暂停");
                        mDataList.add(new PersonalCenterSection(centerData));
                        break;
                    case 7:
                        centerData.setTitle("跑步界面配速显示");
                        mDataList.add(new PersonalCenterSection(centerData));
                        break;
                    case 8:
                        centerData.setTitle("语音提醒音量");
                        mDataList.add(new PersonalCenterSection(centerData));
                        break;
                    case 10:
                        centerData.setTitle("清除缓存");
                        mDataList.add(new PersonalCenterSection(centerData));
                        break;
                    case 11:
                        centerData.setTitle("系统权限");
                        mDataList.add(new PersonalCenterSection(centerData));
                        break;
                    case 12:
                        centerData.setTitle("版本号");
                        mDataList.add(new PersonalCenterSection(centerData));
                        break;
                }
            }
        }
    }
    /**
     * Deletes dir and everything under it depth first, so children are removed before their parent
     * and the final delete sees an empty directory. It stops at the first entry that cannot be
     * deleted and returns false, leaving the rest in place; a plain file skips the loop and is
     * deleted directly.
     */
    private boolean deleteDir(File dir){
        if(dir.isDirectory()){
            String[] children = dir.list();
            for(int i=0; i<children.length; i++){
                boolean success = deleteDir(new File(dir,children[i]));
                if(!success){
                    return false;
                }
            }
        }
        return dir.delete();
    }
    /**
     * Lets the user pick a voice prompt distance of 0 to 5 kilometres and stores it under
     * KEY_SPEAKER_DISTANCE_ALERT.
     */
    private void selectSpeakFrequency(){
        NumberPicker picker = new NumberPicker(this);
        picker.setCycleDisable(true);
        picker.setLineVisible(true);
        picker.setOffset(2);//偏移量
        // The range starts at 0 with step 1, so each value's index equals the value: picking 3
        // gives index 3, which is what gets stored, and the saved int can be fed straight back as
        // the selection.
        picker.setRange(0, 5, 1);
        int selected = App.gLoginPreferences.getInt(LoginPreferences.KEY_SPEAKER_DISTANCE_ALERT,0);
        picker.setSelectedItem(selected);
        picker.setLabel("公里");
        picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                App.gLoginPreferences.put(LoginPreferences.KEY_SPEAKER_DISTANCE_ALERT,index);
                // Position 3 is the voice prompt frequency row, so only that row is rebound after
                // the preference changes.
                mSettingsAdapter.notifyItemChanged(3);
            }
        });
        picker.show();
    }
    /**
     * Picks how pace is shown on the run screen: index 0 split pace, 1 current pace, 2 average
     * pace; the index is saved under KEY_SPEED_TYPE and row 7 is refreshed.
     */
    private void selectSpeedType(){
        OptionPicker picker = new OptionPicker(this, new String[]{
                "分段配速", "即时配速", "平均配速"
        });
        picker.setCycleDisable(true);
        picker.setLineVisible(true);
        // Defaults to 0, the first option, when nothing has been saved.
        int selected = App.gLoginPreferences.getInt(LoginPreferences.KEY_SPEED_TYPE,0);
        picker.setSelectedIndex(selected);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                App.gLoginPreferences.put(LoginPreferences.KEY_SPEED_TYPE,index);
                mSettingsAdapter.notifyItemChanged(7);
            }
        });

        picker.show();
    }
    private void initAdapter(){
        mSettingsAdapter = new SettingsAdapter(
                R.layout.personal_center_cell, R.layout.personalcenter_session_view, mDataList, this);
        mSettingsAdapter.openLoadAnimation();
        mSettingsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // No header view is added to the adapter, only a footer after the last row, so
                // these positions line up with the mDataList indexes from initData.
                switch (position){
                    case 1:
                        intent.setClass(SettingsActivity.this, HeartRateDeviceConnectActivity.class);
                        SettingsActivity.this.startActivity(intent);
                        break;
                    case 3:
                        selectSpeakFrequency();
                        break;
                    case 7:
                        selectSpeedType();
                        break;
                    case 10:
                        // Clearing is refused while a run is active, since it removes the saved
                        // offline run data.
                        if(App.isRunningStatus){
                            Toast.makeText(SettingsActivity.this,"请先结束当前跑步再清除",Toast.LENGTH_SHORT).show();
                        }else{
                            new MaterialDialog.Builder(SettingsActivity.this)
                                    .title("会删除您当前未保存的跑步记录，是否继续?")
                                    .positiveText("确定")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            //删除当前保存的runData
                                            App.gLoginPreferences.remove(LoginPreferences.KEY_OFFLINE_RUN_DATA);
                                            //删除当前保存的已绑定心率设备的白名单
                                            App.gLoginPreferences.remove(LoginPreferences.KEY_DEVICE_WHITE_LIST);
                                            //清除缓存
                                            String dbDir = Environment.getExternalStorageDirectory().getAbsolutePath();
                                            // The app's folder on external storage; it is removed
                                            // together with everything beneath it.
                                            dbDir += "/ReadyGo";
                                            File aFile = new File(dbDir);
                                            if (aFile.exists()) {
                                                // deleteDir's result is not checked, so the toast
                                                // below shows even when some files could not be
                                                // removed.
                                                deleteDir(aFile);
                                            }
                                            Toast.makeText(SettingsActivity.this,"已经清除缓存",Toast.LENGTH_SHORT).show();
                                        }
                                    })
                                    .negativeText("取消")
                                    .show();
                        }

                        break;
                    case 11:
                        JumpPermissionManagement.GoToSetting(SettingsActivity.this);
                        break;
                    case 12:
                        //检查版本更新
                        Beta.checkUpgrade();
                        break;
                }
            }
        });
        mSettingsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Inflated with no parent and added as the adapter's footer, so the logout button scrolls
        // after the last settings row.
        View footerView = getLayoutInflater().inflate(R.layout.settings_footer_view, null);
        final Button logoffBtn = footerView.findViewById(R.id.logoff_button);
        logoffBtn.setOnClickListener(new View.OnClickListener() { // 退出登录
            @Override
            public void onClick(View v) {
                // Logout is blocked while App.isRunningStatus is set; nothing is cleared in that
                // case.
                if(App.isRunningStatus){
                    Toast.makeText(SettingsActivity.this,"请先结束当前跑步",Toast.LENGTH_SHORT).show();
                }else{
                    // Clears the OkGo HTTP cache, then removes the stored phone, password,
                    // session, user id, heart-rate zone, user info, RongIM token, login status and
                    // the remaining login key.
                    CacheManager.getInstance().clear();
                    App.gLoginPreferences.remove(LoginPreferences.KEY_TELEPHONE);
                    App.gLoginPreferences.remove(LoginPreferences.KEY_PASSWORD);
                    App.gLoginPreferences.remove(LoginPreferences.KEY_SESSION);
                    App.gLoginPreferences.remove(LoginPreferences.KEY_USERID);
                    App.gLoginPreferences.remove(LoginPreferences.KEY_HEART_RATE_ZONE);
                    App.gLoginPreferences.remove(LoginPreferences.KEY_USER_INFO);
                    App.gLoginPreferences.remove(LoginPreferences.KEY_RONGCLOUD_TOKEN);
                    App.gLoginPreferences.remove(LoginPreferences.KEY_LOGIN_STATUS);
                    App.gLoginPreferences.remove(LoginPreferences.KEY_WECHART_INFO);

                    RongIM.getInstance().logout();

                    //友盟统计登出
                    MobclickAgent.reportError(SettingsActivity.this,App.gUserID + "->退出登录");
                    Intent intent = new Intent();
                    intent.setClass(SettingsActivity.this, LoginActivity.class);
                    SettingsActivity.this.startActivity(intent);
                    // overridePendingTransition takes effect only when called right after
                    // startActivity; this screen is not finished here.
                    SettingsActivity.this.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
                }

            }
        });
        mSettingsAdapter.addFooterView(footerView);
        settingsRecyclerView.setAdapter(mSettingsAdapter);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the action bar back arrow enabled in onCreate; finishing returns to the previous
        // screen, and other items get the default handling.
        switch (item.getItemId()){
            case android.R.id.home: // 标题栏返回键事件
                //处理标题栏的点击事件
                this.finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
