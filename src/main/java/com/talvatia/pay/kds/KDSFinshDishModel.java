/*
 * Holds one order line as shown on the kitchen display, with its ordered quantity split across
 * stage counters from started through pei, waiting to make and waiting to transfer to completed.
 * Plain getters and setters expose the counts, while checkCount applies a new quantity. It first
 * saves a copy of the old record under a _split key, then refits the stage counts to the new total
 * and persists both through SqliteProductManager. syncStatus follows completion through
 * refreshSyncStatus. getPrintKey and getOrderNoKey build string keys from the internal and
 * third-party numbers.
 */
package com.talvatia.pay.kds;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.annotations.Expose;

import java.util.Calendar;
import java.util.Date;

public class KDSFinshDishModel extends DishRportModel

{
    /**
     * Database row id; getId returns it, and a clone leaves it at 0.
     */
    private long tableId; // 主键
    /**
     * 唯一编号
     */
    private long detailNo;

    private String thirdDetailNo;

    private String createTime = "";
    private String kdsSn = "";
    public String deskName = "";
    public String printHost = "";

    /**
     * Both product fields are marked so that Gson, when it honours Expose annotations, neither
     * writes nor reads them.
     */
    @Expose(deserialize = false, serialize = false)
    public OrderProductModel productModel = null;
    @Expose(deserialize = false, serialize = false)
    public ProductModel productModell = null;
    public String goodsName = "";

    /**
     * 最原始的数量
     */
    public double goodsNumber = 0;

    /**上架打印  上架菜品数量*/
    private double dishStartCount = 0;

    /** 已结打印  完成配菜个数*/
    private double dishPeiCount = 0;

    /** 制作打印  完成制作*/
    private double dishWaitMakeCount = 0;

    /** 传菜打印 完成传菜*/
    private double dishWaitTranferCount = 0;

    /** 已完成数量*/
    private double dishCompleteCount = 0;

    /** 已上菜*/
    public double currentHuaDishCount;

    private long orderNo;
    /**
     * 第三方平台的订单号
     */
    private String thirdOrderNo;

    /**
     * 包间  备注调味料等
     */
    private String dishMeno = "";

    /**
     * KDS 备注信息
     */
    private String pckDishMeno = "";

    private long goodsId = 0;

    private String weighGoods = "0";

    /**
     * checkCount resets this to SYNC_STATUS_NONE, and refreshSyncStatus promotes a finished line
     * to SYNC_STATUS_PENDING.
     */
    private int syncStatus = 0;//状态 0：未完成  1：待同步  2：已同步

    // 称重单位对应的中文单位
    public String stockZhUnit;

    // 操作日志
    public String operateLog;



    public static final int SYNC_STATUS_NONE = 0;
	public static final int SYNC_STATUS_PENDING = 1;
	public static final int SYNC_STATUS_SYNCED = 2;

    public boolean isWeighGoods() {
        // Only the exact string "1" counts; the default "0", null or any other value gives false.
        return "1".equals(weighGoods) ? true : false;
    }

    public String getWeighGoods() {
        return weighGoods;
    }

    public void setWeighGoods(String weighGoods) {
        this.weighGoods = weighGoods;
    }

    /**
     * 当前修改过的量
     */
    @Expose
    public double currentChangeCount = 0;
	/**
	 * 上次打印 剩下的量
	 */
    @Expose
	public double currentRemainingCount = 0;
    public KDSFinshDishModel() {
    }

    @Expose
    public String printType = "00";

    public boolean isPrintTypeOrder(){
        // True for the default "00"; null or any other value gives false.
        return "00".equals(printType)?true:false;
    }

    /**
     * Stamps createTime and saveTm with the current time and stores an empty or null third-party
     * detail or order number as null.
     */
    public KDSFinshDishModel(long detailNo, String thirdDetailNo, String goodsName, String pkgParentDetailNo, String pkgName, long pOrderNo, String thirdOrderNo,
                             double goodsNumber, String deskName) {
        this.detailNo = detailNo;
        this.createTime = DateUtil.getCurrentDateTimeStr();
        if (!TextUtils.isEmpty(thirdDetailNo)) {
            this.thirdDetailNo = thirdDetailNo;
        } else {
            this.thirdDetailNo = null;
        }
        this.goodsName = goodsName;
        this.pkgName = pkgName;
        this.pkgParentDetailNo = pkgParentDetailNo;
        this.orderNo = pOrderNo;
        if (!TextUtils.isEmpty(thirdOrderNo)) {
            this.thirdOrderNo = thirdOrderNo;
        } else {
            this.thirdOrderNo = null;
        }
        this.goodsNumber = goodsNumber;
        this.saveTm = Calendar.getInstance().getTime();
        this.deskName = deskName;
    }

