/*
 * Holds the keypad logic for the price and weight dialog. Key presses and deletes edit whichever
 * field RecycleViewHelp marks as current. Each text change passes through handleAfterTextChanged,
 * which enforces a decimal-place limit and an optional maximum and then recomputes the total.
 * decimalDigits is shared state set by the field touched last. Confirm checks that both fields are
 * filled before handing control to the dialog's listener, which can read the last computed values
 * through the getters.
 */
package com.talvatia.pay.dialog.views.recycledialog;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.utils.ClickSoundHelp;
import com.talvatia.pay.dialog.utils.DialogLogUtil;
import com.talvatia.pay.dialog.utils.Tools;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class RecyclePresenter {

    private static final String TAG = "RecyclePresenter";
    private RecycleViewHelp recycleViewHelp;
    /**
     * canInput applies maxNumber only when it is non-empty; minNumber is only logged.
     */
    private String minNumber = "";
    private String maxNumber = "";
    /**
     * Sets how many digits may follow the dot: 2 after a price touch and 3 after a weight touch.
     * It starts at 2 to match price being the first current field.
     */
    private int decimalDigits = 2;

    /**
     * Total in hundredths, for example 1542 for 15.42, rewritten by calAllPrice after each text
     * change.
     */
    private long totalAmt = 0;
    /**
     * Trimmed field text captured at the last calAllPrice call, not at confirm.
     */
    private String weightStr = "";
    private String priceStr = "";
    public RecyclePresenter(RecycleViewHelp recycleViewHelp) {
        this.recycleViewHelp = recycleViewHelp;

    }

    public void handleClickPriceEt(EditText et) {
        recycleViewHelp.setEtCurrentShow(et);
        decimalDigits = 2;
    }

    public void handleClickWeightEt(EditText et) {
        recycleViewHelp.setEtCurrentShow(et);
        decimalDigits = 3;
    }

    /**
     * Dismiss fires the cancel listener via handleDismissEvent.
     */
    public void handleClickCloseIv() {
        ClickSoundHelp.sound();
        recycleViewHelp.getRecycleDialog().dismiss();
    }

    public void handleClickKeyBoardGv(int position) {
        ClickSoundHelp.sound();
        handleInputEvent(recycleViewHelp.getMaps().get(position));
    }

    // 输入
    private void handleInputEvent(String value) {
        // Inserts the key label at the cursor of the current field. A 0 is always inserted, 00
        // only into a non-empty field, and the dot only into a non-empty field that has no dot
        // yet, so 12 plus dot gives 12. while an empty field ignores the dot. setText then runs
        // the text watcher, which checks the limits and moves the cursor to the end.
        String last = recycleViewHelp.getEtCurrentShow().getText().toString().trim();
        StringBuffer st = new StringBuffer(last);
        int position = recycleViewHelp.getEtCurrentShow().getSelectionStart();
        switch (value) {
            case "0":

                st.insert(position, "0");
                break;
            case "00":

                if (!"".equals(st.toString())) {
                    st.insert(position, "00");
                }
                break;
            case ".":

                if (!st.toString().contains(".") && !"".equals(st.toString())) {
                    st.insert(position, ".");
                }
                break;
            default:

                st.insert(position, value);
                break;
        }

        String currentStr = st.toString();

        recycleViewHelp.getEtCurrentShow().setText(currentStr);

    }

    // 点击删除按钮
    public void handleClickDeleteBtn() {
        // Removes the last character whatever the cursor position, so 12.5 becomes 12. and a lone
        // minus sign left behind is cleared to empty.
        ClickSoundHelp.sound();
        String content = recycleViewHelp.getEtCurrentShow().getText().toString().trim();
        int length = content.length();
        StringBuffer st = new StringBuffer(content);
        if (length > 0) {
            String result = st.delete(length - 1, length).toString();
            if (result != null && result.equals("-")) {
                result = "";
            }
            recycleViewHelp.getEtCurrentShow().setText(result);

        }
    }

    public void handleConfirmButtonClick() {

        // Returns early when isClickAllowed(500) is false, which drops repeated taps on confirm.
        if(!Tools.isClickAllowed(500)){
            return;
        }
        ClickSoundHelp.sound();
        // These locals shadow the fields of the same name; only calAllPrice updates the fields.
        String priceStr = recycleViewHelp.getPriceEt().getText().toString().trim();
        String weightStr = recycleViewHelp.getWeightEt().getText().toString().trim();
        // Price is checked first. An empty price makes price the current field with two decimals
        // and shows a toast, and weight is not checked until price is filled.
        if (TextUtils.isEmpty(priceStr)) {
            handleClickPriceEt(recycleViewHelp.getPriceEt());
            Toast.makeText(recycleViewHelp.getRecycleDialog().getContext(), com.talvatia.pay.translate.I18nUtils.getString(R.string.qing_shu_ru_dan_jia), Toast.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(weightStr)) {
            handleClickWeightEt(recycleViewHelp.getWeightEt());
            Toast.makeText(recycleViewHelp.getRecycleDialog().getContext(), com.talvatia.pay.translate.I18nUtils.getString(R.string.qing_shu_ru_zhong_liang), Toast.LENGTH_LONG).show();
            return;
        }

        // Without a confirm listener the dialog dismisses, which also fires the cancel listener.
        if (recycleViewHelp.getRecycleDialog().getConfirmClickListener() != null) {
            recycleViewHelp.getRecycleDialog().getConfirmClickListener().onClick(recycleViewHelp.getRecycleDialog());
        } else {
            recycleViewHelp.getRecycleDialog().dismiss();
        }

    }

    /**
     * When the new text fails canInput, the last character is dropped and setText re-enters this
     * method with the shorter text, which is checked again; for price, 1.234 becomes 1.23. The
     * cursor then goes to the end. Exceptions are printed and swallowed, which skips the total
     * update for that change.
     */
    public void handleAfterTextChanged(EditText editText,Editable s) {
        DialogLogUtil.d("afterTextChanged()>s=" + s+" editText="+editText);
        try {
            String rslt = s + "";
            // 超出允许的输入时去掉最后一个字符
            if (!TextUtils.isEmpty(s) && s.length() > 0) {
                if (!canInput(s.toString())) {
                    rslt = s.subSequence(0, (s.length() - 1)) + "";
                    editText.setText(rslt);
                }

            }

            if (!TextUtils.isEmpty(rslt)) {
                editText.setSelection(rslt.length());
            }

            calAllPrice();
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    private void calAllPrice() {
        priceStr = recycleViewHelp.getPriceEt().getText().toString().trim();
        weightStr = recycleViewHelp.getWeightEt().getText().toString().trim();

        // Both parses share one try, so if either field is empty or not a number, the total
        // computed below is 0.
        double price = 0;
        double weight = 0;

        try {
            price = Double.parseDouble(priceStr);
            weight = Double.parseDouble(weightStr);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }

        DialogLogUtil.i("price:" + price);

        DialogLogUtil.i("weight:" + weight);

        // Price is scaled by 100 and then multiplied by weight. The result is rounded half down to
        // whole hundredths. For example, 12.5 × 100 × 1.234 = 1542.5, which becomes 1542, shown
        // as 15.42.
        totalAmt = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(100)).multiply(BigDecimal.valueOf(weight)).setScale(0, RoundingMode.HALF_DOWN).longValue();
        // The 0.## pattern drops trailing zeros: 1500 shows as 15, 1550 as 15.5 and 1542 as 15.42.
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        String p = decimalFormat.format(totalAmt / 100d);

        recycleViewHelp.getAllPriceTv().setText(I18nUtils.getString(R.string.zong_jia_b_4)+ p);

    }

    /**
     * Clears the current field unless it is disabled, and returns false either way, so the long
     * press stays unconsumed.
     */
    public boolean handleLongClickDeleteBtn() {
        if (!recycleViewHelp.getEtCurrentShow().isEnabled()) {
            return false;
        }
        recycleViewHelp.getEtCurrentShow().setText("");
        return false;
    }

    public void handleDismissEvent() {

        if (recycleViewHelp.getRecycleDialog().getCancelClickListener() != null) {
            recycleViewHelp.getRecycleDialog().getCancelClickListener().onClick(recycleViewHelp.getRecycleDialog());
        }
    }

    /**
     * Fails when more than decimalDigits digits follow the first dot: with 3, 1.2345 has four and
     * fails while 1.234 passes. When maxNumber is set, a value above it also fails, and a parse
     * error is thrown to the caller.
     */
    private boolean canInput(String cur) throws Exception {


        DialogLogUtil.d(TAG, "minNumber= " + minNumber + " maxNumber= " + maxNumber + " cur= "
                + cur);
        int posDot = cur.indexOf(".");

        if (posDot >= 0) {
            if (cur.length() - (posDot + 1) >= decimalDigits + 1) {
                return false;
            }
        }

        if (!TextUtils.isEmpty(maxNumber)) {
            if (Double.parseDouble(cur) > Double.parseDouble(maxNumber)) {
                return false;
            }

        }
        return true;
    }

    /**
     * Returns the value from the last calAllPrice run, for a confirm listener to read.
     */
    public long getTotalAmt() {
        return totalAmt;
    }

    public String getWeightStr() {
        return weightStr;
    }

    public String getPriceStr() {
        return priceStr;
    }
}
