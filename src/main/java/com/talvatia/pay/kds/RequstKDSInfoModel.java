/*
 * Plain holder of a KDS machine's work mode, machine number, IP address and product-info display
 * setting, all as strings.
 */
package com.talvatia.pay.kds;

import com.talvatia.pay.saas.model.BaseModel;

public class RequstKDSInfoModel extends BaseModel {
    public String workModel;//工作模式，0：普通模式，1：分称模式，3：分称模式
    public String kdsSerialNo;//KDS机器号
    public String ip;//KDS 机器ip地址
    public String showProductInfo;//KDS，是否显示商品信息，1：顯示（默認），2：不顯示
}
