/*
 * Shows an editable list of dishes with fixed positions, lets the user add products through
 * SelectProductFragment, delete rows and pick a new position for a row, and on save writes the
 * list to DataManager and to MMKV as JSON. Every edit changes dishSortList, the list the adapter
 * shares, then sorts it by sortOrder and calls notifyDataSetChanged. Loading and deleting renumber
 * items 0..n-1, so sortOrder matches the row index. updateSortOrder relies on this when it treats
 * the row position as the old order value.
 */
package com.talvatia.pay.kds.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.baselibrary.util.MMKVUtils
import com.talvatia.pay.kds.ActivityManager
import com.talvatia.pay.kds.KDSGoodModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.adapter.DishSortAdapter
import com.talvatia.pay.kds.base.BaseActivity
import com.talvatia.pay.kds.base.BasePresenter
import com.talvatia.pay.kds.base.IBaseView
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.databinding.ActivityDishSortBinding
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.fragment.SelectProductFragment
import com.talvatia.pay.kds.listener.SelectProductOrTypeListener
import com.talvatia.pay.kds.model.DishSortItem
import com.talvatia.pay.kds.model.KeyValueModel
import com.talvatia.pay.kds.sql.SqlManager
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.FyStorage
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.kds.utils.KdsLanguageHelper
import com.talvatia.pay.saas.utils.Fast2JsonMapper
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.launch

/**
 * 菜品排序Activity
 * 功能：
 * 1. 菜品排序列表
 * 2. 删除功能：点击删除按钮删除菜品
 * 3. 排序功能：按钮选择排序值，影响其他列表排序值
 */
class DishSortActivity : BaseActivity<BasePresenter<IBaseView>>() {
    
    private lateinit var binding: ActivityDishSortBinding
    /**
     * Nullable so onDestroy can drop it; every use goes through a safe call.
     */
    private var dishSortAdapter: DishSortAdapter? = null
    
    // 菜品排序列表数据
    private val dishSortList: MutableList<DishSortItem> = ArrayList()

    /**
     * Inflates the view binding and returns its root as the content view; every later method reads
     * binding, so it must be set before any of them runs.
     */
    override fun setContentViewOb(): Any {
        binding = ActivityDishSortBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        initTopBar()
        // initRightContainer runs before loadDishSortList so the adapter already exists when the
        // load notifies it.
        initLeftContainer()
        initRightContainer()
        loadDishSortList()
    }


    /**
     * 初始化顶部栏
     */
    private fun initTopBar() {
        var topBar = binding.topBar
        topBar.let { bar ->
            binding.backImageView.setOnClickListener { finish() }
        binding.titleTv.text = I18nUtils.getString(R.string.cai_pin_pai_xu)
        }
    }

