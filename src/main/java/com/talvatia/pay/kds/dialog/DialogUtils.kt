/*
 * A stateless singleton of helpers that build, configure and show the app's dialogs and popup
 * windows. Each helper constructs a dialog or popup, assigns its texts, values and listeners,
 * calls show, and often returns the instance so the caller can dismiss it later. The two selection
 * popups keep a local selected set that the adapter's row click handlers close over. From that set
 * they report the chosen values and keys as comma-joined strings plus a count. Invalid input is
 * handled in several ways: a null or non-Activity context is skipped or answered with a toast,
 * some dialogs swallow exceptions, and others throw.
 */
package com.talvatia.pay.kds.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.talvatia.pay.dialog.printset.QuickAdapter
import com.talvatia.pay.kds.KDSOrderProductModel
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.listener.OnSelectBindCodeListener
import com.talvatia.pay.kds.listener.OperateDishListener
import com.talvatia.pay.kds.manager.NoticeManager
import com.talvatia.pay.kds.model.KeyValueModel
import com.talvatia.pay.kds.params.NoticeTipParams
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.kds.utils.ClickUtils
import com.talvatia.pay.kds.utils.RecyclerViewUitl
import com.talvatia.pay.kds.views.CustomPopWindow
import com.talvatia.pay.translate.I18nUtils

// Shared dialog and popup helpers
object DialogUtils {

    /**
     * 日志dialog
     */
    fun showAppLogDialog(activity: Activity) {
        // The dialog is created against the given activity and shown at once; nothing is returned,
        // so the caller has no handle to dismiss it.
        val appLogDialog = AppLogDialog(activity)
        appLogDialog.show()
    }



    /**
     * @param title 标题
     * @param content 内容
     * @param confirmTxt 右边按钮
     * @param cancelTxt 左侧按钮
     */
    fun showHintDialog(activity: Activity, title:String, content: String, confirmTxt:String,cancelTxt:String ,callback:(dialog:HintDialog, isPos:Boolean)->Unit):HintDialog{
        // Content and the callback go through the constructor, while button labels and the
        // optional title are assigned afterwards but before show. The dialog is returned so the
        // caller can close it from outside the callback.
        val hintDialog = HintDialog(activity, content, callback)
        hintDialog.sumbitBtnTxt = confirmTxt
        hintDialog.cancelBtnTxt = cancelTxt
        // TextUtils.isEmpty is true for null or zero length, so an empty title leaves whatever
        // title HintDialog already holds instead of blanking it.
        if(!TextUtils.isEmpty(title)){
            hintDialog.mTitleTxt = title
        }
        hintDialog.show()
        return hintDialog
    }



    /**
     * 修改称重商品数量弹框
     */
    fun showChangeWeightCountDialog(activity: Activity?, kdsOrderProductModel: KDSOrderProductModel?, listener: ChangeDishCountDialog.OnChangeListener?): Dialog {
        // Both the activity and the product model may be null here; they are passed through
        // unchecked, and the dialog is returned after show.
        val changeCountDialog= ChangeDishCountDialog(activity)
        changeCountDialog.setData(kdsOrderProductModel)
        changeCountDialog.setListener(listener)
        changeCountDialog.show()
        return changeCountDialog
    }

    /*
    选择厨房类型弹框
     */
    fun showSelectWorkTypeDilog(activity: Activity?, selectModels: String, listener: SelectWorkTypeDialog.SelectWorkTypeListener?): Dialog {
        // The nullable activity is forced with !!, so passing null throws a NullPointerException
        // before any dialog exists.
        val selectWorkTypeDialog= SelectWorkTypeDialog(activity!!,selectModels)
        selectWorkTypeDialog.listener = listener
        selectWorkTypeDialog.show()
        return selectWorkTypeDialog
    }

