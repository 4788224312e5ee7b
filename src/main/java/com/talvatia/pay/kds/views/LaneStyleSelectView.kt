/*
 * Provides a settings view where the user edits a list of LaneModel rows. For each row the user
 * can rename it, pick a row count and a parity value, bind stalls or goods groups, choose order
 * channels, and add or delete lanes. initData stores the BaseSetInfoConfig and runs setLaneStyle.
 * That fills mCurrentLaneModelList with either the config's laneStyleScreens or its single
 * dishTypeNormalStyleScreen, then refreshes the adapter. Every row edit writes straight into those
 * shared LaneModel objects, so the config changes as the user clicks. saveData then enforces the
 * lane and row limits and reloads the mode not in use from the cached config.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.elvishew.xlog.XLog
import com.talvatia.pay.dialog.printset.QuickAdapter
import com.talvatia.pay.kds.KDSDataContstants
import com.talvatia.pay.kds.KDSDataContstants.BingdingType
import com.talvatia.pay.kds.KDSDataContstants.DishViewStyle
import com.talvatia.pay.kds.KDSGoodTypeModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.data.DataManager
import com.talvatia.pay.kds.databinding.ViewLaneStyleBinding
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.manager.ConfigSetManager
import com.talvatia.pay.kds.model.KeyValueModel
import com.talvatia.pay.kds.model.StallModel
import com.talvatia.pay.kds.setting.BaseSetInfoConfig
import com.talvatia.pay.kds.setting.KDSBaseSettingView
import com.talvatia.pay.kds.setting.LaneModel
import com.talvatia.pay.kds.setting.WorkType
import com.talvatia.pay.kds.sql.SqlManager
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.KLog
import com.talvatia.pay.kds.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

class LaneStyleSelectView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), KDSBaseSettingView<BaseSetInfoConfig> {
    /**
     * Config being edited; it stays null until initData runs, and every handler reaches it through
     * a safe call, so edits made before that leave no config changed.
     */
    override var setInfoConfig: BaseSetInfoConfig? = null
    /**
     * Rows bound by the adapter. In lane mode it holds the same LaneModel objects as
     * setInfoConfig.laneStyleScreens, in the same order, which the delete handler relies on when
     * it removes by position from both lists.
     */
    var mCurrentLaneModelList: MutableList<LaneModel> = mutableListOf();
    /**
     * Filled by the asynchronous stall query in init; while it is empty, the stall picker shows a
     * hint dialog instead of opening.
     */
    var mStallList: MutableList<StallModel> = mutableListOf();
    /**
     * Goods groups as pairs of typeId text to typeName, used when bindType is
     * PRODUCT_TYPE_BINDING.
     */
    var mTypes: MutableList<KeyValueModel<String>> = mutableListOf();
    override var fragmentManager: FragmentManager? = null

    /**
     * True only when lane style was requested and the config is not a kitchen screen; saveData
     * uses it to decide which checks run.
     */
    private var isLaneStyle: Boolean = false

    /**
     * Splits the comma-separated ids, trims each token and looks for a whole-token match: for "3,
     * 15,7", key "15" gives true but key "1" gives false. Null ids give false.
     */
    private fun containsKey(ids: String?, key: String?): Boolean {
        return ids?.split(",")?.map { it.trim() }?.contains(key) == true
    }

    /**
     * Upper bound both for the number of lanes and for the sum of their row values; setLaneStyle
     * sets it to 6 in lane mode.
     */
    var LIMIT_COUNT = 6;

    var binding: ViewLaneStyleBinding? = null;
    var adapter: QuickAdapter<LaneModel>? = null;

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_lane_style, this)
        binding = ViewLaneStyleBinding.bind(this.rootView);
        RecyclerViewUitl.setVertcal(binding?.rw);
        // The query result replaces mStallList. If the callback runs before the adapter exists,
        // the notify is skipped and the new list is simply read on the next bind.
        DataManager.getInstance().queryStallList(true) {
            if (it.success) {
                mStallList = it.obj;
                adapter?.notifyDataSetChanged();
            }
        }
        this.mTypes.clear();
        // Groups come from local storage; a null result leaves mTypes empty, which later makes the
        // group picker show a hint instead of opening.
        val typeModels: MutableList<KDSGoodTypeModel>? = SqlManager.getInstance().loadGoodsTypeList(false);
        if (typeModels != null) {
            for (dishTypeModel in typeModels) {
                val key: KeyValueModel<String> = KeyValueModel(
                    dishTypeModel.typeId.toString() + "",
                    dishTypeModel.typeName
                );
                this.mTypes.add(key);
            }
        }

        XLog.i(" LaneStyleSelectView 分组信息 " + mTypes + " ")

        // The adapter receives the list object once, so later additions or removals in
        // mCurrentLaneModelList show only after a notify call.
        adapter = object : QuickAdapter<LaneModel>(mCurrentLaneModelList) {
            override fun convert(holder: VH?, data: LaneModel?, position: Int) {
                var laneNameTv = holder?.getView(R.id.laneNameTv) as TextView?;
                var laneRowTv = holder?.getView(R.id.laneRowTv) as TextView?;
                var stallSelectTv = holder?.getView(R.id.stallSelectTv) as TextView?;
                var orderTypesTv = holder?.getView(R.id.orderTypesTv) as TextView?;
                var orderNoTv = holder?.getView(R.id.orderNoTv) as TextView?;
                var deleteBtn = holder?.getView(R.id.deleteBtn) as ImageView?;

                if (data != null) {
                    laneNameTv?.text = data.name
                    laneRowTv?.text = data.row.toString()

                    // Name, row and delete cells appear only for lane-style models; the single
                    // normal-style model hides them.
                    if (data.isLaneStyle) {
                        laneNameTv?.visibility = View.VISIBLE;
                        laneRowTv?.visibility = View.VISIBLE;
                        deleteBtn?.visibility = View.VISIBLE;
                    } else {
                        laneNameTv?.visibility = View.GONE;
                        laneRowTv?.visibility = View.GONE;
                        deleteBtn?.visibility = View.GONE;

                        // On a kitchen screen the normal-style row also hides the parity and
                        // order-type cells, matching the header cells hidden in setLaneStyle.
                        if (setInfoConfig?.isKitchenScreen() == true) {
                            orderNoTv?.visibility = View.GONE;
                            orderTypesTv?.visibility = View.GONE;
                        }
                    }

                    laneNameTv?.setOnClickListener {
                        if (!ClickUtils.isFastDoubleClick()) {
                            // Input is capped at 10 characters; the callback writes the new name
                            // into the model and redraws only this row.
                            DialogUtils.showInputStrDialog(context,
                                data.name,
                                I18nUtils.getString(R.string.qing_shu_ru_yong_dao_ming_cheng),
                                10, I18nUtils.getString(R.string.yong_dao_ming_cheng)
                            ) {
                                data.name = it;
                                notifyItemChanged(position)
                            };
                        }
                    }

                    // Parity text is produced by the model and is refreshed in the picker callback
                    // without rebinding the row.
                    orderNoTv?.text = data.getShowParity();

                    orderNoTv?.setOnClickListener {
                        // Choices are keyed -1, 0 and 1, with -1 carrying the shared all label.
                        // Each key is parsed to Long and compared with orderParity for
                        // preselection, so orderParity 0 preselects the middle entry.
                        var orderNoList = mutableListOf(
                            KeyValueModel("-1", I18nUtils.getString(R.string.all)),
                            KeyValueModel("0", I18nUtils.getString(R.string.ou_shu)),
                            KeyValueModel("1", I18nUtils.getString(R.string.qi_shu))
                        )
                        var selectedList: MutableList<KeyValueModel<String>> =
                            mutableListOf();
                        orderNoList.forEach {
                            if (it.key.toLong() == data.orderParity) {
                                selectedList.add(it)
                            }
                        }
                        // Single-select picker anchored at the cell; the chosen key is parsed back
                        // to Long and stored in orderParity.
                        DialogUtils.showSelectPopWindow(
                            AppInfoUtils.unwrap(context),
                            orderNoTv,
                            orderNoList,
                            selectedList,
                            false,
                        ) { _, key, _ ->
                            data.orderParity = key.toLong();
                            orderNoTv.text = data.getShowParity();
                        }
                    }

                    laneRowTv?.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                        // Row choices run from 1 to 6. The current value is matched as text, so
                        // row 3 preselects "3"; the picked key is parsed back to Int.
                        var laneRowList: MutableList<KeyValueModel<String>> = mutableListOf(
                            KeyValueModel("1", "1"),
                            KeyValueModel("2", "2"),
                            KeyValueModel("3", "3"),
                            KeyValueModel("4", "4"),
                            KeyValueModel("5", "5"),
                            KeyValueModel("6", "6"),
                        )
                        var selectedList: MutableList<KeyValueModel<String>> =
                            mutableListOf();
                        laneRowList.forEach {
                            if (data.row.toString() == it.value) {
                                selectedList.add(it)
                            }
                        }
                        DialogUtils.showSelectPopWindow(
                            AppInfoUtils.unwrap(context),
                            laneRowTv,
                            laneRowList,
                            selectedList,
                            false,
                        ) { _, key, _ ->
                            data.row = key.toInt();
                            laneRowTv.text = data.row.toString();
                        }
                    }

                    // Builds the binding summary for whichever type bindType names: the matching
                    // group or stall names joined by commas, or the all label when no ids are
                    // stored. For group ids "4,9" with both keys present in mTypes, the text is
                    // both names separated by a comma.
                    val stall = StringBuilder();
                    if (BingdingType.PRODUCT_TYPE_BINDING == setInfoConfig?.bindType) {
                        if (!TextUtils.isEmpty(data.bindProductTypes)) {
                            val s: String? = data.bindProductTypes
                            // Strips the text "null" from the stored group ids before matching, so
                            // "4,null" becomes "4,", whose empty token matches no key.
                            data.bindProductTypes = s?.replace("null", "") ?: ""
                            for (stallModel in mTypes) {
                                if (containsKey(data.bindProductTypes, stallModel.key)) {
                                    if (!TextUtils.isEmpty(stall.toString())) {
                                        stall.append(",");
                                    }
                                    stall.append(stallModel.value);
                                }
                            }
                        } else {
                            // An empty group binding is normalised to "" so that it reads the same
                            // as all everywhere.
                            data.bindProductTypes = "";
                            stall.append(I18nUtils.getString(R.string.all));
                        }
                    } else {
                        if (!TextUtils.isEmpty(data.bindStallIds)) {
                            for (stallModel in mStallList) {
                                if (containsKey(data.bindStallIds, stallModel.key)) {
                                    if (!TextUtils.isEmpty(stall.toString())) {
                                        stall.append(",");
                                    }
                                    stall.append(stallModel.stallName);
                                }
                            }
                        } else {
                            stall.append(I18nUtils.getString(R.string.all));
                        }
                    }
                    stallSelectTv?.text = stall.toString();

                    // Opens a multi-select of groups or stalls, depending on bindType at click
                    // time, with entries preselected when their key appears in the stored ids.
                    // When nothing is available to choose, it shows a hint and returns.
                    stallSelectTv?.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) return@setOnClickListener

                        var selectedStallList = mutableListOf<KeyValueModel<String>>();

                        if (BingdingType.PRODUCT_TYPE_BINDING == setInfoConfig?.bindType) {
                            if (mTypes.isEmpty()) {
                                DialogUtils.showHintDialog(
                                    AppInfoUtils.unwrap(context),
                                    I18nUtils.getString(R.string.tips),
                                    I18nUtils.getString(R.string.mei_you_fen_zu_shu_ju_dqing_tong_bu_shu_ju_e),
                                    I18nUtils.getString(R.string.zhi_dao_le),
                                    "",
                                ) { dialog, which ->
                                    dialog.dismiss()
                                }
                                return@setOnClickListener
                            }

                            mTypes.forEach {
                                if (!TextUtils.isEmpty(data.bindProductTypes)
                                    && containsKey(data.bindProductTypes, it.key)
                                ) {
                                    selectedStallList.add(it)
                                }
                            }
                            DialogUtils.showSelectPopWindow(
                                AppInfoUtils.unwrap(context),
                                stallSelectTv,
                                mTypes,
                                selectedStallList,
                                true,
                            ) { k, v, idx ->
                                v.replace("null", "");
                                // The picker's value string becomes the stored group ids, and its
                                // label string becomes the cell text; an empty label is shown as
                                // all.
                                data.bindProductTypes = v;
                                XLog.i(" 泳道： " + data.name + " 设置了商品分组：" + data.bindProductTypes);
                                if (TextUtils.isEmpty(k)) {
                                    stallSelectTv.text = I18nUtils.getString(R.string.all);
                                } else {
                                    stallSelectTv.text = k;
                                }
                                XLog.i(" 泳道： " + data.name + " 设置了商品分组：" + data.bindProductTypes + " = " + stallSelectTv.text + "  下面的商品："+data.stallProducts+" ");

                            }
                        } else {
                            var selectedTypeList = mutableListOf<StallModel>()
                            if (mStallList.isEmpty()) {
                                DialogUtils.showHintDialog(
                                    AppInfoUtils.unwrap(context),
                                    I18nUtils.getString(R.string.tips),
                                    I18nUtils.getString(R.string.gai_men_dian_xia_mei_you_dang_kou_dqing_dao_sptian_jia_dang_kou_bing_bang_ding_shang_pin_e),
                                    I18nUtils.getString(R.string.zhi_dao_le),
                                    "",
                                ) { dialog, which ->
                                    dialog.dismiss()
                                }
                                return@setOnClickListener
                            }

                            // containsKey gives false for null bindStallIds, so nothing is
                            // preselected when no stalls are bound.
                            mStallList.forEach {
                                if (containsKey(data.bindStallIds, it.key)) {
                                    selectedTypeList.add(it)
                                }
                            }

                            DialogUtils.showSelectPopWindow(
                                AppInfoUtils.unwrap(context),
                                stallSelectTv,
                                mStallList,
                                selectedTypeList,
                                true,
                            ) { k, v, idx ->
                                data.bindStallIds = v;
                                // As for groups: the value string replaces bindStallIds, and an
                                // empty label is displayed as all.
                                if (TextUtils.isEmpty(k)) {
                                    stallSelectTv.text = I18nUtils.getString(R.string.all);
                                } else {
                                    stallSelectTv.text = k;
                                }
                                XLog.i(" 泳道： " + data.name + "} 设置了档口："+data.bindStallIds+" = " + stallSelectTv.text + "  下面的商品："+data.stallProducts+" ");
                            }
                        }
                    }


                    // Cell shows the channel names the model derives from orderTypes.
                    orderTypesTv?.text = data.getOrderChannelName();

                    orderTypesTv?.setOnClickListener {
                        var channels = KDSDataContstants.getChannelList();

                        val selectedChannels = mutableListOf<KeyValueModel<String>>()

                        // An empty orderTypes means all channels, so every channel is preselected.
                        // Otherwise a channel is preselected when its key occurs anywhere inside
                        // the stored text.
                        if (TextUtils.isEmpty(data.orderTypes)) {
                            selectedChannels.addAll(channels);
                        } else {
                            channels.forEach { om ->
                                if (data.orderTypes.contains(om.key)) {
                                    selectedChannels.add(om)
                                }
                            }
                        }

                        DialogUtils.showSelectPopWindow(
                            AppInfoUtils.unwrap(context),
                            orderTypesTv,
                            channels,
                            selectedChannels,
                            true,
                        ) { k, v, idx ->
                            if (idx == channels.size) {
                                // An index equal to the channel count is treated as the all choice
                                // and stored as empty, the same form that the preselection above
                                // reads as all.
                                data.orderTypes = "";
                                orderTypesTv.text = I18nUtils.getString(R.string.all);
                            } else {
                                data.orderTypes = v
                                orderTypesTv.text = k;
                            }
                        }
                    }


                    deleteBtn?.setOnClickListener {
                        // At least one lane must remain: with one left, only a toast is shown.
                        // Otherwise the lane is removed at its bound position from both the config
                        // list and the displayed list, which share order.
                        if (mCurrentLaneModelList.isNotEmpty()) {
                            if (mCurrentLaneModelList.size == 1) {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.yong_dao_zhi_shao_you_yi_ge_a_i))
                            } else {
                                setInfoConfig?.laneStyleScreens?.removeAt(position);
                                mCurrentLaneModelList.removeAt(position)
                            }
                        }

                        // After a deletion leaves fewer lanes than LIMIT_COUNT, adding becomes
                        // possible again.
                        if (mCurrentLaneModelList.size < LIMIT_COUNT) {
                            binding?.addBtn?.visibility = View.VISIBLE;
                        }

                        adapter?.notifyDataSetChanged();
                    }
                }
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_lane
            }
        }

        binding?.rw?.adapter = adapter

        // Appends a lane-style model to the config, named with the next number (with 2 lanes it
        // uses 3). It then rebuilds the displayed list from the config so both lists stay in the
        // same order, and hides the add button once the limit is reached.
        binding?.addBtn?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener;
            this@LaneStyleSelectView.setInfoConfig?.laneStyleScreens?.add(
                LaneModel(true).apply {
                    name = I18nUtils.getString(R.string.yong_dao_yis_1, (mCurrentLaneModelList.size + 1));
                    isLaneStyle = true;
                });
            mCurrentLaneModelList.clear();
            mCurrentLaneModelList.addAll(setInfoConfig?.laneStyleScreens!!);
            if (mCurrentLaneModelList.size >= LIMIT_COUNT) {
                binding?.addBtn?.visibility = View.GONE;
            }
            adapter?.notifyDataSetChanged();
        }

        // Switching between stall and group binding updates the header label and bindType, then
        // rebinds every row so summaries and pickers follow the new type. Ids stored for the other
        // type are kept on the models.
        binding?.titleLl?.stallOrGroupRg?.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.stall_rb) {
                binding?.titleLl?.bindingTypeNameTv?.text = context?.getText(R.string.stall_out)
                setInfoConfig?.bindType = BingdingType.STALLS_BINDING
            } else {
                binding?.titleLl?.bindingTypeNameTv?.text = context?.getText(R.string.fen_zu)
                setInfoConfig?.bindType = BingdingType.PRODUCT_TYPE_BINDING
            }
            adapter?.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing until setInfoConfig is set. It syncs the radio group and header label with
     * bindType, records the style in dishTypeShowStyle, then fills the displayed list and sets
     * header visibility for that style.
     */
    fun setLaneStyle(laneStyle: Boolean) {
        setInfoConfig?.let { m ->
            this.isLaneStyle = (laneStyle && !m.isKitchenScreen())
            if (BingdingType.PRODUCT_TYPE_BINDING == m.bindType) {
                binding?.titleLl?.stallOrGroupRg?.check(R.id.stall_group_rb)
                binding?.titleLl?.bindingTypeNameTv?.text = context?.getText(R.string.fen_zu)
            } else {
                binding?.titleLl?.stallOrGroupRg?.check(R.id.stall_rb)
                binding?.titleLl?.bindingTypeNameTv?.text = context?.getText(R.string.stall_out)
            }

            if (isLaneStyle) {
                LIMIT_COUNT = 6
                for (value in WorkType.values()) {
                    val uiSettingConfig = ConfigSetManager.getUISettingConfig(value)
                    uiSettingConfig?.let {
                        if (it.laneStyleUiConfig?.isHeiBingShow() == true) {
                            LIMIT_COUNT = 6
                        }
                    }
                }
                // dishTypeShowStyle follows the local flag, so a kitchen screen is stored as
                // normal style even when lane style was requested.
                m.dishTypeShowStyle = DishViewStyle.LANE_STYLE;
            } else {
                m.dishTypeShowStyle = DishViewStyle.NORMAL_STYLE;
            }

            // The list is rebuilt from scratch here; which branch runs is decided by asking the
            // config's isLaneStyle() after dishTypeShowStyle was written above.
            mCurrentLaneModelList.clear()
            KLog.i("   ")
            if (m.isLaneStyle()) {
                KLog.i("LaneStyleSelectView   laneStyleScreens : " + m.laneStyleScreens)
                // Lane mode shows the config's own LaneModel objects, so row edits change
                // laneStyleScreens directly; the hint text below states the current limit.
                mCurrentLaneModelList.addAll(m.laneStyleScreens);
                binding?.titleLl?.laneNameTv?.visibility = View.VISIBLE;
                binding?.titleLl?.laneRowTv?.visibility = View.VISIBLE;
                binding?.titleLl?.operateTv?.visibility = View.VISIBLE;
                binding?.topHintTv?.visibility = View.VISIBLE;
                if (mCurrentLaneModelList.size >= LIMIT_COUNT) {
                    binding?.addBtn?.visibility = View.GONE;
                } else {
                    binding?.addBtn?.visibility = View.VISIBLE;
                }
                binding?.topHintTv?.text =
                    I18nUtils.getString(R.string.yong_dao_mo_shi_xia_suo_you_yong_dao_lie_shu_zong_shu_xu_xiao_yu_deng_yu_yis,
                        LIMIT_COUNT)
            } else {
                binding?.topHintTv?.visibility = View.GONE;
                binding?.titleLl?.laneNameTv?.visibility = View.GONE;
                binding?.titleLl?.laneRowTv?.visibility = View.GONE;
                binding?.titleLl?.operateTv?.visibility = View.GONE;
                binding?.addBtn?.visibility = View.GONE;
                if (m.isKitchenScreen()) {
                    binding?.titleLl?.orderTypesTv?.visibility = View.GONE;
                    binding?.titleLl?.orderNumTv?.visibility = View.GONE;
                }

                // Normal mode always shows exactly one model, created on first use so it is never
                // null when added to the list.
                if (m.dishTypeNormalStyleScreen == null) {
                    m.dishTypeNormalStyleScreen = LaneModel(false).apply {
                        isLaneStyle = false;
                    };
                }
                mCurrentLaneModelList.add(m.dishTypeNormalStyleScreen!!)
            }

            adapter?.notifyDataSetChanged();
        }
    }

    /**
     * Stores the config and applies its current style; until this runs, rows have no config to
     * write into.
     */
    override fun initData(kdsBaseSetModel: BaseSetInfoConfig) {
        setInfoConfig = kdsBaseSetModel;
        setInfoConfig?.apply {
            this@LaneStyleSelectView.setLaneStyle(this.isLaneStyle());
        }
    }

    /**
     * Accepts without checking; the lane limits are enforced in saveData.
     */
    override fun checkData(): Boolean {
        return true;
    }

    /**
     * Returns false after showing a toast or dialog when a lane-mode rule fails; otherwise returns
     * true.
     */
    override fun saveData(): Boolean {
        var isValid: Boolean = true;
        if (isLaneStyle) {
            if (mCurrentLaneModelList.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_shao_you_yi_ge_yong_dao_i));
                return false;
            }

            // A lane count above LIMIT_COUNT is rejected before row totals are summed.
            if (mCurrentLaneModelList.size > LIMIT_COUNT) {
                DialogUtils.showHintDialog(
                    AppInfoUtils.scanForActivity(context),
                    I18nUtils.getString(R.string.tips),
                    I18nUtils.getString(R.string.yong_dao_mo_shi_xia_suo_you_yong_dao_lie_shu_zong_he_xu_xiao_yu_deng_yu_liudqing_xiu_gai_yong_dao_lie_shu_i),
                    I18nUtils.getString(R.string.le_jie),
                    "",
                ) { dialog, which -> dialog.dismiss() }
                return false;
            }

            // The sum of row values must not exceed LIMIT_COUNT: rows 2, 3 and 2 total 7, which is
            // above 6 and rejected, while 2, 2 and 2 pass.
            var totalRow = 0;
            mCurrentLaneModelList.forEach {
                totalRow += it.row;
            }
            if (totalRow > LIMIT_COUNT) {
                DialogUtils.showHintDialog(
                    AppInfoUtils.scanForActivity(context),
                    I18nUtils.getString(R.string.tips),
                    I18nUtils.getString(R.string.yong_dao_mo_shi_xia_suo_you_yong_dao_lie_shu_zong_he_xu_xiao_yu_deng_yu_liudqing_xiu_gai_yong_dao_lie_shu_i),
                    I18nUtils.getString(R.string.le_jie),
                    "",
                ) { dialog, which -> dialog.dismiss() }
                return false;
            }

            XLog.i(" ===== LaneStyleSelectView 保存数据 ========= \n");
            mCurrentLaneModelList.forEach {
                if (BingdingType.PRODUCT_TYPE_BINDING != setInfoConfig?.bindType) {
                    XLog.i("LaneStyleSelectView 保存数据  选了泳道  泳道：" + it.name + "  " + it + " ");
                }
            }

            // Only the active mode's edits are kept. In lane mode the normal-style model is reset
            // from the cached config, and in normal mode the lane list is reset from it, dropping
            // any in-memory changes to that part.
            val baseSetInfoFormCache = ConfigSetManager.getBaseSetInfoFormCache()
            setInfoConfig?.dishTypeNormalStyleScreen =
                baseSetInfoFormCache.dishTypeNormalStyleScreen;
        } else {
            val baseSetInfoFormCache = ConfigSetManager.getBaseSetInfoFormCache()
            setInfoConfig?.laneStyleScreens =
                baseSetInfoFormCache.laneStyleScreens;
        }
        return isValid;
    }
}
