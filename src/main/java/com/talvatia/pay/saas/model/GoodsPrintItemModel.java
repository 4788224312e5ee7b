/*
 * Records how one goods line of an order is routed to a printer: its goods id, name, package name,
 * detail number, the bound printer and a print status and message. An instance is built from
 * either an OrderProductModel or a MealOrderProductModel, and setPrinter then fills the printer
 * fields. It is persisted through GoodsPrintItemModelCursor, which writes its fields and the id of
 * the OrderPrintItemModel held in orderItem, and then hands back the assigned id and the store.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.server.model.MealOrderProductModel;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

public class GoodsPrintItemModel extends BaseModel{

    /**
     * Set by GoodsPrintItemModelCursor.attachEntity after each put; the orderItem ToOne is built
     * with this entity and uses this store to load its target.
     */
    transient BoxStore __boxStore;

    private long id;
    private long goodsId;
    private String goodsName;
    private String pkgName;
    private String printerName;
    private String printerIP;
    /**
     * In the Java shown, this is assigned only by the two converting constructors; there is no
     * setter.
     */
    private String thirdDetailNo;

    /**
     * Bound to the relation GoodsPrintItemModel_.orderItem; the cursor stores only its target id,
     * in the orderItemId column.
     */
    private ToOne<OrderPrintItemModel> orderItem = new ToOne<>(this,GoodsPrintItemModel_.orderItem);
    /**
     * The two converting constructors start this at different values: 0 for OrderProductModel
     * input and 5 for MealOrderProductModel input.
     */
    private int printerState;
    /**
     * Starts as an empty string rather than null, so a new item writes a printMsg column; the
     * cursor skips null strings.
     */
    private String printMsg = "";

    private boolean isCloud = false;
    private String printerMac;

    public GoodsPrintItemModel() {
    }

    /**
     * Takes the product spec name as goodsName. Printer name, IP and MAC stay null until
     * setPrinter is called.
     */
    public GoodsPrintItemModel(OrderProductModel orderProductModel){
        this.goodsId = orderProductModel.getGoodsId();
        this.goodsName = orderProductModel.getProductSpecName();
        this.thirdDetailNo = orderProductModel.getThirdDetailNo();
        this.pkgName = orderProductModel.getPackageName();
        this.printerState = 0;
    }
    /**
     * Reads the package name straight from the public packageName field, not through a getter.
     */
    public GoodsPrintItemModel(MealOrderProductModel orderProductModel){
        this.goodsId = orderProductModel.getGoodsId();
        this.goodsName = orderProductModel.getGoodsName();
        this.thirdDetailNo = orderProductModel.getThirdDetailNo();
        this.pkgName = orderProductModel.packageName;
        this.printerState = 5;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public String getPrinterIP() {
        return printerIP;
    }

    public void setPrinterIP(String printerIP) {
        this.printerIP = printerIP;
    }

    public String getThirdDetailNo() {
        return thirdDetailNo;
    }

    public ToOne<OrderPrintItemModel> getOrderItem() {
        return orderItem;
    }

    /**
     * GoodsPrintItemModelCursor.put calls getOrderItem().getTargetId() without a null check, so
     * the ToOne passed here must not be null.
     */
    public void setOrderItem(ToOne<OrderPrintItemModel> orderItem) {
        this.orderItem = orderItem;
    }

    /**
     * For a cloud printer the IP is stored as "-" instead of the device address. printMsg is
     * rebuilt from the device and replaces any earlier message. Calling setCloud later changes
     * only the flag and leaves printerIP as it is.
     */
    public void setPrinter(PrintDeviceModel printerModel){
        this.printerName = printerModel.getTmNameCn();
        this.printerIP = printerModel.isCloud() ? "-" : printerModel.getPrintIp();
        this.isCloud = printerModel.isCloud();
        this.printerMac = printerModel.getMac();

        printMsg = DBConstHelps.getPrintBindMsg(printerModel);
    }

    public boolean isCloud() {
        return isCloud;
    }

    public void setCloud(boolean cloud) {
        isCloud = cloud;
    }

    public String getPrinterMac() {
        return printerMac;
    }

    public void setPrinterMac(String printerMac) {
        this.printerMac = printerMac;
    }

    public int getPrinterState() {
        return printerState;
    }

    public void setPrinterState(int printerState) {
        this.printerState = printerState;
    }

    public String getPrintMsg() {
        return printMsg;
    }

    public void setPrintMsg(String printMsg) {
        this.printMsg = printMsg;
    }
}
