/*
 * Builds the top menu bar for the KDS screens. The menu either wires up the settings, search,
 * refund-record and sell-out buttons or hides them, depending on a styleable flag read once at
 * construction. Clicks open fragments through a FragmentManager that the host assigns, or run
 * callbacks that the host sets. Server-connection events from the embedded ServerConView are
 * passed on to serverListener. The host also calls hideBtn and refreshRefundBadge after
 * construction to adjust the visible buttons and the unread dot.
 */
package com.talvatia.pay.kds.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.activity.SetActivity
import com.talvatia.pay.kds.databinding.LayoutMenuBinding
import com.talvatia.pay.kds.fragment.SellOutProductFragment
import com.talvatia.pay.kds.fragment.UserInfoFragment
import com.talvatia.pay.kds.manager.RefundRecordManager
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils

/**
 * 设置menu
 */
class SettingMenuView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ServerConView.ServerConViewListener {

    //点击搜索
    lateinit var clickSearchCallBack: () -> Unit
    /**
     * Both callbacks are lateinit. On a main-page menu, a click on search or refund record before
     * the host assigns them throws UninitializedPropertyAccessException.
     */
    lateinit var clickRefundRecordCallBack: () -> Unit

    /**
     * While this is null, the user-info and sell-out buttons do nothing when clicked.
     */
    var fm: FragmentManager? = null
    /**
     * Receives the ServerConView events that this view forwards. Events are dropped while it is
     * null.
     */
    var serverListener: ServerConView.ServerConViewListener? = null

    //是否是主页
    var isShowInMainActivity: Boolean = true

    var binding: LayoutMenuBinding? = null
    var serverConView: ServerConView? = null

    init {
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.SettingMenuView)
        // Reads styleable index 0 and defaults to true when the attribute is absent. When context
        // is null, typedArray is null and the flag becomes false.
        isShowInMainActivity = typedArray?.getBoolean(0, true) ?: false
        val inflater = LayoutInflater.from(context)
        // Passing this as the root attaches the layout and returns this view, from which the
        // binding looks up its children.
        val view = inflater.inflate(R.layout.layout_menu, this)
        binding = LayoutMenuBinding.bind(view)
        serverConView = binding?.ofVeiw
        serverConView?.setListener(this)
        binding?.userInfoTv?.setOnClickListener {
            // Ignores a repeat tap that arrives within ClickUtils' double-click window.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            if (fm != null) {
                val su = UserInfoFragment.newInstance()
                su.showNow(fm!!, "show_user_info")
                return@setOnClickListener
            }
        }
        // The flag is checked only here, so setting isShowInMainActivity after construction does
        // not add or remove these listeners.
        if (isShowInMainActivity) {
            binding?.settingIv?.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                var intent = Intent()
                intent.setClass(AppInfoUtils.unwrap(context), SetActivity::class.java)
                context?.startActivity(intent)
            }

            binding?.searchIv?.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                clickSearchCallBack.invoke()
            }

            binding?.refundRecordBtn?.visibility = View.VISIBLE
            binding?.refundRecordBtn?.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                clickRefundRecordCallBack.invoke()
            }

            binding?.guqingBtn?.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                if (fm != null) {
                    val su = SellOutProductFragment.newInstance()
                    su.showNow(fm!!, "sell_out")
                    return@setOnClickListener
                }
            }
            binding?.ofVeiw?.checkOfflineConncet(false)
        } else {
            binding?.settingIv?.visibility = View.GONE
            binding?.searchIv?.visibility = View.GONE
            binding?.guqingBtn?.visibility = View.GONE
            binding?.refundRecordBtn?.visibility = View.GONE
            binding?.ofVeiw?.visibility = View.GONE
        }
        updateView()
    }

    /**
     * Only search, sell-out and refund record are changed here; settings is left as it was. For
     * example, hideBtn(false) on a main-page menu hides search and shows sell-out and refund
     * record, while hideBtn(true) hides all three.
     */
    fun hideBtn(isKitchenScreen: Boolean, isWeightScreen: Boolean = false) {
        //厨房不称重只显示设置按钮
        if (isKitchenScreen && !isWeightScreen) {
            binding?.searchIv?.visibility = View.GONE
            binding?.guqingBtn?.visibility = View.GONE
            binding?.refundRecordBtn?.visibility = View.GONE
            return
        }

        binding?.searchIv?.visibility = View.GONE
        // This visibility is always overridden by the branch below.
        binding?.guqingBtn?.visibility = View.VISIBLE
        if (isShowInMainActivity) {
            binding?.guqingBtn?.visibility = View.VISIBLE
            binding?.refundRecordBtn?.visibility = View.VISIBLE
        } else {
            binding?.guqingBtn?.visibility = View.GONE
            binding?.refundRecordBtn?.visibility = View.GONE
        }
    }

    /**
     * 刷新退单tab上的小红点
     * @param onlyWeighGoods 当前是否仅显示称重商品
     */
    fun refreshRefundBadge(onlyWeighGoods: Boolean = false) {
        // The unread state is read on the calling thread, and the red-dot change is posted to this
        // view's UI thread.
        val hasNew = RefundRecordManager.getInstance().hasUnreadRecords(onlyWeighGoods)
        post {
            binding?.refundRedDotView?.visibility = if (hasNew) VISIBLE else GONE
        }
    }

    /**
     * Each ServerConViewListener callback is passed straight through to serverListener with the
     * same arguments.
     */
    override fun clickView() {
        serverListener?.clickView()
    }

    override fun canConnectWebSocket(serverIp: String, msgs: List<String>) {
        serverListener?.canConnectWebSocket(serverIp, msgs)
    }

    override fun canConnectFail() {
        serverListener?.canConnectFail()
    }

    fun updateView() {
    }
}