    /**
     * 判断 是否为 套餐
     */
    public boolean isPkg() {
        // Any pkgName other than the empty string, including null, makes the line count as a
        // package.
        return !"".equals(pkgName);
    }

    /**
     * 判断 是否为 套餐内子商品
     */
    public boolean isPkgSubDish() {
        // Needs both a package name and a parent detail number; a package header with an empty
        // pkgParentDetailNo is a package but not a sub-dish.
        return isPkg() && !"".equals(pkgParentDetailNo);
    }

    public double getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(double goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    private Date saveTm;

    public Date getSaveTm() {
        return saveTm;
    }

    public void setSaveTm(Date saveTm) {
        this.saveTm = saveTm;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getThirdDetailNo() {
        return thirdDetailNo;
    }

    public void setThirdDetailNo(String thirdDetailNo) {
        this.thirdDetailNo = thirdDetailNo;
    }

    public String getPckDishMeno() {
        return pckDishMeno;
    }

    public void setPckDishMeno(String pckDishMeno) {
        this.pckDishMeno = pckDishMeno;
    }

    /**
     * Joins a positive orderNo and a non-empty thirdOrderNo, e.g. 1001 and "T9" give "1001T9";
     * with neither the key is the empty string.
     */
    public String getOrderNoKey() {
        StringBuilder pkey = new StringBuilder();
        if (orderNo > 0) {
            pkey.append(orderNo);
        }
        if (!TextUtils.isEmpty(thirdOrderNo)) {
            pkey.append(thirdOrderNo);
        }
        return pkey.toString();
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }


    public boolean isDishHasFinish() {
    	// Compares completed against ordered quantity, so a line with goodsNumber 0 always counts
    	// as finished.
    	return dishCompleteCount>=goodsNumber;
    }
    public double getDishStartCount() {
        return dishStartCount;
    }

    public void setDishStartCount(double dishStartCount) {
       this.dishStartCount = dishStartCount;
    }

    public double getDishPeiCount() {
        return dishPeiCount;
    }

    public void setDishPeiCount(double dishPeiCount) {
        this.dishPeiCount = dishPeiCount;
    }

    public double getDishCompleteCount() {
        // A negative stored value is clamped to 0 and written back, so reading this also corrects
        // the field.
        if (dishCompleteCount <= 0) {
            dishCompleteCount = 0;
        }
        return dishCompleteCount;
    }

    public void setDishCompleteCount(double dishCompleteCount) {
        this.dishCompleteCount = dishCompleteCount;
    }

    public double getDishWaitTranferCount() {
        return dishWaitTranferCount;
    }

    public void setDishWaitTranferCount(double dishWaitTranferCount) {
        this.dishWaitTranferCount = dishWaitTranferCount;
    }

    public double getDishWaitMakeCount() {
        return dishWaitMakeCount;
    }

    public void setDishWaitMakeCount(double dishWaitMakeCount) {
        this.dishWaitMakeCount = dishWaitMakeCount;
    }

    public double getUnCompleteDishNum() {
        // Reads the raw field rather than the clamped getter; the result goes below zero when
        // dishCompleteCount exceeds goodsNumber.
        return goodsNumber-dishCompleteCount;
    }


    /**
     * Built like getOrderNoKey, from detailNo and thirdDetailNo, e.g. 12 and "A" give "12A". A
     * split copy made by checkCount has detailNo 0, so its key is just its _split thirdDetailNo.
     */
    public String getPrintKey() {

        StringBuilder pkey = new StringBuilder();
        if (detailNo > 0) {
            pkey.append(detailNo);
        }
        if (!TextUtils.isEmpty(thirdDetailNo)) {
            pkey.append(thirdDetailNo);
        }
        return pkey.toString();
    }

    /**
     * 套餐批量数据 主菜品ID
     */
    private String pkgParentDetailNo = "";
    /**
     * 套餐名称
     */
    private String pkgName = "";

    public String getPkgParentDetailNo() {
        return pkgParentDetailNo;
    }

    public void setPkgParentDetailNo(String pkgParentDetailNo) {
        this.pkgParentDetailNo = pkgParentDetailNo;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public double getCurrentHuaDishCount() {
        return currentHuaDishCount;
    }


    public void setCurrentHuaDishCount(double currentHuaDishCount) {
        // 限制在 0 与商品数量之间
        if (currentHuaDishCount < 0) {
            currentHuaDishCount = 0;
        } else if (currentHuaDishCount > goodsNumber && goodsNumber > 0) {
            currentHuaDishCount = goodsNumber;
        }
        this.currentHuaDishCount = currentHuaDishCount;
    }

    public String getDishMeno() {
        return dishMeno;
    }

    public void setDishMeno(String dishMeno) {
        this.dishMeno = dishMeno;
    }

    public String getDeskName() {
        return deskName;
    }

    public void setDeskName(String deskName) {
        this.deskName = deskName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getKdsSn() {
        return kdsSn;
    }

    public void setKdsSn(String kdsSn) {
        this.kdsSn = kdsSn;
    }

    @Override
    public long getId() {
        return tableId;
    }

    /**
     * 检查数据是否有变化
     */
    public void checkCount(double newCount, StringBuffer buffer, boolean isPrint) {
        // When the new count equals the current one exactly, nothing happens, not even a save.
        if (this.getGoodsNumber() != newCount) {
            // The copy is taken before any field changes, so it records the old quantity and stage
            // counts.
            KDSFinshDishModel logModel = this.clone();
            String saveKey = "";
            // A detailNo above 100 is used for the key first, e.g. 250 gives "250_split";
            // otherwise a non-empty thirdDetailNo is used, and with neither no copy is saved.
            if (logModel.detailNo > 100) {
                saveKey = logModel.detailNo + "_split";
            } else if (!TextUtils.isEmpty(logModel.thirdDetailNo)) {
                saveKey = logModel.thirdDetailNo + "_split";
            }

            if (!TextUtils.isEmpty(saveKey)) {
                // Clearing detailNo and putting the _split key in thirdDetailNo gives the copy a
                // print key of its own instead of the original's.
                logModel.detailNo = 0;
                logModel.thirdDetailNo = saveKey;
                logModel.setDishMeno(I18nUtils.getString(com.talvatia.pay.saas.db.R.string.lin_shi_shu_ju));
                if (null != buffer) {
                    DeviceLogUtils.packageLog(buffer, "checkCount   ===========\n 缓存拆分的商品 原数据  缓存 saveKey " + saveKey + "   newModel: " + logModel.toString());
                } else {
                    XLog.i("checkCount   ===========\n 缓存拆分的商品 原数据  缓存 saveKey " + saveKey + "   newModel: " + logModel.toString() + " \n\n ");
                }

                // 缓存数据
                SqliteProductManager.getInstance().saveOrUpdateKDSFinshDishModel(logModel);
            }
            if (null != buffer) {
                DeviceLogUtils.packageLog(buffer, "checkCount ===========\n商品数量有变化     name: " +
                        "" + goodsName + "  原来的数量： " +
                        goodsNumber + "  新数量： " + newCount + " 原数据 ： " +
                        " " + toString());
            } else {
                XLog.i("checkCount ===========\n商品数量有变化     name: " +
                        "" + goodsName + "  原来的数量： " +
                        goodsNumber + "  新数量： " + newCount + " 原数据 ： " +
                        " " + toString());
            }
            // From here newCount is reused as the amount still left to hand out to the stages.
            goodsNumber = newCount;
            this.syncStatus = SYNC_STATUS_NONE;

            // Stages are filled from the most advanced down: completed, waiting to transfer,
            // waiting to make, pei, and the rest goes to started. A stage that takes the whole
            // remainder zeroes every stage after it. E.g. goodsNumber 5 with each stage at 1 and
            // newCount 3: completed keeps 1, leaving 2; transfer keeps 1, leaving 1; waitMake 1 >=
            // 1 keeps 1, so pei and started become 0.
            if (dishCompleteCount >= newCount) {
                dishCompleteCount = newCount;
                dishStartCount = 0;
                dishPeiCount = 0;
                dishWaitMakeCount = 0;
                dishWaitTranferCount = 0;
            } else {
                newCount = newCount - dishCompleteCount;
                if (dishWaitTranferCount >= newCount) {// 待传菜
                    dishWaitTranferCount = newCount;
                    dishStartCount = 0;
                    dishPeiCount = 0;
                    dishWaitMakeCount = 0;
                } else {
                    newCount = newCount - dishWaitTranferCount;
                    if (dishWaitMakeCount >= newCount) {// 待制作
                        dishWaitMakeCount = newCount;
                        dishPeiCount = 0;
                        dishStartCount = 0;
                    } else {
                        newCount = newCount - dishWaitMakeCount;
                        if (dishPeiCount >= newCount) {// 配菜
                            dishPeiCount = newCount;
                            dishStartCount = 0;
                        } else {
                            newCount = newCount - dishPeiCount;
                            // Started takes the whole remainder even if it held less; newCount 10
                            // with every other stage at 1 sets dishStartCount to 6.
                            dishStartCount = newCount;
                        }
                    }
                }
            }

            if(null!=buffer){
                DeviceLogUtils.packageLog(buffer, "checkCount  商品数量有变化     name: " +
                        "" + goodsName + " 新数据 ： " +
                        " " + toString() + "  \n=====\n ");
            } else {
                XLog.i( "checkCount  商品数量有变化     name: " +
                        "" + goodsName + " 新数据 ： " +
                        " " + toString() + "  \n=====\n ");
            }

            // Without isPrint the status stays at SYNC_STATUS_NONE as set above, even if the line
            // is now finished.
            if (isPrint) {
                refreshSyncStatus();
            }
            // 缓存数据
            SqliteProductManager.getInstance().saveOrUpdateKDSFinshDishModel(this);
        }
    }


    @Override
    public KDSFinshDishModel clone() {
        // The constructor gives the copy a fresh createTime. tableId, kdsSn, goodsId, pckDishMeno,
        // printHost, weighGoods, printType and syncStatus are not carried over, so they keep their
        // defaults; saveTm is then overwritten with the original's.
        KDSFinshDishModel newModel = new KDSFinshDishModel(detailNo, thirdDetailNo, goodsName, pkgParentDetailNo, pkgName,
                orderNo, thirdOrderNo, goodsNumber, deskName);

        newModel.setDishStartCount(dishStartCount);
        newModel.stockZhUnit = stockZhUnit;
        newModel.currentHuaDishCount = currentHuaDishCount;
        newModel.setDishWaitMakeCount(dishWaitMakeCount);
        newModel.setDishWaitTranferCount(getDishWaitTranferCount());
        newModel.setDishPeiCount(dishPeiCount);
        newModel.setDishCompleteCount(dishCompleteCount);
        newModel.setDishMeno(dishMeno);
        newModel.setSaveTm(saveTm);
        return newModel;
    }

    @Override
    public String toString() {
        return "KDSFinshDishModel{" +
                "tableId=" + tableId +
                ", detailNo=" + detailNo +
                ", thirdDetailNo='" + thirdDetailNo + '\'' +
                ", saveTm=" + saveTm +
                ", kdsSn='" + kdsSn + '\'' +
                ", deskName='" + deskName + '\'' +
                ", printHost='" + printHost + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsNumber=" + goodsNumber +
                ", dishStartCount=" + dishStartCount +
                ", dishPeiCount=" + dishPeiCount +
                ", dishWaitMakeCount=" + dishWaitMakeCount +
                ", dishWaitTranferCount=" + dishWaitTranferCount +
                ", dishCompleteCount=" + dishCompleteCount +
                ", currentHuaDishCount=" + currentHuaDishCount +
                ", orderNo=" + orderNo +
                ", thirdOrderNo='" + thirdOrderNo + '\'' +
                ", dishMeno='" + dishMeno + '\'' +
                ", pckDishMeno='" + pckDishMeno + '\'' +
                ", goodsId=" + goodsId +
                ", weighGoods='" + weighGoods + '\'' +
                ", stockZhUnit='" + stockZhUnit + '\'' +
                ", printType='" + printType + '\'' +
                ", pkgParentDetailNo='" + pkgParentDetailNo + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", syncStatus=" + syncStatus +
                '}';
    }


    /**
     * A short form listing only four stage counts, without names or keys.
     */
    public String toReportString() {
        return "KDSFinshDishModel{" +
                ", dishPeiCount=" + dishPeiCount +
                ", dishWaitMakeCount=" + dishWaitMakeCount +
                ", dishWaitTranferCount=" + dishWaitTranferCount +
                ", dishCompleteCount=" + dishCompleteCount +
                '}';
    }


    public int getSyncStatus() {
		return syncStatus;
	}
	public void setSyncStatus(int syncStatus) {
		this.syncStatus = syncStatus;
	}
	public void refreshSyncStatus() {
        // A finished line that is already synced stays synced; an unfinished line drops back to
        // SYNC_STATUS_NONE whatever its previous status.
        if(isDishHasFinish()) {
        	if(syncStatus!=SYNC_STATUS_SYNCED) {
        		syncStatus = SYNC_STATUS_PENDING;
        	}
        }else {
        	syncStatus = SYNC_STATUS_NONE;
        }
    }

}
