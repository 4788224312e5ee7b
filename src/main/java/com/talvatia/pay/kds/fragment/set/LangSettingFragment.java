/*
 * Lets the user pick the app language. initView finds the saved choice, fills the list through
 * filter, and wires the list, the search box and both buttons. save writes the choice and restarts
 * the activity. The selected field is shared: row clicks change it, convert marks it with the
 * check image, and save reads it. filter refills items in place, so the adapter is told to redraw
 * after each filter.
 */
package com.talvatia.pay.kds.fragment.set;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvatia.pay.dialog.printset.QuickAdapter;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.databinding.FragmentLanguageSettingBinding;
import com.talvatia.pay.kds.dialog.BaseDialogFragment;
import com.talvatia.pay.kds.listener.OnTextChangeListener;
import com.talvatia.pay.kds.manager.ConfigSetManager;
import com.talvatia.pay.kds.setting.BaseSetInfoConfig;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Language picker of the About page: the languages the app has, plus following the system, with
 * a search box. Confirm saves the choice in the base settings ("language_country", "" for the
 * system language) and as the app locale, then rebuilds the screen in it.
 */
public class LangSettingFragment extends BaseDialogFragment {

    FragmentLanguageSettingBinding binding;
    private final List<I18nUtils.LanguageConfigItem> items = new ArrayList<>();
    /**
     * Starts as DEFAULT, which means following the system, unless the saved code matches an entry.
     */
    private I18nUtils.LanguageConfigItem selected;

    @Override
    protected int contentViewId() {
        return R.layout.fragment_language_setting;
    }

    @Override
    protected void initView() {
        binding = FragmentLanguageSettingBinding.bind(rootView);
        String lan = ConfigSetManager.INSTANCE.getBaseSettingInfoConfig().getLanguage();
        selected = I18nUtils.LanguageConfigItem.DEFAULT;
        for (I18nUtils.LanguageConfigItem item : I18nUtils.LanguageConfigItem.values()) {
            // The saved code is language + "_" + country, so language "xx" with country "YY" gives
            // "xx_YY". An empty saved value or no match keeps DEFAULT. If several entries match,
            // the last one wins.
            if (!TextUtils.isEmpty(lan) && (item.language + "_" + item.country).equals(lan)) {
                selected = item;
            }
        }
        // With empty text, every entry is listed before the adapter is built.
        filter("");
        binding.languageRw.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.languageRw.setAdapter(new QuickAdapter<I18nUtils.LanguageConfigItem>(items) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_pop_select;
            }

            @Override
            public void convert(VH holder, I18nUtils.LanguageConfigItem data, int position) {
                holder.setText(R.id.nameTv, data.iconText + " " + data.languageName);
                // Only the selected entry shows the check. INVISIBLE keeps the row's layout the
                // same.
                holder.getView(R.id.selectIv).setVisibility(data == selected ? View.VISIBLE : View.INVISIBLE);
                holder.itemView.setOnClickListener(v -> {
                    selected = data;
                    // All rows are redrawn so that the previous check disappears.
                    notifyDataSetChanged();
                });
            }
        });
        binding.etLanguageSearch.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                filter(text);
                // The selection is kept even when the search hides it, so confirming still saves
                // that entry.
                binding.languageRw.getAdapter().notifyDataSetChanged();
            }
        });
        binding.include.cancelBtn.setOnClickListener(v -> dismiss());
        binding.include.confirmBtn.setOnClickListener(v -> save());
    }

    private void filter(String text) {
        items.clear();
        // Matching ignores case and surrounding spaces and looks only at languageName. For
        // example, " ENG " becomes "eng" and matches any name that contains it. Blank text lists
        // every entry.
        String key = text.trim().toLowerCase(Locale.ROOT);
        for (I18nUtils.LanguageConfigItem item : I18nUtils.LanguageConfigItem.values()) {
            if (key.isEmpty() || item.languageName.toLowerCase(Locale.ROOT).contains(key)) {
                items.add(item);
            }
        }
    }

    private void save() {
        BaseSetInfoConfig config = ConfigSetManager.INSTANCE.getBaseSettingInfoConfig();
        Locale locale;
        if (selected == I18nUtils.LanguageConfigItem.DEFAULT) {
            config.setLanguage("");
            I18nUtils.removeSavedLanguage(requireContext());
            // Following the system stores "" and removes the saved language. The locale comes from
            // the system resources, not from the app's current configuration.
            locale = Resources.getSystem().getConfiguration().locale;
        } else {
            // Uses the same code format that initView compares against.
            config.setLanguage(selected.language + "_" + selected.country);
            locale = new Locale(selected.language, selected.country);
            I18nUtils.saveLanguage(requireContext(), locale);
        }
        // The settings are saved before the locale is applied. The dialog is then dismissed and
        // the activity recreated, so the screen is rebuilt in the new language.
        ConfigSetManager.INSTANCE.saveBaseConfig(config);
        I18nUtils.updateLocale(requireContext().getApplicationContext(), locale);
        dismiss();
        requireActivity().recreate();
    }
}
