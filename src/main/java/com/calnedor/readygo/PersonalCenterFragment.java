package com.calnedor.readygo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnedor.readygo.adapter.PersonalCenterAdapter;
import com.calnedor.readygo.entity.PersonalCenterData;
import com.calnedor.readygo.entity.PersonalCenterSection;
import com.calnedor.readygo.entity.PersonalInfoData;
import com.calnedor.readygo.preferences.LoginPreferences;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.ArrayList;

public class PersonalCenterFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.personal_center_recyclerView)
    RecyclerView personalCenterRecyclerView;

    private ArrayList<PersonalCenterSection> mDataList;
    private PersonalCenterAdapter mPersonalCenterAdapter;
    private View headerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_personal_center, container, false);

        unbinder = ButterKnife.bind(this, view);

        initData();

        personalCenterRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initAdapter();

        return view;
    }

    private void initData() {
        mDataList = new ArrayList<>();

        for(int i = 0; i < 8; i++){
            if(i == 0 || i == 4 || i == 6){
                mDataList.add(new PersonalCenterSection(true, ""));
            }else{
                PersonalCenterData itemData = new PersonalCenterData();

                switch (i){
                    case 1:
                        itemData.setTitle("跑步记录");
                        mDataList.add(new PersonalCenterSection(itemData));
                        break;
                    case 2:
                        itemData.setTitle("最好成绩");
                        mDataList.add(new PersonalCenterSection(itemData));
                        break;
                    case 3:
                        itemData.setTitle("训练区间");
                        mDataList.add(new PersonalCenterSection(itemData));
                        break;
                    case 5:
                        itemData.setTitle("设置");
                        mDataList.add(new PersonalCenterSection(itemData));
                        break;
                    case 7:
                        itemData.setTitle("多跑客服");
                        mDataList.add(new PersonalCenterSection(itemData));
                        break;
                }
            }
        }
    }

    private void initAdapter() {
        mPersonalCenterAdapter = new PersonalCenterAdapter(R.layout.personal_center_cell, R.layout.personalcenter_session_view, mDataList);
        mPersonalCenterAdapter.openLoadAnimation();

        mPersonalCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent();

                switch (position){
                    case 1:
                        intent.setClass(getContext(), RunHistoryActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(getContext(), BestRecordActivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        intent.setClass(getContext(), TrainingIntervalActivity.class);
                        startActivity(intent);
                        break;
                    case 5:
                        intent.setClass(getContext(), SettingsActivity.class);
                        startActivity(intent);
                        break;
                    case 7:

                        CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder()
                                .nickName("Android用户")  // 昵称
                                .build();

                        RongIM.getInstance().startCustomerServiceChat(getActivity(), "YOUR_CUSTOMER_SERVICE_ID", "多跑客服", csInfo);
                        break;
                }

            }
        });

        mPersonalCenterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        headerView = getLayoutInflater(null).inflate(R.layout.personalinfo_head_view, null);

        TextView nameTextView = headerView.findViewById(R.id.updateHead_textView);
        CircleImageView headImageView = headerView.findViewById(R.id.updateHead_imgView);

        String personInfo = App.gLoginPreferences.getString(LoginPreferences.KEY_USER_INFO,null);
        if(personInfo != null){
            PersonalInfoData mPersonalInfoData = JSON.parseObject(personInfo, PersonalInfoData.class);
            String imageUrl = "https://www.runapp.example/" + "web/public_files/" + mPersonalInfoData.getHead_img();

            Picasso.with(headImageView.getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.default_icon)
                    .into(headImageView);

            nameTextView.setText(mPersonalInfoData.getNick_name());
        }

        headImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), PersonalInformationActivity.class);
                startActivityForResult(intent, 0);
            }
        });

        mPersonalCenterAdapter.addHeaderView(headerView);

        personalCenterRecyclerView.setAdapter(mPersonalCenterAdapter);
    }

    public void onRefresh(){
        String personInfo = App.gLoginPreferences.getString(LoginPreferences.KEY_USER_INFO,null);
        if(personInfo != null){
            TextView nameTextView = headerView.findViewById(R.id.updateHead_textView);
            CircleImageView headImageView = headerView.findViewById(R.id.updateHead_imgView);

            PersonalInfoData mPersonalInfoData = JSON.parseObject(personInfo, PersonalInfoData.class);
            String imageUrl = "https://www.runapp.example/" + "web/public_files/" + mPersonalInfoData.getHead_img();

            Picasso.with(headImageView.getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.default_icon)
                    .into(headImageView);

            nameTextView.setText(mPersonalInfoData.getNick_name());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(resultCode){
            case 0:
                onRefresh();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
