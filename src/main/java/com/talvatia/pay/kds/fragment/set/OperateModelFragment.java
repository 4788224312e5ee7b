/*
 * Settings page for choosing between two display layouts, each backed by an OperationModel from
 * the KDSOperationModel passed in the arguments. On this page the user edits the chosen layout's
 * row count, height and consolidated-goods switches, and sets up to six notice entries. The model
 * is read in onCreate, loaded into the bound views by initView through initData, and written back
 * only when saveData runs. The two layout selectors act as a radio pair: onClick flips their
 * selected state, and updateOperationModel reshapes the shared controls for the selected one.
 * Edited values live in the views until saving, so saveData reads them back from the controls.
 */
package com.talvatia.pay.kds.fragment.set;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.talvatia.pay.kds.LMAppConfig;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.databinding.FragmentOperateModelBinding;
import com.talvatia.pay.kds.model.KDSOperationModel;
import com.talvatia.pay.kds.model.NoticeModel;
import com.talvatia.pay.kds.model.SetMenu;
import com.talvatia.pay.kds.utils.ClickUtils;
import com.talvatia.pay.saas.model.OperationModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class OperateModelFragment extends BaseSetFragment implements View.OnClickListener {
    FragmentOperateModelBinding binding;
    private KDSOperationModel model;
    private boolean isOrderOperateModel = true;
    /**
     * Height and row count copied from the OperationModel each time updateOperationModel loads one
     * into the controls.
     */
    private int initHeight = 0;
    private int initRaw = 0;

    @Override
    public void createPresenter() {

    }

    @Override
    public Object getLayoutRes() {
        // The binding is created here, and every other method dereferences it, so this must run
        // before initView, onResume or saveData.
        binding = FragmentOperateModelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If no arguments were set, model stays null; newInstance always supplies them under the
        // "model" key.
        if (getArguments() != null) {
            model = (KDSOperationModel) getArguments().getSerializable("model");
        }
        super.onCreate(savedInstanceState);
    }

    public static OperateModelFragment newInstance(KDSOperationModel model) {
        OperateModelFragment customerFragment = new OperateModelFragment();
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        customerFragment.setArguments(args);
        return customerFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are attached again on every resume; because the same listener object is
        // passed, repeated calls simply replace it.
        binding.showDishModelSm.setOnClickListener(this);
        binding.showOrderModelSm.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Turning the switch on shows the secondary row and resets its switch to the value stored
        // in the dish model, so on/off toggling discards an unsaved choice there.
        binding.consolidatedGoodsSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.tangSiAndWaiMaiRl.setVisibility(View.VISIBLE);
                    binding.tangSiAndWaiMaiTitleSw.setChecked(binding.showDishModelSm.getModel().isConsolidatedGoodsForWaiMaiOrTangSi);

                } else {
                    binding.tangSiAndWaiMaiRl.setVisibility(View.GONE);

                }
            }
        });
        // Runs after the listener is attached, so setChecked inside updateOperationModel can
        // trigger it and reveal the secondary row.
        initData();
    }

    private void initData() {
        binding.showDishModelSm.setModel(model.getCurrentOperationModelByType("dish"));
        binding.showOrderModelSm.setModel(model.getCurrentOperationModelByType("order"));
        // Whichever selector reports selected after setModel decides which layout's controls are
        // shown first.
        if (binding.showOrderModelSm.isSelected()) {
            isOrderOperateModel = true;
        } else {
            isOrderOperateModel = false;
        }
        updateOperationModel();
        initNoticeData();
    }

    private void initNoticeData() {
        List<NoticeModel> list = model.getNoticeList();
        // An empty list hides the whole notice block. Otherwise each notice goes to its view by
        // type 0 to 5, and other types are ignored. If a type appears twice, the later entry
        // overwrites the earlier one.
        if (list.isEmpty()) {
            binding.testLl.setVisibility(View.GONE);
        } else {
            for (NoticeModel notice : list) {
                if (notice.getType() == 0) {
                    binding.overTimeNs.setData(notice);
                    binding.overTimeNs.setVisibility(View.VISIBLE);
                } else if (notice.getType() == 1) {
                    binding.addDishNs.setData(notice);
                    // Types 1, 2, 3 and 5 are visible only when LMAppConfig.isDesk() is true;
                    // otherwise they are INVISIBLE, which keeps their space in the layout.
                    binding.addDishNs.setVisibility(LMAppConfig.isDesk() ? View.VISIBLE : View.INVISIBLE);
                } else if (notice.getType() == 2) {
                    binding.returnDishNs.setData(notice);
                    binding.returnDishNs.setVisibility(LMAppConfig.isDesk() ? View.VISIBLE : View.INVISIBLE);
                } else if (notice.getType() == 3) {
                    binding.hurriyNs.setData(notice);
                    binding.hurriyNs.setVisibility(LMAppConfig.isDesk() ? View.VISIBLE : View.INVISIBLE);
                } else if (notice.getType() == 4) {
                    binding.newOrderNs.setData(notice);
                    binding.newOrderNs.setVisibility(View.VISIBLE);
                } else if (notice.getType() == 5) {
                    binding.noticeDCBNs.setData(notice);
                    binding.noticeDCBNs.setVisibility(LMAppConfig.isDesk() ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }

    }

    private void updateOperationModel() {
        // The order layout shows the height control limited to 380 to 600 and hides the
        // consolidated-goods section. The dish layout does the reverse. A null model hides all
        // layout controls.
        if (binding.showOrderModelSm.isSelected()) {
            OperationModel operationModel = binding.showOrderModelSm.getModel();
            if (operationModel == null) {
                binding.orderModelOperateLl.setVisibility(View.GONE);
            } else {
                binding.orderModelOperateLl.setVisibility(View.VISIBLE);
                binding.orderHeightDS.setVisibility(View.VISIBLE);
                binding.orderHeightDS.setTitle(I18nUtils.getString(R.string.dan_ju_xian_shi_gao_du));
                binding.orderHeightDS.setMaxValue(600);
                binding.orderHeightDS.setMinValue(380);
                binding.orderHeightDS.setCurrentValue(operationModel.itemHeight);
                binding.rawCountDS.setCurrentValue(operationModel.rawCount);
                initHeight = operationModel.itemHeight;
                initRaw = operationModel.rawCount;
                binding.consolidatedGoodsView.setVisibility(View.GONE);
            }
        } else {
            OperationModel operationModel = binding.showDishModelSm.getModel();
            if (operationModel == null) {
                binding.orderModelOperateLl.setVisibility(View.GONE);
            } else {
                binding.orderModelOperateLl.setVisibility(View.VISIBLE);
                binding.orderHeightDS.setVisibility(View.GONE);
                binding.rawCountDS.setCurrentValue(operationModel.rawCount);
                initRaw = operationModel.rawCount;
                binding.consolidatedGoodsView.setVisibility(View.VISIBLE);
                // setChecked fires the listener only when the state actually changes, so the
                // visibility check below sees either the listener's new state or the previous one.
                binding.consolidatedGoodsSw.setChecked(operationModel.isConsolidatedGoods);
                if (binding.tangSiAndWaiMaiRl.getVisibility() == View.VISIBLE) {
                    binding.tangSiAndWaiMaiTitleSw.setChecked(operationModel.isConsolidatedGoodsForWaiMaiOrTangSi);
                }

            }

        }
    }

    /**
     * Copies the control values into the selected OperationModel and marks it in use while the
     * other is marked unused. It returns early, changing nothing, when the selected model is null.
     */
    private void saveOperateModel() {
        OperationModel operationModel = null;
        if (binding.showDishModelSm.isSelected()) {
            operationModel = binding.showDishModelSm.getModel();//get dish model
            if (operationModel == null) {
                return;
            }
            binding.showOrderModelSm.getModel().isUse = false;
            operationModel.isUse = true;//use dish model
            operationModel.isConsolidatedGoods = binding.consolidatedGoodsSw.isChecked();
            if (binding.consolidatedGoodsSw.isChecked()) {
                // When consolidation is off, the secondary flag keeps its previous stored value
                // instead of being cleared.
                operationModel.isConsolidatedGoodsForWaiMaiOrTangSi = binding.tangSiAndWaiMaiTitleSw.isChecked();
            }
        } else {
            operationModel = binding.showOrderModelSm.getModel();//get order model
            if (operationModel == null) {
                return;
            }
            binding.showDishModelSm.getModel().isUse = false;
            operationModel.isUse = true;//use order model
            // The order layout never consolidates, so both flags are forced false.
            operationModel.isConsolidatedGoods = false;
            operationModel.isConsolidatedGoodsForWaiMaiOrTangSi = false;
        }
        operationModel.rawCount = binding.rawCountDS.getCurrentValue();
        // Height is written only when both containers are visible, which holds only for the order
        // layout with a non-null model.
        if (binding.orderModelOperateLl.getVisibility() == View.VISIBLE) {//if visible, get the value of height
            if (binding.orderHeightDS.getVisibility() == View.VISIBLE) {
                operationModel.itemHeight = binding.orderHeightDS.getCurrentValue();
            }
        }
        // The list is rebuilt in a fixed order, order model first and then dish, whatever order it
        // was loaded in.
        model.getOperateList().clear();
        model.getOperateList().add(binding.showOrderModelSm.getModel());
        model.getOperateList().add(binding.showDishModelSm.getModel());
    }

    /**
     * Saves the layout choice, then rebuilds the notice list from the six notice views.
     */
    public KDSOperationModel saveData() {
        saveOperateModel();
        model.getNoticeList().clear();
        // The saved list always has six entries in type order 0 to 5, even if the loaded list had
        // fewer.
        model.getNoticeList().add(binding.overTimeNs.getNoticeModel());
        model.getNoticeList().add(binding.addDishNs.getNoticeModel());
        model.getNoticeList().add(binding.returnDishNs.getNoticeModel());
        model.getNoticeList().add(binding.hurriyNs.getNoticeModel());
        model.getNoticeList().add(binding.newOrderNs.getNoticeModel());
        model.getNoticeList().add(binding.noticeDCBNs.getNoticeModel());
        return model;
    }

    @Override
    public KDSOperationModel getModel() {
        return model;
    }

    @Override
    public boolean checkData() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // A second tap in quick succession is ignored, so a double tap cannot reload the controls
        // twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.showDishModelSm) {
            // Selecting one layout deselects the other before the controls are rebuilt for it.
            binding.showDishModelSm.setSelected(true);
            binding.showOrderModelSm.setSelected(false);
            updateOperationModel();
        } else if (id == R.id.showOrderModelSm) {
            binding.showDishModelSm.setSelected(false);
            binding.showOrderModelSm.setSelected(true);
            updateOperationModel();
        }
    }

    @Override
    public SetMenu getMenuType() {
        // Identifies this page to the settings menu as the operate-model entry.
        return SetMenu.OPERATE_MODEL;
    }

    @Override
    public boolean saveDatas() {
        return true;
    }
}
