/*
 * Shows a centered dialog where a price and a weight are typed on an on-screen keypad. onCreate
 * sets the layout, then builds RecycleViewHelp to find the views and RecyclePresenter to hold the
 * input logic, and last routes every view event to a presenter method. The dialog stores the
 * cancel and confirm listeners, and the presenter reads them back through the getters. Every
 * dismiss ends by calling the cancel listener through the presenter.
 */
package com.talvatia.pay.dialog.views.recycledialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.talvatia.pay.dialog.FyBaseDialog;
import com.talvatia.pay.dialog.R;

public class RecycleDialog extends FyBaseDialog {

    /**
     * Invoked on every dismiss() call, whether it comes from the close icon, from a confirm
     * without a listener or from outside code.
     */
    private OnRecycleClickListener mCancelClickListener;
    /**
     * Called only after both fields are non-empty, and this listener decides whether to dismiss.
     * When it is null, confirm dismisses the dialog instead.
     */
    private OnRecycleClickListener mConfirmClickListener;
    private RecycleViewHelp recycleViewHelp;

    private RecyclePresenter recyclePresenter;

    /**
     * Receives the dialog itself, so a listener can read totals through getRecyclePresenter or
     * dismiss it.
     */
    public interface OnRecycleClickListener{
        void onClick(RecycleDialog dialog);
    }

    public RecycleDialog(Context context) {
        this(context,R.style.fullDialog);
    }

    public RecycleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_recycle);
        getWindow().setGravity(Gravity.CENTER);
        // Order matters: the content view must exist before RecycleViewHelp looks up views, and
        // both the helper and the presenter must exist before setListener registers handlers that
        // call them.
        recycleViewHelp = new RecycleViewHelp(this);
        recyclePresenter = new RecyclePresenter(recycleViewHelp);
        setListener();
    }

    private void setListener() {
        // The presenter's long-click handler returns false, so the press is not consumed and the
        // plain click listener set below can still run on release.
        recycleViewHelp.getDeleteBtn().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return recyclePresenter.handleLongClickDeleteBtn();
            }
        });
        // Every edit lands here, including the presenter's own setText calls, so trimming text
        // inside the handler re-enters this watcher with the shorter text.
        recycleViewHelp.getPriceEt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                recyclePresenter.handleAfterTextChanged(recycleViewHelp.getPriceEt(),editable);
            }
        });

        recycleViewHelp.getWeightEt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                recyclePresenter.handleAfterTextChanged(recycleViewHelp.getWeightEt(),s);

            }
        });
        // Consuming ACTION_DOWN keeps the EditText's own touch handling from seeing the press.
        // Instead the presenter makes price the current field with two decimal places. Other
        // actions return false and pass through.
        recycleViewHelp.getPriceEt().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    recyclePresenter.handleClickPriceEt((EditText) v);
                    return true;
                }
                return false;

            }
        });
        // Works the same as price, but the presenter allows three decimal places for weight.
        recycleViewHelp.getWeightEt().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    recyclePresenter.handleClickWeightEt((EditText) v);
                    return true;
                }
                return false;
            }
        });
        recycleViewHelp.getCloseIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclePresenter.handleClickCloseIv();
            }
        });
        recycleViewHelp.getOkBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclePresenter.handleConfirmButtonClick();
            }
        });
        // Position indexes RecycleViewHelp's key list: positions 0 to 8 are the digits 1 to 9, 9
        // is 0, 10 is 00 and 11 is the dot.
        recycleViewHelp.getKeyboardGv().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                recyclePresenter.handleClickKeyBoardGv(position);
            }
        });
        recycleViewHelp.getDeleteBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclePresenter.handleClickDeleteBtn();
            }
        });

    }

    public void setCancelClickListener(OnRecycleClickListener mCancelClickListener) {
        this.mCancelClickListener = mCancelClickListener;
    }

    public void setConfirmClickListener(OnRecycleClickListener mConfirmClickListener) {
        this.mConfirmClickListener = mConfirmClickListener;
    }

    public OnRecycleClickListener getCancelClickListener() {
        return mCancelClickListener;
    }

    public OnRecycleClickListener getConfirmClickListener() {
        return mConfirmClickListener;
    }


    public RecycleViewHelp getRecycleViewHelp() {
        return recycleViewHelp;
    }

    public RecyclePresenter getRecyclePresenter() {
        return recyclePresenter;
    }

    @Override
    public void dismiss() {
        // super.dismiss() runs first and then the cancel listener fires, so a confirm listener
        // that dismisses also triggers the cancel listener.
        super.dismiss();
        recyclePresenter.handleDismissEvent();
    }
}
