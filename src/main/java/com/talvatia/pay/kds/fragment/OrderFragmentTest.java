/*
 * Shows a kitchen display's order cards in a grid, either finished orders or those still being
 * made, chosen by a flag passed at creation. The presenter holds the order list that the adapter
 * draws. An activity-scoped OrderModelViewModel supplies the data: when its data changes, the
 * observer refreshes the grid. Dish and order taps from the adapter go through the listener, which
 * works out whether the whole order is done and passes the result to the presenter. Refresh
 * requests come from onResume and from bus messages, and are skipped while the fragment is hidden.
 */
package com.talvatia.pay.kds.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.KDSOrderModel;
import com.talvatia.pay.kds.KDSOrderProductModel;
import com.talvatia.pay.kds.adapter.OrderAdapter;
import com.talvatia.pay.kds.base.BaseFragment;
import com.talvatia.pay.kds.contract.COrderMaking;
import com.talvatia.pay.kds.data.DataManager;
import com.talvatia.pay.kds.data.OnDataListener;
import com.talvatia.pay.kds.databinding.FragmentOrderMakingBinding;
import com.talvatia.pay.kds.listener.FinshDishListener;
import com.talvatia.pay.kds.manager.ConfigSetManager;
import com.talvatia.pay.kds.message.BaseMessage;
import com.talvatia.pay.kds.model.OrderModelViewModel;
import com.talvatia.pay.kds.presenter.OrderPersenter;
import com.talvatia.pay.kds.utils.AppInfoUtils;
import com.talvatia.pay.kds.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.model.OperationModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragmentTest extends BaseFragment<OrderPersenter> implements COrderMaking.IVOrderMaking {

    /**
     * 是否已完成列表
     */
    private boolean isComplete = false;


    /**
     * Puts the flag in the arguments bundle rather than a field so it survives the fragment being
     * recreated.
     */
    public static OrderFragmentTest newInstance(boolean isComplete) {
        OrderFragmentTest fragment = new OrderFragmentTest();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isComplete", isComplete);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, since createPresenter hands this flag to the presenter and
        // must see the argument value, not the default.
        if (getArguments() != null) {
            isComplete = getArguments().getBoolean("isComplete");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void createPresenter() {
        mPresenter = new OrderPersenter(mContext, this, isComplete);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to the activity, so every fragment of that activity built this way gets the same
        // view model instance; assigned only once.
        if (mPresenter.viewModel == null) {
            mPresenter.viewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(OrderModelViewModel.class);
        }
        super.onViewCreated(view, savedInstanceState);

    }

    FragmentOrderMakingBinding binding;
    RecyclerView recyclerView;

    @Override
    protected void initView() {
        // Observes with the activity as lifecycle owner, which outlives this view, hence the
        // explicit removeObserver in onDestroyView.
        mPresenter.viewModel.getData().observe(getActivity(), observer);
        recyclerView = binding.foodRw;
        orderAdapter = new OrderAdapter(mContext, isComplete);
        operationModel = ConfigSetManager.getInstance().getOperationModel("order");
        orderAdapter.setOperationModel(operationModel);
        recyclerView.setAdapter(orderAdapter);

        // The adapter is given the presenter's own list, so loadOrderComplete refreshes it by
        // refilling that same list rather than handing over a new one.
        orderAdapter.setList(mPresenter.orderModels);
        mPresenter.setRecyclerView(recyclerView);

        orderAdapter.setListener(finshDishListener);

    }

    OrderAdapter orderAdapter;

    Observer<Integer> observer = new Observer<Integer>() {
        @Override
        public void onChanged(Integer isNotify) {
            // The value delivered is ignored; any change triggers a full reload of the list.
            if (!isAdded()) {
                return;
            }

            loadOrderComplete(true, "");

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Needed because the activity-bound observer would otherwise keep firing after this view
        // is gone.
        mPresenter.viewModel.getData().removeObserver(observer);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isFragmentHide = hidden;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only a visible fragment asks for fresh data; a hidden one waits for the next resume or
        // event.
        if (!isFragmentHide) {
            mPresenter.viewModel.handleOrderData(true);
        }
    }

    @Override
    public Object getLayoutRes() {
        // The binding is created here, and initView reads binding.foodRw, so this must run before
        // initView.
        binding = FragmentOrderMakingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadOrderComplete(boolean isSuccess, String msg) {

        if (!isAdded()) {
            return;
        }
        hideLoading();
        // Column count comes from the "order" operation settings, or 4 when none are configured.
        RecyclerViewUitl.setGrid(recyclerView, operationModel != null ? operationModel.rawCount : 4);
        // Clear then addAll keeps the adapter's list reference valid while swapping its contents.
        mPresenter.orderModels.clear();
        if (isComplete) {
            mPresenter.orderModels.addAll(mPresenter.viewModel.getCompleteOrderModels());
        } else {
            mPresenter.orderModels.addAll(mPresenter.viewModel.getMakingOrderModels());
        }
        orderAdapter.notifyDataSetChanged();

        // Switches between the empty placeholder and the grid so only one is shown.
        if (mPresenter.orderModels.isEmpty()) {
            binding.emptyLl.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyLl.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    OperationModel operationModel;
    FinshDishListener finshDishListener = new FinshDishListener() {
        @Override
        public void finshDish(String groupNumStringSpan, KDSOrderProductModel kdsOrderProductModel) {
            /********判断菜品是否完成,完成则订单完成回调*********/
            KDSOrderModel kdsOrderModel = kdsOrderProductModel.orderModel;
            if (kdsOrderModel == null) {
                AppInfoUtils.toast("无此订单信息");
                return;
            }
            // Starts true and is cleared when any other dish in the order is still unfinished; the
            // tapped dish itself is excluded by the matching rule below.
            boolean allFinshDish = true;
            for (KDSOrderProductModel kdsOrderProductModel1 : kdsOrderModel.tmpProductList) {
                // A package with any unbound detail makes the order unfinished at once. Otherwise,
                // if every detail is finished or matches the tapped dish, the package is skipped.
                // If not, the package line itself is judged by the same rule as a plain dish.
                if (kdsOrderProductModel1.isPackage()) {
                    if (!kdsOrderProductModel1.getNoBindpackageDetailList().isEmpty()) {
                        allFinshDish = false;
                        break;
                    } else {
                        boolean isAllBandPackage = true;
                        for (KDSOrderProductModel KDSOrderProductModel2 : kdsOrderProductModel1.getPackageDetailList()) {
                            // Matching rule: when the tapped dish's detailNo is over 100, items
                            // are matched by detailNo. For example, tapped 150 against an
                            // unfinished 151 counts as unfinished. Otherwise they are matched by
                            // thirdDetailNo, and an item with an empty thirdDetailNo never counts
                            // as unfinished.
                            if (!KDSOrderProductModel2.isFinshStateDish() && (kdsOrderProductModel.getDetailNo() > 100 ? kdsOrderProductModel.getDetailNo() != (KDSOrderProductModel2.getDetailNo()) : (!TextUtils.isEmpty(KDSOrderProductModel2.getThirdDetailNo()) && !TextUtils.equals(kdsOrderProductModel.getThirdDetailNo(), KDSOrderProductModel2.getThirdDetailNo())))) {
                                isAllBandPackage = false;
                            }
                        }

                        if (isAllBandPackage) {
                            continue;
                        }
                        if (!kdsOrderProductModel1.isFinshStateDish() && (kdsOrderProductModel.getDetailNo() > 100 ? kdsOrderProductModel.getDetailNo() != (kdsOrderProductModel1.getDetailNo()) : (!TextUtils.isEmpty(kdsOrderProductModel1.getThirdDetailNo()) && !TextUtils.equals(kdsOrderProductModel.getThirdDetailNo(), kdsOrderProductModel1.getThirdDetailNo())))) {
                            allFinshDish = false;
                        }

                    }
                } else if (!kdsOrderProductModel1.isFinshStateDish() && (kdsOrderProductModel.getDetailNo() > 100 ? kdsOrderProductModel.getDetailNo() != (kdsOrderProductModel1.getDetailNo()) : (!TextUtils.isEmpty(kdsOrderProductModel1.getThirdDetailNo()) && !TextUtils.equals(kdsOrderProductModel.getThirdDetailNo(), kdsOrderProductModel1.getThirdDetailNo())))) {
                    allFinshDish = false;
                }

            }
            // The product and whether finishing it completes the whole order go to the presenter
            // together.
            mPresenter.finshDish(kdsOrderModel, kdsOrderProductModel, allFinshDish);
        }

        @Override
        public void cancelDishState(KDSOrderModel kdsOrderModelSelect, KDSOrderProductModel kdsOrderProductModel) {
            //取消出餐
            if (!isAdded()) {
                return;
            }
            mPresenter.cancelDishState(kdsOrderModelSelect, kdsOrderProductModel);
        }

        /**
         * 厨显完成订单
         * @param kdsOrderModel
         */
        @Override
        public void finshOrder(KDSOrderModel kdsOrderModel, boolean isFinshAll) {
            if (!isAdded()) {
                return;
            }

            if (kdsOrderModel == null) {
                AppInfoUtils.toast("无此订单信息");
                return;
            }


            // Finish-all goes to the batch call. Otherwise the order type chooses the path, and
            // both finshDish calls pass a null product with true.
            if (isFinshAll) {
                mPresenter.finshBacthDish(kdsOrderModel);
            } else {
                if (kdsOrderModel.isHeavyOrder()) {
                    // For heavy orders the presenter is called only while allFinshDish is false;
                    // when it is already true nothing is sent.
                    if (!kdsOrderModel.allFinshDish) {//所有菜完成,即可完成订单
                        mPresenter.finshDish(kdsOrderModel, null, true);
                    }
                } else {
                    // Light03 orders with no unbound dishes are completed directly, skipping
                    // per-dish finishing.
                    if (kdsOrderModel.isLight03Order() && kdsOrderModel.unbindDishList.isEmpty()) {
                        mPresenter.completeOrder(kdsOrderModel);
                    } else {
                        mPresenter.finshDish(kdsOrderModel, null, true);
                    }
                }
            }
        }

        @Override
        public void notify(KDSOrderModel kdsOrderModel) {
            // Light03 orders that are also cell orders are completed instead of notified.
            if (kdsOrderModel.isLight03Order() && kdsOrderModel.isCellOrder()) {
                mPresenter.completeOrder(kdsOrderModel);
            } else {
                OnDataListener onDataListener = new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        // The callback hides the loading indicator and shows the returned message
                        // whatever the outcome.
                        hideLoading();
                        AppInfoUtils.toast(httpStatus.msg);
                    }
                };

                DataManager.getInstance().notify(kdsOrderModel, onDataListener);
            }

        }
    };

    @Override
    public void finshDishComplete(boolean dishState, String thirdDetailNo) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage event) {
        super.onEventMainThread(event);
        // Message 1 requests a reload; it is dropped when the fragment is detached or hidden.
        if (event.what == 1) {

            if (!isAdded()) {
                return;
            }
            if (isFragmentHide) {
                return;
            }
            // A scroll state of 0 is idle, so no reload is requested mid-scroll, which would
            // reshuffle cards under the user's finger.
            if (recyclerView != null && recyclerView.getScrollState() == 0) {
                mPresenter.viewModel.handleOrderData(true);
            }
        }
    }


}
