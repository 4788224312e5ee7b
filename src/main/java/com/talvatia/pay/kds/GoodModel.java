/*
 * Plain data model pairing a numeric goods identifier with a goods name.
 */
package com.talvatia.pay.kds;

import com.talvatia.pay.saas.model.BaseModel;

public class GoodModel extends BaseModel {

      public long goodsId;//商品ID
      public String goodsName;//商品名称

}
