/*
 * Holds the per-terminal device and notification settings: scanner timing, NFC reading, order
 * alerts, several receipt printers, label printers, scales, plate readers and a customer LCD.
 * Lombok's @Data generates the accessors, equals and hashCode. toString is written by hand. The
 * only custom logic is the getter for scanInputInterval, which clamps the value and writes the
 * clamped value back into the field, so reading it can change the object's state.
 */
package com.talvatia.pay.saas.setting.model;

import lombok.Data;

/**
 * Lombok skips generating a method that is already declared, so the hand-written
 * getScanInputInterval and toString below take the place of the generated ones.
 */
@Data
public class DeviceConfig extends BaseConfig {

    //扫码输入间隔毫秒
    private int scanInputInterval = 200;
    //nfc扇区号0-15
    private int nfcBlockIndex = 8;
    //读卡id
    private boolean nfcCardId = false;
    //读卡卡号
    private boolean nfcCardNumber = false;
    //叫号设备
    private int callNumDevice;
    //订单提示时间间隔（秒）
    private int notifyOrderSpce = 10;
    //订单提示-仅当前门店
    private boolean notifyOrderOnlyShop = false;
    //订单提示-仅当前收银员
    private boolean notifyOrderOnlyCashier = false;
    //订单提示-订单提示包含外卖单
    private boolean notifyOrderIncludeDelivery = false;
    //订单提示-语音兼容方式
    private boolean notifyOrderVoiceCompatMode = false;
    //订单提示-语音提示的内容
    private String notifyOrderLanguage = "";
    //待取菜 获取取餐码的标题
    private String getListTitle = "";
    //处理中 获取取餐码的标题
    private String workListTitle = "";

    //是否开启车牌后四位
    private boolean openPlate = false;
    //保存mark数据自动进行AI匹配
    private boolean openMatchProduct = false;
    //AI匹配企业ID
    private String aiMatchCompany = "";

    //小票机打印 0不打印 1 usb 2网口 3行厨
    public int ticketDevice;
    //小票机USB编号
    private String ticketCompany = "";
    /**
     * USB identifier of the main receipt printer, used with ticketDevice's USB mode (1).
     */
    private String usbTicket;
    //小票机蓝牙序列号
    private String blTicket;
    //小票机网口ip:端口（单台局域网可以写127.0.0.1）
    private String netTicket;

    //是否启用出餐单
    public boolean enableCellTicket = false;
    //小票机打印 0不打印 1 usb 2网口 3行厨
    public int ticketCellDevice = 2;
    //小票机USB编号
    private String ticketCellCompany = "";
    /**
     * USB identifier of the cell-ticket printer, which pairs with ticketCellDevice's USB mode;
     * ticketCellDevice defaults to the network mode (2).
     */
    private String usbCellTicket;
    //小票机网口ip:端口（单台局域网可以写127.0.0.1）
    private String netCellTicket;

    //SUNMI旧版小票机
    private boolean enableSunMiOldPrinter = false;

    //0不打印 1 usb 2网口
    public int ticketTakeawayDevice = 2;
    //小票机USB编号
    private String ticketTakeawayCompany = "";
    /**
     * USB identifier of the takeaway printer; ticketTakeawayDevice defaults to 2, so
     * netTakeawayTicket is the address read by default.
     */
    private String usbTakeawayTicket;
    //小票机网口ip:端口（单台局域网可以写127.0.0.1）
    private String netTakeawayTicket;

    //叫号小票机打印 0不打印  2网口
    public int ticketQueueDevice = 2;
    //小票机网口ip:端口（单台局域网可以写127.0.0.1）
    private String netQueueTicket;

    /**
     * A primitive boolean with no initializer, so it starts false.
     */
    private boolean printSocketChecked;

    //标签打印 0不打印 1 usb 2网口
    public int labelDevice;
    /**
     * Declared public, so callers can bypass the generated getUsbLabel and setUsbLabel and touch
     * the field directly.
     */
    public String usbLabel;
    private String netLabel;
    private String blLabel;
    //标签打印usb-快捷模式企业id
    private String labelCompany = "";
    //标签打印Price 0不打印 1 usb 2网口
    private int priceLabelDevice;
    //标签打印Price-快捷模式企业id
    private String labelPriceCompany = "";
    //自定义映射编码
    private String usbTspl;


    /**
     * Scale settings: balanceDevice selects the weighing scale mode and usbWeight names its USB
     * port; both start as 0 and null.
     */
    private int balanceDevice;
    private String usbWeight;
    /**
     * The barcode-scale mode; its network address is kept separately in netBarWeight.
     */
    private int priceBarDevice;
    private String netBarWeight;
    //0 usb 1 网口
    private int plateDevice;
    /**
     * Plate reader port for plateDevice 0 (USB), which is also the int default.
     */
    private String usbPlate;
    private String platePath;


