/*
 * Holds the stock, the requested count and the term-to-date count for one item, plus the line's
 * claim state and a choose flag used only in the UI. The same object is shown in the list and then
 * sent, so which id matters depends on whether a claim is being created or an existing line's
 * state is being changed.
 */
package com.calnovo.work.bean;

/**
 * 申领物品实体类，既是物品列表的一项，也是提交申领/修改状态时的一条明细
 */
public class CreateClaim {
    private int goodsId;// 物品id，新建申领时据此找到物品
    private int detailId;// 申领明细id，修改状态时据此找到明细
    private String goodsName;// 物品名称
    private int quantity;// 库存
    private int claimCount;// 申领数量
    private int totalCount;// 本学期已申领数量
    private int claimState;// 物品状态(0.已取消 1.已领取 2.未处理 3：待领取)
    private boolean choose;// 是否被选中，只在界面使用

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getClaimCount() {
        return claimCount;
    }

    /**
     * Stored as given, with no check against quantity or totalCount.
     */
    public void setClaimCount(int claimCount) {
        this.claimCount = claimCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the raw code. Note that 0 means cancelled and is also the default of a field that
     * was never set.
     */
    public int getClaimState() {
        return claimState;
    }

    public void setClaimState(int claimState) {
        this.claimState = claimState;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
