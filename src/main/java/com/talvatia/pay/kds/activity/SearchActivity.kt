/*
 * Shows a search screen that embeds either an OrderFragment or a ProductDisplayFragment, picked
 * from the "show_order_type" preference, and passes the typed query to it. setContentViewOb must
 * run before initView, because it reads the "_index" extra into senceType and the preference into
 * showType, and initView hands both to the new fragment. Each non-empty edit restarts a 500 ms
 * delayed message, so the fragment gets the trimmed query only once typing pauses. Emptying the
 * field sends an empty query at once.
 */
package com.talvatia.pay.kds.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import com.talvatia.pay.kds.KDSDataContstants.MainPageShowType
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.base.BaseActivity
import com.talvatia.pay.kds.base.BasePresenter
import com.talvatia.pay.kds.base.IBaseView
import com.talvatia.pay.kds.databinding.ActivitySearchBinding
import com.talvatia.pay.kds.fragment.BaseScreenDataFragment
import com.talvatia.pay.kds.fragment.OrderFragment
import com.talvatia.pay.kds.fragment.ProductDisplayFragment
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil
import com.talvatia.pay.kds.utils.NoEnterInputFilter

class SearchActivity : BaseActivity<BasePresenter<IBaseView>>() {
    lateinit var binding: ActivitySearchBinding
    var fragment: BaseScreenDataFragment? = null

    var showType: String = MainPageShowType.ORDER  // 1：订单展示，2：商品展示

    var senceType = "01"

    companion object{
        /**
         * Passes senceType under the "_index" extra; setContentViewOb falls back to "01" when the
         * extra is absent.
         */
        fun toThere(activity: Activity,senceType: String) {
            val intent = Intent()
            intent.putExtra("_index",senceType)
            intent.setClass(activity, SearchActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun setContentViewOb(): Any {
        binding = ActivitySearchBinding.inflate(layoutInflater)
        senceType = intent.getStringExtra("_index") ?: "01"
        showType = SharedPreferencesUtil.get("show_order_type", MainPageShowType.ORDER)  // 1：订单展示，2：商品展示
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.queryEt.filters = arrayOf<InputFilter>(NoEnterInputFilter()) // 输入框不能回车

        binding.deleteSearchIv.setOnClickListener {
            binding.queryEt.setText("")
        }
        binding.backImageView.setOnClickListener { finish() }

        // Any showType other than MainPageShowType.ORDER, including an unexpected stored value,
        // falls through to the product fragment.
        if (showType == MainPageShowType.ORDER){
            // 订单
            fragment = OrderFragment.newInstance().apply {
                setSenceType(this@SearchActivity.senceType)
                inSearchAct = true
            }
        } else {
            // 商品
            fragment = ProductDisplayFragment.newInstance().apply {
                setSenceType(this@SearchActivity.senceType)
                inSearchAct = true
            }
        }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            R.id.containerLl, fragment!!,
            fragment!!.javaClass.simpleName
        )
        transaction.commitAllowingStateLoss()

        // 输入变化
        binding.queryEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (TextUtils.isEmpty(p0.toString())) {
                    // 清空数据 显示消息
                    clearData()
                } else {
                    //处理搜索事件
                    handler.removeMessages(HANDLE_SEARCH)
                    // Removing the pending message first makes this a debounce: typing "a" then
                    // "b" within 500 ms drops the search for "a", so one search runs 500 ms after
                    // the last keystroke.
                    handler.sendEmptyMessageDelayed(HANDLE_SEARCH, 500)
                }
            }
        })
        // This runs after the watcher is attached, so afterTextChanged fires with empty text and
        // clearData hands the fragment an empty search as soon as the screen opens.
        binding.queryEt.setText("")

    }

    var HANDLE_SEARCH = 0x021
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. The
     * query is read from the field when the message is delivered, not when it was scheduled.
     */
    var handler = object : Handler() {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if (msg.what == HANDLE_SEARCH) {
                fragment?.setSearchContext(binding.queryEt.text.toString().trim(), true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 清空数据显示消息
     */
    fun clearData() {
        // Any search still pending is not removed. If it fires after the field was cleared, it
        // reads the now-empty field and sends "" again, so the result matches.
        fragment?.setSearchContext("", true)
    }


    override fun createPresenter() {
    }

}
