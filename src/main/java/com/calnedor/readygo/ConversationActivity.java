/*
 * Shows a chat conversation screen titled from the launching intent's data URI, and registers a
 * RongIM click listener that turns tapped text messages carrying a JSON extra into navigation. A
 * run-share extra (type 2) is saved as a RunData JSON file on the first SD card path before
 * RunCompleteActivity opens. A training-plan extra (type 3) opens TrainingPlanDetailActivity with
 * the plan id chosen for the current user. The Up button closes the screen.
 */
package com.calnedor.readygo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.calnedor.readygo.entity.RunData;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.umeng.socialize.utils.Log;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The intent must carry a data URI, because getData() is dereferenced unchecked; a URI
        // without a "title" query parameter gives a null title.
        String title = getIntent().getData().getQueryParameter("title");
        this.setTitle(title);

        // The listener is set through a static RongIM method, so it stays registered beyond this
        // activity and its callbacks keep a reference to ConversationActivity.this for starting
        // activities and showing toasts.
        RongIM.setConversationBehaviorListener(new RongIM.ConversationBehaviorListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                // Only TextMessage content is examined; any other message type goes straight to
                // the final return false.
                if (message.getContent() instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) message.getContent();
                    Log.v("tag", "点击消息" + textMessage.getExtra() + textMessage.getContent());
                    JSONObject jsonObject = JSONObject.parseObject(textMessage.getExtra());
                    // plain text messages carry no extra payload
                    if (jsonObject == null) {
                        return false;
                    }
                    // getIntValue yields 0 when "type" is absent, so such extras match neither
                    // branch and nothing happens.
                    int type = jsonObject.getIntValue("type");
                    if (type == 2) {
                        //运动分享类型
                        String runId = jsonObject.getString("id");
                        String time = jsonObject.getString("time");
                        int maxHeartRate = jsonObject.getIntValue("maxHeartRate");
                        // Only these four fields of RunData are filled; the type is fixed at 3
                        // whatever the shared run was.
                        RunData runData = new RunData();
                        runData.setStart_time(time);
                        runData.setType(3);
                        runData.setId(runId);
                        runData.setMax_heart_rate(maxHeartRate);
                        Intent intent = new Intent();
                        intent.setClass(ConversationActivity.this, RunCompleteActivity.class);
                        intent.putExtra("run_history_id_key", runId);
                        intent.putExtra("is_local_run_data_key", false);//是否从服务器获取历史数据
                        // Without an enabled SD card nothing is written and RunCompleteActivity is
                        // not started; only the toast appears.
                        if (SDCardUtils.isSDCardEnable()) {
                            //设置历史数据后直接跳转
                            List<String> filePaths = SDCardUtils.getSDCardPaths();
                            // The file lands in a ReadyGo folder under the first reported SD card
                            // path, named after the LoginPreferences key with ".txt" appended, and
                            // is overwritten on each tap.
                            String filePath = filePaths.get(0) + "/ReadyGo/" + LoginPreferences.KEY_TEMP_RUNDATA_FOR_INTENT + ".txt";
                            // The write's return value is ignored, so the activity starts even if
                            // the file could not be written.
                            FileIOUtils.writeFileFromString(filePath, JSON.toJSONString(runData));
                            intent.putExtra("run_data_key", true);
                            startActivity(intent);
                        } else {
                            Toast.makeText(ConversationActivity.this, "请您打开SD卡访问权限!!!", Toast.LENGTH_SHORT).show();
                        }
                    } else if (type == 3) {
                        //训练计划
                        int distance = jsonObject.getInteger("distance");
                        String planCreator = jsonObject.getString("creater");
                        String planIds = jsonObject.getString("planIds");
                        // planIds is a JSON string nested inside the extra, mapping upper-cased
                        // user ids to plan ids; e.g. {"AB12":"p7"} gives "p7" for user "ab12", and
                        // null if the current user has no entry.
                        JSONObject planObj = JSONObject.parseObject(planIds);
                        Intent intent = new Intent();
                        intent.setClass(ConversationActivity.this, TrainingPlanDetailActivity.class);
                        intent.putExtra("title_key", distance + "公里训练计划");
                        intent.putExtra("plan_id_key", planObj.getString(App.gUserID.toUpperCase()));
                        intent.putExtra("plan_creator_id_key", planCreator);
                        startActivity(intent);
                    }


                }
                // Both branches still return false after starting an activity.
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s) {

                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {

                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            // The Up arrow enabled in onCreate just finishes this activity; other menu items go to
            // the superclass.
            case android.R.id.home:
                this.finish();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }
}
