/*
 * Describes a single text line, or a separator line built from a repeated tag with an optional
 * title. The constructors cover combinations of size, alignment, emphasis, red printing, field key
 * and separator settings, and any value not passed keeps its field default: left alignment, empty
 * text and a "-" tag. packageJson adds only alignment, text and emphasis, so the separator
 * settings stay on the object and are not written to the JSON.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

public class SimpleLineBean extends AbstractLineBean {
    /**
     * 位置
     */
    public TicketAlign align = TicketAlign.LEFT;
    /**
     * 文字
     */
    public String text = "";
    public boolean textEmphasized = false;
    /**
     * 是否分割行 (--------------------)
     */
    public boolean isSeparatorLine = false;
    /**
     * 分割行的头部文字，isSeparatorLine为true的时候有用
     */
    public String separatorTitle = "";
    /**
     * 构建此行的tag字符串：默认为“-”
     */
    public String lineTag = "-";

    public SimpleLineBean() {

    }

    public SimpleLineBean(TicketTextSize textSize, TicketAlign textAlign, String text) {
        this.textSize = textSize;
        this.align = textAlign;
        this.text = text;
    }

    public SimpleLineBean(TicketAlign align, String text) {
        this.align = align;
        this.text = text;
    }

    public SimpleLineBean(TicketTextSize textSize, TicketAlign textAlign, String text, boolean isEmphasized) {
        // Delegates with isSpecColor false, so this form never requests red printing.
        this(textSize, textAlign, text, isEmphasized, false);
    }

    public SimpleLineBean(TicketTextSize textSize, TicketAlign textAlign, String text, boolean isEmphasized, boolean isSpecColor) {
        this.textSize = textSize;
        this.align = textAlign;
        this.text = text;
        this.textEmphasized = isEmphasized;
        // The special-colour flag sets the inherited isRedPrint, not isHignColor.
        this.isRedPrint = isSpecColor;
    }

    public SimpleLineBean(TicketTextSize textSize, TicketAlign textAlign, String text, boolean isEmphasized, boolean isSpecColor, String fieldKey) {
        this.textSize = textSize;
        this.align = textAlign;
        this.text = text;
        this.textEmphasized = isEmphasized;
        this.isRedPrint = isSpecColor;
        // fieldKey is inherited and written by the base packageJson.
        this.fieldKey = fieldKey;
    }

    /**
     * @param align     ：对齐
     * @param text      ：文字
     * @param setSepera ：分割
     * @param seperate  ：分割线标题
     */
    public SimpleLineBean(TicketAlign align, String text, boolean setSepera, String seperate) {
        this.align = align;
        this.text = text;
        this.isSeparatorLine = setSepera;
        // Example: (CENTER, "", true, "Total") marks a separator titled Total that keeps the
        // default "-" tag.
        this.separatorTitle = seperate;
    }

    /**
     * @param align     ：对齐
     * @param text      ：文字
     * @param setSepera ：分割
     * @param seperate  ：分割线标题
     * @param separate  ：分割线依据字符串
     */
    public SimpleLineBean(TicketAlign align, String text, boolean setSepera, String seperate, String separate) {
        this.align = align;
        this.text = text;
        this.isSeparatorLine = setSepera;
        this.separatorTitle = seperate;
        // The last argument replaces lineTag, while the similarly named seperate is the title.
        this.lineTag = separate;
    }

    /**
     * @param textSize  :文字大小
     * @param align     ：对齐
     * @param text      ：文字
     * @param setSepera ：分割
     * @param seperate  ：分割线标题
     * @param separate  ：分割线依据字符串
     */
    public SimpleLineBean(TicketTextSize textSize, TicketAlign align, String text, boolean setSepera, String seperate, String separate) {
        this.textSize = textSize;
        this.align = align;
        this.text = text;
        this.isSeparatorLine = setSepera;
        this.separatorTitle = seperate;
        this.lineTag = separate;
    }

    @Override
    public int getType() {
        return TicketPrintBean.SIMPLE_LINE_BEAN;
    }

    @Override
    protected void packageJson() throws Exception {
        super.packageJson();
        json.put("align", align);
        // A null text leaves the key out, because JSONObject.put drops null values.
        json.put("text", text);
        json.put("textEmphasized", textEmphasized);
    }


    /**
     * 小票方面的
     */
    public static final int LINE_ID_TICKET_FIRST_TAG = 99;
}
