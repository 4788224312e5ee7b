/*
 * Builds one print job: an ordered list of line beans together with the target printer's identity
 * and width, the order details, and the settings that choose bitmap or text output and the
 * character set. Constructors and setPrintDevice fix the paper width first, and the cached dash
 * separator is rebuilt from that width, so any later width change must also rebuild it. Helper
 * methods append separators, titled separators and blank lines to the shared lineList.
 * setDbTicketModel restores the fields of a stored ticket record. A job is treated as a label job
 * when labelCmd is set or when the stored record says so; otherwise it is a receipt.
 */
package com.talvatia.pay.device.bean;

import android.text.TextUtils;

import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.command.LabelCmd;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.utils.StringUtils;
import com.talvatia.pay.device.utils.TSCCmdHelp;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.translate.I18nUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class TicketPrintBean {

    /**
     * Single-character tag, so in createLine the number of repeats equals the number of characters
     * in the separator.
     */
    public static final String LINE_TAG_DEFAULT = "-";

    /**
     * Set when the object is created and read by isTimeOut; copy leaves it alone, so a copy keeps
     * its own creation time.
     */
    private long time = System.currentTimeMillis();
    public static final int SIMPLE_LINE_BEAN = 0;
    public static final int COLUMN_LINE_BEAN = 1;
    public static final int QRCODE_BEAN = 2;
    public static final int IMAGE_BEAN = 3;
    public static final int BARCODE_BEAN = 4;

    /**
     * 打印份数
     */
    private int printCount = 1;
    /**
     * 打印数据
     */
    private LinkedList<AbstractLineBean> lineList = new LinkedList<>();
    /**
     * 打印机uuid
     */
    public String printId;
    /**
     * A non-null value marks this as a label job; isLabelCmd and getLabelCmdBytes check it before
     * anything else.
     */
    private LabelCmd labelCmd;
    /**
     * 连接方式
     */
    public DeviceConnectType deviceType = null;

    /**
     * 是否来自其他app的sn
     */
    public boolean formOtherAppSn;

    /**
     * setOrderInfo changes this without touching the width, while setTicketType also resets the
     * width to match the type.
     */
    private String ticketType = DataConstants.MainDeviceType.MAIN_TICKET;

    protected String printType = "";
    /**
     * Size of lineList recorded by beginEmptyLine and compared by autoAddEmptyLine.
     */
    private int lastIndex = 0;
    private String actionId = "0";

    private List<String> infoIdList;
    private DBTicketModel dbTicketModel;

    public boolean kdsUsbPrintter = false;
    public int numberIndex = 1;
    public String printerName = "";
    public String cutType = "";
    public String printerHost = "";
    public String mealCode = "";
    public String tableName = "";
    public String tmTalvatiaId = "";
    public String invoiceName = "";
    public long orderNo;
    public String fromAppSn = SettingConst.appSn;
    private boolean isCloud = false;
    public String meno = "";
    /**
     * A random nine-digit id from createBeanID, replaced by the stored record's id in
     * setDbTicketModel.
     */
    private int beanId;
    public boolean needSavePrintRecord = true;

    private int width;
    private String lineStr;
    private String producer;
    private String tmModel;
    public Object extValue;
    /**
     * Starts from the global setting; applyPrintConfig later resolves it per device through
     * isConfiguredBitmapPrint.
     */
    public boolean needPrintBitmap = SSAppConfig.getTicketConfig().isPrintTicketBitmap();
    /**
     * "1" forces text output and turns on the charEncode mapping, "2" forces bitmap, and anything
     * else falls back to global config.
     */
    private String printMode;
    private String charEncode;
    public String cloudJson = "";
    public boolean isOpenCashBox =false;

    public TicketPrintBean() {
        super();
        this.width = SSAppConfig.getTicketConfig().getPrintWidth();
        this.lineStr = createLine(LINE_TAG_DEFAULT);
        createBeanID();
    }

    public TicketPrintBean(String printId) {
        super();
        this.printId = printId;
        this.width = SSAppConfig.getTicketConfig().getPrintWidth();
        this.lineStr = createLine(LINE_TAG_DEFAULT);
        createBeanID();
    }

    public TicketPrintBean(PrintDeviceModel printDeviceModel) {
        super();
        setPrintDevice(printDeviceModel);
        createBeanID();
    }

    /**
     * Leaves width at 0 and lineStr null; getLineStr then builds a separator when needed, and
     * createLine treats width 0 as 30 characters.
     */
    public TicketPrintBean(LabelCmd labelCmd) {
        super();
        this.labelCmd = labelCmd;
        createBeanID();
    }

    public void setWidth(int width) {
        this.width = width;
        this.lineStr = createLine(LINE_TAG_DEFAULT);
    }

    public int getWidth() {
        return width;
    }

    public int getPrintCount() {
        return printCount;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    public List<AbstractLineBean> getLineList() {
        return lineList;
    }

    /**
     * Null is ignored and updateAlign runs before the bean is stored; the list-add, insert and set
     * methods below skip both steps.
     */
    public void addLineBean(AbstractLineBean lineBean) {
        if (null == lineBean) {
            return;
        }
        lineBean.updateAlign();
        lineList.add(lineBean);
    }

    public void addLineBeanList(List<? extends AbstractLineBean> list) {
        lineList.addAll(list);
    }

    public void insertLineBean(int index, AbstractLineBean lineBean) {
        lineList.add(index, lineBean);
    }

    public void insertLineBean(int index, List<AbstractLineBean> lineBeanList) {
        lineList.addAll(index, lineBeanList);
    }

    public void setLineBean(int index, AbstractLineBean lineBean) {
        lineList.set(index, lineBean);
    }

    /**
     * nextInt(900000000) yields 0..899999999, so the id is always in 100000000..999999999.
     */
    private void createBeanID() {
        Random random = new Random();
        beanId = 100000000 + random.nextInt(900000000);
    }

    /**
     * Sets printId first, because the USB check below looks up the possibly trimmed id; lineStr is
     * rebuilt only after the final width is known.
     */
    public void setPrintDevice(PrintDeviceModel device) {
        this.printId = device.getUUID();
        if (device.isCloud() && device.isVirtualTerm()) {
            // For a cloud printer that is also a virtual terminal, the final character of the UUID
            // is dropped, e.g. "ABC1" becomes "ABC".
            this.printId = printId.substring(0, printId.length() - 1);
        }
        this.width = device.getWidth();
        // Non-cloud printers reached over USB ignore the device width and use the global ticket
        // width.
        if (SSDeviceManager.getInstance().useUSBPrint(printId) && !device.isCloud()) {
            this.width = SSAppConfig.getTicketConfig().getPrintWidth();
        }
        this.lineStr = createLine(LINE_TAG_DEFAULT);
        this.printerName = device.getTmNameCn();
        this.cutType = DBConstHelps.getTicketPrintTypeStr(device);
        this.tmModel = device.getTmModel();
        this.producer = device.getTmProducer();
        this.printerHost = device.getPrintIp();
        this.isCloud = device.isCloud();
        this.tmTalvatiaId = device.getTmTalvatiaId();
        applyPrintConfig(device);
    }

    public void applyPrintConfig(PrintDeviceModel device) {
        printMode = device == null ? null : device.getPrintMode();
        charEncode = device == null ? null : device.getCharEncode();
        needPrintBitmap = isConfiguredBitmapPrint();
    }

    /**
     * A device mode of "1" or "2" takes precedence; the global bitmap flag applies only when the
     * mode is null or any other value.
     */
    public boolean isConfiguredBitmapPrint() {
        if ("1".equals(printMode)) {
            return false;
        }
        if ("2".equals(printMode)) {
            return true;
        }
        return SSAppConfig.getTicketConfig().isPrintTicketBitmap();
    }

    /**
     * Codes "1" to "4" map to GBK, UTF-8, Shift_JIS and Big5, but only in text mode "1"; any other
     * mode, a null code or an unknown code falls back to the global charset.
     */
    public String getTicketCharsetName() {
        if ("1".equals(printMode) && charEncode != null) {
            switch (charEncode) {
                case "1":
                    return "GBK";
                case "2":
                    return "UTF-8";
                case "3":
                    return "Shift_JIS";
                case "4":
                    return "Big5";
                default:
                    break;
            }
        }
        return SSAppConfig.getTicketConfig().getTicketCharsetName();
    }

    /**
     * Appends the plain separator unless the list holds more than one line and the last one is a
     * simple line starting with "---"; with zero or one line it always appends.
     */
    public void addLineStr() {
        if (lineList.size() > 1) {
            AbstractLineBean lb = lineList.getLast();
            if (lb instanceof SimpleLineBean) {
                SimpleLineBean sl = (SimpleLineBean) lb;
                if (sl.text.startsWith("---")) {
                    return;
                }
            }
        }

        // getLineStr(null) returns the cached separator unchanged, because null text skips the
        // centering step.
        lineList.add(new SimpleLineBean(TicketAlign.LEFT, getLineStr(null), true, "", LINE_TAG_DEFAULT));
    }

    public SimpleLineBean createLineStr(String text, String lineStrTag) {
        return new SimpleLineBean(TicketAlign.LEFT, getLineStr(text, lineStrTag), true, text, lineStrTag);
    }

    public SimpleLineBean createLineStr() {
        return new SimpleLineBean(TicketAlign.LEFT, getLineStr(""), true, "", "");
    }

    public void addLineStr(String title, String lineStrTag) {
        lineList.add(new SimpleLineBean(TicketAlign.LEFT, getLineStr(title, lineStrTag), true, title, lineStrTag));
    }

    public void addLineStr(String text) {
        lineList.add(new SimpleLineBean(TicketAlign.LEFT, getLineStr(text), true, text, LINE_TAG_DEFAULT));
    }

    public void addSpecialLineStr(TicketTextSize ticketTextSize, String text) {
        lineList.add(new SimpleLineBean(ticketTextSize, TicketAlign.LEFT, createSpecialLine(text, ticketTextSize), true, text, LINE_TAG_DEFAULT));
    }

    public SimpleLineBean getLineBean(String lineStrTag) {
        return new SimpleLineBean(TicketAlign.LEFT, getLineStr(lineStrTag), true, lineStrTag, LINE_TAG_DEFAULT);
    }

    public SimpleLineBean getLineBean(String text, String lineStrTag) {
        return new SimpleLineBean(TicketAlign.LEFT, getLineStr(text, lineStrTag), true, text, lineStrTag);
    }

    public void addEmptyLine() {
        // A single space, so the printer still advances one line.
        lineList.add(new SimpleLineBean(TicketAlign.LEFT, " ", true, "", LINE_TAG_DEFAULT));
    }

    public void addEmptyLine(TicketTextSize size) {
        lineList.add(new SimpleLineBean(size, TicketAlign.LEFT, " ", true, "", LINE_TAG_DEFAULT));
    }

    /**
     * Call this before adding an optional block; autoAddEmptyLine then adds a blank line only if
     * the block added something.
     */
    public void beginEmptyLine() {
        lastIndex = lineList.size();
    }

    /**
     * Resets the marker after adding, so a second call with no new lines in between adds nothing.
     */
    public void autoAddEmptyLine() {
        if (lastIndex != lineList.size()) {
            addEmptyLine();
            lastIndex = lineList.size();
        }
    }

    public String getLineStr() {
        return lineStr;
    }

    public String getLineStr(String text) {
        return getLineStr(text, LINE_TAG_DEFAULT);
    }

    public String getLineStr(String text, TicketTextSize size) {
        return getLineStr(text, LINE_TAG_DEFAULT, size);
    }

    public String getLineStr(String text, String lineStrTag) {
        return getLineStr(text, lineStrTag, TicketTextSize.FONT_SIZE_NORMAL);
    }

    /**
     * Starts from the cached separator when it begins with lineStrTag, otherwise builds a new one
     * from that tag, then overwrites its middle with the text. Example at width 80 (46 dashes)
     * with 6-character normal text: offset 20, start 20, end 26, which gives 20 dashes, the text
     * and 20 dashes. With a doubled size the length becomes 12, offset 17, offset2 8, start 9, end
     * 37; 28 dashes go, leaving 9 + text + 9, which is 24 characters, because each glyph prints
     * twice as wide.
     */
    public String getLineStr(String text, String lineStrTag, TicketTextSize size) {
        String lineStr;
        if (this.lineStr == null) {
            lineStr = createLine(lineStrTag);
        } else if (!this.lineStr.startsWith(lineStrTag)) {
            lineStr = createLine(lineStrTag);
        } else {
            lineStr = this.lineStr;
        }
        if (text != null && !text.isEmpty()) {
            // Width of the text as measured by StringUtils.getStringLength, not by String.length.
            int len = StringUtils.getStringLength(text);
            int isBigChar = 0;
            // Only normal size and FONT_SIZE_HEIGHT_X1 count as single width; every other size
            // doubles the measured length.
            if (TicketTextSize.FONT_SIZE_NORMAL == size) {
                isBigChar = 0;
            } else if (TicketTextSize.FONT_SIZE_HEIGHT_X1 == size) {
                isBigChar = 0;
            } else {
                isBigChar = 1;
            }

            if (isBigChar == 1) {
                len = len * 2;
            }

            // Text as wide as the separator or wider is returned on its own, with no dashes around
            // it.
            if (len >= lineStr.length()) {
                return text;
            }

            int offset = (lineStr.length() - len) / 2;
            int offset2 = (isBigChar == 1) ? offset / 2 : 0;
            int start = offset - offset2;
            int end = offset + len + offset2;

            StringBuffer newLineStr = new StringBuffer(lineStr);
            newLineStr.delete(start, end);
            newLineStr.insert(start, text);
            lineStr = newLineStr.toString();
        }
        return lineStr;
    }

    /**
     * Maps paper width to characters per line: 80 to 46, 76 to 38, 72 to 36, and any other width
     * to 30. A tag longer than one character makes the string longer by the same factor.
     */
    private String createLine(String lineStrTag) {
        int length;
        if (width == 80) {
            length = 46;
        } else if (width == 76) {
            length = 38;
        } else if (width == 72) {
            length = 36;
        } else {
            length = 30;
        }
        StringBuilder sbLineStr = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sbLineStr.append(lineStrTag);
        }
        return sbLineStr.toString();
    }

    /**
     * Uses the same width table as createLine but repeats the given text, and halves the count for
     * any size other than normal; e.g. width 80 with a large font repeats the text 23 times.
     */
    public String createSpecialLine(String text, TicketTextSize fontSize) {
        int length;
        if (width == 80) {
            length = 46;
        } else if (width == 76) {
            length = 38;
        } else if (width == 72) {
            length = 36;
        } else {
            length = 30;
        }

        if (!TicketTextSize.FONT_SIZE_NORMAL.equals(fontSize)) {
            length = length / 2;
        }

        StringBuilder sbLineStr = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sbLineStr.append(text);
        }
        return sbLineStr.toString();
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public String getPrintType() {
        return printType;
    }

    /**
     * A null model changes nothing. The record's fields are copied first; if its ticket UUID
     * resolves to a known network printer with a device model, setPrintDevice runs last, so that
     * device's id, width and print settings win.
     */
    public void setDbTicketModel(DBTicketModel dbTicketModel) {
        this.dbTicketModel = dbTicketModel;
        if (dbTicketModel != null) {
            this.actionId = dbTicketModel.getActionId();
            this.infoIdList = ESCTicketHelps.ticketInfoStringToList(dbTicketModel.getInfoIds());
            this.printType = dbTicketModel.getTicketType();
            this.beanId = dbTicketModel.getPrintBeanId();
            this.orderNo = dbTicketModel.orderNo;
            this.mealCode = dbTicketModel.mealCode;
            this.tableName = dbTicketModel.tableName;
            this.invoiceName = dbTicketModel.invoiceName;
            this.fromAppSn = dbTicketModel.getFromAppSn();
            if (!TextUtils.isEmpty(dbTicketModel.getTicketUuid())) {
                NetworkTicketPrint networkTicketPrint = SSDeviceManager.getInstance().getNetworkTicketById(dbTicketModel.getTicketUuid());
                if (networkTicketPrint != null) {
                    PrintDeviceModel printDevice = networkTicketPrint.getPrintDeviceModel();
                    if (printDevice != null) {
                        setPrintDevice(printDevice);
                    }
                }
            }
        }
    }

    public DBTicketModel getDbTicketModel() {
        return dbTicketModel;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public List<String> getInfoIdList() {
        return infoIdList;
    }

    public void setInfoIdList(List<String> infoIdList) {
        this.infoIdList = infoIdList;
    }

    /**
     * Appends the source's lines to this bean's existing list instead of replacing it, and shares
     * references to the line beans, dbTicketModel and infoIdList. time, beanId, isCloud, producer,
     * tmModel, ticketType and printerName are not carried over.
     */
    public void copy(TicketPrintBean ticketPrintBean) {
        this.printMode = ticketPrintBean.printMode;
        this.charEncode = ticketPrintBean.charEncode;
        this.needPrintBitmap = ticketPrintBean.needPrintBitmap;
        this.width = ticketPrintBean.width;
        this.lineStr = ticketPrintBean.lineStr;
        this.printCount = ticketPrintBean.printCount;
        this.deviceType = ticketPrintBean.deviceType;
        this.lineList.addAll(ticketPrintBean.lineList);
        this.printId = ticketPrintBean.printId;
        this.labelCmd = ticketPrintBean.labelCmd;
        this.formOtherAppSn = ticketPrintBean.formOtherAppSn;
        this.printType = ticketPrintBean.printType;
        this.lastIndex = ticketPrintBean.lastIndex;
        this.dbTicketModel = ticketPrintBean.dbTicketModel;
        this.infoIdList = ticketPrintBean.infoIdList;
        this.actionId = ticketPrintBean.actionId;
        this.extValue = ticketPrintBean.extValue;
        this.mealCode = ticketPrintBean.mealCode;
        this.tableName = ticketPrintBean.tableName;
        this.printType = ticketPrintBean.getPrintType();
        this.labelCmd = ticketPrintBean.labelCmd;
        this.orderNo = ticketPrintBean.orderNo;
        this.fromAppSn = ticketPrintBean.fromAppSn;
        this.tmTalvatiaId = ticketPrintBean.tmTalvatiaId;
        this.invoiceName = ticketPrintBean.invoiceName;
    }

    /**
     * The stored record's command text takes precedence over labelCmd; returns null when neither
     * is set.
     */
    public String getLabelCmdStr() {
        if (dbTicketModel != null) {
            return dbTicketModel.getEscCmd();
        } else if (labelCmd != null) {
            return labelCmd.toString();
        }
        return null;
    }

    /**
     * Looks only at labelCmd, not at the stored record: print type 1 returns the raw command
     * bytes, and any other type converts the command text through TSCCmdHelp.printString.
     */
    public byte[] getLabelCmdBytes() {
        if (labelCmd != null) {
            if (labelCmd.getPrintType() == 1) {
                return labelCmd.getCmdBytes();
            } else {
                return TSCCmdHelp.printString(labelCmd.toString());
            }
        } else {
            return null;
        }
    }

    public void setLabelCmd(LabelCmd labelCmd) {
        this.labelCmd = labelCmd;
    }

    public LabelCmd getLabelCmd() {
        return labelCmd;
    }

    /**
     * labelCmd is checked before the stored record, so a set labelCmd makes this a label job
     * whatever the record says.
     */
    public boolean isLabelCmd() {
        if (labelCmd != null) {
            return true;
        } else if (dbTicketModel != null) {
            return dbTicketModel.isLabel();
        }
        return false;
    }

    @Override
    public String toString() {
        if (dbTicketModel != null) {
            return getPreTag() + "TicketPrintBean: printId=" + printId + " " + dbTicketModel.toString();
        }
        return getPreTag() + "TicketPrintBean: printId=" + printId + " actionId=" + actionId + " infoIdList=" + infoIdList;
    }

    /**
     * The log prefix comes from string resources and depends on isLabelCmd.
     */
    public String getPreTag() {
        if (isLabelCmd()) {
            return I18nUtils.getString(R.string.mbiao_qian_n);
        } else {
            return I18nUtils.getString(R.string.mpiao_ju_n);
        }
    }

    public String getTmModel() {
        return tmModel;
    }

    public void setTmModel(String tmModel) {
        this.tmModel = tmModel;
    }

    /**
     * Linear scan that returns the first line whose infoId equals the argument, or null; a null
     * argument never matches. The cast is unchecked, so a caller expecting the wrong subtype gets
     * a ClassCastException where it uses the result.
     */
    public <T extends AbstractLineBean> T findBeanWithInfoId(String infoId) {
        T t = null;
        for (AbstractLineBean lineBean : lineList) {
            t = null;
            if (lineBean.infoId != null && lineBean.infoId.equals(infoId)) {
                t = (T) lineBean;
                break;
            }
        }
        if (null != t) {
            return t;
        }
        return null;
    }

    /**
     * 1500 * 1000 is 1,500,000 ms, which stays within int range before it is widened for the long
     * subtraction.
     */
    public boolean isTimeOut() {
        // 创建超过25分钟视为超时
        return System.currentTimeMillis() - time > 1500 * 1000;
    }

    public long getTime() {
        return time;
    }

    public int getBeanId() {
        return beanId;
    }

    public void setBeanId(int beanId) {
        this.beanId = beanId;
    }

    public boolean isCloud() {
        return isCloud;
    }

    public void setCloud(boolean cloud) {
        isCloud = cloud;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public String getPrintId() {
        return printId;
    }

    public String getTmTalvatiaId() {
        return tmTalvatiaId;
    }

    public void setTmTalvatiaId(String tmTalvatiaId) {
        this.tmTalvatiaId = tmTalvatiaId;
    }

    /**
     * Memo-cell orders become takeaway tickets, other orders become cell or main tickets; the
     * width is not changed here, unlike in setTicketType.
     */
    public void setOrderInfo(OrderModel orderModel) {
        this.orderNo = orderModel.getOrderNo();
        this.actionId = orderModel.getActionId();
        this.mealCode = orderModel.getMealCode();
        this.tableName = orderModel.getDeskName();
        if (orderModel.isUserMemoCell()) {
            ticketType = DataConstants.MainDeviceType.MAIN_TAKEAWAY_TICKET;
        } else {
            ticketType = orderModel.isCellOrder() ? DataConstants.MainDeviceType.MAIN_CELL_TICKET : DataConstants.MainDeviceType.MAIN_TICKET;
        }

    }

    /**
     * The default orderNo of 0, or any value up to 100, counts as invalid.
     */
    public boolean isVaildOrderNo() {
        return orderNo > 100;
    }

    public String getTicketType() {
        return ticketType;
    }

    /**
     * The width follows the ticket type, and setWidth also rebuilds the cached separator, so lines
     * added afterwards use the new width.
     */
    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
        if (DataConstants.MainDeviceType.MAIN_CELL_TICKET.equals(ticketType)) {
            setWidth(SSAppConfig.getTicketConfig().getCellPrintWidth());
        } else if (DataConstants.MainDeviceType.MAIN_TAKEAWAY_TICKET.equals(ticketType)) {
            setWidth(SSAppConfig.getTicketConfig().getTakeawayPrintWidth());
        } else {
            setWidth(SSAppConfig.getTicketConfig().getPrintWidth());
        }
    }
}
