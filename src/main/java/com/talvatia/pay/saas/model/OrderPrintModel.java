/*
 * Stores, per order, which dish lines have been printed, as an ObjectBox entity keyed by tableId
 * and indexed by actionId and orderNo. setOrderModel or setOfflineOrderModel copy order header
 * fields and turn the confirmed dish lines into the JSON string printProductJson. parseWithJSON
 * rebuilds the transient orderPrintList from that JSON, and the getProductPrintModel lookups
 * search that list by thirdDetailNo or detailNo. checkLastState loads the saved record for the
 * same actionId through SqliteProductManager. It takes over that record's tableId and copies each
 * printed state of "1" onto the matching lines. The lookups return null until one of these paths
 * has filled the list.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderProductModel;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Transient;
import io.objectbox.relation.ToMany;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Entity
public class OrderPrintModel extends DBBaseModel {

    /**
     * Set by the cursor's attachEntity on every put; ObjectBox uses it on entities with relations
     * to resolve printItemModels lazily.
     */
    transient BoxStore __boxStore;

    /**
     * ObjectBox id: 0 before the first put, after which the cursor writes the assigned id back
     * through setTableId.
     */
    @Id
    private long tableId;

    /**
     * Indexed because checkLastState looks the saved record up by this value.
     */
    @Index
    private String actionId;
    private boolean checking;
    private String recUpdTm;
    /**
     * Defaults to an empty string, and the getter also turns null into "", so this column is
     * always written.
     */
    private String lastGoodsListJson = "";
    private String printProductJson = "";//订单详情里的打印json
    private long orderVersion;
    private long offlineVersion;
    /**
     * Stays -1 until a source order supplies an accepted number; both setters skip the assignment
     * otherwise, so a number stored earlier survives an update that lacks one.
     */
    @Index
    private long orderNo = -1;//服务器订单号
    private String thirdOrderNo;
    private String payNo;//支付订单号
    private String mealCode;//点餐号
    private String tableName;

    /**
     * Backlink: the link is stored on each OrderPrintItemModel through its order ToOne (orderId),
     * so this list is read from the item side and has no column of its own.
     */
    @Backlink(to = "order")
    private ToMany<OrderPrintItemModel> printItemModels=new ToMany<>(this,OrderPrintModel_.printItemModels);

    @Override
    public long getId() {
        return tableId;
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public boolean isChecking() {
        return checking;
    }

    public void setChecking(boolean checking) {
        this.checking = checking;
    }

    /**
     * Replaces null with "" and keeps it in the field, so later reads and the cursor's put never
     * see null here.
     */
    public String getLastGoodsListJson() {
        if (lastGoodsListJson==null){
            lastGoodsListJson="";
        }
        return lastGoodsListJson;
    }

    public void setLastGoodsListJson(String lastGoodsListJson) {
        this.lastGoodsListJson = lastGoodsListJson;
    }

    public long getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(long orderVersion) {
        this.orderVersion = orderVersion;
    }

    public long getOfflineVersion() {
        return offlineVersion;
    }

    public void setOfflineVersion(long offlineVersion) {
        this.offlineVersion = offlineVersion;
    }

    public String getRecUpdTm() {
        return recUpdTm;
    }

    public void setRecUpdTm(String recUpdTm) {
        this.recUpdTm = recUpdTm;
    }

    public String getPrintProductJson() {
        return printProductJson;
    }

    public void setPrintProductJson(String printProductJson) {
        this.printProductJson = printProductJson;
    }

    /**
     * Never persisted; filled by setOrderModel, by parseWithJSON from printProductJson, or by
     * checkLastState from the stored record.
     */
    @Transient
    List<OrderProductPrintModel> orderPrintList;

    /**
     * Copies header fields from a server order model; actionId takes the third-party order number.
     * orderNo is replaced only when above 100, so an incoming 57 leaves -1 or the earlier number
     * in place. Only lines whose wxDishConfirm is true are kept. Only printProductJson is written
     * here; the transient orderPrintList is not assigned, so call parseWithJSON before using the
     * lookups.
     */
    public void setOfflineOrderModel(MealOrderInfoModel orderModel) {
        this.actionId = orderModel.getThirdOrderNo();
        this.orderVersion = orderModel.getOrderVersion();
        this.offlineVersion = orderModel.getOfflineVersion();
        this.recUpdTm = orderModel.getRecUpdTm();
        if (orderModel.getOrderNo()>100){
            this.orderNo=orderModel.getOrderNo();
        }
        this.thirdOrderNo = orderModel.getThirdOrderNo();
        this.mealCode = orderModel.getMealCode();
        this.tableName = orderModel.getDeskName();
        this.payNo=orderModel.getPaySsn();
        List<OrderProductPrintModel> orderPrintList = new ArrayList<>(orderModel.getDetailList().size());
        for (MealOrderProductModel productModel : orderModel.getDetailList()) {
            if (!productModel.wxDishConfirm()) {
                continue;
            }
            orderPrintList.add(new OrderProductPrintModel(productModel));
        }
        // With no confirmed line, printProductJson keeps its previous value instead of becoming
        // "[]".
        if (orderPrintList.size() > 0) {
            JSONArray array = new JSONArray();
            for (OrderProductPrintModel printModel : orderPrintList) {
                JSONObject jsonObject = printModel.packageJSON();
                // packageJSON returns null when building the object fails, and such lines are left
                // out of the stored JSON.
                if (jsonObject != null) {
                    array.put(jsonObject);
                }
            }

            printProductJson = array.toString();
        }
    }

    /**
     * Same header copy from a local order model. A list passed in by the caller is used as given,
     * with no dish-confirm filter; null builds one from the detail list, keeping lines whose
     * isDishConfirm is true. When the list is non-empty, both the transient list and
     * printProductJson are replaced; when empty, both keep their earlier values.
     */
    public void setOrderModel(OrderModel orderModel, List<OrderProductPrintModel> orderPrintList) {
        this.actionId = orderModel.getActionId();
        this.orderVersion = orderModel.getOrderVersion();
        this.offlineVersion = orderModel.getOfflineOrderVersion();
        this.recUpdTm = orderModel.getRecUpdTm();
        if (orderModel.isVaildOrderNo()) {
            this.orderNo = orderModel.getOrderNo();
        }
        this.thirdOrderNo = orderModel.getThirdOrderNo();
        this.mealCode = orderModel.getMealCode();
        this.tableName = orderModel.getDeskName();
        this.payNo=orderModel.getPaySsn();
        if (orderPrintList == null) {
            orderPrintList = new ArrayList<>(orderModel.getDetailList().size());
            for (OrderProductModel productModel : orderModel.getDetailList()) {
                if (!productModel.isDishConfirm()) {
                    continue;
                }

                orderPrintList.add(new OrderProductPrintModel(productModel));
            }
        }

        if (orderPrintList.size() > 0) {
            JSONArray array = new JSONArray();
            for (OrderProductPrintModel printModel : orderPrintList) {
                JSONObject jsonObject = printModel.packageJSON();
                if (jsonObject != null) {
                    array.put(jsonObject);
                }
            }

            this.orderPrintList = orderPrintList;
            printProductJson = array.toString();
        }
    }

    @Override
    public void parseWithJSON() {
        super.parseWithJSON();
        // Null or empty JSON returns early and leaves orderPrintList as it was.
        if (TextUtils.isEmpty(printProductJson)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(printProductJson);
            // The list is replaced before the loop. A non-object element makes optJSONObject
            // return null, the parse then throws, and the catch only logs it, leaving the entries
            // read before that element.
            this.orderPrintList = new ArrayList<>(array.length());
            JSONObject jsonObject;
            for (int i = 0; i < array.length(); i++) {
                jsonObject = array.optJSONObject(i);
                this.orderPrintList.add(new OrderProductPrintModel(jsonObject));
            }
        } catch (Exception e) {
            XLog.e(getClass().getSimpleName() + " 解析json失败", e);
        }
    }

    /**
     * Returns the first list entry whose non-empty thirdDetailNo equals the product's, or whose
     * detailNo equals the product's when that is above 100. For example, a product with detailNo
     * 250 matches an entry with detailNo 250 even if their thirdDetailNo values differ, while
     * detailNo 50 can only match by thirdDetailNo. The list's own object is returned, so changing
     * it changes this model. The result is null when the list is null or empty.
     */
    public OrderProductPrintModel getProductPrintModel(OrderProductModel productItemModel) {
        if (!hasPrintList()) return null;
        OrderProductPrintModel printModel = null;
        for (OrderProductPrintModel tempModel : orderPrintList) {
            if ((!TextUtils.isEmpty(tempModel.thirdDetailNo)&&tempModel.thirdDetailNo.equals(productItemModel.getThirdDetailNo()))
                    || (productItemModel.getDetailNo()>100 && productItemModel.getDetailNo()==tempModel.detailNo) ) {
                printModel = tempModel;
                if (printModel.detailNo > 0) {
                    printModel.detailNo = tempModel.detailNo;
                }
                if (!TextUtils.isEmpty(printModel.thirdDetailNo)){
                    printModel.thirdDetailNo=tempModel.thirdDetailNo;
                }
                break;
            }
        }
        return printModel;
    }

    /**
     * Same matching rule on raw keys; checkLastState calls it with each of its own lines. An empty
     * list runs no loop and returns null.
     */
    public OrderProductPrintModel getProductPrintModel(String thirdDetailNo, long detailNo) {
        if (orderPrintList==null){
            return null;
        }
        OrderProductPrintModel printModel = null;
        for (OrderProductPrintModel tempModel : orderPrintList) {
            if ((!TextUtils.isEmpty(tempModel.thirdDetailNo)&&tempModel.thirdDetailNo.equals(thirdDetailNo))
                    || (detailNo>100 && detailNo==tempModel.detailNo) ) {
                printModel = tempModel;
                break;
            }
        }
        return printModel;
    }

    public boolean hasPrintList() {
        return orderPrintList != null && orderPrintList.size() > 0;
    }

    //查看是否有打印结果，合并在打印列表
    public void checkLastState() {
        // Looks up the stored record for this actionId, passing 0L as the second argument; with no
        // record, nothing changes.
        OrderPrintModel orderPrintModel = SqliteProductManager.getInstance().findOrderPrintModel(actionId, 0L);
        if (orderPrintModel==null){
            return;
        }
        // Taking the stored tableId makes the next ObjectBox put update that row instead of
        // inserting a second row for the same order.
        tableId = orderPrintModel.getTableId();
        orderPrintModel.parseWithJSON();
        if (!orderPrintModel.hasPrintList()) {
            return;
        }
        // With no current lines, the stored list is taken over unchanged.
        if (this.orderPrintList==null || this.orderPrintList.size()<1){
            this.orderPrintList = orderPrintModel.orderPrintList;
            return;
        }
        for (OrderProductPrintModel itemModel : this.orderPrintList) {
            OrderProductPrintModel lastProductModel = orderPrintModel.getProductPrintModel(itemModel.thirdDetailNo, itemModel.detailNo);
            if (lastProductModel == null) {
                continue;
            }
            // Only a stored state of "1" is copied over, so a stored non-printed state never
            // overwrites the current line's state.
            if (lastProductModel.isDishPrintState()) {
                itemModel.setDishPrintState(lastProductModel.dishPrintState);
            }
        }
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getMealCode() {
        return mealCode;
    }

    public void setMealCode(String mealCode) {
        this.mealCode = mealCode;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * One dish line's print status; packageJSON and parseJSON use the same four key names, so a
     * line survives a round trip through printProductJson.
     */
    public static class OrderProductPrintModel {
        public long detailNo = 0;
        public String thirdDetailNo = "";
        public String dishPrintState="";
        public String dishState = "";

        public OrderProductPrintModel(){}

        public OrderProductPrintModel(OrderProductModel productModel) {
            this.detailNo = productModel.getDetailNo();
            this.thirdDetailNo = productModel.getThirdDetailNo();
            this.dishPrintState = productModel.getDishPrintState();
            this.dishState = productModel.getDishState();
        }

        public OrderProductPrintModel(MealOrderProductModel productModel) {
            this.detailNo = productModel.getDetailNo();
            this.thirdDetailNo = productModel.getThirdDetailNo();
            this.dishPrintState = productModel.getDishPrintState();
            this.dishState = productModel.getDishState();
        }

        public OrderProductPrintModel(JSONObject jsonObject) {
            parseJSON(jsonObject);
        }

        public void parseJSON(JSONObject jsonObject) {
            // Missing keys give 0 for detailNo and "" for the strings; a null object throws
            // NullPointerException.
            this.detailNo = jsonObject.optLong("detailNo");
            this.thirdDetailNo = jsonObject.optString("thirdDetailNo");
            this.dishPrintState = jsonObject.optString("dishPrintState");
            this.dishState = jsonObject.optString("dishState");
        }

        /**
         * Returns null if any put throws, and callers drop null results instead of storing them.
         */
        public JSONObject packageJSON() {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("detailNo", detailNo);
                jsonObject.put("thirdDetailNo", thirdDetailNo);
                jsonObject.put("dishPrintState", dishPrintState);
                jsonObject.put("dishState", dishState);
            } catch (Exception e) {
                XLog.e("打印packageJSON异常", e);
                jsonObject = null;
            }
            return jsonObject;
        }

        public String getThirdDetailNo() {
            return thirdDetailNo;
        }

        public void setThirdDetailNo(String thirdDetailNo) {
            this.thirdDetailNo = thirdDetailNo;
        }

        public long getDetailNo() {
            return detailNo;
        }

        public void setDetailNo(long detailNo) {
            this.detailNo = detailNo;
        }

        public String getDishPrintState() {
            return dishPrintState;
        }

        public void setDishPrintState(String dishPrintState) {
            this.dishPrintState = dishPrintState;
        }

        public String getDishState() {
            return dishState;
        }

        public void setDishState(String dishState) {
            this.dishState = dishState;
        }

        /**
         * True only when dishState is exactly "0"; null or any other text gives false.
         */
        public boolean isDelete(){
            return "0".equals(dishState);
        }

        /**
         * True only for exactly "1"; checkLastState relies on this to decide which stored states
         * to carry over.
         */
        public boolean isDishPrintState() {
            return "1".equals(dishPrintState);
        }
    }

    public ToMany<OrderPrintItemModel> getPrintItemModels() {
        return printItemModels;
    }

    public void setPrintItemModels(ToMany<OrderPrintItemModel> printItemModels) {
        this.printItemModels = printItemModels;
    }

    public List<OrderProductPrintModel> getOrderPrintList() {
        return orderPrintList;
    }

    public void setOrderPrintList(List<OrderProductPrintModel> orderPrintList) {
        this.orderPrintList = orderPrintList;
    }
}
