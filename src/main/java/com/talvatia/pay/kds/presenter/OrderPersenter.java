/*
 * Presenter for the kitchen display that marks dishes or whole orders as finished through
 * DataManager and reports results to the view. Batch and single-dish requests gather parallel
 * lists of detail numbers and third-party detail numbers, flattening packages with unbound
 * sub-dishes. From these it chooses one of three paths: completeOrder for light03 orders with
 * every dish done, updateAllDishFinishState when everything is done, or updateDishFinishState for
 * the collected subset. completeOrder re-reads the order, submits it, then polls the order with a
 * shared retry counter on the main-thread handler until it leaves the waiting-to-send state. Most
 * state changes post BaseMessage(1) on EventBus to refresh lists.
 */
package com.talvatia.pay.kds.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.KDSOrderModel;
import com.talvatia.pay.kds.KDSOrderProductModel;
import com.talvatia.pay.kds.base.BasePresenter;
import com.talvatia.pay.kds.contract.COrderMaking;
import com.talvatia.pay.kds.data.DataManager;
import com.talvatia.pay.kds.data.OnDataListener;
import com.talvatia.pay.kds.message.BaseMessage;
import com.talvatia.pay.kds.model.OrderModelViewModel;
import com.talvatia.pay.kds.utils.AppInfoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

public class OrderPersenter extends BasePresenter<COrderMaking.IVOrderMaking> implements COrderMaking.IPOrderMaking {
    public final int HANDLER_HEART = 1;
    public final int HANDLER_QUERY = 2;
    public java.util.List<KDSOrderModel> orderModels = new CopyOnWriteArrayList<>();
    RecyclerView recyclerView;
    public OrderModelViewModel viewModel;

    public boolean isShowDish = false;
    boolean isHandling = false;

