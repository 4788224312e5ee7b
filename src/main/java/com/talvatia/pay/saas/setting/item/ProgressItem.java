/*
 * A setting row backed by a percentage-style slider. Setting the progress recomputes the stored
 * value, and reading the progress derives it back from the value. scaleValue, defaultAdd and unit
 * map the slider's 0 to 100 range onto the real value.
 */
package com.talvatia.pay.saas.setting.item;

import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;

public class ProgressItem extends TextItem {
    public float scaleValue = 100;
    public int defaultAdd = 0;
    public String unit = "%";

    private int progress = 50;


    public ProgressItem(SettingKey settingKey) {
        super(settingKey);

    }

    public void setProgress(int progress) {
        this.progress = progress;
        updateValue();
    }

    public void updateValue() {
        // With scaleValue 100, defaultAdd 0 and progress 50, c is 50, so value becomes 50, stored
        // boxed as an Integer.
        int c = (int) (scaleValue * (progress * 1.0f / 100));
        value = defaultAdd + c;
    }

    public int getProgress() {
        int c = AppSettingConfig.valueToInt(this) - defaultAdd;
        // With value 70, defaultAdd 20 and scaleValue 100, c is 50, so progress is 50. A value
        // below defaultAdd clamps progress to 0.
        progress = c < 0 ? 0 : (int) ((c * 1.0f / scaleValue) * 100);
        return progress;
    }

    public String getProgressText() {
        return AppSettingConfig.valueToInt(this) + unit;
    }
}
