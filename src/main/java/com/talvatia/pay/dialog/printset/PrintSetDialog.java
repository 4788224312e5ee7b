/*
 * Shows a dialog with a three-column grid of checkable print labels, a remark field, and submit
 * and cancel buttons, then hands the label choices back through OnConfirmListener. setListDatas
 * must be called before the dialog is created, because initView hands the list held at that point
 * to the adapter. The adapter binds each LabelModel to a row. Checking an INPUT label reveals a
 * text field, and checking a DATE label reveals a date text that opens a shared DatePickerDialog;
 * both write their values back into the model. The row callbacks keep listDatas, the hashMap of
 * typed text by position and the selected-count text up to date. On submit, the whole list, a
 * slash-joined string of checked names and the remark go to the listener.
 */
package com.talvatia.pay.dialog.printset;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.FyBaseDialog;
import com.talvatia.pay.dialog.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class PrintSetDialog extends FyBaseDialog implements View.OnClickListener {
    RecyclerView label;
    ImageView close;
    LinearLayout remark;
    EditText remark_edit;
    TextView count;
    TextView remark_text;
    TextView cancel;
    TextView submit;
    Calendar calendar = Calendar.getInstance();
    List<LabelModel> listDatas = new ArrayList<>();
    GridLayoutManager gridLayoutManager;
    /**
     * Keeps the text typed into each INPUT row by adapter position, so a rebind restores it;
     * entries are never removed.
     */
    HashMap<Integer, String> hashMap = new HashMap<>();
    OnConfirmListener onConfirmListener;
    /**
     * Created lazily on the first date click and shared by all rows; dateData and dateView hold
     * the model and text view of the row that opened it last.
     */
    private DatePickerDialog datePickerDialog;
    private LabelModel dateData;
    private TextView dateView;
    Context context;
    /**
     * Inserted into the current-template caption; it stays empty with the constructors that do not
     * take a label name.
     */
    private String labelName = "";
    private TextView currentTemplateTV;

    public PrintSetDialog(Context ctx) {
        super(ctx);
    }

    public PrintSetDialog(Context ctx, int themeResId) {
        super(ctx, themeResId);
        this.context = ctx;
    }

    public PrintSetDialog(Context ctx, int themeResId, String labelName) {
        super(ctx, themeResId);
        this.context = ctx;
        this.labelName = labelName;
    }

    protected PrintSetDialog(Context ctx, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(ctx, cancelable, cancelListener);
    }

    /**
     * Returns this for chaining; a list set after the dialog is created does not reach the
     * adapter.
     */
    public PrintSetDialog setListDatas(List<LabelModel> listDatas) {
        this.listDatas = listDatas;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.hasInputEdit = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_print);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        initView();
    }

    private void initView() {
        label = findViewById(R.id.label_menu);
        remark = findViewById(R.id.remark);
        remark_edit = findViewById(R.id.remark_edit);
        count = findViewById(R.id.tags_count);
        remark_text = findViewById(R.id.remark_text);
        submit = findViewById(R.id.submit);
        cancel = findViewById(R.id.cancel);
        currentTemplateTV = findViewById(R.id.currentTemplateTV);

        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);
        currentTemplateTV.setText(I18nUtils.getString(R.string.shi_yong_mo_ban_b) + labelName + I18nUtils.getString(R.string.dke_zhi_da_yin_guan_li_fpiao_ju_yang_shi_xiu_gai));

        // Lays labels out three to a row.
        gridLayoutManager = new GridLayoutManager(context, 3);
        label.setLayoutManager(gridLayoutManager);
        setValues(listDatas);
    }

    private void setValues(final List<LabelModel> listDatas) {
        label.setAdapter(new QuickAdapter<LabelModel>(listDatas) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_print_set_item;
            }

            @Override
            public void convert(VH vh, final LabelModel data, final int position) {
                // Recomputed on every bind; for example, 2 of 5 labels checked shows "2/5".
                count.setText(changeSelectCount() + "/" + listDatas.size());
                // 将数据绑定到item

                vh.setText(R.id.label_name, data.getLabelName());
                final CheckBox view = vh.getView(R.id.label_name);
                // Without this, a recycled row would fire the listener left from its previous item
                // and change that item's check state.
                view.setOnCheckedChangeListener(null);
                view.setChecked(data.check);
                final EditText descripe = vh.getView(R.id.descripe);
                // The watcher from the previous bind is stored as a view tag; removing it stops
                // edits in this recycled field from writing into the previous item's position.
                Object oldWatcher = descripe.getTag(R.id.descripe);
                if (oldWatcher instanceof TextWatcher) {
                    descripe.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                final TextView dateTv = vh.getView(R.id.dateTv);
                final View bottomFl = vh.getView(R.id.bottomFl);
                // Everything starts hidden and only a checked INPUT or DATE row shows its field,
                // since recycled views keep the visibility of their last item.
                bottomFl.setVisibility(View.GONE);
                descripe.setVisibility(View.GONE);
                dateTv.setVisibility(View.GONE);
                if (data.getType() == LabelModel.LabelType.INPUT && data.isCheck()) {
                    bottomFl.setVisibility(View.VISIBLE);
                    descripe.setVisibility(View.VISIBLE);
                    descripe.setText(data.getVal());
                    descripe.setHint(I18nUtils.getString(R.string.qu_shang_pin_pei_zhi_dke_zi_ding_yi));
                    descripe.setSelection(descripe.getText().length());
                }
                if (data.getType() == LabelModel.LabelType.DATE && data.isCheck()) {
                    bottomFl.setVisibility(View.VISIBLE);
                    dateTv.setVisibility(View.VISIBLE);
                    dateTv.setText(data.getVal());
                }
                // A fresh click listener on each bind points the shared picker at this row's
                // current model and view.
                dateTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dateData = data;
                        dateView = dateTv;
                        if (datePickerDialog == null) {
                            // Created once and reused; its callback writes to the row that last
                            // opened it.
                            datePickerDialog = new DatePickerDialog(getContext(), 5, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    StringBuffer stringBuffer = new StringBuffer();
                                    // The picker's month is zero-based, so one is added; no
                                    // zero-padding is applied, so single-digit months and days
                                    // stay one character.
                                    stringBuffer.append(year).append("-").append(month + 1).append("-").append(dayOfMonth);
                                    dateData.setVal(stringBuffer.toString());
                                    dateView.setText(dateData.getVal());
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        }
                        datePickerDialog.show();
                    }
                });
                // A new watcher is added on every bind; the previous one is removed at the start
                // of the bind.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Stores the text under the position captured at bind time, both in
                        // hashMap and in the model's value.
                        hashMap.put(position, s.toString());
                        listDatas.get(position).setVal(s.toString());
                    }
                };
                descripe.addTextChangedListener(watcher);
                descripe.setTag(R.id.descripe, watcher);
                // Because the watcher is added before this setText, the restored text is written
                // straight back into hashMap and the model.
                if (hashMap.get(position) != null) {
                    descripe.setText(hashMap.get(position));
                }
                if (view != null) {
                    // Replaces any listener from a previous bind; the old one is cleared before
                    // setChecked above, so that call triggers none.
                    view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // 点击选中item的时候改变数据的选中状态
                            listDatas.get(position).setCheck(buttonView.isChecked());
                            if (buttonView.isChecked()) {
                                // Mirrors the visibility set during binding and refreshes the
                                // shown value from the model.
                                if (data.type == LabelModel.LabelType.INPUT) {
                                    dateTv.setVisibility(View.GONE);
                                    descripe.setVisibility(View.VISIBLE);
                                    bottomFl.setVisibility(View.VISIBLE);
                                    descripe.setText(data.getVal());
                                } else if (data.type == LabelModel.LabelType.DATE) {
                                    dateTv.setVisibility(View.VISIBLE);
                                    descripe.setVisibility(View.GONE);
                                    bottomFl.setVisibility(View.VISIBLE);
                                    dateTv.setText(data.getVal());
                                }

                                // 选中id为4的标签时同时选中id为5的标签
                                if (listDatas.get(position).id == 4) {
                                    for (int i = 0; i < listDatas.size(); i++) {
                                        if (listDatas.get(i).id == 5) {
                                            if (!listDatas.get(i).check) {
                                                listDatas.get(i).check = true;
                                                notifyItemChanged(i);
                                            }
                                            break;
                                        }
                                    }
                                }
                                // 选中id为6的标签时同时选中id为3的标签
                                if (listDatas.get(position).id == 6) {
                                    for (int i = 0; i < listDatas.size(); i++) {
                                        if (listDatas.get(i).id == 3) {
                                            if (!listDatas.get(i).check) {
                                                listDatas.get(i).check = true;
                                                notifyItemChanged(i);
                                            }
                                            break;
                                        }
                                    }
                                }
                            } else {
                                bottomFl.setVisibility(View.GONE);
                                descripe.setVisibility(View.GONE);
                                dateTv.setVisibility(View.GONE);
                            }
                            count.setText(changeSelectCount() + "/" + listDatas.size());
                        }
                    });
                }
            }
        });
    }

    public void setResultListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public void onClick(View v) {
        // The listener receives listDatas itself, with the values written by the row callbacks;
        // the dialog closes on submit only when a listener is set.
        if (v.getId() == R.id.submit) {
            String s = remark_edit.getText().toString();
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(listDatas, getLabels(listDatas), s);
                dismiss();
            }

        } else if (v.getId() == R.id.cancel) {
            dismiss();
        }
    }

    /**
     * Counts checked labels in listDatas; an empty list gives 0.
     */
    public int changeSelectCount() {
        int count = 0;
        for (LabelModel datum : listDatas) {
            if (datum.isCheck()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 获取标签
     * @param datas
     * @return
     */
    public String getLabels(List<LabelModel> datas) {
        // Each checked name is followed by a slash, so checked "A" and "B" give "A/B/", and
        // nothing checked gives "".
        StringBuffer stringBuffer = new StringBuffer();
        for (LabelModel datum : datas) {
            if (datum.isCheck()){
                stringBuffer.append(datum.getLabelName()).append("/");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Called once on submit with the full list, the joined label names and the remark text.
     */
    public interface OnConfirmListener {
        void onConfirm(List<LabelModel> datas, String labels, String remark);
    }
}
