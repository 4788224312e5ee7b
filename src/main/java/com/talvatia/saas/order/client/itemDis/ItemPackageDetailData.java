/*
 * Serializable type with no fields, so an instance carries nothing beyond its identity.
 */
package com.talvatia.saas.order.client.itemDis;

import java.io.Serializable;

/**
 * 套餐子商品明细（计算中只随明细一起拆分、传递，不读取其内容）
 */
public class ItemPackageDetailData implements Serializable {

    private static final long serialVersionUID = 1L;
}
