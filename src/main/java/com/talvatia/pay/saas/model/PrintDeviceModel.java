/*
 * Holds one printer's settings as a spinner item and answers the routing questions that printing
 * asks: which ticket types it prints, which goods, types, stalls or channels it is bound to, and
 * how many copies to print. Most settings stay in the string form they arrive in, and getters
 * parse them or cache them lazily, for example newTypeList from newType and printCountList from
 * psamIssuer, so those caches do not follow later setter calls. initKDSPrinter builds an instance
 * from a KDS device, and initInfo derives the Rongda cut flag and the socket flag once the model
 * and server id are set. Copy counts mix per-device values with the shared ticket config from
 * SSAppConfig.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.kds.KDSDeviceInfoModel;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.DBSharedUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打印机model
 */
public class PrintDeviceModel extends SpinnerBaseModel {
    private String tmTalvatiaId;// 服务端id
    private String tmSerialNo; // 打印机编号
    private String tmNameCn = ""; // 打印机名称
    private String tmProducer;// 设备生产商
    private String mac; // mac地址
    private String tmInstArea;// 设备区域
    /**
     * Only "01" counts as one-product printing and only "00" counts as cut-order printing;
     * getPrintType turns a null back into "00".
     */
    private String printType = "00";// 打印模式：01、逐菜打印，00、整单打印（默认）
    private String paperWidth = "";// 纸张宽度：58 76 80
    /**
     * isContainsTypes reads this string by substring, so a code matches wherever its characters
     * appear in the whole string, not only as a full comma-separated item.
     */
    private String newType = "";// 打印的小票类型，逗号分隔
    private String virtualTerm = "0";// 虚拟终端标识
    private String printTakeAway = "0";// 标签打印方向：0正向，1反向
    private String deviceType = "";// 设备类型：02、云打印
    private String tmReserve1 = "";// 2：标签
    private String tmModel = ""; // 打印机型号
    /**
     * Comma-separated copy counts, split into printCountList on first use; getLabelPrintCount
     * reads position 0 and getPrintCountByType reads positions 0, 2 and 9.
     */
    private String psamIssuer = "";// 打印份数
    private String printMode = "0";// 打印模式
    private String charEncode = "0";// 字符编码
    /**
     * Built once from newType by getNewTypeList; setNewType does not clear it.
     */
    private List<String> newTypeList = null;
    private List<String> customPraIdList = null;// 自定义做法 绑定标识用
    private List<String> specTempIdList = null;// 固定规格 绑定标识用
    /**
     * Built once from psamIssuer by getPrintCountList and then reused by both count getters.
     */
    private List<String> printCountList = null;// 打印份数控制

    private List<ChannelModel> goodsChannelList = null;
    /**
     * goodsChannelList grouped by channelSource, built on the first getChannelGoodsList call and
     * reused after that.
     */
    private Map<String, List<String>> goodsChannelMap = null;
    private List<String> allThirdGoodsIds = null;

    private String isOpenSpeed = "1";// 并发打印  0-否,1-是 （默认并发）

    @Deprecated
    private String isOnlyTakeOut = "1";// 外卖单据

    private String printIp = "";// 打印机ip
    private String bindType = "";// 绑定类型,00-商品,01-商品类型,03-做法

    /**
     * 0 means not yet derived; getWidth fills it from paperWidth on first use and keeps that
     * value.
     */
    private int width = 0;// 纸宽
    private String paperHeigth = "30";// 标签使用：纸高
    private String paperLabelWidth = "40";// 标签使用：纸宽
    private String takeForcePrint = "1";// 是否强制打印 1：是 0：否

    private List<Long> typesList;// 绑定的商品类型列表
    private List<String> stallsList;// 绑定档口
    private List<String> goodsList;// 绑定的内容列表
    private List<String> cashList;// 绑定的收银项目列表
    private List<String> tableList;// 绑定的餐桌列表

    private boolean cutRongdaPaper;// 是否切割荣达打印
    private boolean isKDSPrinter = false;// true:kds打印机 false:打印机
    private boolean isOnline = false;// true: 当前网络设备在线