    /**
     * 初始化右侧容器（菜品排序列表）
     */
    private fun initRightContainer() {
        // 初始化RecyclerView
        dishSortAdapter = DishSortAdapter(
            dishSortList,
            R.layout.item_dish_sort
        )
        // The adapter is given dishSortList itself, so changes to that list appear after each
        // notify call.
        binding.dishRw.adapter = dishSortAdapter
        
        // 设置删除监听
        dishSortAdapter?.setOnDishDeleteListener(object : DishSortAdapter.OnDishDeleteListener {
            override fun onDelete(position: Int, dishId: Long) {
                showDeleteConfirmDialog(position, dishId)
            }
        })
        
        // 设置排序选择监听
        dishSortAdapter?.setOnSortChangeListener(object : DishSortAdapter.OnSortChangeListener {
            override fun onSelectSortOrder(position: Int, dishId: Long, sortOrderTv: TextView) {
                showSortOrderSelectDialog(position, dishId, sortOrderTv)
            }
        })
        
        // 点击选择按钮，显示 SelectProductFragment
        binding.selectBtn.setOnClickListener {
            // Repeated fast taps are ignored so the dialog does not open twice.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            showSelectProductDialog()
        }
        
        // 保存按钮
        binding.saveBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            saveDishSortOrder()
        }
    }

    /**
     * 加载菜品排序列表
     */
    private fun loadDishSortList() {
        // The list is rebuilt from copies of the in-memory fixed-position list held by
        // DataManager, so name and order changes made here reach that list only when saved.
        lifecycleScope.launch {
            try {

                dishSortList.clear()
                val fixPosDihList = DataManager.getInstance().fixPosDihList
                // When the in-memory list is null or empty, dishSortList stays empty and the empty
                // view is shown.
                if ((fixPosDihList?.isNotEmpty()) == true) {
                    dishSortList.addAll(fixPosDihList.map { it.copy() })
                    dishSortList.forEach { item ->
                        // 应用当前语言到商品名称
                        val model = SqlManager.getInstance().finProductModelByGoodsId(item.goodsId)
                        model?.let {
                            KdsLanguageHelper.applyLanguage(it)
                            item.goodsName = it.getDisplayGoodsName()
                        }
                    }

                }

                // 按排序值升序排序
                if (dishSortList.size > 1) {
                    // sortBy is a stable sort, so items with equal stored orders keep their
                    // relative order.
                    dishSortList.sortBy { it.sortOrder }
                }

                // Renumbers after sorting, so stored orders such as 2, 5, 9 become 0, 1, 2.
                refreshData()
                
                dishSortAdapter?.notifyDataSetChanged()
                updateEmptyState()


            } catch (e: Exception) {
                // A failure part way through can leave the list partly filled; the user sees a
                // toast.
                e.printStackTrace()
                KLog.i("DishSortActivity", "loadDishSortList error: ${e.message}")
                toast(I18nUtils.getString(R.string.huo_qu_shu_ju_shi_bai))
            }
        }
    }


    /**
     * 显示选择SelectProductFragment弹窗
     */
    private fun showSelectProductDialog() {
        // 创建 Fragment
        val selectProductFragment = SelectProductFragment
            .newInstance()
        selectProductFragment.selectListener = object : SelectProductOrTypeListener {
            override fun selectedCallback(
                list: List<Long>,
                map: Map<Long, KDSGoodModel>,
                isGoodsId: Boolean
            ) {
                // When isGoodsId is false the callback does nothing.
                if (isGoodsId) {
                    onSelectProductsFromFragment(map)
                }
            }
        }
        // 保存引用
        this.selectProductFragment = selectProductFragment
        // 显示弹窗
        selectProductFragment.showNow(supportFragmentManager, "select_product_dialog")
    }

    /**
     * 处理从 Fragment 返回的选中商品数据
     * @param selectedMap 选中的商品Map (key: goodsId, value: KDSGoodModel)
     */
    private fun onSelectProductsFromFragment(selectedMap: Map<Long, KDSGoodModel>) {
        if (selectedMap.isEmpty()) return

        // 计算下一个排序值（当前最大 sortOrder + 1，列表为空时为 0）
        var nextOrder = 0
        // Example: orders 0, 1, 2 give nextOrder 3, so two new products get 3 and 4 in map
        // iteration order.
        dishSortList.forEach { if (it.sortOrder >= nextOrder) nextOrder = it.sortOrder + 1 }

        // 将新选中的商品添加到列表
        selectedMap.forEach { (goodsId, productModel) ->
            // 检查是否已存在
            val exists = dishSortList.any { it.goodsId == goodsId }
            // A product already in the list is skipped and uses no order value, so selecting it
            // again adds no duplicate.
            if (!exists) {
                // 应用语言，获取当前语言的商品名称
                KdsLanguageHelper.applyLanguage(productModel)
                // 添加到排序列表
                dishSortList.add(
                    DishSortItem(
                        goodsId,
                        productModel.getDisplayGoodsName(),
                        productModel.goodsNameEn + productModel.goodsNameFullEn,
                        nextOrder++
                    )
                )
            }
        }
        
        // 按排序值升序排序
        if (dishSortList.size > 1) {
            dishSortList.sortBy { it.sortOrder }
        }
        
        // 刷新列表
        dishSortAdapter?.notifyDataSetChanged()
        updateEmptyState()
        
        // 滚动到最后一项
        if (dishSortList.isNotEmpty()) {
            // New items have the largest orders and sort to the end, so this brings them into
            // view.
            binding.dishRw.scrollToPosition(dishSortList.size - 1)
        }
    }



    /**
     * 删除产品（从排序列表中移除）
     */
    private fun deleteProduct(position: Int) {
        // An out-of-range position is ignored.
        if (position in dishSortList.indices) {
            dishSortList.removeAt(position)

            // Closes the gap left by the removal: removing index 1 from 0, 1, 2, 3 leaves 0, 1, 2.
            refreshData()

            dishSortAdapter?.notifyDataSetChanged()
            updateEmptyState()
        }
    }


    /**
     * 刷新数据，更新所有item的排序值
     */
    fun refreshData() {
        // 更新所有item的排序值
        dishSortList.forEachIndexed { index, item ->
            item.sortOrder = index
        }
    }

    /**
     * 显示排序值选择弹窗
     */
    private fun showSortOrderSelectDialog(position: Int, dishId: Long, sortOrderTv: TextView) {
        // A stale position from the adapter is ignored.
        if (position !in dishSortList.indices) return

        val keyValueList = ArrayList<KeyValueModel<String>>()
        // Offers values 0..size-1, so any choice is a valid row index.
        repeat(dishSortList.size) { i ->
            keyValueList.add(KeyValueModel(i.toString(), i.toString()))
        }

        val defaultId = dishSortList[position].sortOrder.toString()
        val defaultList: MutableList<KeyValueModel<String>> = ArrayList()

        // Preselects the current order; if no key matches, nothing is preselected.
        keyValueList.find { it.key == defaultId }?.let(defaultList::add)


        DialogUtils.showSelectPopWindow(
            this,
            sortOrderTv,
            keyValueList,
            defaultList,
            false
        ) { _, key, _ ->
            val newSortOrder = key.toIntOrNull() ?: 1
            updateSortOrder(position, newSortOrder)
        }
    }
    
    /**
     * 更新排序值，并影响其他列表项的排序值
     * @param position 当前项的位置
     * @param newSortOrder 新的排序值
     */
    private fun updateSortOrder(position: Int, newSortOrder: Int) {
        if (position !in dishSortList.indices) return
        val oldPosition = position
        
        // 如果新旧位置相同，不需要更新
        if (oldPosition == newSortOrder) return

        // 确定是向上拖动还是向下拖动
        val isMovingUp = (newSortOrder - oldPosition) < 0
        
        // 先更新当前项的排序值
        val oldItem = dishSortList[position]
        // The moved item takes the chosen value first; the loop below skips it by goodsId.
        oldItem.sortOrder = newSortOrder


        dishSortList.forEachIndexed { index, dishSortItem ->
            if (dishSortItem.goodsId != oldItem.goodsId) {
                // 根据移动方向，影响其他项的排序值
                if (isMovingUp) {
                    // 向上移动：newSortOrder <= index < oldPosition 的项排序值为 index + 1
                    if (index >= newSortOrder && index < oldPosition) {
                        // Example: in five rows, moving index 3 to 1 gives it order 1 and shifts
                        // indices 1 and 2 to 2 and 3, so sorting yields rows 0, moved, old 1, old
                        // 2, 4.
                        dishSortItem.sortOrder = index + 1
                    }
                } else {
                    // 向下移动：oldPosition < index <= newSortOrder 的项排序值为 index - 1
                    if (index <= newSortOrder && index > oldPosition) {
                        // Example: moving index 1 to 3 shifts indices 2 and 3 to 1 and 2 and gives
                        // the moved item 3, so it lands after them.
                        dishSortItem.sortOrder = index - 1
                    }
                }
            }
        }
        
        // 重新按排序值排序列表
        if (dishSortList.size > 1) {
            // The shifted values stay a permutation of 0..n-1, so sorting alone places the item
            // and no renumbering is needed.
            dishSortList.sortBy { it.sortOrder }
        }
        
        // 刷新列表
        dishSortAdapter?.notifyDataSetChanged()
    }

    /**
     * 删除菜品（不弹确认框，直接删除）
     */
    private fun showDeleteConfirmDialog(position: Int, dishId: Long) {
        // Deletes at once, without asking for confirmation.
        deleteProduct(position)
    }

    /**
     * 保存菜品排序
     */
    private fun saveDishSortOrder() {
        // Repeated order values stop the save before anything is written.
        if (!validateSortData()) return
        
        lifecycleScope.launch {
            try {

                // A loading dialog is shown while the list is written and dismissed before the
                // success toast.
                ActivityManager.getInstance().showDialog()
                
                // 保存到缓存
                updateDishSortInDb()
                
                ActivityManager.getInstance().dismissDialog()

                toast(I18nUtils.getString(R.string.bao_cun_cheng_gong))
                
                // After a successful save the page closes; the user opens it again to see the
                // saved order.
                finish()
            } catch (e: Exception) {
                KLog.i("DishSortActivity", "saveDishSortOrder error: ${e.message}")
                toast(I18nUtils.getString(R.string.bao_cun_shi_bai_dqing_zhong_shi))
            }
        }
    }

    /**
     * 验证排序数据
     */
    private fun validateSortData(): Boolean {
        if (dishSortList.isEmpty()) {
            // An empty list passes, which leads the save to clear the stored data.
            return true
        }

        // 检查排序值是否重复
        val sortOrderSet = LinkedHashSet<Int>()
        dishSortList.forEach { item ->
            if (sortOrderSet.contains(item.sortOrder)) {
                // The toast names the first order value found twice.
                toast(I18nUtils.getString(R.string.pai_xu_hao_yis_yi_cun_zai_dqing_xiu_gai, item.sortOrder))
                return false
            }
            sortOrderSet.add(item.sortOrder)
        }

        return true
    }

    /**
     * 保存菜品排序到缓存
     */
    private fun updateDishSortInDb()
    {
        // Hands the dishSortList instance itself to DataManager as the new fixed-position list.
        DataManager.getInstance().setFixPosDihList(dishSortList)

        if(dishSortList.isEmpty())
        {
            // Saving an empty list removes the MMKV entry instead of writing an empty JSON array.
            MMKVUtils.remove("dish_sort_list_mmkv")
            FyStorage.deleteCache(FyStorage.KEY_DISH_SORT_LIST)
        }
        else
        {
            MMKVUtils.put("dish_sort_list_mmkv",Fast2JsonMapper.toJson(dishSortList))
            // The FyStorage cache entry is deleted in both branches, after the MMKV entry has been
            // written or removed.
            FyStorage.deleteCache(FyStorage.KEY_DISH_SORT_LIST)
        }
    }

    /**
     * 更新空状态
     */
    private fun updateEmptyState() {
        // Shows the list or the empty text, never both.
        if (dishSortList.isEmpty()) {
            binding.dishRw.visibility = View.GONE
            binding.emptyTv.visibility = View.VISIBLE
        }
        else
        {
            binding.dishRw.visibility = View.VISIBLE
            binding.emptyTv.visibility = View.GONE
        }
    }

    /**
     * 保存当前 Fragment 引用
     */
    private var selectProductFragment: SelectProductFragment? = null

    /**
     * No presenter is created for this screen.
     */
    override fun createPresenter() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the fragment and adapter references when the activity is destroyed.
        selectProductFragment = null
        dishSortAdapter = null
    }

    private fun initLeftContainer() {
    }


    companion object {
        /**
         * 跳转到菜品排序页面
         */
        fun toThere(activity: Activity) {
            // Opens the page with an explicit intent that carries no extras.
            val intent = Intent()
            intent.setClass(activity, DishSortActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
