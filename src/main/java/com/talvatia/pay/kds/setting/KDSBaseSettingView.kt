/*
 * Contract for a settings page over a model T: initData binds the model, and checkData and
 * saveData report validation and saving as Booleans.
 */
package com.talvatia.pay.kds.setting

import androidx.fragment.app.FragmentManager

interface KDSBaseSettingView<T> {
    var  fragmentManager: FragmentManager?

    var  setInfoConfig: T?
    /**
     * 绑定数据
     */
    fun initData(kdsBaseSetModel: T)

    /**
     * 检查数据的有效性
     */
    fun checkData():Boolean

    /**
     * 保存数据
     */
    fun saveData():Boolean
}