    public String getTmTalvatiaId() {
        return tmTalvatiaId;
    }

    public String getPrintMode() {
        return printMode;
    }

    public void setPrintMode(String printMode) {
        this.printMode = printMode;
    }

    public String getCharEncode() {
        return charEncode;
    }

    public void setCharEncode(String charEncode) {
        this.charEncode = charEncode;
    }

    public void setTmTalvatiaId(String tmTalvatiaId) {
        this.tmTalvatiaId = tmTalvatiaId;
    }

    public List<String> getTableList() {
        // Created on demand so callers can add to the returned list without a null check.
        if (tableList == null)
            tableList = new ArrayList<>();
        return tableList;
    }

    /**
     * 初始化kdsprinter
     *
     * @param kdsDeviceInfoModel
     * @return
     */
    public static PrintDeviceModel initKDSPrinter(KDSDeviceInfoModel kdsDeviceInfoModel) {
        // Passing force as false means a device with no IP and no USB printer gives null.
        return initKDSPrinter(kdsDeviceInfoModel, false);
    }

    /**
     * 初始化kdsprinter
     *
     * @param kdsDeviceInfoModel
     * @return
     */
    public static PrintDeviceModel initKDSPrinter(KDSDeviceInfoModel kdsDeviceInfoModel, boolean force) {
        String ip = kdsDeviceInfoModel.getPrintIp();//打印机
        boolean isUsb = kdsDeviceInfoModel.isUsbPrinter();//usb打印
        // Without force, a device with neither an IP nor a USB printer yields null, so callers
        // must handle a null result.
        if (TextUtils.isEmpty(ip) && !isUsb && !force) {//优先确保有可用打印机
            return null;
        }
        PrintDeviceModel printHeadwearModel = new PrintDeviceModel();
        printHeadwearModel.setDeviceType("01");// 设备类型
        // USB printers are keyed by the device serial number and network printers by the IP; getId
        // and getUUID both return this value.
        if (isUsb) {
            printHeadwearModel.setTmSerialNo(kdsDeviceInfoModel.getTmSerialNo());//未连接打印机usb 设备编号也需要固定，区分设备
        } else {
            printHeadwearModel.setTmSerialNo(ip);//未连接打印机ip 设备编号也需要固定，区分设备
        }

        printHeadwearModel.setTmNameCn(kdsDeviceInfoModel.getName());// 名字
        printHeadwearModel.setKDSPrinter(true);// 设置为KDS
        // Assigned to the field directly, so a null IP stays null here, whereas setPrintIp would
        // store an empty string.
        printHeadwearModel.printIp = ip;// 打印机ip
        printHeadwearModel.setTmModel(kdsDeviceInfoModel.getTmModel());// 型号
        printHeadwearModel.setBindType("01");// 绑定类型,00-商品,01-商品类型

        // Binds only goods type 9, so isProductTypePrint matches only goods whose type ids include
        // 9.
        printHeadwearModel.setTypesList(Arrays.asList((long) 9));// 商品类型
        // With newType "0", isShopBack and isBindBack hold for this non-label device.
        printHeadwearModel.setNewType("0");// 后厨打印
        return printHeadwearModel;
    }

    public void setTableList(List<String> tableList) {
        this.tableList = tableList;
    }

    public String getNewType() {
        if (newType == null)
            newType = "";
        return newType;
    }

    public List<String> getNewTypeList() {
        if (newTypeList == null) {
            newTypeList = new ArrayList<>(10);
            // An empty newType leaves the list empty; "0,2" gives ["0", "2"].
            if (!TextUtils.isEmpty(newType)) {
                String[] ss = newType.split(",");
                newTypeList.addAll(Arrays.asList(ss));
            }
        }
        return newTypeList;
    }

    private List<String> getPrintCountList() {
        if (printCountList == null) {
            printCountList = new ArrayList<>(10);
            if (!TextUtils.isEmpty(psamIssuer)) {
                String[] ss = psamIssuer.split(",");
                printCountList.addAll(Arrays.asList(ss));
            }
        }
        return printCountList;
    }