    /**
     * Code popup window
     * @param context Context, must be an Activity
     * @param anthor view the popup is shown over
     * @param firstName first option name
     * @param secondName second option name
     * @param firstImgRes first option icon
     * @param secondImgRes second option icon
     * @param selectStr name of the option selected initially
     * @param listener selections Listeners
     */
    fun showSelectPopView(context: Context?, anthor: View?,firstName:String?,secondName:String?,firstImgRes:Int,secondImgRes:Int,selectStr:String?,listener: OnSelectBindCodeListener?): CustomPopWindow? {
        // Any non-Activity context, including null, gets a translated toast and a null result, so
        // callers must handle a missing window.
        if(context !is Activity){
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_zai_activityjie_mian_diao_yong))
            return null
        }
        AppInfoUtils.unwrap(context)
        // Inflated without a parent, so the root's own layout params are ignored; the popup's size
        // comes from the builder below instead.
        val view1 = LayoutInflater.from(context).inflate(R.layout.view_select_table_code, null)
        val selectTv1: TextView = view1.findViewById(R.id.select1Tv)
        val selectTv2: TextView = view1.findViewById(R.id.select2Tv)
        val selectRl1: RelativeLayout = view1.findViewById(R.id.select1Rl)
        val selectRl2: RelativeLayout = view1.findViewById(R.id.select2Rl)
        // Spacer
        val selectLineView1 = view1.findViewById<View>(R.id.selectLineView1)
        val selectLineView2 = view1.findViewById<View>(R.id.selectLineView2)
        val selectGou1 = view1.findViewById<View>(R.id.selectGouView1)
        val selectGou2 = view1.findViewById<View>(R.id.selectGouView2)
        // Cancel
        val cancelTv = view1.findViewById<View>(R.id.cancelTv)
        // OK
        val sumbitBtn = view1.findViewById<View>(R.id.sumbitBtn)
        val hintTv = view1.findViewById<View>(R.id.hintTv)
        selectTv1.text=firstName
        selectTv2.text=secondName
        // Matching is tried against firstName first, so if both names are equal the first row
        // wins. If selectStr matches neither, neither row starts selected and submit will show the
        // choose-one toast until a row is tapped.
        when (selectStr) {
            firstName-> {
                selectRl1.isSelected = true
                selectRl2.isSelected = false
                selectLineView1.visibility = View.VISIBLE
                selectLineView2.visibility = View.GONE
                selectGou1.visibility = View.VISIBLE
                selectGou2.visibility = View.GONE
            }
            secondName -> {
                selectRl1.isSelected = false
                selectRl2.isSelected = true
                selectLineView2.visibility = View.VISIBLE
                selectLineView1.visibility = View.GONE
                selectGou2.visibility = View.VISIBLE
                selectGou1.visibility = View.GONE
            }
        }

        // The width is 60% of AppInfoUtils.widthPs, e.g. 1920 gives 1152; outside touches do not
        // dismiss it, and the background is dimmed to alpha 0.4. The chain ends in showAtLocation,
        // whose result is kept as window and captured by the click handlers below.
        val window = CustomPopWindow.PopupWindowBuilder(context)
            .setView(view1)
            .size((AppInfoUtils.widthPs*0.6).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            .setFocusable(true)
            .setTouchable(true)
            .setOutsideTouchable(false)
            .enableBackgroundDark(true)
            .setBgDarkAlpha(0.4f)
            .setAnimationStyle(R.style.keyboard_pop_anim_style)
            .create()
            .showAtLocation(anthor, Gravity.CENTER, 0, 0)
        // These handlers repeat the state set by the when branches above; the isSelected flags
        // double as the selection state that submit reads.
        selectRl1.setOnClickListener {
            // First item selected
            selectRl1.isSelected = true
            selectRl2.isSelected = false
            selectLineView1.visibility = View.VISIBLE
            selectLineView2.visibility = View.GONE
            selectGou1.visibility = View.VISIBLE
            selectGou2.visibility = View.GONE
        }

        selectRl2.setOnClickListener {
            // Second item selected
            selectRl2.isSelected = true
            selectRl1.isSelected = false
            selectLineView2.visibility = View.VISIBLE
            selectLineView1.visibility = View.GONE
            selectGou2.visibility = View.VISIBLE
            selectGou1.visibility = View.GONE
        }
        // Submit ignores rapid repeat taps via ClickUtils. It then requires a selected row,
        // reports the first or second choice with the window still open, and dismisses only after
        // the listener returns.
        sumbitBtn?.setOnClickListener(View.OnClickListener {
            // Validation
            if(ClickUtils.isFastDoubleClick()){
                return@OnClickListener
            }
            if(!selectRl1.isSelected&&!selectRl2.isSelected){
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_yi_xiang_ii))
                return@OnClickListener
            }
            // The results are returned
            if(selectRl1.isSelected){
                listener?.selectFirst(window)
            }else{
                listener?.selectSecond(window)
            }
            window.dissmiss()
        })
        // Cancel dismisses first and then notifies, so onCancel runs with the popup already
        // closed; selection state is not reported.
        cancelTv.setOnClickListener(){
            window.dissmiss()
            listener?.onCancel()
        }
        return window
    }

    /**
     * Tips:. Fill in the content of the Dialog
     * @param context Context
     * @param pInputStr initial input text
     * @param pInputHint prompt
     * @param limitLenght limits the input length
     * @param pTitleStr header
     * @param callBack results return
     */
    fun showInputStrDialog(context: Context?, pInputStr:String,pInputHint:String, limitLenght:Int, pTitleStr:String,callBack:(result:String)->Unit){
        // With a null context nothing is shown and callBack is never invoked.
        context?.let {
            // The callback goes through the constructor; hint, length limit, initial text and
            // title are set as properties before show.
            val inputStringDialog = InputStringDialog(context,callBack)
            inputStringDialog.etHint = pInputHint
            inputStringDialog.limitLength = limitLenght
            inputStringDialog.intputStr = pInputStr
            inputStringDialog.titleStr = pTitleStr
            inputStringDialog.show()
        }
    }
    /**
     * Triggered when the filter button pops up
     * @param activity Activity
     * @param view where to show poping
     * @param mSelectList popup column table
     * @param mCurSelectList default selected column table
     * @param isMultiSelect can be selected support more than one selection
     * @param callBack value key selects len to return
     */
    fun showSelectPopWindow(activity: Activity,view:TextView,mSelectList:List<KeyValueModel<String>>,mCurSelectList:List<KeyValueModel<String>>,isMultiSelect:Boolean,callBack:(value:String,key:String,len:Int)->Unit){
        // The popup is placed relative to the anchor location minus half the anchor's width and
        // plus half its height. For example, poz (400, 200) with a 300×60 view gives x 250, y 230.
        val poz = AppInfoUtils.getAnchorLocation(view)
        val view1 = LayoutInflater.from(activity).inflate(R.layout.pop_layout, null)
        val recyclerView= view1.findViewById<RecyclerView>(R.id.commList)
        // The list takes the anchor's measured width, which is 0 if the view has not been measured
        // yet.
        val lp = LinearLayout.LayoutParams(view.measuredWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
        recyclerView.layoutParams=lp
        val window = CustomPopWindow.PopupWindowBuilder(activity)
            .setView(view1)
            .setFocusable(true)
            .create()
            .showAtLocation(view,Gravity.NO_GRAVITY,poz[0]-view.measuredWidth/2,poz[1]+view.measuredHeight/2)
        // Copied into a new set so toggling never changes the caller's mCurSelectList.
        var selectedSet= mutableSetOf<KeyValueModel<String>>()
        // mutableSetOf keeps insertion order, so joined strings list items in the order they were
        // selected. Membership relies on KeyValueModel's equals and hashCode.
        selectedSet.addAll(mCurSelectList)
        // Each row shows the item's value and a check mark. INVISIBLE rather than GONE keeps the
        // mark's space, so text stays aligned across rows.
        val  selectAdapter = object :QuickAdapter<KeyValueModel<String>>(mSelectList){
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_pop_select
            }
            override fun convert(holder: VH?, data: KeyValueModel<String>, position: Int) {
                holder?.setText(R.id.nameTv,data.value)
                val selectView = holder?.getView(R.id.selectIv) as ImageView?
                if(selectedSet.contains(data)){
                    selectView?.visibility= View.VISIBLE
                }else{
                    selectView?.visibility= View.INVISIBLE
                }
                holder?.itemView?.setOnClickListener {
                    // Multi-select toggles the tapped item, then rebuilds both strings from the
                    // whole set. For example, {A/a, B/b} reports "A,B", "a,b", 2. Removing the
                    // last item still fires the callback with "", "" and 0, and the popup stays
                    // open.
                    if(isMultiSelect){
                        if(selectedSet.contains(data)){
                            selectedSet.remove(data)
                        }else{
                            selectedSet.add(data)
                        }
                        var valueStr= StringBuilder()
                        var keyStr= StringBuilder()
                        for(itemData in selectedSet){
                            // A comma is added only when the builder already holds text, so an
                            // item whose value is empty adds no separator before the next one.
                            if(!TextUtils.isEmpty(valueStr.toString())){
                                valueStr.append(",")
                            }
                            valueStr.append(itemData.value)
                            if(!TextUtils.isEmpty(keyStr.toString())){
                                keyStr.append(",")
                            }
                            keyStr.append(itemData.key)
                        }
                        callBack(valueStr.toString(),keyStr.toString(),selectedSet.size)
                    }else{
                        // Single-select replaces the whole set with the tapped item, reports it
                        // with count 1 and closes the popup.
                        selectedSet.clear()
                        selectedSet.add(data)
                        callBack(data.value,data.key,1)
                        window.dissmiss()
                    }
                    // Rebinding every row refreshes all check marks from the set; this also runs
                    // in single-select mode after the window was dismissed.
                    notifyDataSetChanged()
                }
            }
        }
        // The adapter is attached after the popup is already showing, so rows fill in once it is
        // set.
        RecyclerViewUitl.setVertcal(recyclerView)
        recyclerView.adapter= selectAdapter
    }

    /**
     * fragment
     */
    fun showSelectPopWindow(fragment: Fragment, textView: TextView, statelist: List<KeyValueModel<String>>, selectList: List<KeyValueModel<String>>, canMoreSelect: Boolean, callBack: (value: String, key: String, len: Int) -> Unit){

        // Only positioning differs from the Activity overload: the window is built but shown at
        // the end, after the content has been measured.
        val poz = AppInfoUtils.getAnchorLocation(textView)
        val view1 = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.pop_layout, null)
        val recyclerView= view1.findViewById<RecyclerView>(R.id.commList)
        val lp = LinearLayout.LayoutParams(textView.measuredWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
        recyclerView.layoutParams=lp

        val window = CustomPopWindow.PopupWindowBuilder(fragment.requireContext())
            .setView(view1)
            .setFocusable(true)
            .create()

        // Also copied into a separate ordered set, so the caller's selectList is left unchanged by
        // toggling.
        var selectedSet= mutableSetOf<KeyValueModel<String>>()
        selectedSet.addAll(selectList)
        val  selectAdapter = object :QuickAdapter<KeyValueModel<String>>(statelist){
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_pop_select
            }
            override fun convert(holder: VH?, data: KeyValueModel<String>, position: Int) {
                holder?.setText(R.id.nameTv,data.value)
                val selectView = holder?.getView(R.id.selectIv) as ImageView?
                if(selectedSet.contains(data)){
                    selectView?.visibility= View.VISIBLE
                }else{
                    selectView?.visibility= View.INVISIBLE
                }
                holder?.itemView?.setOnClickListener {
                    // The selection and callback rules match the Activity overload: multi-select
                    // toggles and joins with commas, and single-select reports one item and
                    // dismisses.
                    if(canMoreSelect){
                        if(selectedSet.contains(data)){
                            selectedSet.remove(data)
                        }else{
                            selectedSet.add(data)
                        }
                        var valueStr= StringBuilder()
                        var keyStr= StringBuilder()
                        for(itemData in selectedSet){
                            if(!TextUtils.isEmpty(valueStr.toString())){
                                valueStr.append(",")
                            }
                            valueStr.append(itemData.value)
                            if(!TextUtils.isEmpty(keyStr.toString())){
                                keyStr.append(",")
                            }
                            keyStr.append(itemData.key)
                        }
                        callBack(valueStr.toString(),keyStr.toString(),selectedSet.size)
                    }else{
                        selectedSet.clear()
                        selectedSet.add(data)
                        callBack(data.value,data.key,1)
                        window.dissmiss()
                    }
                    notifyDataSetChanged()
                }
            }
        }
        RecyclerViewUitl.setVertcal(recyclerView)
        recyclerView.adapter= selectAdapter

        /**
         * Show below the text view if it fits inside the fragment, otherwise above it
         */
        view1.measure(0,0)
        // measure(0,0) passes UNSPECIFIED specs, so this is the content's unconstrained height,
        // used to decide whether it fits below.
        val realHeight =view1.measuredHeight
        val fragmentloc = IntArray(2) // [0]: x, [1]: y
        // fragment.view!! throws if the fragment currently has no view, for example before
        // onCreateView or after its view is destroyed.
        fragment.view!!.getLocationOnScreen(fragmentloc)
        // The screen y of the fragment's bottom edge is its top plus its height; the available
        // space is measured from the text view's bottom to this edge.
        val realPosBottom = fragmentloc[1]+fragment.view!!.height
        val tvlocaiton = IntArray(2)
        textView.getLocationOnScreen(tvlocaiton)

        val tvlocationBottom = tvlocaiton[1]+textView.height
        // Example: a fragment at y 100 with height 800 has its bottom at 900; a text view at y 500
        // with height 50 has its bottom at 550, leaving 350. A popup 300 high drops down below the
        // view, while one 400 high is shown at y 500−400 = 100, above the view and aligned with
        // its left edge.
        if(realPosBottom-tvlocationBottom>=realHeight){
            window.showAsDropDown(textView,0,0)
        }else{
            window.showAtLocation(textView,Gravity.NO_GRAVITY,tvlocaiton[0],tvlocaiton[1]-realHeight)
        }
    }

    /**
     * @param title 标题
     * @param inputStr 输入内容
     */
    fun showInPutNumberDialog(activity: FragmentActivity?, inputStr:String,title:String?, maxValue:String, minValue:String,callback:(result:String,dialog:DialogFragment)->Unit): Dialog? {
        // The callback receives both the entered text and the dialog fragment, so the caller can
        // dismiss it after validating against the max and min strings.
        val inputNumDialog = InputNumDialog()
        inputNumDialog.titleStr = title
        inputNumDialog.inputCallback = callback
        inputNumDialog.mMaxValue = maxValue
        inputNumDialog.mMinValue = minValue
        inputNumDialog.mInputStr = inputStr
        inputNumDialog.show(activity)
        // The return type is nullable because DialogFragment.dialog is nullable, and it may not be
        // created yet right after show.
        return inputNumDialog.dialog
    }

    /**
     * With a null context nothing happens. Any exception from construction or show is caught and
     * printed, so the listener then never fires.
     */
    fun showPermissionDialog(context: Context?, msg:String?,listener:PermissionDialog.OnOkComfirmListener?){
        context?.let {
            try {
                val permissionDialog = PermissionDialog(it,msg)
                permissionDialog.setListener(listener)
                permissionDialog.show()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    /**
     * dialog:Product dialog
     */
    fun showOneDishDetailDialog(activity: Activity, sceneType:String, productModel: KDSOrderProductModel, dishListener:OperateDishListener) {
         // Scene type, product and listener are assigned as properties after construction and
         // before show; nothing is returned.
         var oneDishDetailDialog = OneDishDetailDialog(activity)
        oneDishDetailDialog.mSceneType = sceneType
        oneDishDetailDialog.dishModel = productModel
        oneDishDetailDialog.listener = dishListener
        oneDishDetailDialog.show()
    }
    fun showNoticeTipDialog(context:Context,noticeTipParams: NoticeTipParams,callBack:(params:NoticeTipParams)->Unit):NoticeDialog?{
        // The result is null if the constructor throws. If show throws after construction, the
        // non-null but unshown dialog is still returned.
        var dialog:NoticeDialog?=null
        try {
            dialog=NoticeDialog(context,noticeTipParams,callBack)
            dialog.show()
        }catch (e:Exception){
            e.printStackTrace()
        }
        return dialog
    }



    fun showSwitchUrlDialog(activity: Context?, listener: SwitchUrlDialog.OnSwitchListener?) {
        // The nullable context is passed straight to the constructor without a check.
        var switchUrlDialog = SwitchUrlDialog(activity)
        switchUrlDialog.setOnSwitchListener(listener) 
        switchUrlDialog.show()
    }

     /**
     * @param title header
     * @param content content
     * @param posBtnStr right button
     * @param navBtnStr button on the left
      * time Countdown time seconds
     */
    fun showCountDownHintDialog(activity: Activity, title:String, content: String, posBtnStr:String, navBtnStr:String, time:Int, callback:(dialog:CountDownHintDialog, isPos:Boolean)->Unit): CountDownHintDialog {
        // time is the countdown length in seconds per the doc comment. Labels and the optional
        // title follow the same rules as showHintDialog.
        val countdownDialog = CountDownHintDialog(activity, content, time,callback)
        countdownDialog.sumbitBtnTxt = posBtnStr
        countdownDialog.cancelBtnTxt = navBtnStr
        if(!TextUtils.isEmpty(title)){
            countdownDialog.mTitleTxt = title
        }
        countdownDialog.show()
        return countdownDialog
    }
       /**
     * @param titleText header
     * @param mealCode take the number
     */
    fun showCancelOrderDialog(activity: Activity, titleText:String, mealCode:String,dishList: List<NoticeManager.DialogDishItem>, time:Int, callback:(dialog:CancelOrderDialog,isPos:Boolean)->Unit):CancelOrderDialog{
        // Title, meal code, dish list and countdown go through the constructor. Only the submit
        // label is set here, from the translated string; the cancel label is left at the dialog's
        // own value.
        val countdownDialog = CancelOrderDialog(activity, titleText, mealCode,dishList, time, callback)
        var sumbitBtn = com.talvatia.pay.translate.I18nUtils.getString(R.string.zhi_dao_le)
        countdownDialog.sumbitBtnTxt = sumbitBtn
        countdownDialog.show()
        return countdownDialog
    }

}
