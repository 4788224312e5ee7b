/*
 * Describes a multi-column table line as parallel arrays of texts, alignments and percentage
 * widths. updateAlign fills in alignments and widths when they are missing or do not match the
 * column count, and getAligns runs it before converting the alignments to printer integers.
 * packageJson reads aligns directly without filling it in, so aligns must already be non-null when
 * the JSON is built.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

import org.json.JSONArray;

/**
 * 多列打印信息，一般表格的
 */
public class ColumnLineBean extends AbstractLineBean {
    /**
     * 各列的文字数据
     */
    public String[] texts;
    /**
     * 各列文字相对于该列的对齐方式
     */
    public TicketAlign[] aligns;
    /**
     * 列的宽度， 如{20,40,40}，一般为3列： 则分配各占20%，40%，40%长度
     */
    public int[] widths;
    /**
     * 是否加粗显示
     */
    public boolean textEmphasized = false;
    /**
     * 是否根据widths打印列的数据
     */
    public boolean isByWidthsPrintLine = true;

    public ColumnLineBean() {

    }

    public ColumnLineBean(TicketTextSize textSize, String[] texts, TicketAlign[] aligns, int[] widths, boolean isEmphasized) {
        this.textSize = textSize;
        this.texts = texts;
        this.aligns = aligns;
        this.widths = widths;
        this.textEmphasized = isEmphasized;
    }

    public ColumnLineBean(TicketTextSize textSize, String[] texts, TicketAlign[] aligns, int[] widths) {
        this.textSize = textSize;
        this.texts = texts;
        this.aligns = aligns;
        this.widths = widths;
    }

    public ColumnLineBean(String[] texts, TicketAlign[] aligns, int[] widths) {
        this.texts = texts;
        this.aligns = aligns;
        this.widths = widths;
    }


    /**
     * 两列: 默认left和rigth
     *
     * @param textSize
     * @param leftName
     * @param rightName
     * @param isSpecColor 是否加粗显示
     */
    public ColumnLineBean(TicketTextSize textSize, String leftName, String rightName, boolean isSpecColor) {
        this.textSize = textSize;
        this.texts = new String[]{leftName, rightName};
        // An empty align array never matches two texts, so updateAlign later replaces it with
        // LEFT, RIGHT.
        this.aligns = new TicketAlign[]{};
        // A 53/47 split; updateAlign keeps it because widths is already set.
        this.widths = new int[]{53, 47};
        this.textEmphasized = isSpecColor;
        this.isByWidthsPrintLine = false;
    }

    public int[] getAligns() {
        // Sized to texts and filled from this.aligns, which updateAlign has made the same length.
        int[] aligns = new int[texts.length];
        // Must run before the loop: without it a null aligns throws, and a longer aligns overruns
        // the result array.
        updateAlign();
        int index = 0;
        for (TicketAlign val : this.aligns) {
            aligns[index] = val.getVal();
            index++;
        }
        return aligns;
    }

    /**
     * 对齐方式与列数不符时补全默认的对齐方式和列宽
     */
    @Override
    public void updateAlign() {
        // Example: three texts with null aligns give LEFT, LEFT, RIGHT; one text gives LEFT and
        // forces widths to {100}, overwriting any widths already set.
        if (aligns == null || aligns.length != texts.length) {
            aligns = new TicketAlign[texts.length];
            if (aligns.length == 1) {
                aligns[0] = TicketAlign.LEFT;
                widths = new int[]{100};
            } else {
                for (int idx = 0; idx < texts.length; idx++) {
                    if (idx == texts.length - 1) {
                        aligns[idx] = TicketAlign.RIGHT;
                    } else {
                        aligns[idx] = TicketAlign.LEFT;
                    }
                }
            }
        }
        // Two columns without widths get a 60/40 split.
        if (texts.length == 2) {
            if (widths == null) {
                widths = new int[]{60, 40};
            }
        }
        // Any other column count without widths gives each column 30; four columns then total 120,
        // so these defaults need not add up to 100.
        if (widths == null) {
            widths = new int[texts.length];

            for (int idx = 0; idx < texts.length; idx++) {
                widths[idx] = 30;
            }
        }
    }

    /**
     * texts和aligns 必须成对的
     */
    @Override
    protected void packageJson() throws Exception {
        super.packageJson();
        json.put("widths", new JSONArray(widths));

        // Alignments are written by enum name, e.g. "LEFT", while getAligns returns integer
        // values.
        String[] aligns = new String[this.aligns.length];
        for (int idx = 0; idx < this.aligns.length; idx++) {
            aligns[idx] = this.aligns[idx].name();
        }
        json.put("aligns", new JSONArray(aligns));

        json.put("texts", new JSONArray(texts));
        json.put("textEmphasized", textEmphasized);
    }

    @Override
    public int getType() {
        return TicketPrintBean.COLUMN_LINE_BEAN;
    }
}
