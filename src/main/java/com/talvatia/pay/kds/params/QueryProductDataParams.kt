package com.talvatia.pay.kds.params

/**
 * @ClassName: QueryProductDataParams
 * @Description: 查询菜品库数据
 */
class QueryProductDataParams {
    //显示套餐
    var needPkgDish = false
//显示估清
    var onlySellOut = false
    //分类
    var typeId=0L
    //档口
    var stallIds=""
    //搜索文本
    var queryTxt=""
    /**
     * Weighed goods are included unless a caller turns this off.
     */
    var needWeighGoods=true
}
