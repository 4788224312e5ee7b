/*
 * Presenter that lets the view mark single dishes, selected dishes or whole orders as made,
 * complete orders, and undo a dish's finished state. Each action goes through an asynchronous
 * DataManager call, and results reach the view through loading toggles, finshDishComplete, toasts
 * or a BaseMessage(1) posted on EventBus. Completing an order re-fetches it, calls orderHandle,
 * then polls through the handler while the order still reports waitSend. The poll counter
 * equryOrderCount and the handler's message queue are shared by all completions on this presenter.
 */
package com.talvatia.pay.kds.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.KDSOrderModel;
import com.talvatia.pay.kds.KDSOrderProductModel;
import com.talvatia.pay.kds.base.BasePresenter;
import com.talvatia.pay.kds.contract.CProductMake;
import com.talvatia.pay.kds.data.DataManager;
import com.talvatia.pay.kds.data.OnDataListener;
import com.talvatia.pay.kds.message.BaseMessage;
import com.talvatia.pay.kds.model.OrderModelViewModel;
import com.talvatia.pay.kds.utils.AppInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductMakePersenter extends BasePresenter<CProductMake.IVProductMake>
        implements CProductMake.IPProductMake {
    public OrderModelViewModel viewModel;
    /**
     * Set only by the constructor; cancelDishState does nothing but log unless this is true.
     */
    boolean isComplete = false;
    public ProductMakePersenter(Context mContext, CProductMake.IVProductMake IVProductMake, boolean isComplete) {
        super(mContext, IVProductMake);
        this.isComplete = isComplete;
    }

    @Override
    public void handleOrderData() {

    }

    /**
     * 完成订单
     */
    @Override
    public void completeOrder(KDSOrderModel orderModel) {
        mView.showLoading();
        // Re-fetches the order first, so orderHandle acts on the server's current copy rather than
        // the possibly stale displayed one.
        DataManager.getInstance().getOrderInfo(orderModel, false, new OnDataListener<KDSOrderModel>() {

            @Override
            public void callBack(HttpStatus<KDSOrderModel> info) {
                mView.hideLoading();
                if (info.success) {
                    mView.hideLoading();
                    KDSOrderModel model = info.obj;
                    // A successful fetch with no order body is treated as a changed order: the
                    // list is refreshed through EventBus and nothing is handled.
                    if (null == model) {
                        EventBus.getDefault().post(new BaseMessage(1));
                        return;
                    }
                    // Resets the poll budget before a new completion, so queryOrder gets its full
                    // retry count even if an earlier completion used it up.
                    equryOrderCount = 0;
                    DataManager.getInstance().orderHandle(model, new OnDataListener() {

                        @Override
                        public void callBack(HttpStatus result) {
                            mView.hideLoading();
                            EventBus.getDefault().post(new BaseMessage(1));
                            if (result.success) {
                                // Waits 2 seconds before the first status check, then queryOrder
                                // keeps polling until the order leaves waitSend or the retry
                                // budget runs out.
                                handler.postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        queryOrder(model);
                                    }
                                }, 2000);

                            } else {
                                AppInfoUtils.toast(result.msg);
                            }
                        }
                    });

                } else {
                    AppInfoUtils.toast(info.msg);
                }
            }
        });

    }

    /**
     * Poll counter shared by queryOrder's success and failure branches, and reset only by
     * completeOrder.
     */
    private int equryOrderCount = 0;

    /**
     * 获取订单信息
     */
    private void queryOrder(final KDSOrderModel orderModel) {
        DataManager.getInstance().getOrderInfo(orderModel, false, new OnDataListener<KDSOrderModel>() {

            @Override
            public void callBack(HttpStatus<KDSOrderModel> info) {
                // Drops any pending HANDLER_QUERY message, so at most one delayed poll is queued
                // at a time.
                handler.removeMessages(HANDLER_QUERY);
                if (info.success) {
                    final KDSOrderModel orderModel = info.obj;
                    if (orderModel == null) {
                        EventBus.getDefault().post(new BaseMessage(1));
                        mView.hideLoading();
                        return;
                    }
                    // With the counter starting at 0, counts 0, 1, 2 and 3 each schedule a re-poll
                    // 4 seconds later. The fifth response, seen at count 4, falls to the else
                    // branch, which toasts if the order is still waiting.
                    if (orderModel.waitSend() && equryOrderCount <= 3) {
                        equryOrderCount++;
                        Message msg = new Message();
                        msg.what = HANDLER_QUERY;
                        msg.obj = orderModel;
                        handler.sendMessageDelayed(msg, 4000);
                    }  else {
                        // A settled order refreshes the list and reports success to the view. An
                        // order still waiting after the retries only hides loading and asks the
                        // user to refresh by hand.
                        if (!orderModel.waitSend()) {
                            EventBus.getDefault().post(new BaseMessage(1));
                            mView.hideLoading();
                            mView.finshDishComplete(info.success, "成功！");
                        } else {
                            mView.hideLoading();
                            AppInfoUtils.toast("订单状态改变，请手动更新！");
                        }

                    }
                } else {
                    // On a failed fetch, polling stops once the counter equals 3. Otherwise it
                    // retries with the request's own orderModel, because no fresh copy came back.
                    if (equryOrderCount == 3) {
                        mView.hideLoading();
                        return;
                    }
                    equryOrderCount++;
                    Message msg = new Message();
                    msg.what = HANDLER_QUERY;
                    msg.obj = orderModel;
                    handler.sendMessageDelayed(msg, 4000);
                }
            }
        });
    }

    public final int HANDLER_HEART = 0x01;
    public final int HANDLER_QUERY = 0x02;
    /**
     * Handler created with the no-argument constructor, so it is bound to the looper of the thread
     * that builds the presenter, and queryOrder runs there when HANDLER_QUERY fires.
     */
    public Handler handler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            // super.dispatchMessage runs the default handling first; the switch then acts on the
            // message.
            super.dispatchMessage(msg);
            switch (msg.what) {
                // Heartbeat messages are accepted but have no effect.
                case HANDLER_HEART:

                    break;
                case HANDLER_QUERY:
                    KDSOrderModel orderModel = (KDSOrderModel)msg.obj;
                    queryOrder(orderModel);
                    break;
            }

        }
    };

    @Override
    public void batchOpertionProduct() {

    }


    /**
     * 完成制作一个菜品
     */
    @Override
    public void finshDish(KDSOrderModel orderModel, KDSOrderProductModel productModel, boolean isBuc) {
        // Without whole-order mode (isBuc) a target dish is required; if it is null, the list is
        // refreshed instead.
        if (!isBuc && productModel == null) {
            EventBus.getDefault().post(new BaseMessage(1));
            mView.hideLoading();
            return;
        }
        // For whole-order requests on Light03 orders, the full completion flow with polling runs
        // instead of the all-dishes update.
        if (isBuc && orderModel.isLight03Order()) {
            completeOrder(orderModel);
            return;
        }
        mView.showLoading();
        if (isBuc) {
            DataManager.getInstance().updateAllDishFinishState(orderModel, new OnDataListener() {

                @Override
                public void callBack(HttpStatus info) {
                    mView.finshDishComplete(info.success, info.msg);

                }
            });

        } else {
            // Finds the order's own line for the tapped dish, matching on detailNo (only values
            // over 100 count) or on a non-empty third-party detail number. For example, a tapped
            // dish with detailNo 0 and third number "X" matches a line with 105 and "X", and gets
            // detailNo 105 copied in.
            for (KDSOrderProductModel proModel : orderModel.getDetailList()) {
                boolean isPro = false;
                if (proModel.getDetailNo() > 100 && proModel.getDetailNo() == productModel.getDetailNo()) {
                    isPro = true;
                }
                if (!TextUtils.isEmpty(proModel.getThirdDetailNo()) && proModel.getThirdDetailNo().equals(productModel.getThirdDetailNo())) {
                    isPro = true;
                }
                if (isPro) {
                    if (proModel.getDetailNo() > 100) {
                        productModel.setDetailNo(proModel.getDetailNo());
                    }
                    if (!TextUtils.isEmpty(proModel.getThirdDetailNo())) {
                        productModel.setThirdDetailNo(proModel.getThirdDetailNo());
                    }

                    // If the matched line is already deleted or finished, the displayed data is
                    // stale: the list is refreshed and no update is sent.
                    if (proModel.isDelete() || proModel.isFinshStateDish()) {
                        AppInfoUtils.toast("订单状态有变，已刷新");
                        EventBus.getDefault().post(new BaseMessage(1));
                        mView.hideLoading();
                        return;
                    }
                    break;
                }
            }

            // Sent even when no line matched, with productModel's identifiers unchanged.
            DataManager.getInstance().updateOneDishFinishState(orderModel, productModel, new OnDataListener() {
                @Override
                public void callBack(HttpStatus info) {
                    mView.finshDishComplete(info.success, info.msg);
                }
            });
        }
    }

    /**
     * 完成制作多个菜品
     */
    @Override
    public void finshBacthDish(KDSOrderModel orderModel) {
        if (orderModel == null) {
            return;
        }
        ArrayList<Long> detailNoes = new ArrayList<>();
        List<String> thridDetilNos = new ArrayList<>();
        boolean allIsChoose = true;
        // Collects the detailNo and third-party number of every dish to mark finished, and clears
        // allIsChoose as soon as any dish is left out.
        for (KDSOrderProductModel product : orderModel.tmpProductList) {
            if (product.isPackage()) {
                boolean isAllPackPro = true;
                // Checked or already-finished package items are collected one by one, even when
                // the package as a whole is not.
                for (KDSOrderProductModel model : product.getPackageDetailList()) {
                    if (orderModel.isCheckProduct(model.getDetailNoStr(), model.getThirdDetailNo()) ||
                            model.isFinshStateDish()) {
                        detailNoes.add(model.getDetailNo());
                        thridDetilNos.add(model.getThirdDetailNo());
                    } else {
                        isAllPackPro = false;
                    }

                }
                // A package with unbound details is marked "0", never counts as fully chosen, and
                // skips its own entry. A package whose items were all collected is marked "1" and
                // then goes through the same checks as a plain dish.
                if (!product.getNoBindpackageDetailList().isEmpty()) {
                    product.setDishHasFinish("0");
                    allIsChoose = false;
                    continue;
                } else if (isAllPackPro) {
                    product.setDishHasFinish("1");
                }
            }
            // Deleted and already-finished dishes are sent along with the checked ones, so they do
            // not stop the order from counting as fully chosen.
            if (product.isDelete() || product.isFinshStateDish()) {
                detailNoes.add(product.getDetailNo());
                thridDetilNos.add(product.getThirdDetailNo());

            } else if (orderModel.isCheckProduct(product.getDetailNoStr(), product.getThirdDetailNo())) {
                detailNoes.add(product.getDetailNo());
                thridDetilNos.add(product.getThirdDetailNo());
            } else {
                allIsChoose = false;
            }
        }

        // Any unbound dish on the order means it cannot be treated as fully chosen.
        if (!orderModel.unbindDishList.isEmpty()) {
            allIsChoose = false;
        }
        if (orderModel.isLight03Order() && allIsChoose) {
            completeOrder(orderModel);
            return;
        }
        // Copied to a final local so the asynchronous callback can read it.
        final boolean allIsChooseTmp = allIsChoose;
        // Fetches the current order and applies the update to that copy; the identifier lists
        // built above are still used for the partial update.
        DataManager.getInstance().getOrderInfo(orderModel, new OnDataListener<KDSOrderModel>() {
            @Override
            public void callBack(HttpStatus<KDSOrderModel> info) {
                if (info.success) {
                    final KDSOrderModel model = info.obj;
                    if (model == null) {
                        AppInfoUtils.toast("订单状态有变，已刷新");
                        EventBus.getDefault().post(new BaseMessage(1));
                        mView.hideLoading();
                        return;
                    }
                    // If every dish was chosen, the whole order is marked finished. Otherwise only
                    // the collected detail numbers are updated.
                    if (allIsChooseTmp) {
                        DataManager.getInstance().updateAllDishFinishState(model, new OnDataListener() {

                            @Override
                            public void callBack(HttpStatus info) {
                                mView.finshDishComplete(info.success, info.msg);
                            }
                        });
                    } else {
                        DataManager.getInstance().updateDishFinishState(model, false, detailNoes, thridDetilNos, new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus info) {
                                mView.finshDishComplete(info.success, info.msg);
                            }
                        });
                    }

                } else {
                    AppInfoUtils.toast(info.msg);
                    mView.hideLoading();
                }
            }
        });

    }

    /**
     * 取消菜品完成状态
     */
    @Override
    public void cancelDishState(KDSOrderModel orderModel, KDSOrderProductModel productModel) {
        if (productModel == null || orderModel == null) {
            return;
        }
        if (!isComplete) {
            // Logs the dish name and its already-made count, then returns without any server call.
            XLog.i("  取消上菜 取消  商品： " + productModel.getGoodsName() + "  " + 0 + " => " +productModel.getAlreadyMakedCount());
            return;
        }
        mView.showLoading();
        DataManager.getInstance().cancelDishState(orderModel, productModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus info) {
                // The list is refreshed whether or not the cancel call succeeded.
                EventBus.getDefault().post(new BaseMessage(1));
                mView.hideLoading();
            }
        });
    }
}
