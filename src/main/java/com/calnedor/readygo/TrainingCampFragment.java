/*
 * Switches one container between two MyTrainingCampFragment children, current courses and history,
 * which differ only in the status set on the second. onCreateView shows the first; showMyCamps and
 * showHistoryCamps may be called later to flip between them. setTabSelection creates and adds a
 * child only the first time it is selected and afterwards only hides or shows it. The two fields
 * are therefore the state it shares across calls, and each child keeps its own state while the
 * other is visible.
 */
package com.calnedor.readygo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 训练营页：在同一个FrameLayout中切换"我的训练营"和"历史训练营"，两页都是MyTrainingCampFragment
 */
public class TrainingCampFragment extends Fragment {

    /**
     * Each field stays null until its page is first selected; setTabSelection reads null as "add",
     * and anything else as "show".
     */
    public MyTrainingCampFragment mMyTrainingCampFragment;
    public MyTrainingCampFragment mHistoryTrainingCampFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_training_camp, container, false);

        // Queues the first child on the child manager; the container it targets is inside the view
        // returned just below.
        showMyCamps();

        return view;
    }

    public void showMyCamps() {
        setTabSelection(0);
    }

    public void showHistoryCamps() {
        setTabSelection(1);
    }

    // 子fragment首次显示时创建，之后只隐藏和显示
    private void setTabSelection(int index) {
        // Hides every child already created before showing one, so only the selected child stays
        // visible after the commit.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (mMyTrainingCampFragment != null) {
            transaction.hide(mMyTrainingCampFragment);
        }
        if (mHistoryTrainingCampFragment != null) {
            transaction.hide(mHistoryTrainingCampFragment);
        }

        // Any index other than 0 selects the history page, so 1 and also -1 or 5 all land there.
        if (index == 0) {
            if (mMyTrainingCampFragment == null) {
                mMyTrainingCampFragment = new MyTrainingCampFragment();
                transaction.add(R.id.training_camp_framenLayout, mMyTrainingCampFragment);
            } else {
                transaction.show(mMyTrainingCampFragment);
            }
        } else {
            if (mHistoryTrainingCampFragment == null) {
                mHistoryTrainingCampFragment = new MyTrainingCampFragment();
                // Set before the transaction commits, so the value is in place before the child's
                // lifecycle callbacks run.
                mHistoryTrainingCampFragment.status = "history";
                transaction.add(R.id.training_camp_framenLayout, mHistoryTrainingCampFragment);
            } else {
                transaction.show(mHistoryTrainingCampFragment);
            }
        }

        // commit is applied asynchronously, and calling it after the host's state has been saved
        // throws an IllegalStateException.
        transaction.commit();
    }
}
