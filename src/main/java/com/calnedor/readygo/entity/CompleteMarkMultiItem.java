/*
 * List entity for a multi-type adapter: getItemType returns whatever setItemType stored. Each item
 * can carry an evaluation bean, a self-evaluation bean or rank data as payload, each set
 * independently of the type.
 */
package com.calnedor.readygo.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CompleteMarkMultiItem implements MultiItemEntity {
    /**
     * Six type codes, 1 to 6, in cell and content pairs. A fresh item has itemType 0, which
     * matches none of them until setItemType is called.
     */
    public static final int RankCellType = 1;
    public static final int RankContentCellType = 2;
    public static final int StudentCellType = 3;
    public static final int StudentContentCellType = 4;
    public static final int CoachCellType = 5;
    public static final int CoachContentCellType = 6;

    private int itemType;
    /**
     * Payload fields are unchecked; each getter returns null unless its setter was called for this
     * item.
     */
    private RunData.DpEvaluationBean evaluationBean;
    private RunData.DpEvaluationSelfBean evaluationSelfBean;
    private CompletePlanRankData planRankData;

    public void setItemType(int itemType) {

        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setEvaluationBean(RunData.DpEvaluationBean evaluationBean) {
        this.evaluationBean = evaluationBean;
    }

    public RunData.DpEvaluationBean getEvaluationBean() {
        return evaluationBean;
    }

    public void setEvaluationSelfBean(RunData.DpEvaluationSelfBean evaluationSelfBean) {
        this.evaluationSelfBean = evaluationSelfBean;
    }

    public RunData.DpEvaluationSelfBean getEvaluationSelfBean() {
        return evaluationSelfBean;
    }

    public void setCompletePlanRankData(CompletePlanRankData planRankData) {
        this.planRankData = planRankData;
    }

    public CompletePlanRankData getPlanRankData() {
        return planRankData;
    }
}
