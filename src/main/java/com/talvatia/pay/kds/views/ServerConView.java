/*
 * A connection status icon for the offline server. checkOfflineConncet runs an HTTP probe through
 * DataManager, shows the result on the hint icon, and blinks the whole view while the WebSocket is
 * down. When the probe succeeds it hands the host address and notices to the listener. If the
 * probe keeps succeeding while the WebSocket stays down and the server reports a different
 * address, trySwitchServerHost probes that address and adopts it. wsFailCount and
 * lastSwitchProbeTime carry this state from one call to the next.
 */
package com.talvatia.pay.kds.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.kds.LMAppConfig;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.data.DataManager;
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil;
import com.talvatia.pay.saas.model.KDSInfoModel;

import java.util.ArrayList;
import java.util.List;

public class ServerConView extends FrameLayout implements View.OnClickListener {
    Context mContext;
    View rootView;
    /**
     * Holds the WebSocket flag from the last completed check. It decides between blinking and
     * still, and whether a click spins the icon.
     */
    public boolean isConnect = false;
    ImageView offlineHintIv, imageIv;
    Animation animation;//闪烁的动画
    Animation rotateAnimation;


    // 在 checkOfflineConncet 成功但 WS 未连上时累加，≥6 时触发主动换地址
    private int wsFailCount = 0;
    // 主动切换探活冷却时间（防止每次心跳都重连）
    private long lastSwitchProbeTime = 0;
    private static final int WS_FAIL_SWITCH_THRESHOLD = 6;
    private static final long SWITCH_PROBE_INTERVAL = 60_000; // 1分钟

    public ServerConView(Context context) {
        this(context, null);
    }

