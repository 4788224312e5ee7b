/*
 * A settings row that edits one NoticeModel: setData copies the model into a title, three switches
 * and two spinners, and getNoticeModel writes the widget state back into that same object and
 * returns it. The spinners show strings from resource arrays, and their numbers are recovered by
 * removing a localized unit text and parsing what is left. Listeners on openSw and voiceSw enable,
 * disable, show and hide the dependent controls. The openSw listener reads noticeModel when it is
 * switched on, so it relies on setData having stored a model first.
 */
package com.talvatia.pay.kds.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.databinding.ViewNoticeSetBinding;
import com.talvatia.pay.kds.model.NoticeModel;
import com.talvatia.pay.translate.I18nUtils;

public class NoticeSetView extends LinearLayout {

    Context mContext;
    ViewNoticeSetBinding binding;
    View rootView;

    public NoticeSetView(Context context) {
        this(context, null);
    }

    public NoticeSetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        binding = ViewNoticeSetBinding.inflate(LayoutInflater.from(context), this, true);
        rootView = binding.getRoot();
        setGravity(Gravity.CENTER);
        initView();
    }


    private void initView() {

        // The voice-count spinner draws its rows at text size 10. Only a recycled convertView is
        // resized before super reuses it, so a row inflated fresh keeps the layout's size until it
        // is recycled.
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(mContext,
                R.layout.over_time, getResources().getStringArray(R.array.counts)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView != null && convertView instanceof TextView) {
                    ((TextView) convertView).setTextSize(10);
                }
                return super.getView(position, convertView, parent);
            }
        };

        stringArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        binding.voiceCountSp.setAdapter(stringArrayAdapter);

        ArrayAdapter<String> overTimeAdapter = new ArrayAdapter<>(mContext,
                R.layout.over_time, getResources().getStringArray(R.array.overTimes));

        overTimeAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        binding.overTimeSp.setAdapter(overTimeAdapter);
        // Index 1 is the default over-time choice, and setData's parse-failure path falls back to
        // the same index.
        binding.overTimeSp.setSelection(1);


        binding.voiceSw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // For type 5 the count row never appears from this switch. Switching voice off
                // always hides the count row.
                if (noticeModel.getType() != 5) {
                    binding.voiceCountView.setVisibility(VISIBLE);
                }
            } else {
                binding.voiceCountView.setVisibility(GONE);
            }
        });

        // The open switch gates the other four controls. Turning it off also unchecks voiceSw,
        // which fires the voice listener and hides the count row if voiceSw was checked.
        binding.openSw.setOnCheckedChangeListener((compoundButton, isCheck) -> {

            if (isCheck) {
                // Type 4 shows the count row as soon as the notice is opened, whatever voiceSw
                // holds.
                if (noticeModel.getType() == 4) {
                    binding.voiceCountView.setVisibility(VISIBLE);
                }
                binding.voiceSw.setEnabled(true);
                binding.appNoticeSw.setEnabled(true);
                binding.voiceCountSp.setEnabled(true);
                binding.overTimeSp.setEnabled(true);
            } else {
                binding.voiceSw.setEnabled(false);
                binding.appNoticeSw.setEnabled(false);
                binding.voiceCountSp.setEnabled(false);
                binding.overTimeSp.setEnabled(false);
                binding.voiceSw.setChecked(false);
                binding.appNoticeSw.setChecked(false);
            }
        });
    }

    /**
     * The model last given to setData. It stays null until then, and both listeners read it.
     */
    NoticeModel noticeModel;

    public void setData(NoticeModel noticeModel) {
        // Null is ignored, so the previous model and widget state stay as they were.
        if (noticeModel == null) {
            return;
        }
        // The model is stored before openSw.setChecked, so the open listener fired by that call
        // can already read getType().
        this.noticeModel = noticeModel;
        binding.noticeTitleTv.setText(noticeModel.getTitle());
        if (noticeModel.isOpen()) {
            binding.openSw.setChecked(true);
        } else {
            // The controls are disabled here directly because setChecked(false) fires the listener
            // only when openSw was checked before. If it was already off, nothing else would
            // disable them.
            binding.voiceSw.setEnabled(false);
            binding.appNoticeSw.setEnabled(false);
            binding.voiceCountSp.setEnabled(false);
            binding.overTimeSp.setEnabled(false);
            binding.openSw.setChecked(false);
        }

        binding.appNoticeView.setVisibility(noticeModel.isShowNoticeInApp() ? VISIBLE : GONE);
        binding.overTimeView.setVisibility(noticeModel.isShowOverTime() ? VISIBLE : GONE);
        binding.voiceView.setVisibility(noticeModel.isShowVoice() ? VISIBLE : GONE);

        try {
            String[] pdList = mContext.getResources().getStringArray(R.array.overTimes);
            // There is no break, so if several entries parse to the same value the last one wins.
            // If none matches, the spinner keeps its current selection. For example, if entry 2
            // parses to the model's overTimeOfNotice, index 2 is selected.
            for (int i = 0; i < pdList.length; i++) {
                long time = Long.parseLong(pdList[i].replace(I18nUtils.getString(R.string.time_minus), ""));
                if (time == noticeModel.getOverTimeOfNotice()) {
                    binding.overTimeSp.setSelection(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.overTimeSp.setSelection(1);
        }

        try {
            String[] pdList = mContext.getResources().getStringArray(R.array.counts);
            for (int i = 0; i < pdList.length; i++) {
                long count = Long.parseLong(pdList[i].replace(I18nUtils.getString(R.string.ci), ""));
                if (count == noticeModel.getVoiceCount()) {
                    binding.voiceCountSp.setSelection(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.voiceCountSp.setSelection(0);
        }

        binding.voiceTitleTv.setText(noticeModel.getVoiceTitle());
        // The saved voice and in-app flags are shown only when the notice is open; otherwise both
        // switches are cleared.
        binding.voiceSw.setChecked(noticeModel.isOpen() ? noticeModel.isPlayVoice() : false);
        binding.appNoticeSw.setChecked(noticeModel.isOpen() ? noticeModel.isNoticeInApp() : false);
        // Count-row visibility is set here directly, because the voice listener runs only when
        // setChecked actually changed the state.
        if (binding.voiceSw.isChecked()) {
            binding.voiceCountView.setVisibility(VISIBLE);
        } else {
            binding.voiceCountView.setVisibility(GONE);
        }

        // The type overrides run last, so they win over the flag-based visibility above. Type 4
        // keeps only the count row, and type 5 keeps the voice row and also hides the open switch.
        if (noticeModel.getType() == 4) {
            binding.voiceView.setVisibility(GONE);
            binding.voiceCountView.setVisibility(VISIBLE);
            binding.appNoticeView.setVisibility(GONE);
        }
        if (noticeModel.getType() == 5) {
            binding.voiceView.setVisibility(VISIBLE);
            binding.voiceCountView.setVisibility(GONE);
            binding.appNoticeView.setVisibility(GONE);
            binding.openSw.setVisibility(GONE);
        }
    }


    public NoticeModel getNoticeModel() {
        // With no model set this returns null and changes nothing. The object returned is the one
        // passed to setData.
        if (noticeModel != null) {
            noticeModel.setNoticeInApp(binding.appNoticeSw.isChecked());
            noticeModel.setOpen(binding.openSw.isChecked());
            // Over-time is read back only when that row applies. A blank selection or a parse
            // failure keeps the model's previous value.
            if (noticeModel.isShowOverTime()) {
                String overTime = (String) binding.overTimeSp.getSelectedItem();
                if (!TextUtils.isEmpty(overTime)) {
                    try {
                        long time = Long.parseLong(overTime.replace(I18nUtils.getString(R.string.time_minus), ""));
                        noticeModel.setOverTimeOfNotice(time);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            noticeModel.setPlayVoice(binding.voiceSw.isChecked());
            // The voice count is parsed the same way whatever the model's flags are, and a failure
            // keeps the old count.
            String count = (String) binding.voiceCountSp.getSelectedItem();
            if (!TextUtils.isEmpty(count)) {
                try {
                    long t = Long.parseLong(count.replace(I18nUtils.getString(R.string.ci), ""));
                    noticeModel.setVoiceCount(t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            noticeModel.setNoticeInApp(binding.appNoticeSw.isChecked());
        }
        return noticeModel;
    }
}