    /**
     * 补提 商品 单据数量
     */
    public int getLabelPrintCount() {
        if (printCountList == null) {
            getPrintCountList();
        }
        // With no counts configured, one copy is printed.
        if (printCountList.isEmpty()) {
            return 1;
        }
        String str = printCountList.get(0);
        try {
            // Uses the first entry, so psamIssuer "3,1" gives 3; a non-numeric entry is caught and
            // falls through to 1.
            return Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 获取当前打印值
     * <p>
     * 根据单据类型
     *
     * @param type
     * @return
     */
    public int getPrintCountByType(String type) {
        return getPrintCountByType(type, false);
    }

    /**
     * 获取当前打印值
     * <p>
     * 根据单据类型
     *
     * @param type
     * @return
     */
    public int getPrintCountByType(String type, boolean isMiniProgram) {
        if (TextUtils.isEmpty(type)) {
            return 1;
        }
        String countStr = "1";
        Log.d("PrintDeviceModel", "getPrintCountByType: " + type);
        if (printCountList == null) {
            getPrintCountList();
        }
        // When psamIssuer is empty, every type returns 1, even the types whose count would
        // otherwise come from the ticket config.
        if (printCountList.isEmpty()) {
            return 1;
        }
        try {
            int index = -1;
            // Maps ticket type codes to slots. Type "6" maps to slot 5, and any code not listed,
            // such as "5", leaves index at -1 and returns 1.
            switch (type) {
                case "0":// 后厨
                    index = 0;
                    break;
                case "1":// 接单
                    index = 1;
                    break;
                case "2":// 菜单
                    index = 2;
                    break;
                case "3":// 等待支付单
                    index = 3;
                    break;
                case "4":// 消费
                    index = 4;
                    break;
                case "6":// 交班小票
                    index = 5;
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    countStr = printCountList.get(0);
                    break;
                case 1:
                    // Types "1" and "3" ignore the device list and use the shared ticket config,
                    // taking the mini-program count when isMiniProgram is set.
                    countStr = isMiniProgram ? SSAppConfig.getTicketConfig().getMiniProgramPrintCount() + "" : SSAppConfig
                            .getTicketConfig().getPrintCount() + "";
                    break;
                case 2:
                    countStr = printCountList.get(2);
                    break;
                case 3:
                    countStr = isMiniProgram ? SSAppConfig.getTicketConfig().getMiniProgramPrintCount() + ""
                            : SSAppConfig.getTicketConfig().getPrintCount() + "";
                    break;
                case 4:
                    // Type "4" always uses the regular ticket count, whatever isMiniProgram is.
                    countStr = SSAppConfig.getTicketConfig().getPrintCount() + "";
                    break;
                case 5:
                    // Type "6" reads position 9, so psamIssuer needs at least ten entries; with
                    // fewer, get throws and the catch returns 1.
                    countStr = printCountList.get(9);
                    break;
                default:
                    return 1;
            }
            // A non-numeric entry throws NumberFormatException, which is also caught and gives 1.
            return Integer.parseInt(countStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    public void setNewType(String newType) {
        this.newType = newType;
    }

    public String getTmSerialNo() {
        return tmSerialNo;
    }

    public void setTmSerialNo(String tmSerialNo) {
        this.tmSerialNo = tmSerialNo;
    }

    public String getTmProducer() {
        return tmProducer;
    }

    public void setTmProducer(String tmProducer) {
        this.tmProducer = tmProducer;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getTmInstArea() {
        return tmInstArea;
    }

    public List<String> getCustomPraIdList() {

        return customPraIdList;
    }

    public List<String> getSpecTempIdList() {
        return specTempIdList;
    }

    public void setTmInstArea(String tmInstArea) {
        this.tmInstArea = tmInstArea;
    }

    public String getTmNameCn() {
        // With no name set, the serial number is shown instead.
        if (TextUtils.isEmpty(tmNameCn)) {
            return tmSerialNo;
        }
        return tmNameCn;
    }

    public void setTmNameCn(String tmNameCn) {
        this.tmNameCn = tmNameCn;
    }

    public List<String> getGoodsList() {
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        return goodsList;
    }

    public void setGoodsList(List<String> goodsList) {
        this.goodsList = goodsList;
    }

    public List<String> getCashList() {
        if (cashList == null) {
            cashList = new ArrayList<>();
        }
        return cashList;
    }

    public void setCashList(List<String> cashList) {
        this.cashList = cashList;
    }

    public String getPrintType() {
        if (printType == null) {
            printType = "00";
        }
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public String getPaperWidth() {
        return paperWidth;
    }

    public void setPaperWidth(String paperWidth) {
        this.paperWidth = paperWidth;
    }

    public String getPrintIp() {
        return printIp;
    }

    public void setPrintIp(String printIp) {
        // Null and empty both store "", so after this setter getPrintIp does not return null.
        if (!TextUtils.isEmpty(printIp)) {
            this.printIp = printIp;
        } else {
            this.printIp = "";
        }
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getTmReserve1() {
        return tmReserve1;
    }

    public void setTmReserve1(String tmReserve1) {
        this.tmReserve1 = tmReserve1;
    }

    public boolean isKDSPrinter() {
        return isKDSPrinter;
    }

    public void setKDSPrinter(boolean kDSPrinter) {
        isKDSPrinter = kDSPrinter;
    }

    public String getTmModel() {
        return tmModel;
    }

    public void setTmModel(String tmModel) {
        this.tmModel = tmModel;
    }

    public String getBindType() {
        return bindType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public List<Long> getTypesList() {
        if (typesList == null) {
            typesList = new ArrayList<>(1);
        }
        return typesList;
    }

    public void setTypesList(List<Long> typesList) {
        this.typesList = typesList;
    }

    public List<String> getStallsList() {
        if (stallsList == null) {
            stallsList = new ArrayList<>(1);
        }
        return stallsList;
    }

    public void setStallsList(List<String> stallsList) {
        this.stallsList = stallsList;
    }

    public boolean isOneProductPrint() {
        return "01".equals(printType);
    }

    public int getWidth() {
        // Any paperWidth other than 58 or 76 (with or without "mm"), including an empty one, gives
        // 80.
        if (width < 1) {// 未计算时按纸张宽度取值
            width = 80;
            if ("58".equals(paperWidth) || "58mm".equals(paperWidth)) {
                width = 58;
            } else if ("76".equals(paperWidth) || "76mm".equals(paperWidth)) {
                width = 76;
            }
        }
        return width;
    }

    public String getUUID() {
        return getTmSerialNo();
    }

    public boolean isBindDesk() {
        // Matched by substring, so a newType such as "10" also counts as a desk binding.
        return isContainsTypes("3", "4", "1");
    }

    public boolean isBindBack() {
        // Label devices always count as back printers, whatever their type codes are.
        if (isLabelDevice()) {
            return true;
        }
        return isContainsTypes("0", "2");
    }

    public boolean isOpenSpeed() {
        return "1".equals(isOpenSpeed);
    }

    public boolean isShopBack() {
        // The same code means different tickets by device kind: label devices check "3" here,
        // while ticket printers check "0".
        if (isLabelDevice()) {
            return isContainsTypes("3");
        }
        return isContainsTypes("0");
    }

    public boolean isCellPrint() {// 商品打印
        if (isLabelDevice()) {
            // Label devices check "5" for goods printing, while ticket printers check "2".
            return isContainsTypes("5");
        }
        return isContainsTypes("2");
    }

    public boolean isTakeOutPrint() {
        //外卖
        if (isLabelDevice()) {
            return isContainsTypes("4");
        }
        return false;
    }

    public boolean isNotifyPrint() {
        // Cloud printers use code "6" for notifications and the others use "5".
        if (isCloud()) {
            return isContainsTypes("6");
        }
        return isContainsTypes("5");
    }

    /**
     * 后厨小票和接单小票
     *
     * @return
     */
    public boolean isBackOrDesk() {
        boolean isbackOrDeskPrinter = isContainsTypes(
                "0",
                "2",
                "3",
                "4",
                "1");
        return isbackOrDeskPrinter;
    }
    /**
     * 是否包含指定
     *
     * @return
     */
    public boolean isContainsTypes(String... types) {
        // Returns false when no codes are given or newType is empty; otherwise it returns true as
        // soon as any code is a substring, so newType "10" matches both "1" and "0".
        if (types != null && types.length > 0) {
            if (TextUtils.isEmpty(newType)) {
                return false;
            }
            for (String type : types) {
                if (newType.contains(type)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isCloud() {
        return "02".equals(deviceType);
    }

    public boolean isCloudTicket() {
        // This does not check isCloud, so it is true for any device that is not a label device.
        return !"2".equals(tmReserve1);
    }

    public boolean isCloudLabel() {
        return "2".equals(tmReserve1) && isCloud();
    }

    /**
     * 是否标签机
     *
     * @return
     */
    public boolean isLabelDevice() {
        return "2".equals(tmReserve1);
    }

    /**
     * 是否网络标签机
     *
     * @return
     */
    public boolean isNetLabel() {
        return "2".equals(tmReserve1) && "01".equals(deviceType);
    }

    public boolean isCutRongdaPaper() {
        return cutRongdaPaper;
    }

    /**
     * Stays false until initInfo or setSocketMode sets it.
     */
    private boolean isSocketMode;

    /**
     * 初始化
     */
    public void initInfo() {
        // This must run after tmModel and tmTalvatiaId are set. Otherwise the Rongda cut flag and the
        // socket mode flag read stale or unkeyed values.
        if (TextUtils.isEmpty(tmModel)) {
            cutRongdaPaper = false;
        } else {
            // The cut flag is on only when the model is listed in CUT_RONGDA_LIST.
            cutRongdaPaper = DataConstants.TmModelType.CUT_RONGDA_LIST.contains(tmModel);
        }
        isSocketMode = DBSharedUtil.get(tmTalvatiaId, false);
    }

    public boolean isProductTypeBind() {
        return "01".equals(bindType);
    }

    public boolean isProductBind() {
        return "00".equals(bindType);
    }

    public boolean isPracticeBind() {
        return "03".equals(bindType);
    }

    /**
     * 是否包含商品类型打印
     *
     * @param goodsModel
     * @param orderProductModel
     * @return
     */
    public boolean isProductTypePrint(ProductModel goodsModel, OrderProductModel orderProductModel) {
        // With no types bound, nothing matches by type.
        if (typesList == null || typesList.size() == 0) {
            // 如果标签机本身选择绑定的是商品类型，但是又没有设置绑定的商品类型的话，就不走到这一步了 统一兼容
            return false;
        }
        if (orderProductModel.getGoodsId() == 0) {// 自定义商品 归类到指定id 0上：作用绑定为：出现则打印，不出现则不打印。
            // 0l is a Long literal; typesList holds Long, and a plain 0 would box to Integer and
            // never be found.
            return typesList.contains(0l);
        }
        // In cut-order mode, a package with child type ids matches if any child type is bound.
        // Otherwise a package falls through to its own goods type ids.
        if (orderProductModel.isPackage() && isCutOrder() && orderProductModel.packageGoodsTypeIdList.size() > 0) {// 套餐按子商品类型判断
            boolean isIn = false;
            for (long id : orderProductModel.packageGoodsTypeIdList) {
                if (typesList.contains(id)) {
                    isIn = true;
                    break;
                }

            }
            return isIn;
        }
        // Without a goods model there are no type ids to compare, so the result is false.
        if (goodsModel == null) {
            return false;
        }
        long[] goodsTypeIds = goodsModel.getTypeIdArray();
        boolean isIn = false;
        // Goods with no type ids leave isIn false.
        if (goodsTypeIds == null || goodsTypeIds.length == 0) {

        } else {
            for (long id : goodsTypeIds) {
                if (typesList.contains(id)) {
                    isIn = true;
                    break;
                }
            }
        }
        return isIn;
    }

    /**
     * 是否包含商品类型打印
     *
     * @param goodsTypeId
     * @return
     */
    public boolean isProductTypePrint(long goodsTypeId) {
        if (typesList == null || typesList.size() == 0) {
            // 如果标签机本身选择绑定的是商品类型，但是又没有设置绑定的商品类型的话，就不走到这一步了 统一兼容
            return false;
        }
        // The long argument boxes to Long, so it compares equal to the stored ids.
        return typesList.contains(goodsTypeId);
    }

    /**
     * 是否全部商品都打印
     *
     * @return
     */
    public boolean isAllProductPrint() {
        // With stalls in use this is false; otherwise it is true only when neither goodsList nor
        // typesList has entries.
        if (!isStalls()) {// 档口有规则规划 有可分单列表则不是
            // 再判断商品或者类型 只要有一个就不是 如果都没有 则代表是 全部打印
            return ((goodsList == null || goodsList.size() == 0) && (typesList == null || typesList.size() == 0));
        }
        return false;
    }

    /**
     * 是否切单打印
     */
    public boolean isCutOrder() {
        // Reads the field directly, so a null printType is not cut-order here, even though
        // getPrintType reports "00".
        return "00".equals(printType);
    }

    /**
     * 是否有使用档口
     */
    public boolean isStalls() {
        return stallsList != null && stallsList.size() != 0;
    }

    /**
     * 规则为 有 则是 无则不是 用空值 0 不属于 任何档口 设置任何档口的需要包含该值
     */
    public boolean isUseStalls(ProductModel model) {
        if (!isStalls()) {
            return false;
        }
        // Goods with no stalls, or a missing goods model, match only when "0" is bound, so binding
        // "0" catches goods that have no stall.
        if (model == null || model.getStallsList().isEmpty()) {
            return stallsList.contains("0");
        }
        boolean isInStall = false;
        // Matches if any bound stall appears in the goods' own stall list.
        for (int i = 0; i < stallsList.size(); i++) {
            String s = stallsList.get(i);
            if (model.getStallsList().contains(s)) {
                isInStall = true;
                break;
            }
        }
        return isInStall;
    }

    public boolean isSocketMode() {
        return isSocketMode;
    }

    public void setSocketMode(boolean socketMode) {
        // The flag is also persisted under tmTalvatiaId, so a later initInfo for the same device
        // restores it.
        isSocketMode = socketMode;
        DBSharedUtil.put(tmTalvatiaId, socketMode);
    }

    @Override
    public String getId() {
        return getTmSerialNo();
    }

    public boolean isVirtualTerm() {// 服务返回的字段
        return "1".equals(virtualTerm);
    }

    @Override
    public String getAdapterName() {
        // Cloud printers get a localized prefix before the name, which itself falls back to the
        // serial number.
        return (isCloud() ? I18nUtils.getString(R.string.yun_da_yin) : "") + getTmNameCn();
    }

    public List<String> getBindPrintSpecIdList() {
        // Returns a new list on each call, with spec template ids first and then custom practice
        // ids; null or empty sources are skipped and duplicates are kept.
        ArrayList<String> maps = new ArrayList<>();
        if (specTempIdList != null && !specTempIdList.isEmpty()) {
            maps.addAll(specTempIdList);
        }
        if (customPraIdList != null && !customPraIdList.isEmpty()) {
            maps.addAll(customPraIdList);
        }
        return maps;
    }

    /**
     * 是否打印顾客单
     */
    public boolean isCustomTicketPrint() {
        return isContainsTypes("4");
    }

    /**
     * 是否打印交班
     */
    public boolean isShiftPrint() {
        // Code "5" is also what isNotifyPrint checks for non-cloud printers and what isCellPrint
        // checks for label devices.
        return isContainsTypes("5");
    }

    /**
     * 是否打印接单
     */
    public boolean isOrderTicketPrint() {
        return isContainsTypes("1");
    }

    /**
     * 是否等待订单
     */
    public boolean isOrderWaitPayTicketPrint() {
        return isContainsTypes("3");
    }

    public void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public boolean isOnline() {
        return isOnline;
    }

    /**
     * 旧的打印模式
     *
     * @return
     */
    public boolean isOldPrint() {
        // Compares tmProducer with two strings from I18nUtils, so a match needs the stored
        // producer to equal that resource text exactly.
        return I18nUtils.getString(R.string.ai_yin_hu_lian).equals(tmProducer)
                || I18nUtils.getString(R.string.history_order_channel_ele).equals(tmProducer);
    }

    public String getLabelWidthStr() {
        // Only label devices with both sizes set give a string; the field defaults give "40 x 30".
        if (!isLabelDevice()) {
            return "";
        }
        if (TextUtils.isEmpty(paperHeigth) || TextUtils.isEmpty(paperLabelWidth)) {
            return "";
        }
        return paperLabelWidth + " x " + paperHeigth;
    }

    /**
     * 标签 纸宽
     *
     * @return
     */
    public int getLabelWidth() {
        // Non-label devices and empty or non-numeric widths give 0.
        if (!isLabelDevice()) {
            return 0;
        }
        if (TextUtils.isEmpty(paperLabelWidth)) {
            return 0;
        }
        try {
            return Integer.parseInt(paperLabelWidth);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 标签 纸宽高度
     *
     * @return
     */
    public int getLabelHeight() {
        // Non-label devices and empty or non-numeric heights give 0.
        if (!isLabelDevice()) {
            return 0;
        }
        if (TextUtils.isEmpty(paperHeigth)) {
            return 0;
        }
        try {
            return Integer.parseInt(paperHeigth);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getLabelDirectionStr() {
        // Any direction other than 0, including values above 1, shows the reverse label.
        return getLabelDirection() == 0 ? I18nUtils.getString(R.string.zheng_xiang_da_yin) : I18nUtils.getString(R.string.fan_xiang_da_yin);
    }

    /**
     * 标签打印方向 0：正向 1：反向
     */
    public int getLabelDirection() {
        // An empty or non-numeric printTakeAway reads as 0.
        if (TextUtils.isEmpty(printTakeAway)) {
            return 0;
        }
        try {
            return Integer.parseInt(printTakeAway);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public String toString() {
        return tmNameCn + "  " + "ip: " + printIp + ",type:" + deviceType+",model:"+tmModel;
    }

    public List<String> getChannelGoodsList(String channel) {
        // Returns null, not an empty list, when there are no channel goods, when the channel is
        // empty, or when the channel has no goods.
        if (goodsChannelList == null || goodsChannelList.isEmpty() || TextUtils.isEmpty(channel)) {
            return null;
        }
        if (goodsChannelMap == null) {
            goodsChannelMap = new HashMap<>();
            List<String> type = null;
            for (ChannelModel model : goodsChannelList) {
                // Goods ids are appended in list order under their channelSource, so a goods id
                // repeated for one channel appears twice.
                type = goodsChannelMap.get(model.channelSource);
                if (type == null) {
                    type = new ArrayList<>();
                    goodsChannelMap.put(model.channelSource, type);
                }
                type.add(model.goodsId);
            }
        }
        return goodsChannelMap.get(channel);
    }

    /**
     * 获取所有商品编号
     */
    public List<String> getAllThirdGoodsIds() {
        // Cached on the first call, even when it is empty, so goods added to goodsChannelList
        // afterwards are not picked up.
        if (allThirdGoodsIds == null) {
            allThirdGoodsIds = new ArrayList<>();
            if (goodsChannelList == null || goodsChannelList.isEmpty()) {
                return allThirdGoodsIds;
            }
            for (ChannelModel model : goodsChannelList) {
                allThirdGoodsIds.add(model.goodsId);
            }
        }
        return allThirdGoodsIds;
    }

    public boolean isTakeForcePrint() {
        return "1".equals(takeForcePrint);
    }

    /**
     * A non-static inner class, so each instance needs an enclosing PrintDeviceModel.
     */
    public class ChannelModel {
        public String goodsId;// 三方商品code
        public String channelSource;// 渠道
    }
}
