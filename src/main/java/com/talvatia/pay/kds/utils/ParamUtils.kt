/*
 * Copies up to five known request fields of an HttpParams into its sign parameters through
 * putSignParam.
 */
package com.talvatia.pay.kds.utils

import com.talvatia.pay.http.HttpParams

object ParamUtils {
    /**
     * Mutates and returns the same instance; keys absent from the params are skipped rather than
     * added.
     */
    fun getSaasSignParams(httpParam: HttpParams):HttpParams{
        if (httpParam.containsKey("cashierId")) httpParam.putSignParam("cashierId",httpParam.get("cashierId"))
        if (httpParam.containsKey("appSn")) httpParam.putSignParam("appSn",httpParam.get("appSn"))
        if (httpParam.containsKey("channelType")) httpParam.putSignParam("channelType",httpParam.get("channelType"))
        if (httpParam.containsKey("mchntCd")) httpParam.putSignParam("mchntCd",httpParam.get("mchntCd"))
        if (httpParam.containsKey("shopId")) httpParam.putSignParam("shopId",httpParam.get("shopId"))
        return httpParam
    }
}
