/*
 * Declares a view interface and a presenter interface for product making as one pair. The
 * presenter operations act on KDSOrderModel and KDSOrderProductModel values. The view methods
 * receive a success flag with a message once finishing a dish or loading orders completes.
 */
package com.talvatia.pay.kds.contract;

import com.talvatia.pay.kds.KDSOrderModel;
import com.talvatia.pay.kds.KDSOrderProductModel;
import com.talvatia.pay.kds.base.IBasePresenter;
import com.talvatia.pay.kds.base.IBaseView;

public interface CProductMake {

    interface IVProductMake extends IBaseView {

        /**
         * isSuccess tells whether the dish-finish request succeeded, and msg carries the
         * accompanying text for either outcome.
         */
        void finshDishComplete(boolean isSuccess, String msg);

        void loadOrderComplete(boolean isSuccess, String msg);
    }

    interface IPProductMake extends IBasePresenter {

        /**
         * 处理订单数据
         */
        void handleOrderData();

        /**
         * 取消做菜
         */
        void cancelDishState(KDSOrderModel orderModel, KDSOrderProductModel orderProductModel);

        /**
         * 菜品做完
         */
        void finshDish(KDSOrderModel orderModel, KDSOrderProductModel orderProductModel, boolean isPartFinsh);

        /**
         * 批量做完 将这个订单中做完的菜批量全部做完
         */
        void finshBacthDish(KDSOrderModel orderModel);

        /**
         * 批量操作菜品 将全部菜品做菜或完成
         */
        void batchOpertionProduct();

        /**
         * 完成订单
         */
        void completeOrder(KDSOrderModel orderModel);

    }
}
