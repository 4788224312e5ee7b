/*
 * Builds a confirm/cancel dialog with a title, a scrollable message, an optional checkbox and an
 * optional refund-type radio group. Callers set it up through constructors and chained setters,
 * then show it. On the first show, onCreate inflates the layout and initView copies the stored
 * text, visibility and gravity into the views once. An OnShowListener reapplies colour, size,
 * typeface and button backgrounds on every show. Button clicks go through onClick to the
 * onCheckAndCloseListener and then the OnCloseListener; cancel also dismisses, while confirm
 * leaves closing to the listeners.
 */
package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvatia.pay.translate.I18nUtils;

public class CommomDialog extends FyBaseDialog implements View.OnClickListener {

    private Context mContext;
    private CharSequence content;
    /**
     * Gravity for the message text, applied once in initView, so setContentTxtGraity must be
     * called before the first show.
     */
    private int contentGriaty=Gravity.CENTER;
    /**
     * An empty value means there is no confirm button: initView hides the submit view and the
     * divider line.
     */
    private String positiveName = "";
    private OnCloseListener listener;
    private String negativeName = "";
    private boolean isCheck = false;
    private boolean isRefund = false;
    protected String title;
    private String checkTitle = "";
    private TextView contentTxt;
    private TextView titleTxt;
    private TextView submitTxt;
    protected CheckBox checkBox;
    private onCheckAndCloseListener checkListener;
    private TextView cancelTxt;
    /**
     * Colour and background fields use 0 to mean "not set", and the show listener skips them at 0.
     * As a result, a colour whose int value is 0 (fully transparent) cannot be applied.
     */
    private int positiveTxtColor = 0;
    private int positiveTxtBgRsid = 0;
    private int negativeTxtBgRsid = 0;
    private int negativeTxtColor = 0;
    private int contentSize;
    private Typeface contentTypeFace;
    private int contentColor = 0;
    /**
     * Read only in initView, so isShowContent has to be called before the first show to take
     * effect.
     */
    private boolean isContentShow = true;
    private View line;
    private RadioGroup refundTypeRg;

    public CommomDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CommomDialog(Context context, int themeResId, String message) {
        super(context, themeResId);
        this.mContext = context;
        this.content = message;
    }
    public CommomDialog(Context context, int themeResId, Long timeOut, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }

    public CommomDialog(Context context, int themeResId, String message, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = message;
        this.listener = listener;
    }