    //0无 1usb串口 2网口
    private int lcdType;
    //扫码后是否显示LCD
    private boolean enableScanLCD;
    /**
     * Serial path of the LCD, used with lcdType 1 (USB serial).
     */
    private String lcdPath;
    /**
     * Serial speed for the LCD; the 2400 default applies unless a stored value overrides it.
     */
    private int lcdBaudrate = 2400;

    private String posDevice;

    /**
     * Every value is read through its getter. Printing this object therefore clamps
     * scanInputInterval, so logging can change the field.
     */
    @Override
    public String toString() {
        return "DeviceConfig(" +
                "scanInputInterval=" + getScanInputInterval() +
                ", nfcBlockIndex=" + getNfcBlockIndex() +
                ", nfcCardId=" + isNfcCardId() +
                ", nfcCardNumber=" + isNfcCardNumber() +
                ", callNumDevice=" + getCallNumDevice() +
                ", notifyOrderSpce=" + getNotifyOrderSpce() +
                ", notifyOrderOnlyShop=" + isNotifyOrderOnlyShop() +
                ", notifyOrderOnlyCashier=" + isNotifyOrderOnlyCashier() +
                ", notifyOrderIncludeDelivery=" + isNotifyOrderIncludeDelivery() +
                ", notifyOrderVoiceCompatMode=" + isNotifyOrderVoiceCompatMode() +
                ", notifyOrderLanguage=" + getNotifyOrderLanguage() +
                ", getListTitle=" + getGetListTitle() +
                ", workListTitle=" + getWorkListTitle() +
                ", openPlate=" + isOpenPlate() +
                ", openMatchProduct=" + isOpenMatchProduct() +
                ", aiMatchCompany=" + getAiMatchCompany() +
                ", ticketDevice=" + getTicketDevice() +
                ", ticketCompany=" + getTicketCompany() +
                ", usbTicket=" + getUsbTicket() +
                ", blTicket=" + getBlTicket() +
                ", netTicket=" + getNetTicket() +
                ", enableCellTicket=" + isEnableCellTicket() +
                ", ticketCellDevice=" + getTicketCellDevice() +
                ", ticketCellCompany=" + getTicketCellCompany() +
                ", usbCellTicket=" + getUsbCellTicket() +
                ", netCellTicket=" + getNetCellTicket() +
                ", enableSunMiOldPrinter=" + isEnableSunMiOldPrinter() +
                ", ticketTakeawayDevice=" + getTicketTakeawayDevice() +
                ", ticketTakeawayCompany=" + getTicketTakeawayCompany() +
                ", usbTakeawayTicket=" + getUsbTakeawayTicket() +
                ", netTakeawayTicket=" + getNetTakeawayTicket() +
                ", ticketQueueDevice=" + getTicketQueueDevice() +
                ", netQueueTicket=" + getNetQueueTicket() +
                ", printSocketChecked=" + isPrintSocketChecked() +
                ", labelDevice=" + getLabelDevice() +
                ", usbLabel=" + getUsbLabel() +
                ", netLabel=" + getNetLabel() +
                ", blLabel=" + getBlLabel() +
                ", labelCompany=" + getLabelCompany() +
                ", priceLabelDevice=" + getPriceLabelDevice() +
                ", labelPriceCompany=" + getLabelPriceCompany() +
                ", usbTspl=" + getUsbTspl() +
                ", balanceDevice=" + getBalanceDevice() +
                ", usbWeight=" + getUsbWeight() +
                ", priceBarDevice=" + getPriceBarDevice() +
                ", netBarWeight=" + getNetBarWeight() +
                ", plateDevice=" + getPlateDevice() +
                ", usbPlate=" + getUsbPlate() +
                ", platePath=" + getPlatePath() +
                ", lcdType=" + getLcdType() +
                ", enableScanLCD=" + isEnableScanLCD() +
                ", lcdPath=" + getLcdPath() +
                ", lcdBaudrate=" + getLcdBaudrate() +
                ", posDevice=" + getPosDevice() +
                ")";
    }

    //限制在50-980毫秒之间
    public int getScanInputInterval() {
        // Values below 50 become 50: a stored 30 is rewritten to 50.
        if (scanInputInterval < 50) {
            scanInputInterval = 50;
        }
        // Values above 980 become 980. For example, 1000 is rewritten to 980, while the default
        // 200 passes both checks unchanged.
        if (scanInputInterval > 980) {
            scanInputInterval = 980;
        }
        // A setter call can still store an out-of-range value. It stays in the field until the
        // next call to this getter.
        return scanInputInterval;
    }
}
