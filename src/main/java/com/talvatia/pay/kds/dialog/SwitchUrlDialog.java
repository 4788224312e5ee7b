/*
 * Dialog that shows the stored URL data type from LMAppConfig and, while no login is active, lets
 * the user pick 0, 1 or 2 with three radio buttons and store the choice on submit. init seeds
 * currentSelectUrl from the stored value and checks the matching button, the radio listener keeps
 * the field in step with later taps, and onClick reads it on submit. Every close, whether by
 * cancel, by submit or by any other dismiss, reports the then-stored value to the
 * OnSwitchListener, changed or not.
 */
package com.talvatia.pay.kds.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.kds.LMAppConfig;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.utils.AppInfoUtils;
import com.talvatia.pay.kds.utils.LoginCtrl;
import com.talvatia.pay.translate.I18nUtils;

public class SwitchUrlDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "SwitchUrlDialog";

    /**
     * Uses the R.style.Dialog theme; the second constructor takes any theme id instead.
     */
    public SwitchUrlDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public SwitchUrlDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private TextView currentUrlTv;
    private RadioGroup urlTypeRg;

    CheckBox amLogCb;
    
    /**
     * Value that submit will store; -1 means none, which happens only when the stored type is not
     * 0, 1 or 2 and no button has been tapped since.
     */
    private int currentSelectUrl = -1;

    public interface OnSwitchListener {
        void onSwitch(int currentUrl);
    }

    /**
     * May be null or never set; dismiss then notifies no one.
     */
    public void setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    private OnSwitchListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_switch_url);
        init();
    }

    // 0 生产环境, 1 UAT 环境, 2 测试环境
    public static String configTypeStr(int urlDataType) {
        // Only 1 and 2 have their own labels; 0 and any other value, such as -1, fall to the
        // default string.
        switch (urlDataType) {
            case 2: {
                return I18nUtils.getString(R.string.ce_shi_huan_jing);
            }
            case 1: {
                return I18nUtils.getString(R.string.uathuan_jing);
            }
            default: {
                return I18nUtils.getString(R.string.sheng_chan_huan_jing);
            }
        }
    }

    private void init() {
        currentUrlTv = findViewById(R.id.currentUrlTv);
        urlTypeRg = findViewById(R.id.urlTypeRg);
        // When logged in the group is INVISIBLE, not GONE, so the layout keeps its space; onClick
        // checks this visibility, so a logged-in user can press submit but nothing is stored.
        urlTypeRg.setVisibility(LoginCtrl.getInstance().isLogin() ? View.INVISIBLE : View.VISIBLE);
        amLogCb=findViewById(R.id.amLogCb);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);

        final int url = LMAppConfig.getUrlDataType();
        currentUrlTv.setText(I18nUtils.getString(R.string.dang_qian_huan_jing_b) + configTypeStr(LMAppConfig.getUrlDataType()));
        // check() runs here before the change listener is registered below, so each case sets
        // currentSelectUrl itself.
        switch (url) {
            case 2: {
                currentSelectUrl=2;
                urlTypeRg.check(R.id.testUrlRb);
                break;
            }
            case 1: {
                currentSelectUrl=1;
                urlTypeRg.check(R.id.grayUrlRb);
                break;
            }
            case 0: {
                currentSelectUrl=0;
                urlTypeRg.check(R.id.proUrlRb);
                break;
            }
            default:{
                // An unknown stored value hides the label and leaves currentSelectUrl at -1.
                currentUrlTv.setVisibility(View.GONE);
            }
        }

        //动态监听radio
        urlTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each button back to its number; the mapping must match the switch in init,
                // and any other id leaves the field unchanged.
                switch (checkedId) {
                    case R.id.testUrlRb:
                        currentSelectUrl=2;
                        break;
                    case R.id.grayUrlRb:
                        currentSelectUrl=1;
                        break;
                    case R.id.proUrlRb:
                        currentSelectUrl=0;
                        break;
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                // Example: stored 0, the user taps testUrlRb, currentSelectUrl becomes 2, and
                // submit writes 2 and shows a toast; when logged in the group is INVISIBLE and
                // only dismiss runs.
                if (urlTypeRg.getVisibility()==View.VISIBLE&&currentSelectUrl!=-1) {
                    final int url = LMAppConfig.getUrlDataType();
                    XLog.d("currentSelectUrl:" + currentSelectUrl + ",beforeUrl:" + url);
                    LMAppConfig.setUrlDataType(currentSelectUrl);
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qie_huan_cheng_gong));
                }
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // The listener runs after super.dismiss and reads the value back from LMAppConfig, so
        // after cancel it receives the unchanged stored type.
        super.dismiss();
        if (listener != null) {
            listener.onSwitch(LMAppConfig.getUrlDataType());
        }
    }

}
