/*
 * Shows kitchen-display dishes in a swipeable grid, either still being made or already completed,
 * chosen by the isComplete argument. In onViewCreated it attaches an activity-scoped
 * OrderModelViewModel to the presenter, and initView observes that ViewModel's LiveData. Each
 * change runs loadOrderComplete, which picks the dish list and hands it to SingleProductAdapter.
 * Swipe menus and adapter callbacks go through finshDishListener to the presenter's finish, cancel
 * and complete calls. A reload through handleOrderData(false) is requested on resume, when the
 * input dialog closes, and on event code 1 while the fragment is visible.
 */
package com.talvatia.pay.kds.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.kds.KDSOrderModel;
import com.talvatia.pay.kds.KDSOrderProductModel;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.adapter.SingleProductAdapter;
import com.talvatia.pay.kds.base.BaseFragment;
import com.talvatia.pay.kds.contract.CProductMake;
import com.talvatia.pay.kds.databinding.FragmentProductBinding;
import com.talvatia.pay.kds.dialog.HuaDishInputTDialog;
import com.talvatia.pay.kds.listener.FinshDishListener;
import com.talvatia.pay.kds.manager.ConfigSetManager;
import com.talvatia.pay.kds.message.BaseMessage;
import com.talvatia.pay.kds.model.OrderModelViewModel;
import com.talvatia.pay.kds.presenter.ProductMakePersenter;
import com.talvatia.pay.kds.sql.SqlManager;
import com.talvatia.pay.kds.utils.AppInfoUtils;
import com.talvatia.pay.kds.utils.ClickUtils;
import com.talvatia.pay.kds.utils.KLog;
import com.talvatia.pay.kds.utils.RecyclerViewUitl;
import com.talvatia.pay.kds.views.recyclerview.OnItemMenuClickListener;
import com.talvatia.pay.kds.views.recyclerview.SwipeMenu;
import com.talvatia.pay.kds.views.recyclerview.SwipeMenuBridge;
import com.talvatia.pay.kds.views.recyclerview.SwipeMenuCreator;
import com.talvatia.pay.kds.views.recyclerview.SwipeMenuItem;
import com.talvatia.pay.kds.views.recyclerview.SwipeRecyclerView;
import com.talvatia.pay.saas.model.OperationModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductMakeFragment extends BaseFragment<ProductMakePersenter> implements CProductMake.IVProductMake {


    /**
     * Dish operation settings read from ConfigSetManager, fetched again on every list load; its
     * rawCount sets the grid column count.
     */
    OperationModel operationModel;
    SwipeRecyclerView recyclerView;

    /**
     * The single open input dialog; it is set back to null whenever it is dismissed or replaced,
     * and loadOrderComplete checks it before refreshing.
     */
    public HuaDishInputTDialog dishInputTDialog;
    SingleProductAdapter productAdapter;

    public ProductMakeFragment() {

    }

    /**
     * 是否是已完成界面
     */
    private boolean isComplete = false;

    /**
     * The flag is read before super.onCreate, so it is already set when the base class's onCreate
     * runs and when createPresenter passes it to the presenter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            isComplete = getArguments().getBoolean("isComplete");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * The argument is read back in onCreate; an instance created without arguments keeps the
     * default isComplete = false.
     */
    public static ProductMakeFragment newInstance(boolean isComplete) {
        ProductMakeFragment fragment = new ProductMakeFragment();
        Bundle bd = new Bundle();
        bd.putBoolean("isComplete", isComplete);
        fragment.setArguments(bd);
        return fragment;
    }

    private FragmentProductBinding binding;

    @Override
    public void createPresenter() {
        // The presenter gets the same isComplete flag, so presenter and fragment work on the same
        // list (making or completed).
        mPresenter = new ProductMakePersenter(mContext, this, isComplete);

    }

    /**
     * Uses the activity as the ViewModel scope, so fragments in the same activity share one
     * OrderModelViewModel; it is assigned before super.onViewCreated because initView dereferences
     * it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((ProductMakePersenter) mPresenter).viewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(OrderModelViewModel.class);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initView() {
        ((ProductMakePersenter) mPresenter).viewModel.getData().observe(getActivity(), observer);
        // The observer above is registered with the activity as lifecycle owner, so it outlives
        // this view and must be removed in onDestroyView.
        recyclerView = binding.foodRw;
        productAdapter = new SingleProductAdapter(isComplete);

        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        recyclerView.setSwipLeft(true);
        operationModel = ConfigSetManager.getInstance().getOperationModel("dish");
        // dishCheck updates the bottom batch bar after a tick changes, and clickTableNm opens the
        // input dialog for the tapped product.
        productAdapter.setOpertionListener(new SingleProductAdapter.DishOpertionListener() {
            @Override
            public void dishCheck() {
                bottomUI();
            }

            @Override
            public void clickTableNm(View v, KDSOrderProductModel model) {
                // Any dialog already open is closed first, so a tap always opens a new dialog for
                // the product just tapped.
                if (dishInputTDialog != null) {
                    dishInputTDialog.dismiss();
                    dishInputTDialog = null;
                }
                if (dishInputTDialog == null) {
                    dishInputTDialog = new HuaDishInputTDialog(mContext, model);
                    dishInputTDialog.setOnDismissListener(onDismissListener);
                }
                if (dishInputTDialog != null && !dishInputTDialog.isShowing()) {
                    dishInputTDialog.show();
                    int y = v.getMeasuredHeight();
                    int x = v.getMeasuredWidth();
                    KLog.INSTANCE.i("   View x： " + x + "  y： " + y + "  屏幕 h： " + AppInfoUtils.heightPs + "  w: " + AppInfoUtils.widthPs);
                }
            }
        });

        // Cancel clears the checked product on every making order, saves each order through
        // SqlManager, redraws the grid and hides the batch bar.
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;
                for (KDSOrderModel model : ((ProductMakePersenter) mPresenter).viewModel.getMakingOrderModels()) {
                    if (model != null) {
                        model.setCheckProduct("");
                        SqlManager.getInstance().saveOrUpdateKDSOrder(model);
                    }

                }
                productAdapter.notifyDataSetChanged();
                binding.bottomBtnLl.setVisibility(View.GONE);
            }
        });
        // The fast-double-click guard keeps a double tap from submitting the batch twice.
        binding.batchDishBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) return;
                batchOpertionProduct();
            }
        });
    }

    /**
     * The bar starts hidden and is shown only if at least one making product is checked; the
     * completed view never shows it.
     */
    private void bottomUI() {
        binding.bottomBtnLl.setVisibility(View.GONE);
        if (isComplete) {
            return;
        }
        for (KDSOrderProductModel orderModel : ((ProductMakePersenter) mPresenter).viewModel.getMakingProductModels()) {
            if (orderModel.check) {
                binding.bottomBtnLl.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public void onActivityFocusChanged(boolean hasFocus) {
        if (!isComplete)
            KLog.INSTANCE.i(" 界面聚焦点   hasFocus :  " + hasFocus + " dishInputDishPopWindow ： " + dishInputTDialog);

    }

    /**
     * Only event code 1 triggers a reload, and only while the fragment is attached and not hidden,
     * so hidden tabs do not rebuild their lists.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage event) {
        super.onEventMainThread(event);
        if (event.what == 1) {
            if (!isAdded()) {
                return;
            }
            if (isFragmentHide) {
                return;
            }
            ((ProductMakePersenter) mPresenter).viewModel.handleOrderData(false);
        }
    }

    /**
     * Any change to the LiveData triggers a full reload; the Integer value is ignored, and the
     * isAdded check skips updates that arrive after the fragment is detached.
     */
    Observer<Integer> observer = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            if (!isAdded()) {
                return;
            }
            KLog.INSTANCE.i(" 更新界面   " + isComplete);
            loadOrderComplete(true, "");
        }
    };

    /**
     * Explicit removal is needed because the observer is tied to the activity lifecycle, not the
     * view lifecycle.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((ProductMakePersenter) mPresenter).viewModel.getData().removeObserver(observer);

    }

    /**
     * Closing the dialog clears the reference and asks for fresh data; the following
     * loadOrderComplete is then no longer held back by an open dialog.
     */
    DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface dialog) {
            dishInputTDialog = null;
            ((ProductMakePersenter) mPresenter).viewModel.handleOrderData(false);
        }
    };
    FinshDishListener finshDishListener = new FinshDishListener() {

        @Override
        public void finshDish(String tmOrderId, KDSOrderProductModel model) {
            // The order comes from the product's back-reference; the tmOrderId parameter is not
            // used.
            KDSOrderModel orderModel = model.orderModel;
            if (orderModel == null) {
                AppInfoUtils.toast("无此订单信息");
                return;
            }

            // allFinsh tells the presenter whether finishing this product finishes the whole
            // order. It turns false when any other unfinished dish remains. Example: an order
            // holds dishes with detailNo 101 and 102 and 101 is swiped; if 102 is unfinished the
            // result is false, if it is finished the result is true.
            boolean allFinsh = true;
            for (KDSOrderProductModel p : orderModel.getDetailList()) {
                if (p.isPackage()) {
                    // A package with unbound items cannot be finished by one swipe, so the scan
                    // stops at once with false.
                    if (!p.getNoBindpackageDetailList().isEmpty()) {//套餐必须全选
                        allFinsh = false;
                        break;
                    }
                    // isSelf stays true if every unfinished item of the package is the swiped
                    // product, so the package then counts as done.
                    boolean isSelf = true;
                    for (KDSOrderProductModel p1 : p.getPackageDetailList()) {
                        if (!p1.isFinshStateDish()) {
                            // The product is matched by detailNo when the swiped detailNo is above
                            // 100, and otherwise by thirdDetailNo; an item with an empty
                            // thirdDetailNo never blocks in the second case.
                            if (model.getDetailNo() > 100) {
                                if (model.getDetailNo() != p1.getDetailNo()) {
                                    isSelf = false;
                                }
                            } else if (!TextUtils.isEmpty(p1.getThirdDetailNo()) && !TextUtils.equals(model.getThirdDetailNo(), p1.getThirdDetailNo())) {
                                isSelf = false;
                            }
                        }

                    }
                    if (isSelf) {
                        continue;
                    }
                }
                // A package that is not self-complete falls through to this check as well, which
                // looks at the package row's own finish state.
                if (!p.isFinshStateDish()) {
                    if (model.getDetailNo() > 100) {
                        if (model.getDetailNo() != p.getDetailNo()) {
                            allFinsh = false;
                        }
                    } else if (!TextUtils.isEmpty(p.getThirdDetailNo()) && !TextUtils.equals(model.getThirdDetailNo(), p.getThirdDetailNo())) {
                        allFinsh = false;
                    }
                }

            }
            // A null product here means per-dish finishing; finshOrder passes null with true to
            // finish the whole order.
            mPresenter.finshDish(orderModel, model, allFinsh);
        }

        @Override
        public void cancelDishState(KDSOrderModel order, KDSOrderProductModel product) {
            mPresenter.cancelDishState(order, product);
        }

        @Override
        public void finshOrder(KDSOrderModel model, boolean isBatchBtn) {
            if (model == null) {
                AppInfoUtils.toast("无此订单信息");
                return;
            }
            // Batch orders take the batch path. Heavy orders finish their dishes only while dishes
            // are still open. Light03 orders are completed directly, and all others finish every
            // dish.
            if (isBatchBtn) {
                mPresenter.finshBacthDish(model);
            } else {
                if (model.isHeavyOrder()) {//先全部完成出品  再完成打包
                    if (!model.allFinshDish)
                        mPresenter.finshDish(model, null, true);
                } else {
                    if (model.isLight03Order()) {
                        mPresenter.completeOrder(model);
                    } else {
                        mPresenter.finshDish(model, null, true);
                    }
                }

            }

        }

        @Override
        public void notify(KDSOrderModel model) {
        }
    };
    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            if (menuBridge != null) {
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                // The position indexes the adapter's current list, so it must match what
                // loadOrderComplete last passed in.
                KDSOrderProductModel pModel = productAdapter.getList().get(position);
                if (pModel != null) {
                    // Direction -1 comes from the right-side red menu and cancels the dish state,
                    // and 1 comes from the left-side green menu and finishes the dish.
                    if (direction == -1) {// 撤回
                        XLog.i("  KDS 操作撤回  商品： " + pModel.getGoodsName() + "  id： " + pModel.getDetailNo()
                                + "  thirdNo: " + pModel.getThirdDetailNo() + "  orderNo: " + (pModel.getOrderModel() != null ? pModel.getOrderModel().getOrderNo() : null));
                        finshDishListener.cancelDishState(pModel.orderModel, pModel);
                    } else if (direction == 1) {//划菜
                        finshDishListener.finshDish(pModel.tmOrderId, pModel);
                    }
                }
            }
        }
    };
    /**
     * 菜单创建器。
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        /**
         * 控件有右滑撤回 左边滑动划菜
         * **/
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // View type 2 gets no menu, type 1 only the left finish item, and type 0 only the
            // right withdraw item, so each row can swipe one way at most.
            int itemViewType = productAdapter.getItemViewType(position);
            if (itemViewType == 2) {
                return;
            }
            // Both menu items share the width of the dp_70 dimension.
            int width = mContext.getResources().getDimensionPixelSize(R.dimen.dp_70);
            if (itemViewType == 1) {
                SwipeMenuItem itemHuaCai = new SwipeMenuItem(mContext)
                        .setBackground(R.drawable.bg_swipe_green)//背景
                        .setText("划菜")
                        .setTextColor(Color.WHITE)
                        .setMargin(AppInfoUtils.dipToPx(3), AppInfoUtils.dipToPx(3), 0, 0)
                        .setWidth(width)//宽度
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);//高度

                leftMenu.addMenuItem(itemHuaCai);
            }


            if (itemViewType == 0) {
                SwipeMenuItem itemCancel = new SwipeMenuItem(mContext).setBackground(R.drawable.bg_swipe_red)//背景
                        .setText("撤回")
                        .setTextColor(Color.WHITE)
                        .setMargin(AppInfoUtils.dipToPx(3), AppInfoUtils.dipToPx(3), 0, 0)
                        .setWidth(width)//宽度
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);//高度
                rightMenu.addMenuItem(itemCancel);
            }

        }
    };

    /**
     * The hidden flag set here is read by the event handler and onResume; hiding also closes the
     * input dialog so it does not stay over another tab.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isFragmentHide = hidden;
        if (!isComplete) {
            KLog.INSTANCE.i("   isFragmentHide : " + isFragmentHide);
        }
        if (isFragmentHide) {
            if (dishInputTDialog != null) {
                dishInputTDialog.dismiss();
                dishInputTDialog = null;
            }
        }
    }


    /**
     * Resuming while visible requests fresh data, which comes back through the observer into
     * loadOrderComplete.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFragmentHide) {
            ((ProductMakePersenter) mPresenter).viewModel.handleOrderData(false);
        }
    }

    @Override
    public Object getLayoutRes() {
        binding = FragmentProductBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Called by the LiveData observer with true and an empty message. It rebuilds the adapter from
     * the ViewModel list that matches this view.
     */
    @Override
    public void loadOrderComplete(boolean isSucess, String msg) {
        // While the making view's dialog is open the refresh is skipped. The dialog is closed only
        // once its parent product's sameDishSet is empty, and that close triggers the reload
        // through onDismissListener.
        if (!isComplete && dishInputTDialog != null && dishInputTDialog.isShowing()) {
            KDSOrderProductModel productModel = dishInputTDialog.getParentProduct();
            if (productModel != null && productModel.sameDishSet.isEmpty()) {
                dishInputTDialog.dismiss();
            }
            return;
        }
        List<KDSOrderProductModel> list;
        if (isComplete) {
            list = ((ProductMakePersenter) mPresenter).viewModel.getCompleteProductList();
            XLog.i("  已完成界面   " + ((ProductMakePersenter) mPresenter).viewModel.getCompleteProductList().size());
        } else {
            // With merged goods on, the merged list is used, and only the first entry that is
            // merged but has an empty sameDishSet is removed, because the loop stops after one
            // removal.
            if (ConfigSetManager.getInstance().isConsolidatedGoods()) {//合并同类商品
                list = ((ProductMakePersenter) mPresenter).viewModel.getSameDishList();
                //除去合并状态的的商品
                for (Iterator<KDSOrderProductModel> it = list.iterator(); it.hasNext(); ) {
                    KDSOrderProductModel productModel = it.next();
                    if (productModel.sameDishSet.isEmpty() && productModel.isConsolidatedDish) {
                        it.remove();
                        break;
                    }
                }
            } else {//取全部未出品商品
                list = ((ProductMakePersenter) mPresenter).viewModel.getMakingProductModels();
            }
        }

        // A dialog still held here (for example not showing, or in the completed view) is closed
        // with a toast, so it cannot point at a product that the refresh replaced.
        if (dishInputTDialog != null || dishInputTDialog != null && dishInputTDialog.isShowing()) {
            AppInfoUtils.toast("有订单刷新");
            dishInputTDialog.dismiss();
            dishInputTDialog = null;
        }


        operationModel = ConfigSetManager.getInstance().getOperationModel("dish");
        // The column count falls back to 3 when no dish operation settings exist.
        RecyclerViewUitl.setGrid(recyclerView, operationModel != null ? operationModel.rawCount : 3);
        recyclerView.setAdapter(productAdapter);
        productModels = list;
        productAdapter.updateList(productModels);
        productAdapter.setListener(finshDishListener);
        productAdapter.notifyDataSetChanged();
        // An empty list shows the empty layout and hides the grid; otherwise the reverse.
        if (productAdapter.getList().isEmpty()) {
            binding.emptyLl.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyLl.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The batch bar is recalculated after a one-second delay instead of at once.
        recyclerView.postDelayed(new Runnable() {

            @Override
            public void run() {
                bottomUI();
            }
        }, 1000);

    }

    /**
     * Holds the same list reference last handed to the adapter.
     */
    public List<KDSOrderProductModel> productModels = new ArrayList();

    /**
     * Only redraws and shows the message; the list itself is refreshed later through the observer.
     */
    @Override
    public void finshDishComplete(boolean isSucess, String msg) {
        productAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(msg)) {
            toast(msg);
        }
    }


    /**
     * Runs batch finishing for each making order. It loops over a copy, so the loop is not
     * affected if the ViewModel's list changes while orders are processed.
     */
    public void batchOpertionProduct() {
        List<KDSOrderModel> list = new ArrayList<>();
        list.addAll(((ProductMakePersenter) mPresenter).viewModel.getMakingOrderModels());
        for (KDSOrderModel orderModel : list) {
            mPresenter.finshBacthDish(orderModel);
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Detaching closes the dialog and clears the reference so a later load does not act on a stale
     * dialog.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (dishInputTDialog != null) {
            dishInputTDialog.dismiss();
        }
        dishInputTDialog = null;
    }
}
