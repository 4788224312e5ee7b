/*
 * Finds the dialog's views, fills the keypad grid with twelve key labels and tracks which EditText
 * receives keypad input. It must be built after the dialog's content view is set, since every
 * lookup goes through the dialog. RecyclePresenter reaches the views, the key list and the current
 * field through the getters. setEtCurrentShow moves the cursor to the end, focuses the field and
 * hides the system keyboard for it.
 */
package com.talvatia.pay.dialog.views.recycledialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.customkeyboard.MyKeyBoardAdapter;
import com.talvatia.pay.dialog.customkeyboard.SceneType;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class RecycleViewHelp {
    private RecycleDialog recycleDialog;
    private TextView titleNameTv;
    private ImageView closeIv;
    private EditText priceEt;

    private EditText weightEt;
    private TextView allPriceTv;
    private GridView keyboardGv;
    private Button okBtn;
    private Button deleteBtn;
    private MyKeyBoardAdapter ma;

    /**
     * Null until the runnable posted in initData runs, and the presenter handlers that read it
     * need it set.
     */
    private EditText etCurrentShow = null;

    /**
     * Holds the fields added by setFirstSelect; isFirstSelect is true for a current field not yet
     * added.
     */
    private List<View> firstShowList = null;


    /**
     * Key labels in grid order; RecyclePresenter uses a grid position directly as an index into
     * this list.
     */
    private ArrayList<String> maps;

    public RecycleViewHelp(RecycleDialog recycleDialog) {
        this.recycleDialog = recycleDialog;
        firstShowList = new ArrayList<>();
        initView();
        initData();
    }

    private void initView() {
        titleNameTv = recycleDialog.findViewById(R.id.titleNameTv);
        closeIv = recycleDialog.findViewById(R.id.closeIv);
        priceEt = recycleDialog.findViewById(R.id.priceEt);
        weightEt = recycleDialog.findViewById(R.id.weightEt);
        allPriceTv = recycleDialog.findViewById(R.id.allPriceTv);
        keyboardGv = recycleDialog.findViewById(R.id.keyboardGv);
        okBtn = recycleDialog.findViewById(R.id.okBtn);
        deleteBtn = recycleDialog.findViewById(R.id.deleteBtn);
        getKeyValues();
    }

    private void getKeyValues() {
        randomNum();
        ma = new MyKeyBoardAdapter(recycleDialog.getContext(), maps, SceneType.NORMAL);
        keyboardGv.setAdapter(ma);
    }

    /**
     * Builds the fixed order 1 to 9, 0, 00, dot that the position mapping depends on.
     */
    private void randomNum() {

        maps = new ArrayList<>();

        for (int i = 1; i <= 9; i++) {
            maps.add(i + "");
        }
        maps.add("0");
        maps.add("00");
        maps.add(".");

    }

    private void initData() {

        // Runs after the current message and makes price the current field and focuses it. It
        // assigns the field directly, so the cursor move and keyboard hiding of setEtCurrentShow
        // are not applied here.
        priceEt.post(new Runnable() {
            @Override
            public void run() {
                etCurrentShow = priceEt;
                etCurrentShow.requestFocus();
            }
        });


    }

    /**
     * Hides any open keyboard for the field's window, then calls setShowSoftInputOnFocus(false) by
     * reflection so that focusing the field later does not open one. Reflection failures are
     * ignored.
     */
    public void hideSoftInputMethod(EditText ed) {
        InputMethodManager imm = (InputMethodManager) recycleDialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {

            imm.hideSoftInputFromWindow(ed.getWindowToken(), 0); //隐藏键盘
        }

        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(ed, false);
        } catch (Exception e) {

        }
    }

    public TextView getTitleNameTv() {
        return titleNameTv;
    }

    public ImageView getCloseIv() {
        return closeIv;
    }

    public EditText getPriceEt() {
        return priceEt;
    }

    public EditText getWeightEt() {
        return weightEt;
    }

    public GridView getKeyboardGv() {
        return keyboardGv;
    }

    public Button getOkBtn() {
        return okBtn;
    }

    public Button getDeleteBtn() {
        return deleteBtn;
    }

    public MyKeyBoardAdapter getMa() {
        return ma;
    }

    public EditText getEtCurrentShow() {
        return etCurrentShow;
    }

    public void setEtCurrentShow(EditText etCurrentShow) {
        this.etCurrentShow = etCurrentShow;
        doEtShowFirstSelect();
    }

    public RecycleDialog getRecycleDialog() {
        return recycleDialog;
    }

    public ArrayList<String> getMaps() {
        return maps;
    }

    /**
     * Requires a non-null current field. Moving the cursor to the end makes keypad inserts append.
     */
    public void doEtShowFirstSelect() {
        etCurrentShow.setSelection(etCurrentShow.getText().length());
        etCurrentShow.requestFocus();
        hideSoftInputMethod(etCurrentShow);

    }

    public boolean isFirstSelect() {
        return !firstShowList.contains(getEtCurrentShow());
    }

    public void setFirstSelect() {
        firstShowList.add(this.etCurrentShow);
    }

    public TextView getAllPriceTv() {
        return allPriceTv;
    }
}