    public ServerConView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServerConView(Context context, AttributeSet attrs, int defaultAttr) {
        super(context, attrs, defaultAttr);
        mContext = context;
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_offline_connect, this);
        offlineHintIv = rootView.findViewById(R.id.offlineHintIv);
        imageIv = rootView.findViewById(R.id.imageIv);
        animation = getAlphaAnimation(1000);
        rotateAnimation = getRotateAnimation();
        rootView.setOnClickListener(this);
    }

    ServerConViewListener listener;

    public void setListener(ServerConViewListener listener) {
        this.listener = listener;
    }

    public void setOfflineHint(boolean hint) {
        offlineHintIv.setSelected(hint);
    }

    /**
     * t means the WebSocket is currently connected. The callback assumes listener was set. On
     * success status.obj is the KDSInfoModel; without one no reported address or notices are used.
     */
    public void checkOfflineConncet(boolean t) {
        DataManager.getInstance().connectServer(true, status -> {
            // The hint icon reflects the HTTP probe's result, not the WebSocket state.
            offlineHintIv.setSelected(status.success);

            // url starts as the current host and changes only when no host has been stored yet.
            String url = LMAppConfig.offlineHost;
            if (status.success) {
                KDSInfoModel kdsInfoModel = (KDSInfoModel) status.obj;
                if (null != kdsInfoModel) {
                    LMAppConfig.busiModel = kdsInfoModel.busiModel;
                }


// ── 双地址智能切换检测 ────────────────────────────────────────────
                if (TextUtils.isEmpty(url) && null != kdsInfoModel) {
                    // 首次启动：用 checkOfflineConncet 返回的 serverIp 初始化
                    LMAppConfig.offlineHost = kdsInfoModel.serverIp;
                    // The branches are exclusive and the first one wins. If the stored address
                    // matches the reported one while t is false, the count neither grows nor
                    // resets.
                    url = kdsInfoModel.serverIp;
                } else if (t) {
                    // WS 正常工作，HTTP 探活通过，重置失败计数（无需主动切换）
                    wsFailCount = 0;
                } else if (null != kdsInfoModel && !TextUtils.isEmpty(kdsInfoModel.serverIp)
                        && !TextUtils.equals(url, kdsInfoModel.serverIp)) {
                    // HTTP 正常但 WebSocket 未连接，地址不一致，累加失败计数
                    wsFailCount++;
                    XLog.i("  HTTP 正常但 WS 未连接，wsFailCount=" + wsFailCount
                            + "  当前地址=" + url + "  心跳回包地址=" + kdsInfoModel.serverIp);

                    // Example: on the sixth mismatching callback, if the last probe was over 60000
                    // ms ago, the count resets and a probe starts. Inside the cooldown the count
                    // keeps growing, so the next callback after the cooldown probes at once.
                    if (wsFailCount >= WS_FAIL_SWITCH_THRESHOLD
                            && System.currentTimeMillis() - lastSwitchProbeTime > SWITCH_PROBE_INTERVAL) {
                        // 连续 6 次未连上，主动探活备用地址
                        wsFailCount = 0;
                        lastSwitchProbeTime = System.currentTimeMillis();
                        trySwitchServerHost(url, kdsInfoModel.serverIp);
                    }
                }

                // The listener gets the current host, not the candidate, after every successful
                // probe with a non-empty host, even when the WebSocket is already connected.
                if (!TextUtils.isEmpty(url)) {
                    listener.canConnectWebSocket(url, null != kdsInfoModel ? kdsInfoModel.notices : new ArrayList<>());
                }
                isConnect = t;
            } else {
                // A failed probe clears the failure streak, so only consecutive HTTP-ok but
                // WebSocket-down checks count toward a switch.
                wsFailCount = 0;
                isConnect = t;
            }


            // A connected view stops blinking, and a disconnected one restarts the endless alpha
            // animation.
            if (isConnect) {
                if (null != rootView) {
                    rootView.clearAnimation();
                }
            } else {
                if (null != rootView) {
                    rootView.startAnimation(animation);
                }
            }
        });
    }


    private void trySwitchServerHost(String currentUrl, String candidateUrl) {
        XLog.i("  WS 连续 " + WS_FAIL_SWITCH_THRESHOLD + " 次未连上，探活候选地址："
                + candidateUrl + "  当前地址：" + currentUrl);
        // The candidate replaces the host only if its own probe succeeds. It is stored in memory
        // and in shared preferences under "offline_server", so the new host is used from now on.
        DataManager.getInstance().connectServer(candidateUrl, true, status -> {
            if (status != null && status.success) {
                LMAppConfig.offlineHost = candidateUrl;
                SharedPreferencesUtil.put("offline_server", candidateUrl);
                XLog.i("  候选地址探活成功，切换离线服务器地址："+ currentUrl + " -> " + candidateUrl);
                if (listener != null) {
                    // No notices here, unlike the heartbeat path, which passes
                    // kdsInfoModel.notices.
                    listener.canConnectWebSocket(candidateUrl, new ArrayList<>());
                }
            } else {
                XLog.i("  候选地址探活失败，保持原地址："+ currentUrl);
            }
        });
    }


    /**
     * 创建一个闪烁的动画效果
     */
    private Animation getAlphaAnimation(long during) {
        // The alpha goes from 0.1 to 1 and back without end, each leg taking the given time, so
        // 1000 ms gives a two-second blink cycle.
        Animation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(during);
        return animation;
    }


    /**
     * 创建一个旋转动画
     */
    private Animation getRotateAnimation() {
        // The icon turns counterclockwise around its centre. A repeat count of 1 means two full
        // turns, about 2010 ms with the start offset.
        RotateAnimation mRotate = new RotateAnimation(0, -360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotate.setInterpolator(new LinearInterpolator());
        mRotate.setDuration(1000);
        mRotate.setRepeatCount(1);
        mRotate.setFillAfter(true);// 如果不想回到开始位置，必须加这一句
        mRotate.setStartOffset(10);// 执行前的等待时间

        return mRotate;
    }


    @Override
    public void onClick(View view) {
        // The spin plays only while connected, but the click is always passed on to the listener
        // when one is set.
        if (isConnect) {
            imageIv.startAnimation(rotateAnimation);
        }
        if (listener != null) {
            listener.clickView();
        }
    }

    public interface ServerConViewListener {
        void canConnectFail();

        void canConnectWebSocket(String url, List<String> notices);

        void clickView();
    }
}
