/*
 * Builds a fresh HandleOrderParams on each getParams call from KDS settings, app config and
 * DataManager state. The only state kept between calls is the last bind-dish string logged, so the
 * log lines go into logInfo only when that string changes. The no-show order list is sorted and
 * then hashed into a digest.
 */
package com.talvatia.pay.kds.params

import com.talvatia.pay.baselibrary.DeviceLogUtils
import com.talvatia.pay.kds.HandleOrderParams
import com.talvatia.pay.kds.LMAppConfig
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.setting.WorkType

import java.util.Collections

class GetHandleOrderParamsObject {

    /**
     * Null until the first call, so the first call always logs.
     */
    private var lastLoggedBindDishs: String? = null

    fun getParams(logInfo: StringBuffer): HandleOrderParams {
        val params = HandleOrderParams()
        var  bindDishs: String = ConfigSetManager.getKdsBindDish()
        // Compares against the previous call's value; an unchanged string sets isLogged true and
        // skips both log lines below.
        val isLogged = lastLoggedBindDishs == bindDishs
        if (!isLogged) {
            lastLoggedBindDishs = bindDishs
            DeviceLogUtils.packageLog(logInfo, " ===== KDS 设置中 绑定的商品  ===== \n ：  $bindDishs  \n==============")
        }

        val settinfInfoConfig = ConfigSetManager.getBaseSettingInfoConfig()
        params.bindDishs = bindDishs


        params.workModelsDish.clear()
        params.workModelsDish.putAll(DataManager.getInstance().workBindDishMap)
        //全档口模式需要处理返回默认所有绑定的菜
        if(ConfigSetManager.getBaseSettingInfoConfig().isAllStallEnable()){
            // All-stall mode drops the PEI_DISH and MAKE_DISH entries from the copied map only;
            // DataManager's map is untouched because its entries were copied in above.
            params.workModelsDish.remove(WorkType.PEI_DISH.key)
            params.workModelsDish.remove(WorkType.MAKE_DISH.key)
            if (!isLogged) {
                DeviceLogUtils.packageLog(logInfo, " ===== 该KDS 是传菜全档口模式 展示 绑定的所有菜（忽略菜品工序）  ===== \n ：  $bindDishs  \n==============")
            }
        }


        params.isDeskBusiModel= LMAppConfig.isDesk()
        params.orderDisplayTimeRange = DataManager.getInstance().currretOrderRangrTime
        params.tangshiOverTime = settinfInfoConfig.tangOverTime
        params.waiMaiOverTime = settinfInfoConfig.takeOutOverTime
        params.tangshiOverTimeMore = settinfInfoConfig.tangOverMoreTime
        params.waiMaiOverTimeMore = settinfInfoConfig.takeOutOverMoreTime
        params.tangshiOverTimeEnable = true
        params.waiMaiOverTimeEnable = true
        params.displayThirdOrderProductEnable = settinfInfoConfig.isDisplayThirdOrderProductsEnable()
        // Unconfirmed dishes are displayed only when that setting is on and the device is not a
        // kitchen screen.
        params.noComfirmDishDisplay = !settinfInfoConfig.isKitchenScreen()&&settinfInfoConfig.isNoComfirmDishDisplay()
        params.currentKDSSn = LMAppConfig.appSn
        params.isWinCasiher = LMAppConfig.isWinCashier

        params.useDishHasFinish = settinfInfoConfig.isPosHuaDishSyncToKds()

        params.kdsWorkModels.putAll(DataManager.getInstance().kdsToWorkModels )
        val notShowOrderModel = DataManager.getInstance().notShowOrderModel
        if(notShowOrderModel != null) {
            params.noShowOrderList.addAll(notShowOrderModel.noShowOrderList)
        }
        // Sorting before hashing makes the digest independent of source order, so [b, a] and [a,
        // b] give the same digest.
        Collections.sort(params.noShowOrderList)
        params.noShowOrderDigest = params.noShowOrderList.hashCode().toString()
        return params
    }

}
