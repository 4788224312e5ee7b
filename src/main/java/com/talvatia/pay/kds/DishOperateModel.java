/*
 * Carries one dish line's quantities per stage (start, pei, waiting to make, waiting to transfer,
 * completed) plus the amounts of a pending change, keyed by getKey. The two constructors differ
 * only in the free-dish flag. That flag is stored as the string "1" or "0" and read back by
 * isZengDish; canPrint follows the same string convention.
 */
package com.talvatia.pay.kds;

import com.talvatia.pay.saas.model.BaseModel;

public class DishOperateModel extends BaseModel {
    public String dishName;  //菜品名称
    public long detailNo;  //收银系统内商品对应id
    public String thirdDetailNo;  //第三方商品id
    /**
     * Any value other than "1", null included, reads as false in isZengDish.
     */
    public String freeDish = "0";  //是否赠菜，0：正品 1：赠品
    public double dishStartCount;//商品总数
    public double dishPeiCount;//配菜数（待配）
    public double dishWaitMakeCount;//待制作数
    public double dishWaitTranferCount;//待传菜数
    public double dishCompleteCount;//已传菜数
    /**
     * Any value other than "1", null included, makes isSupportPrint false.
     */
    public String canPrint="1"; //是否可打印小票 0 不可 1 可
    public int overTimeSeconds=0;//超时时间 单位 秒
    //当前修改数量
    public double currentChangeCount = 0;
    //当前剩余数量
    public double currentRemainingCount = 0;

    public boolean isZengDish() {
        return "1".equals(freeDish);
    }

    public boolean isSupportPrint() {
        return "1".equals(canPrint);
    }

    /**
     * Same as the full constructor with isFreeDish false, so freeDish ends up "0".
     */
    public DishOperateModel(String dishName, long detailNo, String thirdDetailNo, double dishStartCount, double dishPeiCount, double dishWaitMakeCount, double dishWaitTranferCount, double dishCompleteCount) {
        this(dishName, detailNo, thirdDetailNo, dishStartCount, dishPeiCount, dishWaitMakeCount, dishWaitTranferCount, dishCompleteCount, false);
    }
    /**
     * canPrint, overTimeSeconds, currentChangeCount and currentRemainingCount are not parameters
     * and keep their initializer values.
     */
    public DishOperateModel(String dishName, long detailNo, String thirdDetailNo, double dishStartCount,
                            double dishPeiCount, double dishWaitMakeCount, double dishWaitTranferCount,
                            double dishCompleteCount,boolean isFreeDish) {
        super();
        this.dishName = dishName;
        this.detailNo = detailNo;
        this.thirdDetailNo = thirdDetailNo;
        this.dishStartCount = dishStartCount;
        this.dishPeiCount = dishPeiCount;
        this.dishWaitMakeCount = dishWaitMakeCount;
        this.dishWaitTranferCount = dishWaitTranferCount;
        this.dishCompleteCount = dishCompleteCount;
        this.freeDish = isFreeDish ? "1" : "0";
    }

    /**
     * Joins both ids with an underscore. For example, detailNo 1024 and thirdDetailNo "A7" give
     * "1024_A7", and a null thirdDetailNo gives "1024_null".
     */
    public String getKey(){
        return detailNo+"_"+thirdDetailNo;
    }

    @Override
    public String toString() {
        return "DishOperateModel{" +
                "dishName='" + dishName + '\'' +
                ", detailNo=" + detailNo +
                ", thirdDetailNo='" + thirdDetailNo + '\'' +
                ", freeDish='" + freeDish + '\'' +
                ", dishStartCount=" + dishStartCount +
                ", dishPeiCount=" + dishPeiCount +
                ", dishWaitMakeCount=" + dishWaitMakeCount +
                ", dishWaitTranferCount=" + dishWaitTranferCount +
                ", dishCompleteCount=" + dishCompleteCount +
                ", currentChangeCount=" + currentChangeCount +
                ", currentRemainingCount=" + currentRemainingCount +
                '}';
    }
}
