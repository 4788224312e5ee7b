/*
 * List picker dialog with two modes. The first constructor picks a single item and confirms as
 * soon as a row is tapped; the second collects several indices, up to selectMax, and confirms
 * through a button. A search box, shown for five or more items, filters allList into filteredList
 * by the listener's item text. filteredToOriginalIndex maps each visible row back to its allList
 * index, and taps store that index, so selections survive filtering. show() sets the title and
 * attaches the adapter, which colours rows from the selection state.
 */
package com.talvatia.pay.kds.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.kds.ActivityManager;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.utils.AppInfoUtils;
import com.talvatia.pay.kds.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectListDialog<T> extends BaseDialog implements View.OnClickListener {

    ListView listView;
    TextView titleTv;
    List<T> list;
    List<T> allList;
    List<T> filteredList; // 用于显示过滤后的列表
    /**
     * Same length as filteredList; entry i is the allList index of the i-th visible row, e.g.
     * query "te" over [tea, milk, tec] gives [0, 2].
     */
    List<Integer> filteredToOriginalIndex; // 映射过滤后的视图索引到原始索引
    /**
     * -1 means nothing chosen; in single mode confirm will not finish until this is 0 or more.
     */
    int selectIndex = -1; // 储存索引
    /**
     * Newest selection first, because taps insert at position 0.
     */
    List<Integer> selectIndexList;// 多选 存储索引
    String title = "";
    int selectMax;
    boolean isMultiSelect = false;
    OnSelectListListener<T> onSelectListListener;
    FrameLayout searchContainer;
    EditText etSearch;

    public SelectListDialog(String title, int selectIndex, List<T> list, OnSelectListListener<T> onSelectListListener) {
        super(ActivityManager.getInstance().getCurrentActivity());
        this.title = title;
        this.list = list;
        // allList is a copy, so later changes to the caller's list do not reach the filter.
        this.allList = list != null ? new ArrayList<>(list) : new ArrayList<>();
        this.filteredList = new ArrayList<>(allList); // 初始时，过滤后的列表等于所有列表
        this.filteredToOriginalIndex = new ArrayList<>(); // 初始化空，后续通过 rebuildFilteredIndex 方法重建
        this.selectIndex = selectIndex;
        this.onSelectListListener = onSelectListListener;
    }

    public SelectListDialog(String title,int selectMax, List<Integer> selectIndexList, List<T> list, OnSelectListListener<T> onSelectListListener) {
        super(ActivityManager.getInstance().getCurrentActivity());
        this.title = title;
        this.selectMax = selectMax;
        this.list = list;
        this.allList = list != null ? new ArrayList<>(list) : new ArrayList<>();
        this.filteredList = new ArrayList<>(allList);
        this.filteredToOriginalIndex = new ArrayList<>();
        this.selectIndexList = selectIndexList;
        this.onSelectListListener = onSelectListListener;
        this.isMultiSelect = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_list_layout);

        if (list == null) {
            list = new ArrayList<>(5);
        }

        if (allList == null) {
            allList = new ArrayList<>(list);
            filteredList = new ArrayList<>(allList);
            filteredToOriginalIndex = new ArrayList<>();
            rebuildFilteredIndex("");
        }

        if (null == selectIndexList) {
            selectIndexList = new ArrayList<>(list.size());
        }
        checkMaxCount();

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.bottomBtnLayout).setVisibility(isMultiSelect ? View.VISIBLE : View.GONE);
        listView = findViewById(R.id.listView);
        titleTv = findViewById(R.id.titleTv);
        searchContainer = findViewById(R.id.searchContainer);
        etSearch = findViewById(R.id.etSearch);
        // The search box appears only when there are at least five items; with four it is hidden.
        searchContainer.setVisibility(allList.size() < 5 ? View.GONE : View.VISIBLE);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filterItems(s != null ? s.toString() : null);
            }
        });
        // Builds the initial row mapping from the current search text, empty at first, so every
        // item is listed before any typing.
        rebuildFilteredIndex(etSearch.getText().toString());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts rows of the filtered list, so it is translated back to an
                // allList index before use.
                Integer integer = filteredToOriginalIndex.get(position); // 点击位置的原始索引
                int index = integer;
                if (isMultiSelect) {
                    // Tapping a selected row removes it by value, because integer is an Integer
                    // rather than an int position; otherwise it is added at the front. The count
                    // limit is applied afterwards.
                    if (selectIndexList.contains(integer)) {
                        selectIndexList.remove(integer);
                    } else {
                        selectIndexList.add(0, integer);
                    }
                    checkMaxCount();
                    adapter.notifyDataSetChanged(); // 重新绘制列表以反映选择状态更改
                } else {
                    // Single mode confirms and closes on the first tap, since its bottom buttons
                    // are hidden.
                    selectIndex = index;
                    confirm();
                    dismiss();
                }

            }
        });

    }

    /**
     * Keeps only the first selectMax entries, which are the newest. With selectMax 2 and list [3,
     * 1], tapping 5 gives [5, 3, 1] and then [5, 3]. When selectMax is positive the list becomes a
     * copy, so the list passed by the caller stops being updated; otherwise it is edited in place.
     * A selectMax of 0 or less means no limit.
     */
    private void checkMaxCount(){//判断数量 防止超最大限制
        if(selectMax <= 0) return;
        int min = Math.min(selectMax,selectIndexList.size());
        selectIndexList = new ArrayList<>(selectIndexList.subList(0, min));
    }

    private void filterItems(String query) {
        filteredList.clear();
        filteredToOriginalIndex.clear(); // 清除索引
        // Without items, or without a listener to supply text, the visible list stays empty.
        if (allList == null || allList.isEmpty() || onSelectListListener == null) {
            adapter.notifyDataSetChanged();
            return;
        }

        // Matching is a case-insensitive substring test in the default locale; a blank or null
        // query keeps every item.
        String lowercaseQuery = query == null ? "" : query.toLowerCase(Locale.getDefault()).trim();

        for (int i = 0; i < allList.size(); i++) {
            T item = allList.get(i);
            String itemText = onSelectListListener.getItemText(item);

            if (TextUtils.isEmpty(lowercaseQuery) || (itemText != null && itemText.toLowerCase(Locale.getDefault()).contains(lowercaseQuery))) {
                filteredList.add(item); // 添加匹配项到要显示的列表中
                filteredToOriginalIndex.add(i); // 保存匹配项的原始索引
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void rebuildFilteredIndex(String query) {
        filterItems(query);
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                if (!confirm()) return;
                dismiss();
                break;
        }
    }

    private boolean confirm() {
        if (isMultiSelect) {
            if (onSelectListListener != null) {
                List<T> selectList = new ArrayList<>();
                // selectList follows allList order, while selectIndexList keeps its newest-first
                // order, so the two lists need not line up element by element.
                for (int i = 0; i < allList.size(); i++) {
                    T t = allList.get(i);
                    if (selectIndexList.contains(i)) {
                        selectList.add(t);
                    }
                }
                onSelectListListener.onSelectListConfirm(selectIndexList, selectList);
            }
        } else {
            // With nothing picked, the title text is shown as a toast and the dialog is kept open.
            if (selectIndex < 0) {
                AppInfoUtils.toast(titleTv.getText().toString());
                return false;
            }
            if (onSelectListListener != null) {
                onSelectListListener.onSelectConfirm(selectIndex, allList.get(selectIndex));
            }
        }
        return true;
    }

    @Override
    public void show() {
        super.show();
        // Title and adapter are applied after super.show(), which runs onCreate the first time, so
        // the views found there already exist.
        updateUI();
    }

    private void updateUI() {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * getCount and getView read filteredList and the index mapping instead of the ArrayAdapter's
     * own item storage.
     */
    ArrayAdapter adapter = new ArrayAdapter<T>(getContext(), R.layout.simple_list_item_1) {
        @Override
        public int getCount() {
            return filteredList != null ? filteredList.size() : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.simple_list_item_1, null);
            }
            TextView textView = (TextView) convertView;
            T f = filteredList.get(position);
            int indexInAll = filteredToOriginalIndex.get(position);
            textView.setText(onSelectListListener.getItemText(f));
            boolean isSel;
            // Single mode compares against selectIndex and multi mode against selectIndexList.
            // Selected rows get red text and a round marker; other rows get gray text and an
            // arrow.
            if ((!isMultiSelect && indexInAll == selectIndex) || (isMultiSelect && selectIndexList.contains(indexInAll))) {
                isSel = true;
            } else {
                isSel = false;
            }
            textView.setTextColor(isSel ? Color.RED : Color.GRAY);
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, isSel ? R.drawable.round_red_bg : R.mipmap.od_arrow_right_black, 0);
            return convertView;
        }
    };

    /**
     * getItemText supplies both the row label and the text searched by the filter. The two confirm
     * callbacks do nothing by default, so a subclass overrides only the one for the mode it uses.
     */
    public static abstract class OnSelectListListener<T> {
        public void onSelectConfirm(int selectIndex, T select) {

        }

        public void onSelectListConfirm(List<Integer> selectIndexList, List<T> selectList) {
        }

        public abstract String getItemText(T t);
    }

}
