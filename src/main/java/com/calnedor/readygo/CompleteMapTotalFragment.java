/*
 * Lists eleven fixed summary metric labels for a completed run in a vertical RecyclerView.
 * onCreateView inflates the layout, binds the RecyclerView and builds the label list. It then sets
 * a linear layout manager and calls initAdapter, which wraps that list in a
 * CompleteMapTotalAdapter. The list must exist before initAdapter runs. mRunData is a public field
 * for the host to set, but no method here reads it.
 */
package com.calnedor.readygo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnedor.readygo.adapter.CompleteMapTotalAdapter;
import com.calnedor.readygo.entity.RunData;

import java.util.Arrays;
import java.util.List;

public class CompleteMapTotalFragment extends Fragment {
	@BindView(R.id.complete_map_total_recyclerView)
	RecyclerView completeMapTotalRecyclerView;

	Unbinder unbinder;

	public RunData mRunData;

	private List<String> mDataList;

	CompleteMapTotalAdapter mCompleteMapTotalAdapter;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_complete_map_total, container, false);
		unbinder = ButterKnife.bind(this, view);

		// Fixed-size list from Arrays.asList, so items can be replaced but adding or removing one
		// throws. The labels are average pace, average speed, top speed, average and top heart
		// rate, cadence, stride, total ascent, total descent, moving time and elapsed time.
		mDataList = Arrays.asList("平均配速", "平均速度", "最高速度", "平均心率", "最高心率", "步频", "步幅", "累计爬升", "累计下降", "移动时间", "经过时间");

		completeMapTotalRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

		initAdapter();

		return view;
	}

	public void refreshData() {

	}

	/**
	 * 初始化列表
	 */
	private void initAdapter() {
		// Needs mDataList to be assigned already, which onCreateView does just before calling
		// this; the fragment itself is passed along too.
		mCompleteMapTotalAdapter = new CompleteMapTotalAdapter(mDataList, this);
		mCompleteMapTotalAdapter.openLoadAnimation();
		mCompleteMapTotalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

			}
		});
		mCompleteMapTotalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

			}
		});

		completeMapTotalRecyclerView.setAdapter(mCompleteMapTotalAdapter);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the RecyclerView reference; the binding throws if it is unbound a second time.
		unbinder.unbind();
	}
}
