/*
 * Holds one KDS print job: the finished dish items to print, the target printer and copy count,
 * order identifiers, the table or meal code, memos and the KDS title, plus a scene code that isPei
 * and isMake test.
 */
package com.talvatia.pay.kds;

import java.util.ArrayList;
import java.util.List;

/**
 * 控制KDS打印的数据模型
 */
public class KDSPrintModel {

    /**
     * 要打印的KDS项目
     */
    public List<KDSFinshDishModel> kdsFinshDishModels = new ArrayList<>();

    /**
     * 打印的kds打印机编号
     */
    public String printerId = "";

    /**
     * KDS自动出单 --- 打印份数
     */
    public int printCount=1;

    /**
     * KDS自动出单 --- 是否允许本次加入KDS打印
     */
    public boolean canKDSPrint = true;

    /**
     * 查询的订单号码
     */
    public String orderNo = "";

    /**
     * 三方订单号码
     */
    public String thridOrderNo = "";

    /**
     * 桌台号或者取餐码
     */
    public String deskNmOrMealCode = "";

    /**
     * 用户备注和整单备注
     */
    public String userMemo = "";

    /**
     * 打印内容标题中的KDS名称以及KDS sn编号
     */
    public String kdsName = "";
    public String kdsSSn = "";

    /**
     * Left null by default; isPei and isMake call equals on the literal, so a null or any other
     * code makes both return false.
     */
    public String operateSceneType;

    /**
     * 是否为配单
     */
    public boolean isPei() {
        return "01".equals(operateSceneType);
    }
    /**
     * 是否为制作
     */
    public boolean isMake() {
        return "02".equals(operateSceneType);
    }

    /**
     * Only the items, printer, count, order numbers and kdsSSn appear here; memos, names and flags
     * are left out.
     */
    @Override
    public String toString() {
        return "KDSPrintModel{" +
                "kdsFinshDishModels=" + kdsFinshDishModels +
                ", printerId='" + printerId + '\'' +
                ", printCount=" + printCount +
                ", orderNo='" + orderNo + '\'' +
                ", thridOrderNo='" + thridOrderNo + '\'' +
                ", kdsSSn='" + kdsSSn + '\'' +
                '}';
    }
}