    protected CommomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public CommomDialog(Context context, CharSequence content) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.content = content;
    }

    public CommomDialog(Context context, String content) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.content = content;
    }

    /**
     * When isRefund is true, initView makes the refund-type radio group visible, and isRefundCash
     * reads its selection.
     */
    public CommomDialog(Context context, String title, String content, boolean isCheck, String checkTitle, boolean isRefund) {
        super(context, R.style.Dialog);
        this.title = title;
        this.mContext = context;
        this.content = content;
        this.isRefund = isRefund;
        this.isCheck = isCheck;
        this.checkTitle = checkTitle;
    }
    public CommomDialog(Context context, String content, boolean isCheck, String checkTitle) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.content = content;
        this.isCheck = isCheck;
        this.checkTitle = checkTitle;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    /**
     * An empty string is ignored, so an earlier name cannot be cleared this way. A null name
     * passes the check and later hides the button, just as empty text does.
     */
    public CommomDialog setPositiveButton(String name) {
        if (!"".equals(name)) {
            this.positiveName = name;
        }
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        if (!"".equals(name)) {
            this.negativeName = name;
        }
        return this;
    }

    /**
     * Only stores the values; the show listener applies them. An sp of 0 or below, a null typeface
     * and a colour of 0 each leave the view unchanged.
     */
    public CommomDialog setContentTextView(int sp, Typeface typeface, int color) {
        this.contentTypeFace = typeface;
        this.contentSize = sp;
        this.contentColor = color;
        return this;
    }

    /**
     * The colour is always stored, and 0 turns it off again. A bgRsid of 0 or below keeps any
     * background set earlier.
     */
    public CommomDialog setPositiveButton(String name, int color, int bgRsid) {
        if (!"".equals(name)) {
            this.positiveName = name;
        }
        this.positiveTxtColor = color;
        if (bgRsid > 0) {
            this.positiveTxtBgRsid = bgRsid;
        }
        return this;
    }

    public CommomDialog setNegativeButton(String name, int color, int bgRsid) {
        if (!"".equals(name)) {
            this.negativeName = name;
        }
        this.negativeTxtColor = color;
        if (bgRsid > 0) {
            this.negativeTxtBgRsid = bgRsid;
        }
        return this;
    }

    public void isShowContent(boolean show) {
        this.isContentShow = show;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_commom);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    /**
     * Copies constructor and setter values into the views. Since it runs only from onCreate,
     * title, button text and content changes made after the first show do not reach the screen.
     */
    protected void initView() {
        contentTxt = (TextView) findViewById(R.id.content);
        // Lets a long message scroll inside the TextView's own bounds instead of growing the
        // dialog.
        contentTxt.setMovementMethod(ScrollingMovementMethod.getInstance());
        titleTxt = (TextView) findViewById(R.id.title);
        submitTxt = (TextView) findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        line = findViewById(R.id.view_line);
        checkBox = (CheckBox) findViewById(R.id.checktv_title);
        // The radio group is only looked up for refund dialogs, so refundTypeRg stays null
        // otherwise and isRefundCash returns false.
        if(isRefund){
            refundTypeRg=(RadioGroup)findViewById(R.id.refundTypeRg);
            refundTypeRg.setVisibility(View.VISIBLE);
        }

        cancelTxt.setOnClickListener(this);
        // Without a check title the checkbox keeps its layout visibility and gets no click
        // listener.
        if (!TextUtils.isEmpty(checkTitle)) {
            checkBox.setText(checkTitle);
            checkBox.setChecked(isCheck);
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setOnClickListener(this);
        }
        contentTxt.setVisibility(isContentShow ? View.VISIBLE : View.GONE);
        contentTxt.setText(content);
        contentTxt.setGravity(contentGriaty);
        // Example: if positiveName is "", the submit view and line are set to GONE, leaving only
        // the cancel button.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        } else {
            submitTxt.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // The cancel button always keeps its visibility and falls back to the localized
        // R.string.cancel text when no name was given.
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        } else {
            cancelTxt.setText(I18nUtils.getString(R.string.cancel));
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        } else {
            titleTxt.setText(I18nUtils.getString(R.string.tips));
        }
        // Runs on every show event, so styling changed through setContentTextView or the
        // three-argument button setters between shows takes effect at the next show.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (contentColor != 0) {
                    contentTxt.setTextColor(contentColor);
                }
                if (contentSize > 0) {
                    contentTxt.setTextSize(contentSize);
                }
                if (contentTypeFace != null) {
                    contentTxt.setTypeface(contentTypeFace);
                }

                if (positiveTxtBgRsid > 0) {
                    submitTxt.setBackgroundResource(positiveTxtBgRsid);
                }
                if (positiveTxtColor != 0) {
                    submitTxt.setTextColor(positiveTxtColor);
                }
                if (negativeTxtBgRsid > 0) {
                    cancelTxt.setBackgroundResource(negativeTxtBgRsid);
                }
                if (negativeTxtColor != 0) {
                    cancelTxt.setTextColor(negativeTxtColor);
                }
            }
        });
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }
    /**
     * Returns false when the group was never looked up: either a non-refund dialog, or a call made
     * before onCreate.
     */
    public boolean isRefundCash(){
        if(refundTypeRg==null){
            return false;
        }
        return refundTypeRg.getCheckedRadioButtonId()==R.id.refundCash;
    }

    public void setContentTxtGraity(int graity) {
        this.contentGriaty = graity;
    }

    public void setCheckListener(onCheckAndCloseListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    public interface OnCloseListener {
        public void onClick(Dialog dialog, boolean confirm);
    }

    public interface onCheckAndCloseListener {
        public void onCheckAndClose(Dialog dialog, boolean confirm, boolean isChecked);
    }

    /**
     * On cancel, the checkbox state is reported only if the box is visible, otherwise false. Then
     * OnCloseListener gets false and the dialog dismisses. On submit, the checkbox state is passed
     * as is and both listeners get true, but the dialog stays open unless a listener closes it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            if (checkListener != null) {
                checkListener.onCheckAndClose(this, false, checkBox.getVisibility() == View.VISIBLE ? checkBox.isChecked() : false);
            }
            if (listener != null) {
                listener.onClick(this, false);
            }
            // Goes through FyBaseDialog.dismiss, which hides the keyboard before the window is
            // removed.
            dismiss();
        } else if (v.getId() == R.id.submit) {
            if (checkListener != null) {
                checkListener.onCheckAndClose(this, true, checkBox.isChecked());
            }
            if (listener != null) {
                listener.onClick(this, true); // 确定
            }
        }
    }
}
