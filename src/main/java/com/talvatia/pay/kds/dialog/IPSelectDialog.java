/*
 * Lets the user choose a server from a list of Device entries or by typing an address, then
 * connects through DataManager.connectServer. On success it stores the host in LMAppConfig and in
 * preferences under "offline_server". When the host differs from the stored one it clears cached
 * KDS order data and posts BaseMessage(1). It then copies busiModel, notifies the
 * SelectServerListener and closes itself one second later. Back and outside taps are disabled, so
 * only the cancel button or a successful connection closes it.
 */
package com.talvatia.pay.kds.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.ActivityManager;
import com.talvatia.pay.kds.LMAppConfig;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.adapter.IpAdapter;
import com.talvatia.pay.kds.data.DataManager;
import com.talvatia.pay.kds.data.OnDataListener;
import com.talvatia.pay.kds.databinding.DialogIpSelectBinding;
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil;
import com.talvatia.pay.kds.message.BaseMessage;
import com.talvatia.pay.kds.model.Device;
import com.talvatia.pay.kds.sql.SqlManager;
import com.talvatia.pay.kds.utils.AppInfoUtils;
import com.talvatia.pay.saas.model.KDSInfoModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IPSelectDialog extends Dialog {
    private DialogIpSelectBinding binding;
    /**
     * Set only by the list constructor; the other constructors leave it null, yet onCreate and the
     * row click both read it.
     */
    private List<Device> ipList;

    public Context context;

    /**
     * Chains to the theme constructor first so context is assigned before the list is stored.
     */
    public IPSelectDialog(@NonNull Context context, List<Device> ipList) {
        this(context, R.style.Dialog);
        this.ipList = ipList;
    }

    public IPSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected IPSelectDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    private SelectServerListener listener;

    public void setListener(SelectServerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogIpSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both settings together mean only the cancel button or a successful connection can close
        // the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        binding.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        IpAdapter ipAdapter = new IpAdapter(context);
        ipAdapter.setList(ipList);
        binding.ipListView.setAdapter(ipAdapter);
        binding.ipListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选择Ip登录
                Device model = ipList.get(position);
                // A host taken from the list is used as is, without the format check applied to
                // typed input.
                connectServer(model.ip);
            }
        });
        // 输ip 登录
        binding.inputTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String s = binding.ipEditText.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    // Accepts exactly four dot-separated decimal parts, each 0 to 255 without
                    // leading zeros, with the first part required to be at least 1.
                    boolean matches = s.matches("^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\.(1\\d{2}|2[0-4]\\d|25[0-5]" +
                            "|[1-9]\\d|\\d)\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|" +
                            "\\d)$");
                    if (matches) {
                        connectServer(s);
                    } else {
                        AppInfoUtils.toast("IP格式不正确,类似格式192.168.255.255", 0);
                    }
                } else {
                    AppInfoUtils.toast("IP不能为空");
                }
            }
        });
    }

    private void connectServer(String host) {
        DataManager.getInstance().connectServer(host, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    // The new host is applied to the config before it is compared with the
                    // previously saved one.
                    LMAppConfig.setOfflineHost(host);
                    ActivityManager.getInstance().showDialog("加载服务器数据...");
                    // If no host was saved or a different one was, the local order cache is
                    // cleared and BaseMessage(1) is posted; reconnecting to the same host keeps
                    // cached data.
                    String authcorde = (String) SharedPreferencesUtil.get("offline_server", "");
                    if (TextUtils.isEmpty(authcorde) || !authcorde.equals(host)) {
                        //切换服务器，清除数据库缓存
                        SqlManager.getInstance().clearKDSOrderData();
                        EventBus.getDefault().post(new BaseMessage(1));
                    }
                    // Saved after the comparison, so the next connection is compared against this
                    // host.
                    SharedPreferencesUtil.put("offline_server", host);
                    // busiModel is copied only when the result carries a KDSInfoModel; otherwise
                    // the previous value stays.
                    KDSInfoModel obj = (KDSInfoModel) status.obj;
                    if (obj != null) {
                        LMAppConfig.busiModel = obj.busiModel;
                    }
                    if (listener != null) {
                        listener.selectServerComplete();
                    }
                    // The no-argument Handler uses the calling thread's Looper, so this callback
                    // must run on such a thread. The loading dialog stays up for one second before
                    // it and this dialog are both closed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityManager.getInstance().dismissDialog();
                            IPSelectDialog.this.dismiss();
                        }
                    }, 1000);
                } else {
                    // On failure the dialog stays open so another host can be tried.
                    AppInfoUtils.toast(status.msg);
                    ActivityManager.getInstance().dismissDialog();
                }
            }
        });
    }

    @Override
    public void show() {
        // Any exception from showing the window is printed rather than thrown to the caller.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnAccessListener {
        void onConfirm();
    }

    /**
     * Called after the host is saved and busiModel copied, but before the delayed close.
     */
    public interface SelectServerListener {
        void selectServerComplete();
    }
}
