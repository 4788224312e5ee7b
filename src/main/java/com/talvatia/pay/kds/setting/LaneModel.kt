/*
 * Models a lane that decides which order products it accepts. Its filters are stored as strings
 * (orderTypes, stallProducts) plus an orderParity code. canAdd applies these filters, and the show
 * getters turn the same fields into localized labels. key defaults to the creation time in
 * milliseconds, and equals and hashCode use only name, row and key.
 */
package com.talvatia.pay.kds.setting

import android.text.TextUtils
import com.talvatia.pay.kds.KDSDataContstants
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseModel
import com.talvatia.pay.translate.I18nUtils

/**
 * 通道 LaneModel
 */
class LaneModel(isLaneStyle:Boolean): BaseModel() {
    //通道名称
    var name = ""

    var row = 1
    //是否是通道样式
    var isLaneStyle  = isLaneStyle
    //订单类型
    var orderTypes = ""

    //关联的商品ID,多个goods_id逗号分隔
    var stallProducts  = ""
    //绑定档口
    var bindStallIds  = ""
    //绑定出品类型
    var bindProductTypes  = ""
    //绑定单号奇偶数
    var orderParity : Long  = -1

    //生成通道 key 用于区分通道
    var key = System.currentTimeMillis().toString()

    /**
     * 0 shows R.string.ou_shu and 1 shows R.string.qi_shu. The default -1, or any other value,
     * shows R.string.all.
     */
    fun getShowParity():String{
        return if(0L == orderParity){
            I18nUtils.getString(R.string.ou_shu)
        }else if(1L == orderParity){
            I18nUtils.getString(R.string.qi_shu)
        }else{
            I18nUtils.getString(R.string.all)
        }
    }

    /**
     * 通道关联的订单类型显示名称，未设置时显示全部
     */
    fun getOrderChannelName():String{
        // Joins with commas the values of channels whose keys occur in orderTypes, in the order of
        // KDSDataContstants.getChannelList(). For example, two matching channels A and B give
        // "A,B". An empty orderTypes shows R.string.all instead. model.key!! throws if a channel's
        // key is null.
        if("" != orderTypes){
            var orderchannelNameBuilder = StringBuilder()
            for(model in KDSDataContstants.getChannelList()){

                if(orderTypes.contains(model.key!!))
                {
                    if(!TextUtils.isEmpty(orderchannelNameBuilder.toString()))
                    {
                        orderchannelNameBuilder.append(",");
                    }
                    orderchannelNameBuilder.append(model.value)
                }
            }
            return orderchannelNameBuilder.toString()
        }else{
            return I18nUtils.getString(R.string.all)
        }
    }

    /**
     * 判断是否可以放进去
     */
    fun canAdd(dishModel: KDSOrderProductModel):Boolean{

        // Checks run as parity, then order type, then product, and the first failure returns
        // false. Parity is enforced only when orderParity is 0 or 1 and orderNo exceeds 100. With
        // orderParity 1, order 103 passes (103 % 2 = 1), order 104 is rejected, and order 50
        // passes either way.
        if(orderParity == 1L || orderParity == 0L){
            if(dishModel.orderNo > 100 && orderParity != dishModel.orderNo % 2){
                return false
            }
        }
        // An empty orderTypes accepts every channel. Otherwise dishModel.channelType must occur
        // within the stored string.
        if(!TextUtils.isEmpty(orderTypes)){
            if(!orderTypes.contains(dishModel.channelType)){
                return false
            }
        }

        // An empty stallProducts accepts every product. Otherwise temporary goods pass, and other
        // goods pass only if goodsId's text occurs in the stored list.
        if(TextUtils.isEmpty(stallProducts)){

        }else{
            if(dishModel.isTempGoods() || stallProducts.contains(dishModel.goodsId.toString())){

            }else{
                return false
            }
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        // The filters and isLaneStyle take no part here, so two lanes with the same name, row and
        // key are equal even when their filters differ.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LaneModel

        if (name != other.name) return false
        if (row != other.row) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + row
        result = 31 * result + key.hashCode()
        return result
    }

    override fun toString(): String {
        // Passes all ten properties, in this order, as format arguments to a localized resource
        // template.
        return I18nUtils.getString(R.string.n_lanemodelnameyisd_rowersd_islanestylesansd_ordertypessisd_guan_lian_de_shang_pin_b_stallproductswusd_bang_ding_de_dang_kou_b_bindstallidsliusd_bang_ding_de_fen_zu_b_bindproducttypesqisdding_dan_qi_ou_shu_b_orderparitybasd_keyjius_n, name, row, isLaneStyle, orderTypes, stallProducts, bindStallIds, bindProductTypes, orderParity, key)
    }


}