    /**
     * Created without a looper argument, so it is bound to the thread that constructs the
     * presenter; HANDLER_QUERY carries the order to poll, and posted Runnables arrive with what 0
     * and match no branch.
     */
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == HANDLER_HEART) {
            } else if (msg.what == HANDLER_QUERY) {

                KDSOrderModel orderModel = (KDSOrderModel) msg.obj;
                queryOrder(orderModel);
            }
        }
    };

    public OrderPersenter(Context context, COrderMaking.IVOrderMaking iVOrderMaking, boolean isCompleteOrder) {
        super(context, iVOrderMaking);
        this.isCompleteOrder = isCompleteOrder;
    }

    @Override
    public void handleOrderData() {
    }

    @Override
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    boolean isCompleteOrder = false;

    /**
     * Re-reads the order first and submits the server's copy rather than the passed model. A null
     * order on success only refreshes. After a successful submit, polling starts after 2 s; the
     * list refresh is posted whether or not the submit succeeded.
     */
    @Override
    public void completeOrder(final KDSOrderModel model) {
        mView.showLoading();
        //查询最新的订单状态再判断能不能出完订单
        DataManager.getInstance().getOrderInfo(model, false, new OnDataListener<KDSOrderModel>() {

            @Override
            public void callBack(HttpStatus<KDSOrderModel> status) {
                if (status.success) {
                    final KDSOrderModel orderModel = status.obj;
                    if (orderModel == null) {
                        EventBus.getDefault().post(new BaseMessage(1));
                        mView.hideLoading();
                        return;
                    }
                    // Gives each completion a fresh poll budget, shared by both branches of
                    // queryOrder.
                    equryOrderCount = 0;
                    DataManager.getInstance().orderHandle(orderModel, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus status) {
                            mView.hideLoading();
                            //制作完成后，刷新列表
                            EventBus.getDefault().post(new BaseMessage(1));
                            if (status.success) {
                                //延迟两秒请求订单，轮询三次
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        queryOrder(orderModel);
                                    }
                                }, 2000);

                            } else {
                                AppInfoUtils.toast(status.msg);
                            }

                        }
                    });
                } else {
                    AppInfoUtils.toast(status.msg);
                    mView.hideLoading();
                }

            }
        });

    }

    /**
     * Retry counter for queryOrder; reset only by completeOrder, so success and failure replies
     * draw on the same budget.
     */
    private int equryOrderCount = 0;

    /**
     * Re-fetches the order and reschedules itself through HANDLER_QUERY every 5 s while the order
     * is still waiting to be sent. Each rescheduled poll carries the server's latest copy as
     * msg.obj.
     */
    private void queryOrder(final KDSOrderModel orderModel) {
        DataManager.getInstance().getOrderInfo(orderModel, false, new OnDataListener<KDSOrderModel>() {

            @Override
            public void callBack(HttpStatus<KDSOrderModel> status) {
                // Drops any queued poll first so at most one HANDLER_QUERY stays pending even if
                // polls overlap.
                handler.removeMessages(HANDLER_QUERY);
                if (status.success) {
                    KDSOrderModel orderModel = status.obj;
                    if (orderModel == null) {
                        EventBus.getDefault().post(new BaseMessage(1));
                        mView.hideLoading();
                        return;
                    }
                    //如果订单待左出，则继续轮询
                    if (orderModel.waitSend() && equryOrderCount <= 3) {
                        equryOrderCount++;
                        Message msg = new Message();
                        msg.what = HANDLER_QUERY;
                        msg.obj = orderModel;
                        handler.sendMessageDelayed(msg, 5000);
                    } else {
                        if (!orderModel.waitSend()) {
                            EventBus.getDefault().post(new BaseMessage(1));
                            mView.hideLoading();
                        } else {
                            mView.hideLoading();
                        }

                    }
                } else {
                    // Failures retry until the counter reaches exactly 3, so after a reset three
                    // failed replies in a row each reschedule, and the fourth stops polling.
                    if (equryOrderCount == 3) {
                        mView.hideLoading();
                        return;
                    }
                    equryOrderCount++;
                    Message msg = new Message();
                    msg.what = HANDLER_QUERY;
                    msg.obj = orderModel;
                    handler.sendMessageDelayed(msg, 5000);
                }
            }
        });
    }


    /**
     * Checked dishes and dishes already finished or deleted all go into the id lists, so the lists
     * hold every dish counted as done. Example: dish A finished and dish B checked give both ids
     * and leave isAllDishFinsh true. With B unchecked, only A is sent and isAllDishFinsh becomes
     * false. An empty tmpProductList leaves isAllDishFinsh true.
     */
    @Override
    public void finshBacthDish(KDSOrderModel model) {
        if (model == null) {
            return;
        }
        ArrayList<Long> finshIdList = new ArrayList<>();
        List<String> finshThrilList = new ArrayList<>();

        boolean isAllDishFinsh = true;//是否所有的菜品都完成了
        for (KDSOrderProductModel productModel : model.tmpProductList) {

            // For a package, each sub-dish that is checked but not yet finished is collected, and
            // isSelected turns false if any sub-dish is neither checked nor finished.
            if (productModel.isPackage()) {
                boolean isSelected = true;
                for (KDSOrderProductModel subDish : productModel.getPackageDetailList()) {
                    //全选的选择 或者已经完成的菜 ，则可能被选中了
                    if (model.isCheckProduct(subDish.getDetailNoStr(), subDish.getThirdDetailNo()) || subDish.isFinshStateDish()) {
                        if (!subDish.isFinshStateDish()) {
                            finshIdList.add(subDish.getDetailNo());
                            finshThrilList.add(subDish.getThirdDetailNo());
                        }
                    } else {
                        isSelected = false;
                    }
                }
                // A package with unbound sub-details is marked not finished and skipped, so its
                // own detail number is never added and the order cannot take a whole-order path.
                if (!productModel.getNoBindpackageDetailList().isEmpty()) {
                    //如果套餐存在多余未绑定至菜品
                    productModel.setDishHasFinish("0");
                    isAllDishFinsh = false;
                    continue;
                } else if (isSelected) {
                    productModel.setDishHasFinish("1");
                }
            }
            // Packages that reach here are then treated like plain dishes, so a checked package
            // adds its own id after its sub-dish ids.
            if (productModel.isDelete() || productModel.isFinshStateDish()) {
                //已完成或者已经删除的菜品，属于被选择选中的
                finshIdList.add(productModel.getDetailNo());
                finshThrilList.add(productModel.getThirdDetailNo());
            } else if (model.isCheckProduct(productModel.getDetailNoStr(), productModel.getThirdDetailNo())) {
                finshIdList.add(productModel.getDetailNo());
                finshThrilList.add(productModel.getThirdDetailNo());
            } else {
                isAllDishFinsh = false;
            }
        }

        // Order of checks matters: a fully done light03 order goes through completeOrder and its
        // polling, and only other fully done orders use the all-dishes update.
        if (model.isLight03Order() && isAllDishFinsh && model.unbindDishList.isEmpty()) {
            //判断是否选择了所以得菜品，如果是则直接出餐完成
            completeOrder(model);
            return;
        }

        //如果不存在未完成的菜品则直接将订单状态变更成全部完成
        if (isAllDishFinsh && model.unbindDishList.isEmpty()) {
            DataManager.getInstance().updateAllDishFinishState(model, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    mView.finshDishComplete(status.success, status.msg);
                }
            });
            return;
        }
        //修改昨晚的菜品
        DataManager.getInstance().updateDishFinishState(model, false, finshIdList, finshThrilList, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                mView.finshDishComplete(status.success, status.msg);
            }
        });
    }

    /**
     * allSubDish means the whole order. A whole light03 order with no unbound dishes is routed to
     * completeOrder, which shows loading itself. A whole order with no unbound dishes uses the
     * all-dishes update. Anything else sends an explicit id list built from the given product, or
     * from every product when product is null.
     */
    @Override
    public void finshDish(final KDSOrderModel model, KDSOrderProductModel product, boolean allSubDish) {

        // Without a product, only a whole-order request can proceed.
        if (!allSubDish && product == null) {
            mView.hideLoading();
            return;
        }
        if (allSubDish && model.isLight03Order() && model.unbindDishList.isEmpty()) {
            completeOrder(model);
            return;
        }
        mView.showLoading();
        if (allSubDish && model.unbindDishList.isEmpty()) {
            //全部菜品出餐，调接口修改全部菜品状态
            DataManager.getInstance().updateAllDishFinishState(model, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    mView.finshDishComplete(status.success, status.msg);
                }
            });
            return;
        }

        ArrayList<Long> finshIdList = new ArrayList<>();
        List<String> finshThrilList = new ArrayList<>();
        //如果包含单个菜品，但是该菜品不属于套餐并且该套餐没有存在解绑菜品，则添加单个
        if (product != null) {

            // A package with unbound sub-details is expanded into its sub-dishes instead of being
            // sent as one id; any other product, including a package without unbound details, is
            // sent as itself.
            if (product.isPackage() && !product.getNoBindpackageDetailList().isEmpty()) {
                addFinshDish(finshIdList, finshThrilList, product.getPackageDetailList());
            } else {
                finshIdList.add(product.getDetailNo());
                finshThrilList.add(product.getThirdDetailNo());
            }
        } else {

            // Reached only when allSubDish is true but unbound dishes exist, so every product is
            // flattened and sent explicitly.
            addFinshDish(finshIdList, finshThrilList, model.tmpProductList);
        }

        //修改昨晚的菜品
        DataManager.getInstance().updateDishFinishState(model, false, finshIdList, finshThrilList, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                mView.finshDishComplete(status.success, status.msg);
            }
        });
    }


    /**
     * Recursively flattens products into the two parallel lists, keeping each detail number at the
     * same index as its third-party number. A package with unbound sub-details is descended into
     * through its full getPackageDetailList, down to any nesting depth. A null argument adds
     * nothing.
     */
    private void addFinshDish(ArrayList<Long> finshIdList, List<String> finshThrilList, List<KDSOrderProductModel> noBindpackageDetailList) {
        if (noBindpackageDetailList == null || finshIdList == null || finshThrilList == null) {
            return;
        }
        for (KDSOrderProductModel product : noBindpackageDetailList) {
            //如果菜品为象套餐则不停轮询下一级
            if (product.isPackage() && !product.getNoBindpackageDetailList().isEmpty()) {
                addFinshDish(finshIdList, finshThrilList, product.getPackageDetailList());
            } else {
                finshIdList.add(product.getDetailNo());
                finshThrilList.add(product.getThirdDetailNo());
            }
        }
    }

    /**
     * Only a dish already in the finished state can be reverted. The list refresh is posted and
     * loading hidden whatever the server returns, and no failure message is shown.
     */
    @Override
    public void cancelDishState(KDSOrderModel model, KDSOrderProductModel kdsOrderProductModel) {
        if (kdsOrderProductModel == null || model == null || !kdsOrderProductModel.isFinshStateDish()) {
            return;
        }
        mView.showLoading();
        DataManager.getInstance().cancelDishState(model, kdsOrderProductModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                //刷新列表
                EventBus.getDefault().post(new BaseMessage(1));
                mView.hideLoading();
            }
        });
    }


}
