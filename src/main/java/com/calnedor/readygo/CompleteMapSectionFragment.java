/*
 * Shows a completed run's per-section entries as a vertical list. The host assigns mRunData first.
 * onCreateView then inflates the layout, binds the RecyclerView through ButterKnife and sets a
 * linear layout manager. It then calls initAdapter, which wraps the run's section entries in a
 * CompleteMapSessionAdapter. onDestroyView releases the bindings made in onCreateView, so each
 * view creation pairs with one unbind.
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
import com.calnedor.readygo.adapter.CompleteMapSessionAdapter;
import com.calnedor.readygo.entity.RunData;
import com.umeng.analytics.MobclickAgent;

public class CompleteMapSectionFragment extends Fragment {
	@BindView(R.id.complete_map_session_recyclerView)
	RecyclerView completeMapSessionRecyclerView;

	Unbinder unbinder;

	/**
	 * Must be assigned by the host before onCreateView runs, because initAdapter reads it only
	 * there; setting it later leaves the list without an adapter.
	 */
	public RunData mRunData;

	CompleteMapSessionAdapter mCompleteMapSessionAdapter;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_complete_map_section, container, false);
		// Fills completeMapSessionRecyclerView; the returned Unbinder is kept so onDestroyView can
		// clear that reference again.
		unbinder = ButterKnife.bind(this, view);

		completeMapSessionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

		initAdapter();
		return view;
	}

	/**
	 * 初始化列表
	 */
	private void initAdapter() {
		// With no run data, the missing value is reported to analytics along with the user ID and
		// the method returns early, so the RecyclerView gets no adapter and shows nothing.
		if (mRunData == null) {
			MobclickAgent.reportError(getContext(), App.gUserID + "->CompleteMapSectionFragment中mRunData为空");
			return;
		}
		// The adapter receives the fragment itself as well as the run's section entries.
		mCompleteMapSessionAdapter = new CompleteMapSessionAdapter(mRunData.getDp_run_section_entries(), this);
		mCompleteMapSessionAdapter.openLoadAnimation();
		mCompleteMapSessionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

			}
		});
		mCompleteMapSessionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

			}
		});

		completeMapSessionRecyclerView.setAdapter(mCompleteMapSessionAdapter);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the bound view reference once the view is destroyed, since the fragment object can
		// outlive its view.
		unbinder.unbind();
	}
}
