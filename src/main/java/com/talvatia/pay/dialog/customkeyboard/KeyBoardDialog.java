/*
 * Builds an on-screen numeric keypad, shown as a centred popup, a full-width bottom popup or a
 * bubble, that types into one target EditText at a time. Each constructor inflates one of three
 * layouts, binds and hides the optional rows, applies a scene type that picks the target field,
 * the visible rows and the input filters, and then wires the key handlers. Callers chain setters,
 * call creat to build the window for the chosen display type, and then call show or
 * showWithDialog. Keypad taps, the X and minus buttons and, when enabled, hardware keys all go
 * through handleInputEvent, which edits the text at the cursor and accepts plain numbers only if
 * canInput passes. State shared across methods includes the current target field, the
 * first-selection flag that makes the first key replace existing text, and the window and listener
 * references that destory releases.
 */
package com.talvatia.pay.dialog.customkeyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.util.AmtUtils;
import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.RemarkDialog;
import com.talvatia.pay.dialog.listener.ConfirmKeyListener;
import com.talvatia.pay.dialog.listener.DecimalInputTextWatcher;
import com.talvatia.pay.dialog.manager.TextWatcherListManager;
import com.talvatia.pay.dialog.printset.LabelModel;
import com.talvatia.pay.dialog.printset.PrintSetDialog;
import com.talvatia.pay.dialog.utils.ClickSoundHelp;
import com.talvatia.pay.dialog.utils.DialogLogUtil;
import com.talvatia.pay.dialog.utils.StringResHelper;
import com.talvatia.pay.dialog.utils.Tools;
import com.talvatia.pay.translate.I18nUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义键盘 带有x和 -
 * 输入框与键盘的连接
 * 业务方获取数据步骤
 * KeyBoardDialog keyboard = new KeyBoardDialog(activity, view);
 * keyboard.setOnTextChangeListener(...)
 * 业务方确定输入框已有内容时候
 * keyboard.setEtFirstSelected(false);
 * 业务方设置初始数据
 * keyboard.setSecondTitleLeftBottomNum(secondTitleLeftNum)
 * <p>
 * 常驻生命周期需要注意 destory 方法释放相关集合监听数据
 */
public class KeyBoardDialog extends View {
    private static final String TAG = "KeyBoardDialog";

    /**
     * Tokens for the X and minus keys; any result containing either character skips canInput
     * entirely, so neither range nor decimal rules apply to it.
     */
    private static final String TEXT_TAG_X = "X";
    private static final String TEXT_TAG_MINUS = "-";

    /**
     * Key labels in grid order, built by randomNum. A GridView item position is used directly as
     * an index here, so this list and the adapter must stay in the same order.
     */
    private ArrayList<String> maps; // 键值
    private MyKeyBoardAdapter ma;
    /**
     * An empty string or "0" turns this bound off in canInput; any other value is also split into
     * prefix and suffix by setMinNumber.
     */
    private String minNumber = ""; // 最小输入
    /**
     * Same convention as the minimum: empty or "0" means no upper bound. A value of "0" can never
     * act as a real maximum.
     */
    private String maxNumber = ""; // 最大输入
    /**
     * 输入内容 最大位数 包含小数点
     */
    private int maxLength = 1000;

    /**
     * Filled only by setMinNumber/setMaxNumber for non-empty values other than "0"; a whole number
     * gets suffix "0", e.g. "5" gives prefix "5", suffix "0". They stay null until then, and
     * checkMin/checkMax run only when the matching bound is active.
     */
    private String minNumPrefix; // 最小数字前缀，比如1.01（最小值）中小数点前的1
    private String minNumSuffix; // 最小数字后缀， 比如1.01（最小值）中小数点后的01
    private String maxNumPrefix; // 最大数字前缀
    private String maxNumSuffix; // 最大数字后缀

    /**
     * Read when the left field gains or loses focus, not when set, so it affects X visibility only
     * after the next focus change.
     */
    private boolean supportFirstX = false; // 输入框是否要展示 X 按钮
    /**
     * Read by the focus listeners of the two right-hand fields, where it also controls the
     * visibility of the EP confirm button.
     */
    private boolean supportSecondX = false; // 输入框是否要展示 X 按钮
    /**
     * Kept for reference; the button's visibility is applied immediately by setSupportFirstMinus.
     */
    private boolean supportMinus = false; // 输入框是否要展示 - 按钮
    private Activity mActivity;
    /**
     * 键盘弹框根布局
     */
    private View mView;
    /**
     * 需要交互的EditText
     */
    private EditText etCurrentShow = null;
    /**
     * 此变量是区别第一次进入EditText时候
     * true表示初始化的时候
     * false表示已经再输入数字了
     */
    private boolean isFirstSelected = true;
    /**
     * keyboard 取消点击监听
     */
    private OnKeyBoardClickListener mCancelClickListener;
    /**
     * keyboard 确定点击监听
     */
    private OnKeyBoardClickListener mConfirmClickListener;
    /**
     * keyboard 消失点击监听
     */
    private OnKeyBoardClickListener mDismissListener;
    /**
     * keyboard 展开收起 监听
     */
    private OnKeyBoardClickListener mSecondTitleRightCountListener;
    /**
     * 输入内容变化监听
     */
    private OnKeyBoardTextChangeListener mOnKeyBoardTextChangeListener;
    private boolean clearDiscount = false;
    /**
     * Drives the layout choice (KDS), which field becomes the target, which rows show, the filters
     * set in setNumber and the scene rules in canInput.
     */
    private SceneType mSceneType = SceneType.NORMAL; // 增加场景标识类型
    /**
     * Chooses which window creat builds and which branch show uses; POP and POP_BOTTOM share the
     * same MyPopupWindow field.
     */
    private KeyBoardDialogType keyBoardDialogType = KeyBoardDialogType.POP;
    /**
     * When null, the bubble is anchored to the current target field instead.
     */
    private View bubbleAnchor;
    // 气泡窗口
    private BubblePopupWindow mBubbleWindow;
    // 底部/中间弹框
    private MyPopupWindow mMyPopupWindow;
    //偏移量
    private float bubbleOffset = 0;
    /**
     * 显示位置
     * 默认：居中
     */
    private int gravity = Gravity.CENTER;
    /**
     * 是否可以输入小数
     */
    private boolean isDecimalInput = true;
    /**
     * 小数点位数
     */
    private int decimalDigits = 1000;
    /**
     * 是否支持物理键盘输入
     * true:支持
     * false:不支持
     */
    private boolean isCanPhysicalKeyboard = false;
    /**
     * 弹框是否可获取焦点
     */
    private boolean isFocusable = true;
    /**
     * 是否可以点击外部消失
     */
    private boolean isCanDismiss = true;
    /**
     * 是否展示
     */
    private boolean isShowing = false;
    /**
     * 输入内容变化 是否随着生命周期变化 而监听
     * true:随着生命周期变化
     * false:不随着生命周期变化
     */
    private boolean isTextChangeLinkLifeCycle = true;
    /**
     * 处理 数量 库存输入
     */
    private boolean isStockInput = false;
    /**
     * 输入内容 是否可以监听
     * true:可以监听
     * false:不可以监听
     */
    private boolean isTextChangeEnable = true;
    // 第一行组件 顶部图标
    private ImageView mCancelButton;
    // 第一行组件 顶部显示商品内容
    private TextView mTvFirstTitleName;
    // 第一行组件 顶部放入仓库的总数量
    private TextView mTvFirstTitleOldStock;
    // 第一行组件 顶部放入仓库的总数量 value
    private TextView mTvFirstTitleOldStockNum;
    // 第二行组件 左边输入框上的组件
    private TextView mTvSecondTitleLeftTop;
    // 第二行组件 左边主要输入的组件
    private EditText mEtSecondTitleLeftResult;
    // 第三行组件
    private LinearLayout mLlKeyboardTitle; // 头部标题
    /**
     * Clickable only in the PRINT_LABEL scene, where it opens the label selection dialog.
     */
    private LinearLayout mLlThirdTitleTags; // 标签
    /**
     * Hidden by viewInit and explicitly hidden again by several scenes; no shown code makes it
     * visible.
     */
    private View mLlFourthTitleTags; // 标签2
    private CheckBox checkbox;
    // 第二行组件 右边总计输入框上的组件
    private View mLlSecondTitleRightInPrice;
    /**
     * Caption above the right-hand price field; its text is set through setTvSecondTitleRithtTop.
     */
    private TextView mTvSecondTitleRithtTopInPrice;
    //右边价格输入框
    private EditText mEtSecondTitleRithtBottomInPrice;
    /**
     * Row holding the 50 and 100 shortcut buttons; hidden by default and shown through
     * showBigMoneyLayout.
     */
    private LinearLayout mMoneyBiggerLl;// 小额和大额
    // 第二行组件 右边总计输入框上的组件
    private View mLlSecondTitleRightTotalPrice;
    /**
     * Caption view bound from the layout; the total-price value itself lives in the EditText
     * below.
     */
    private TextView mTvSecondTitleRithtTopTotalPrice;
    private TextView mTvThirdTitleTagsLeft;
    /**
     * Shows either the joined names of checked labels (PRINT_LABEL) or a remark typed in
     * RemarkDialog (IN_PRODUCT_CONFIRM).
     */
    private TextView mTvThirdTitleTagsRightLabels;
    private EditText mEtSecondTitleRithtBottomTotalPrice;

    /**
     * Clicking this row forwards to mSecondTitleRightCountListener; its text is set by
     * setSecondTitleRightCount.
     */
    private View thirdTitleRightCountLl;
    private TextView thirdTitleRightCountTv;//展开收起
    // 键盘样式
    private GridView mGvKeyboard;
    // 删除按钮
    private View mBtnDelete;
    // 键盘快捷键
    private Button mHalfHundredButton, mOneHundredButton;
    // X
    private Button btnX;
    // 支持ep的互通
    private Button btnEpCnfirm;
    /**
     * Optional in the layout, so every use is null-checked; clicks feed the minus token into
     * handleInputEvent.
     */
    private Button btnMinus;
    // 确定按钮
    private Button mConfirmButton;
    // 键盘根布局
    private View mKeyBoardRootView;
    /**
     * Full label list handed in by the caller; the checked entries are joined with "/" by
     * getLabels for display.
     */
    List<LabelModel> dateList;
    /**
     * Selection returned by PrintSetDialog, exposed through getThirdTitleRightSlectedLabelList;
     * null until the dialog confirms.
     */
    List<LabelModel> labelList;
    /**
     * 通知键盘 要获取外面输入框的实时内容
     */
    private TextWatcherListManager textWatcherListManager;
    /**
     * Caller-owned payload carried with the keypad; only stored and returned here.
     */
    private Object object; // 携带一些信息
    /**
     * Registered through doListener whenever the target changes, the root view attaches, or a
     * field in the stock scenes gains focus; cleared on detach and in destory.
     */
    private ConfirmKeyListener confirmKeyListener = new ConfirmKeyListener();

    /**
     * When true, the normal confirm refuses an empty target, and show makes the EP confirm button
     * visible.
     */
    private boolean isVerityEmpty; // 默認不校驗是否有內容
    /**
     * Locale decimal separator; it is both the twelfth keypad label and the separator used by
     * every parse and split in this class.
     */
    private String pointStr = AmtUtils.getDecimalPoint();

    /**
     * 是否确认操作
     */
    private boolean isSubmitClick = false;

    /**
     * All constructors share one order: the watcher manager must exist before initViews, because
     * changeSceneType registers the target field with it, and getKeyValues must run after
     * initViews, because it needs the GridView bound by findView.
     */
    public KeyBoardDialog(Activity activity) {
        super(activity);
        handleLog("new KeyBoardDialog()");
        mActivity = activity;
        mSceneType = SceneType.NORMAL;
        textWatcherListManager = new TextWatcherListManager(this);
        // No input field is passed, so changeSceneType falls back to the layout's left result
        // field for scenes that do not pick one themselves.
        initViews(null, false);
        getKeyValues();
    }

    /**
     * @param activity
     * @param view     需要交互的输入框
     */
    public KeyBoardDialog(Activity activity, View view) {
        super(activity);
        handleLog("new KeyBoardDialog()");
        mActivity = activity;
        mSceneType = SceneType.NORMAL;
        textWatcherListManager = new TextWatcherListManager(this);
        initViews(view, false);
        getKeyValues();
    }

    /**
     * The scene is stored before initViews so the KDS layout choice and changeSceneType both see
     * it.
     */
    public KeyBoardDialog(Activity activity, View view, SceneType sceneType) {
        super(activity);
        handleLog("new KeyBoardDialog()");
        mActivity = activity;
        mSceneType = sceneType;
        textWatcherListManager = new TextWatcherListManager(this);
        initViews(view, false);
        getKeyValues();
    }

    /**
     * This overload always inflates the confirm-order layout; the boolean argument's value is not
     * read.
     */
    public KeyBoardDialog(Activity activity, boolean isConfirmOrder) {
        super(activity);
        handleLog("new KeyBoardDialog()");
        mActivity = activity;
        mSceneType = SceneType.NORMAL;
        textWatcherListManager = new TextWatcherListManager(this);
        initViews(null, true);
        getKeyValues();
    }

    /**
     * Also controls, on each show, whether the EP confirm button is visible.
     */
    public KeyBoardDialog setVerityEmpty(boolean isVerityEmpty) {
        this.isVerityEmpty = isVerityEmpty;
        return this;
    }

    /**
     * Must run before show, which dereferences the window for the chosen type. It reads
     * isCanDismiss and isFocusable, so setCanDismiss has to be called first; an already created
     * window is reused, keeping its original size and focusability, while styles and listeners are
     * reapplied.
     */
    public KeyBoardDialog creat(KeyBoardDialogType keyBoardDialogType) {
        this.keyBoardDialogType = keyBoardDialogType;
        switch (keyBoardDialogType) {
            case POP:
                createPop();
                break;
            case POP_BOTTOM:
                createMyPop();
                break;
            case POP_BUBBLE:
                createBubbleView();
                break;
            default:
                createPop();
                break;
        }
        return this;
    }

    /**
     * Does nothing after destory, because mView is nulled there. The EP button visibility is
     * refreshed from isVerityEmpty on every show, and isShowing is set only after the window call
     * returns.
     */
    public KeyBoardDialog show() {
        if (mActivity == null
                || mView == null) {
            return this;
        }
        if (btnEpCnfirm != null) {
            btnEpCnfirm.setVisibility(isVerityEmpty ? View.VISIBLE : View.GONE);
        }
        switch (keyBoardDialogType) {
            case POP:
                handleLog("show()-POP");
                // Gravity is OR-ed with horizontal centring, so setGravity(Gravity.BOTTOM) places
                // the window bottom-centred; the default CENTER stays centred.
                mMyPopupWindow.showAtLocation(mView, gravity | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case POP_BOTTOM:
                handleLog("show()-POP_BOTTOM");
                mMyPopupWindow.showAtLocation(mView, gravity | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case POP_BUBBLE:
                handleLog("show()-POP_BUBBLE");
                // Without an explicit anchor, the bubble points at the current target field.
                if (bubbleAnchor == null) {
                    mBubbleWindow.show(etCurrentShow);
                } else {
                    mBubbleWindow.show(bubbleAnchor);
                }
                break;
            default:
                handleLog("show()-POP");
                mMyPopupWindow.showAtLocation(mView, gravity | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
        isShowing = true;
        handleLog("isShowing=" + isShowing);
        return this;
    }

    /**
     * Dims the activity window to 0.4 alpha before showing; every window's dismiss listener
     * restores alpha 1 through dismissDialogBackground. Exceptions from show are printed and not
     * rethrown.
     */
    public KeyBoardDialog showWithDialog() {
        showDialogBackground();
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    private void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Alpha of the whole activity window, from 0 (transparent) to 1 (opaque).
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
    }

    /**
     * Only dims the window; isShowing is set by show, not here.
     */
    private void showDialogBackground() {
        if (mActivity != null) {
            backgroundAlpha(mActivity, 0.4f);
        }
        handleLog("isShowing=" + isShowing);
    }

    /**
     * Called from every dismiss listener, so alpha goes back to 1 and isShowing to false even when
     * the window was shown without dimming.
     */
    private void dismissDialogBackground() {
        isShowing = false;
        if (mActivity != null) {
            backgroundAlpha(mActivity, 1f);
        }
        handleLog("isShowing=" + isShowing);
    }

    // 得到相应map集
    private void getKeyValues() {
        // Rebuilds the key list and gives the adapter the scene type current at construction; a
        // later scene change does not rebuild the adapter.
        randomNum();
        ma = new MyKeyBoardAdapter(mActivity, maps, getSceneType());
        mGvKeyboard.setAdapter(ma);
    }

    public KeyBoardDialog setClearDiscount(boolean clearDiscount) {
        this.clearDiscount = clearDiscount;
        return this;
    }

    /**
     * Reuses an existing bubble window and sets the shared root view as its content, so calling
     * creat again does not stack windows.
     */
    private void createBubbleView() {
        if (mBubbleWindow == null) {
            mBubbleWindow = new BubblePopupWindow(mActivity);
        }
        mBubbleWindow.setBubbleView(mView);
        mBubbleWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                handleLog("createBubbleView-onDismiss()");
                dismissDialogBackground();
                if (mDismissListener != null) {
                    mDismissListener.onClick(KeyBoardDialog.this);
                }
            }
        });

    }

    /**
     * Builds a wrap-content window whose focusability comes from isFocusable, which setCanDismiss
     * keeps equal to isCanDismiss. A window that cannot be dismissed by touch gets the soft-input
     * modes and the enter animation; otherwise it uses the keyboard popup style.
     */
    private void createPop() {
        if (mMyPopupWindow == null) {
            mMyPopupWindow = new MyPopupWindow(mView,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    isFocusable);
        }
        mMyPopupWindow.setIsDismiss(isCanDismiss);
        if (isCanDismiss) {
            mMyPopupWindow.setAnimationStyle(R.style.keyboard_pop_anim_style);
        } else {
            mMyPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            mMyPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            mMyPopupWindow.setAnimationStyle(R.anim.keyboardview_enter);
        }
        // An empty bitmap drawable gives the window a transparent background.
        mMyPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mMyPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                handleLog("createPop-onDismiss()");
                dismissDialogBackground();
                if (mDismissListener != null) {
                    mDismissListener.onClick(KeyBoardDialog.this);
                }
                // Clears the confirm flag so the next showing starts as not confirmed; only this
                // POP window's listener resets it.
                if (isSubmitClick) {
                    isSubmitClick = false;
                }
            }
        });
    }

    /**
     * Full-width, non-focusable window that ignores isCanDismiss and always passes false to
     * setIsDismiss, with soft-input pan mode and the enter animation.
     */
    private void createMyPop() {
        if (mMyPopupWindow == null) {
            mMyPopupWindow = new MyPopupWindow(mView,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    false);
        }
        mMyPopupWindow.setIsDismiss(false);
        mMyPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mMyPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mMyPopupWindow.setAnimationStyle(R.anim.keyboardview_enter);
        // 相当于透明窗口
        mMyPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mMyPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                handleLog("createMyPop-onDismiss()");
                dismissDialogBackground();
                if (mDismissListener != null) {
                    mDismissListener.onClick(KeyBoardDialog.this);
                }
            }
        });
    }

    /**
     * Returns early when asked to bind the field that is already the target. A non-EditText
     * argument leaves the target unchanged. The root layout is inflated only once: the
     * confirm-order layout wins, then KDS, otherwise the discount layout.
     */
    private void initViews(View mEt, boolean isConfirmOrder) {
        if (etCurrentShow != null
                && etCurrentShow.equals(mEt)) {
            return;
        }
        isFirstSelected = true;
        if (mEt instanceof EditText) {
            etCurrentShow = (EditText) mEt;
        }
        if (mView == null) {
            if (isConfirmOrder) {
                mView = View.inflate(mActivity, R.layout.layout_keyboard_confirm_order_dialog, null);
            } else {
                if (getSceneType() == SceneType.KDS) {
                    mView = View.inflate(mActivity, R.layout.layout_keyboard_kds_dialog, null);
                } else {
                    mView = View.inflate(mActivity, R.layout.layout_keyboard_discount_dialog, null);
                }
            }
        }
        // Views must be bound before viewInit hides optional rows, and changeSceneType must run
        // after that so the rows it shows stay visible; listeners are attached last.
        findView(mView);
        viewInit();
        changeSceneType(mSceneType, true, mEt);
        setListener();
    }

    private void setListener() {
        // A caller-supplied cancel listener replaces the default dismissal; it has to dismiss the
        // keypad itself if it wants that.
        mCancelButton.setOnClickListener(new View.OnClickListener() { // 取消

            @Override
            public void onClick(View v) {
                ClickSoundHelp.sound();
                if (mCancelClickListener != null) {
                    mCancelClickListener.onClick(KeyBoardDialog.this);
                } else {
                    dismissWithAnimation();
                }
            }
        });

        // The on-screen confirm applies the empty-content check; the EP button passes true and
        // skips it.
        mConfirmButton.setOnClickListener(new View.OnClickListener() { // 确定

            @Override
            public void onClick(View v) {
                handleConfirmButtonClick(false);
            }
        });
        // Not every layout has this button, hence the null check.
        if (btnEpCnfirm != null) {
            btnEpCnfirm.setOnClickListener(new View.OnClickListener() { // 确定

                @Override
                public void onClick(View v) {
                    handleConfirmButtonClick(true);
                }
            });
        }

        // The position indexes maps directly; e.g. position 10 yields "00" and position 11 the
        // decimal point.
        mGvKeyboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 点击声音处理
                ClickSoundHelp.sound();
                handleInputEvent(maps.get(position));
            }
        });
        if (btnX != null) {
            btnX.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickSoundHelp.sound();
                    handleInputEvent(TEXT_TAG_X);
                }
            });
        }
        if (btnMinus != null) {
            btnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickSoundHelp.sound();
                    handleInputEvent(TEXT_TAG_MINUS);
                }
            });
        }
        // The shortcuts overwrite the whole text and bypass both canInput and the first-selection
        // clearing; the cursor is then moved to the end.
        mHalfHundredButton.setOnClickListener(new View.OnClickListener() { // 50

            @Override
            public void onClick(View v) {
                ClickSoundHelp.sound();
                etCurrentShow.setText("50");
                etCurrentShow.setSelection(etCurrentShow.getText()
                        .toString().length());
            }
        });

        mOneHundredButton.setOnClickListener(new View.OnClickListener() { // 100
            @Override
            public void onClick(View v) {
                ClickSoundHelp.sound();
                etCurrentShow.setText("100");
                etCurrentShow.setSelection(etCurrentShow.getText()
                        .toString().length());
            }
        });
        // Removes the last character of the trimmed text wherever the cursor is; a lone leftover
        // minus is cleared too, e.g. "-5" becomes "" rather than "-". A disabled target ignores
        // the key, and setSelection failures are printed and ignored.
        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etCurrentShow
                        .isEnabled() == false) {
                    return;
                }
                ClickSoundHelp.sound();
                String ct = etCurrentShow
                        .getText().toString()
                        .trim();
                int len = ct.length();
                StringBuffer sb = new StringBuffer(ct);
                if (len > 0) {
                    String string = sb.delete((len - 1), len)
                            .toString();
                    if (string != null) {
                        if (string.equals(TEXT_TAG_MINUS)) {
                            string = "";
                        }
                    }
                    etCurrentShow
                            .setText(string);
                    try {
                        etCurrentShow
                                .setSelection(len - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Long press clears the field. Returning false leaves the event unconsumed, so the click
        // handler may also run on release; on the now-empty text that deletes nothing.
        mBtnDelete.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (etCurrentShow
                        .isEnabled() == false) {
                    return false;
                }
                // 长按清空
                etCurrentShow
                        .setText("");
                return false;
            }
        });
        // Just forwards to the caller's listener; without one the click does nothing.
        thirdTitleRightCountLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSecondTitleRightCountListener != null) {
                    mSecondTitleRightCountListener.onClick(KeyBoardDialog.this);
                }
            }
        });
        // Hardware keys are handled only when enabled and only on ACTION_DOWN, so a key press is
        // not processed twice. Returning false lets the event continue to other handlers.
        mView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (isCanPhysicalKeyboard) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        handleDeviceKeyBoradEvent(event);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Order matters: a false result from Tools.isClickAllowed(500) drops the click first, then the
     * empty check (skipped for EP) can refuse it. isSubmitClick is set before the caller's
     * listener runs; without a listener the keypad dismisses itself.
     */
    public void handleConfirmButtonClick(boolean isEP) {
        if (!Tools.isClickAllowed(500)) {
            return;
        }
        if (!isEP // 需校验时 内容为空不允许确认
                && isVerityEmpty
                && etCurrentShow != null && etCurrentShow.getText().length() == 0) {
            return;
        }
        // 点击声音处理
        ClickSoundHelp.sound();
        isSubmitClick = true;
        if (mConfirmClickListener != null) {
            mConfirmClickListener.onClick(KeyBoardDialog.this);
        } else {
            dismissWithAnimation();
        }
    }

    /**
     * A disabled target ignores all keys. The maximum-length check uses the text before insertion,
     * so at maxLength-1 characters the two-character "00" key is not stopped here.
     */
    private void handleInputEvent(String input) {
        if (etCurrentShow
                .isEnabled() == false) {
            return;
        }
        // The first key after a field is targeted replaces its content: a field showing "12"
        // becomes "5" when 5 is pressed, not "125".
        if (isFirstSelected) {
            isFirstSelected = false;
            this.etCurrentShow.setText("");
        }

        String ctext = this.etCurrentShow.getText().toString().trim();
        int currentLength = ctext.length();
        if (currentLength >= maxLength) {//最多输入多少位
            return;
        }
        StringBuffer sb = new StringBuffer(ctext);
        // Insertion point for every key except the minus toggle, which works on the start of the
        // text.
        int selectionStart = etCurrentShow.getSelectionStart();// 当前光标位置

        switch (input) {
            // The minus toggles: "" becomes "-", "12" becomes "-12", and "-12" becomes "12".
            // Removal strips every minus in the text.
            case TEXT_TAG_MINUS: {
                // 负号切换：已有则去掉，否则加在最前面
                String current = sb.toString();
                if (TextUtils.isEmpty(current)) {
                    sb.insert(selectionStart, input);
                } else if (current.contains(TEXT_TAG_MINUS)) {
                    sb = new StringBuffer(current.replace(TEXT_TAG_MINUS, ""));
                } else {
                    sb.insert(0, input);
                }
                break;
            }
            // A leading "00" is ignored on empty text, while a single "0" is always inserted.
            case "00":
                if (!"".equals(sb.toString())) {
                    sb.insert(selectionStart, input);
                }
                break;
            case "0":
                sb.insert(selectionStart, input);
                break;
            default:
                /**
                 * 判断是否处理 "."
                 */
                if (input.equals(pointStr)) {
                    if (!sb.toString().contains(pointStr)) {//判断是否有两个“.”
                        if (!"".equals(sb.toString())) {// 为空不能输入 “.”
                            sb.insert(selectionStart, pointStr);
                        }
                    }
                } else {
                    sb.insert(selectionStart,
                            input);
                }
                break;
        }

        String resultText = sb.toString();
        // Only results without X or minus are validated, so "-150" is set even when the maximum is
        // "100"; a rejected result leaves the field unchanged.
        if (!resultText.contains(TEXT_TAG_X)
                && !resultText.contains(TEXT_TAG_MINUS)) {
            // 是否可输入的判断(不包括X号和-)
            if (!canInput(resultText)) {
                return;
            }
            etCurrentShow.setText(resultText);
        } else {
            etCurrentShow.setText(resultText);
        }
        // The cursor goes to the end after each accepted key, so the next insertion at the
        // selection start appends.
        try {
            this.etCurrentShow
                    .setSelection(this.etCurrentShow
                            .getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the current target as the fallback field for scenes that do not choose one themselves.
     */
    public KeyBoardDialog changeSceneType(SceneType mSceneType) {
        changeSceneType(mSceneType, false, etCurrentShow);
        return this;
    }

    /**
     * 场景类型处理
     * 包含控件显示处理
     *
     * @param mSceneType
     * @param isFirstLoad
     * @param mEt
     */
    private void changeSceneType(SceneType mSceneType, boolean isFirstLoad, View mEt) {

        // Without a root view only the scene is stored; the registration, filters and listeners
        // below still run against the existing target.
        handleLog("changeSceneType:" + mSceneType);
        this.mSceneType = mSceneType;
        if (mView != null) {
            switch (mSceneType) {
                // Label printing and the next four scenes fix the target to the left result field;
                // the IN_PRODUCT group keeps the previous target until a focus listener changes
                // it.
                case PRINT_LABEL://标签打印
                    showKeyboardTitleLayout(true);
                    showThirdTitleLayout(true);//居中标签
                    etCurrentShow = mEtSecondTitleLeftResult;
                    mTvFirstTitleOldStock.setVisibility(View.GONE);
                    if (dateList != null) {
                        mTvThirdTitleTagsRightLabels.setText(getLabels(dateList));//居中标签
                    }
                    break;
                case IN_PRODUCT_CONFIRM://进货确认
                    showKeyboardTitleLayout(true);
                    showThirdTitleLayout(true);//居中标签
                    etCurrentShow = mEtSecondTitleLeftResult;
                    mTvSecondTitleLeftTop.setText(I18nUtils.getString(R.string.advance_charge));
                    mTvFirstTitleOldStock.setVisibility(View.GONE);
                    setThirdTitleTagsLeft(I18nUtils.getString(R.string.remake));
                    mTvThirdTitleTagsRightLabels.setHint(I18nUtils.getString(R.string.tian_jia_bei_zhu));
                    mTvThirdTitleTagsRightLabels.setHintTextColor(StringResHelper.getColor(R.color.font_green));
                    mTvFirstTitleName.setText(I18nUtils.getString(R.string.enter_price_confirm));

                    break;
                case STOCK_QUERY: //库存查询
                    showKeyboardTitleLayout(true);
                    showFourthTitleLayout(false);
                    etCurrentShow = mEtSecondTitleLeftResult;
                    break;
                case IN_PRODUCT:
                case RETURN_PRODUCT:
                case MEAL_CODE_AND_PEOPLE:
                    showKeyboardTitleLayout(true);
                    showSecondTitleRightLayout(true);
                    showThirdTitleLayout(false);
                    showFourthTitleLayout(false);
                    mTvFirstTitleOldStock.setVisibility(View.GONE);
                    break;
                case DESK_GUEST_INPUT: //人数输入
                    showKeyboardTitleLayout(true);
                    showFourthTitleLayout(false);
                    etCurrentShow = mEtSecondTitleLeftResult;
                    // Input type is set to plain digits, which also limits what the system
                    // keyboard would offer for this field.
                    etCurrentShow.setInputType(InputType.TYPE_CLASS_NUMBER);
                    mTvSecondTitleLeftTop.setText(I18nUtils.getString(R.string.ren_shu));
                    mTvFirstTitleOldStock.setVisibility(View.GONE);
                    break;
                default:
                    // Unknown or NORMAL-like scenes use the supplied EditText when there is one,
                    // otherwise the left result field.
                    if (mEt instanceof EditText) {
                        etCurrentShow = (EditText) mEt;
                    } else {
                        etCurrentShow = mEtSecondTitleLeftResult;
                    }
                    break;
            }
        }

        // Order matters: the target is first registered with the watcher manager, then setNumber
        // may remove that watcher again for stock scenes and install the decimal watcher, and the
        // scene listeners come last.
        setEtCurrentShowListener();


        setNumber();
        setSceneTypeListener();
    }

    /**
     * Registers the current target with the watcher manager and refreshes the confirm-key listener
     * so both follow the newly chosen field.
     */
    private void setEtCurrentShowListener() {
        textWatcherListManager
                .addTextChangedListener(etCurrentShow);
        // 设置监听生命周期注册以及销毁
        confirmKeyListener.doListener(KeyBoardDialog.this);
    }


    /**
     * Adds the click and focus handlers that belong to the current scene; scenes not listed get
     * only the left field's X-visibility handler.
     */
    private void setSceneTypeListener() {
        switch (mSceneType) {
            case PRINT_LABEL:
                mLlThirdTitleTags.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After the dialog confirms, the selection is kept in labelList and the
                        // displayed text is rebuilt from the checked entries of dateList.
                        PrintSetDialog printSetDialog = new PrintSetDialog(mActivity, R.style.Dialog);
                        printSetDialog.setResultListener(new PrintSetDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(List<LabelModel> selectList, String shelfLife, String shelfLifeType) {
                                labelList = selectList;
                                mTvThirdTitleTagsRightLabels.setText(getLabels(dateList));
                            }
                        });
                        printSetDialog.setListDatas(dateList).show();
                    }
                });
                break;
            case IN_PRODUCT_CONFIRM:
                mTvThirdTitleTagsRightLabels.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty remark keeps the previous text; any other value replaces it.
                        RemarkDialog remarkDialog = new RemarkDialog(mActivity, R.style.Dialog);
                        remarkDialog.setOnRemarkResult(new RemarkDialog.onRemarkCallBack() {
                            @Override
                            public void result(String mark) {
                                if (!"".equals(mark)) {
                                    mTvThirdTitleTagsRightLabels.setText(mark);
                                }

                            }
                        });
                        remarkDialog.show();
                    }
                });
                break;
            case IN_PRODUCT:
            case RETURN_PRODUCT:
            case MEAL_CODE_AND_PEOPLE:
                // Fires on both gaining and losing focus. The focused field is moved from the
                // manager's watcher to a DecimalInputTextWatcher (the left field passes true, the
                // right ones false), becomes the target, and is reset to first-selection so the
                // next key replaces its content.
                mEtSecondTitleLeftResult.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        textWatcherListManager
                                .removeTextChangedListener(mEtSecondTitleLeftResult);
                        mEtSecondTitleLeftResult.addTextChangedListener(new DecimalInputTextWatcher(mEtSecondTitleLeftResult, mSceneType, true));
                        etCurrentShow = (EditText) v;
                        if (btnX != null)
                            btnX.setVisibility(supportFirstX ? View.VISIBLE : View.GONE);
                        isFirstSelected = true;
                        doEtShowFirstSelect();
                        confirmKeyListener.doListener(KeyBoardDialog.this);
                    }
                });
                // The right-hand fields also toggle the EP confirm button, using the X flag for
                // the right-hand fields.
                mEtSecondTitleRithtBottomInPrice.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        textWatcherListManager
                                .removeTextChangedListener(mEtSecondTitleRithtBottomInPrice);
                        mEtSecondTitleRithtBottomInPrice.addTextChangedListener(new DecimalInputTextWatcher(mEtSecondTitleRithtBottomInPrice, mSceneType, false));
                        etCurrentShow = (EditText) v;
                        isFirstSelected = true;
                        if (btnX != null) {
                            btnX.setVisibility(supportSecondX ? View.VISIBLE : View.GONE);
                            btnEpCnfirm.setVisibility(supportSecondX ? View.VISIBLE : View.GONE);
                        }
                        doEtShowFirstSelect();
                        confirmKeyListener.doListener(KeyBoardDialog.this);
                    }
                });
                mEtSecondTitleRithtBottomTotalPrice.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        textWatcherListManager
                                .removeTextChangedListener(mEtSecondTitleRithtBottomTotalPrice);
                        mEtSecondTitleRithtBottomTotalPrice.addTextChangedListener(new DecimalInputTextWatcher(mEtSecondTitleRithtBottomTotalPrice, mSceneType, false));
                        etCurrentShow = (EditText) v;
                        isFirstSelected = true;
                        if (btnX != null) {
                            btnX.setVisibility(supportSecondX ? View.VISIBLE : View.GONE);
                            btnEpCnfirm.setVisibility(supportSecondX ? View.VISIBLE : View.GONE);
                        }
                        doEtShowFirstSelect();
                        confirmKeyListener.doListener(KeyBoardDialog.this);
                    }
                });

                break;
            default:
                // In other scenes, focus changes on the left field only update the X button
                // visibility.
                mEtSecondTitleLeftResult.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (btnX != null)
                            btnX.setVisibility(supportFirstX ? View.VISIBLE : View.GONE);
                    }
                });
                break;

        }
    }

    /**
     * 左边标签名称修改
     *
     * @param tags
     * @return
     */
    public KeyBoardDialog setThirdTitleTagsLeft(String tags) {
        // Appending "" turns a null argument into the text "null".
        mTvThirdTitleTagsLeft.setText(tags + "");
        return this;
    }

    /**
     * Splits at the decimal separator: "1.01" gives prefix "1" and suffix "01"; "12" gives "12"
     * and "0". Empty or "0" updates minNumber only and leaves any earlier prefix and suffix in
     * place.
     */
    public KeyBoardDialog setMinNumber(String minNumber) {
        this.minNumber = minNumber;
        if (null != minNumber && minNumber.length() > 0) {
            if (!minNumber.equals("0")) {
                if (minNumber.contains(pointStr)) {
                    int i = minNumber.indexOf(pointStr);
                    minNumPrefix = minNumber.substring(0, i);
                    minNumSuffix = minNumber.substring(i + 1,
                            minNumber.length());
                } else {
                    minNumPrefix = minNumber;
                    minNumSuffix = "0";
                }
            }
        }
        return this;
    }

    /**
     * Same splitting as setMinNumber: "99.5" gives prefix "99" and suffix "5".
     */
    public KeyBoardDialog setMaxNumber(String maxNumber) {
        this.maxNumber = maxNumber;
        if (null != maxNumber && maxNumber.length() > 0) {
            if (!maxNumber.equals("0")) {
                if (maxNumber.contains(pointStr)) {
                    int i = maxNumber.indexOf(pointStr);
                    maxNumPrefix = maxNumber.substring(0, i);
                    maxNumSuffix = maxNumber.substring(i + 1,
                            maxNumber.length());
                } else {
                    maxNumPrefix = maxNumber;
                    maxNumSuffix = "0";
                }
            }
        }
        return this;
    }

    /**
     * Validates a candidate text in this order: decimal permission and digit count, numeric
     * maximum, stock decimals, scene rules, then the digit-wise min/max checks. Returns false at
     * the first failing rule.
     */
    public boolean canInput(String cur) {
        DialogLogUtil.d(TAG, "minNumber= " + minNumber + " maxNumber= " + maxNumber
                + " cur= " + cur);

        // With decimals allowed, the fraction may hold at most decimalDigits digits: with 2,
        // "1.23" passes and "1.234" (3 >= 3) fails. The default 1000 leaves this check effectively
        // open.
        if (!isDecimalInput) {//小数点位数
            if (cur.contains(pointStr)) {
                return false;//不可以输入小数点
            }
        } else {
            if (cur.contains(pointStr)) {
                int i = cur.indexOf(pointStr);
                if (cur.substring(i + 1, cur.length()).length() >= decimalDigits + 1) {
                    return false;//小数点后decimalDigitals位
                }
            }
        }
        try {
            String maxNumber = this.maxNumber;
            // Returns in RETURN_PRODUCT with the price field focused use a cap of 999999 instead
            // of maxNumber.
            if (mEtSecondTitleRithtBottomInPrice.isFocused()) {
                if (mSceneType == SceneType.RETURN_PRODUCT) {
                    maxNumber = "999999";//退货 不限制数量
                }
            }
            if (!TextUtils.isEmpty(maxNumber)) {
                // Parse failures, such as a text that is only the decimal point, are printed and
                // skipped, so the checks below still run.
                if (Double.parseDouble(cur) > Double.parseDouble(maxNumber)) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stock input allows at most three decimals: "2.125" passes, "2.1250" fails.
        if (isStockInput) {
            if (cur.contains(pointStr)) {
                int i = cur.indexOf(pointStr);
                if (cur.substring(i + 1, cur.length()).length() >= 4) {
                    return false;//小数点后4
                }
            }
        }
        // PRINT_LABEL and AMT_DISCOUNT accept whole numbers only. AMT_INPUT allows two decimals:
        // "1.234" has its point at index 1 and length 5 > 4, so it fails.
        switch (mSceneType) {
            case PRINT_LABEL:
                if (cur.contains(pointStr)) {
                    return false;
                }
                break;
            case AMT_DISCOUNT:
                if (cur.contains(pointStr)) {
                    return false;
                }
                break;
            case AMT_INPUT:
                if (cur.contains(pointStr)) {
                    int i = cur.indexOf(pointStr);
                    if (cur.length() > i + 3) {
                        return false;
                    }
                }
                break;
            default:
                break;
        }
        // flag marks an active minimum and disInput an inactive maximum. Empty text is always
        // accepted, and so is any text when neither bound is active.
        String secondPart = "0";
        String integerPart = "";
        boolean flag = true;
        boolean disInput = false;
        if (null == minNumber || minNumber.length() < 1 || minNumber.equals("0")) {
            flag = false;
        }
        if (null == maxNumber || maxNumber.length() < 1 || maxNumber.equals("0")) {
            disInput = true;
        }
        if (cur.length() >= 1) {
            if (!flag && disInput) {
                return true;
            }
        } else {
            return true;
        }

        // Splits the candidate: "12.5" gives "12" and "5", "12." gives "12" and "0", and "12"
        // gives "12" with the default "0".
        if (cur.contains(pointStr)) {
            int i = cur.indexOf(pointStr);
            integerPart = cur.substring(0, i);
            secondPart = cur.substring(i + 1, cur.length());
            if (secondPart.length() < 1) {
                secondPart = "0";
            }
        } else {
            integerPart = cur;
        }
        // Each digit-wise check runs only when its bound is active.
        if (flag) {
            if (!checkMin(cur, integerPart, secondPart)) {
                return false;
            }
        }
        if (!disInput) {
            if (!checkMax(cur, integerPart, secondPart)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 物理键盘按键处理
     *
     * @param event
     * @return
     */
    public boolean handleDeviceKeyBoradEvent(KeyEvent event) {
        // Digit keycodes are consecutive, so subtracting the base gives the digit: KEYCODE_7 -
        // KEYCODE_0 = 7. Keys not listed are ignored, and the method always returns false.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9:
                handleInputEvent("" + (event.getKeyCode() - KeyEvent.KEYCODE_0));
                break;
            case KeyEvent.KEYCODE_NUMPAD_0:
            case KeyEvent.KEYCODE_NUMPAD_1:
            case KeyEvent.KEYCODE_NUMPAD_2:
            case KeyEvent.KEYCODE_NUMPAD_3:
            case KeyEvent.KEYCODE_NUMPAD_4:
            case KeyEvent.KEYCODE_NUMPAD_5:
            case KeyEvent.KEYCODE_NUMPAD_6:
            case KeyEvent.KEYCODE_NUMPAD_7:
            case KeyEvent.KEYCODE_NUMPAD_8:
            case KeyEvent.KEYCODE_NUMPAD_9:
                handleInputEvent("" + (event.getKeyCode() - KeyEvent.KEYCODE_NUMPAD_0));
                break;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                // Enter goes through the confirm button's click handler, so the click throttle and
                // the empty check apply.
                mConfirmButton.callOnClick();
                break;
            case KeyEvent.KEYCODE_FORWARD_DEL:
                // Forward delete and backspace both remove the last character, because they share
                // the delete button's handler.
                mBtnDelete.callOnClick();
                break;
            case KeyEvent.KEYCODE_DEL:
                mBtnDelete.callOnClick();
                break;
            case KeyEvent.KEYCODE_PERIOD:
            case KeyEvent.KEYCODE_NUMPAD_DOT:
                // Both period keys insert the locale separator, not a literal dot.
                handleInputEvent(pointStr);
                break;
        }
        return false;
    }

    /**
     * 最小值校验
     *
     * @param cur
     * @param integerPart
     * @param secondPart
     * @return
     */
    private boolean checkMin(String cur, String integerPart, String secondPart) {
        // Text ending in the separator compares integer parts only: with minimum "1.05", "1."
        // passes and "0." fails.
        if (cur.endsWith(pointStr)) {
            return Integer.parseInt(minNumPrefix) <= Integer
                    .parseInt(integerPart);
        } else {
            if (cur.contains(pointStr)) {
                // With equal integer parts and equal fraction lengths the fractions compare as
                // numbers: minimum "1.05" rejects "1.03" (5 > 3). With different lengths, shared
                // prefixes are compared: "1.0" checks "0" against "0" and passes while more digits
                // may follow.
                if (minNumPrefix.equals(integerPart)) {
                    int minValue2 = Integer.parseInt(minNumSuffix);
                    int curValue2 = Integer.parseInt(secondPart);
                    if (minNumSuffix.length() == secondPart.length()) {
                        if (minValue2 > curValue2) {
                            return false;
                        }
                    } else {
                        if (minValue2 > 0) {
                            next:
                            for (int j = 1; j < minNumSuffix.length(); j++) {
                                if (j <= secondPart.length()) {
                                    if (Integer.parseInt(minNumSuffix
                                            .substring(0, j)) > Integer
                                            .parseInt(secondPart.substring(0, j))) {
                                        return false;
                                    }
                                } else {
                                    break next;
                                }
                            }
                        }
                    }
                }
            }
            return true;
        }
    }

    /**
     * 最大值校验
     *
     * @param cur
     * @param integerPart
     * @param secondPart
     * @return
     */
    private boolean checkMax(String cur, String integerPart, String secondPart) {
        // Returns in RETURN_PRODUCT with the price field focused skip the maximum entirely,
        // matching the cap in canInput.
        if (mEtSecondTitleRithtBottomInPrice.isFocused()) {
            if (mSceneType == SceneType.RETURN_PRODUCT) {
                return true;
            }
        }
        // Whole numbers and text ending in the separator compare integer parts: with maximum
        // "99.5", "100" fails because 100 > 99.
        if (cur.endsWith(pointStr) || !cur.contains(pointStr)) {
            return Integer.parseInt(integerPart) <= Integer
                    .parseInt(maxNumPrefix);
        } else {
            if (cur.contains(pointStr)) {
                // With equal integer parts and equal fraction lengths, the fractions compare
                // numerically: "99.6" fails against suffix "5".
                if (maxNumPrefix.equals(integerPart)) {
                    int maxValue2 = Integer.parseInt(maxNumSuffix);
                    int curValue2 = Integer.parseInt(secondPart);
                    if (maxNumSuffix.length() == secondPart.length()) {
                        if (curValue2 > maxValue2) {
                            return false;
                        }
                    } else {
                        // The maximum's fraction is right-padded with zeros to the longer length,
                        // then prefixes are compared. With maximum "99.5" and "99.49", the padded
                        // suffix is "50"; 4 <= 5 and 49 <= 50 pass. "99.51" fails at 51 > 50.
                        int length = Math.max(maxNumSuffix.length(), secondPart.length());
                        String maxSuffix = String.format("%-" + length + "s", maxNumSuffix).replace(' ', '0');
                        next:
                        for (int j = 1; j <= length; j++) {
                            if (j <= secondPart.length()) {
                                if (Integer.parseInt(secondPart
                                        .substring(0, j)) > Integer
                                        .parseInt(maxSuffix
                                                .substring(0, j))) {
                                    return false;
                                }
                            } else {
                                break next;
                            }
                        }
                    }
                }
            }
            return true;
        }
    }

    // 每个场景处理
    private void setNumber() {
        // Without a target nothing is configured. The filters array starts empty, so the stock
        // scenes end up with their previous length filters removed.
        if (etCurrentShow == null) {
            return;
        }
        InputFilter[] filters = {};
        InputFilter lengthfilter;
        // 数量9位 + 小数点 + 三位小数
        if (mSceneType == SceneType.STOCK_QUERY
                || mSceneType == SceneType.RETURN_PRODUCT
                || mSceneType == SceneType.IN_PRODUCT_CONFIRM) {
            // The manager's watcher is replaced by a DecimalInputTextWatcher with limits 9 and 3.
            textWatcherListManager
                    .removeTextChangedListener(etCurrentShow);
            etCurrentShow.addTextChangedListener(new DecimalInputTextWatcher(etCurrentShow, 9, 3));
        } else if (mSceneType == SceneType.NORMAL
                || mSceneType == SceneType.KDS
                || mSceneType == SceneType.AMT_INPUT
                || mSceneType == SceneType.AMT_DISCOUNT) {
            // Values above 999, including the untouched default of 1000, are rewritten to 8 and
            // stored, so getMaxLength then returns 8; setMaxLength(12) keeps 12.
            if (maxLength > 999) {
                maxLength = 8;
            }
            lengthfilter = new InputFilter.LengthFilter(maxLength);
            filters = new InputFilter[]{lengthfilter};
        } else {
            // Other scenes apply the length as set; the default 1000 is kept.
            lengthfilter = new InputFilter.LengthFilter(maxLength);
            filters = new InputFilter[]{lengthfilter};
        }

        etCurrentShow.setFilters(filters);

    }

    // 数字键盘时
    private void randomNum() {
        // Builds a fixed, non-random order of twelve keys: 1 to 9, then 0, 00 and the separator,
        // matching the grid positions read in the item click handler.
        maps = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            maps.add("" + i);
        }
        maps.add("0");
        maps.add("00");
        maps.add(pointStr);
    }


    /**
     * Read only in the root view's key listener; when false, hardware keys are not handled.
     */
    public KeyBoardDialog setCanPhysicalKeyboard(boolean isCanPhysicalKeyboard) {
        this.isCanPhysicalKeyboard = isCanPhysicalKeyboard;
        return this;
    }

    /**
     * 隐藏软盘
     */
    public KeyBoardDialog hideSoftInputMethod() {
        // Needs a non-null target for its window token. After hiding any open soft keyboard, it
        // reflectively calls setShowSoftInputOnFocus(false) so focusing the field does not bring
        // the system keyboard back; reflection failures are ignored.
        InputMethodManager imm = (InputMethodManager) mActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etCurrentShow.getWindowToken(), 0);
        }
        // 屏蔽掉系统的EditText的软键盘
        Class<EditText> cls = EditText.class;
        Method setShowSoftInputOnFocus;
        try {
            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                    boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(etCurrentShow, false);
        } catch (Exception e) {

        }
        return this;
    }

    /**
     * Joins checked label names, each followed by "/": checked A and B give "A/B/"; nothing
     * checked gives "".
     */
    private String getLabels(List<LabelModel> dateList) {
        StringBuffer sbString = new StringBuffer();
        for (LabelModel labelModel : dateList) {
            if (labelModel.isCheck()) {
                sbString.append(labelModel.getLabelName()).append("/");
            }
        }
        return sbString.toString();
    }

    public KeyBoardDialog setStockInput(boolean isStockInput) {
        this.isStockInput = isStockInput;
        return this;
    }

    public SceneType getSceneType() {
        return mSceneType;
    }

    /**
     * Only stores the scene; unlike changeSceneType it does not switch target, rows, filters or
     * listeners.
     */
    public KeyBoardDialog setSceneType(SceneType mSceneType) {
        this.mSceneType = mSceneType;
        return this;
    }

    public float getBubbleOffset() {
        return bubbleOffset;
    }

    /**
     * Only stored and returned; the bubble's arrow offset is set through setBubbleOffsetX.
     */
    @Deprecated
    public KeyBoardDialog setBubbleOffset(float bubbleOffset) {
        this.bubbleOffset = bubbleOffset;
        return this;
    }

    /**
     * Used by the next show in POP_BUBBLE mode.
     */
    public KeyBoardDialog setBubbleAnchor(View view) {
        this.bubbleAnchor = view;
        return this;
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * Combined with horizontal centring in show for POP and POP_BOTTOM windows.
     */
    public KeyBoardDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * 左边输入框获取焦点时是否展示 X 按钮
     *
     * @param supportFirstX
     * @return
     */

    public KeyBoardDialog setSupportFirstX(boolean supportFirstX) {
        this.supportFirstX = supportFirstX;
        return this;
    }

    /**
     * 是否展示 - 按钮
     *
     * @param supportMinus
     * @return
     */
    public KeyBoardDialog setSupportFirstMinus(boolean supportMinus) {
        // Applies the minus button visibility immediately when the layout has the button.
        this.supportMinus = supportMinus;
        if (btnMinus != null) {
            btnMinus.setVisibility(supportMinus ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public KeyBoardDialog setSupportSecondX(boolean supportSecondX) {
        this.supportSecondX = supportSecondX;
        return this;
    }

    public EditText getEtCurrentShow() {
        return etCurrentShow;
    }

    /**
     * Replaces the target without registering watchers or filters and without resetting
     * first-selection; it then hides the soft keyboard for the new field.
     */
    public KeyBoardDialog setEtCurrentShow(EditText etCurrentShow) {
        this.etCurrentShow = etCurrentShow;
        hideSoftInputMethod();
        return this;
    }

    public KeyBoardDialog setObject(Object obj) {
        this.object = obj;
        return this;
    }

    public Object getObject() {
        return object;
    }

    /**
     * 设置气泡窗口是否在dialog中显示
     *
     * @param isInDialog
     * @return
     */
    public KeyBoardDialog setInDialog(boolean isInDialog) {
        // Forwarded only when the bubble exists, so call it after creat(POP_BUBBLE).
        if (mBubbleWindow != null)
            mBubbleWindow.setInDialog(isInDialog);
        return this;
    }

    /*************************************setters && getters*********************************************/
    /**
     * 左边输入内容 单位
     *
     * @return
     */
    public String getSecondTitleLeftTopUnit() {
        return "" + mTvSecondTitleLeftTop.getText().toString().trim();
    }

    public KeyBoardDialog setSecondTitleLeftTopUnit(String mTvSecondTitleLeftTopUnit) {
        this.mTvSecondTitleLeftTop.setText("" + mTvSecondTitleLeftTopUnit);
        return this;
    }

    /**
     * 左边主要内容
     *
     * @return
     */
    public String getSecondTitleLeftBottomNum() {
        // A lone minus is reported as empty, since it is not a number.
        String value = "" + mEtSecondTitleLeftResult.getText().toString().trim();
        if (value.equals(TEXT_TAG_MINUS)) {
            value = "";
        }
        return value;
    }

    public String getThirdTitleRightText() {
        return "" + mTvThirdTitleTagsRightLabels.getText().toString().trim();
    }

    public KeyBoardDialog setSecondTitleLeftBottomNum(String mSecondTitleLeftNum) {
        this.mEtSecondTitleLeftResult.setText("" + mSecondTitleLeftNum);
        return this;
    }

    /**
     * 右边 单价
     *
     * @return
     */
    public String getSecondTitleRithtBottomInPrice() {
        return "" + mEtSecondTitleRithtBottomInPrice.getText().toString().trim();
    }

    public KeyBoardDialog setSecondTitleRithtBottomInPrice(String secondTitleRithtBottomPrice) {
        mEtSecondTitleRithtBottomInPrice.setText("" + secondTitleRithtBottomPrice);
        return this;
    }

    public KeyBoardDialog setSecondTitleRithtBottomInTotalPrice(String price) {
        this.mEtSecondTitleRithtBottomTotalPrice.setText("" + price);
        return this;
    }

    public String getSecondTitleRithtBottomInTotalPrice() {
        return "" + mEtSecondTitleRithtBottomTotalPrice.getText().toString().trim();
    }

    public Button getmHalfHundredButton() {
        return mHalfHundredButton;
    }

    public Button getmOneHundredButton() {
        return mOneHundredButton;
    }

    /**
     * 头部 商品名称
     *
     * @return
     */
    public String getFirstTitleLeftName() {
        return "" + mTvFirstTitleName.getText().toString().trim();
    }

    public KeyBoardDialog setFirstTitleLeftName(String name) {
        mTvFirstTitleName.setText("" + name);
        return this;
    }

    /**
     * 头部 原始库存
     *
     * @return
     */

    public String getFirstTitleRightOldStockNum() {
        return "" + mTvFirstTitleOldStockNum.getText().toString().trim();
    }

    /**
     * Empty or null hides the old-stock caption and value; otherwise both are shown with the new
     * value.
     */
    public KeyBoardDialog setFirstTitleRightOldStockNum(String firstTitleRightOldStock) {
        if (TextUtils.isEmpty(firstTitleRightOldStock)) {
            showFirstTitleRightLayout(false);
        } else {
            showFirstTitleRightLayout(true);
            mTvFirstTitleOldStockNum.setText("" + firstTitleRightOldStock);
        }
        return this;
    }

    public TextView getTvFirstTitleOldStockNum() {
        return mTvFirstTitleOldStockNum;
    }

    public String getMinNumber() {
        return minNumber;
    }

    public String getMaxNumber() {
        return maxNumber;
    }

    public int getMaxLength() {
        return maxLength;
    }

    /**
     * Reapplies filters to the current target at once; in the stock scenes filters are cleared
     * anyway.
     */
    public KeyBoardDialog setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        setNumber();
        return this;
    }

    public boolean isEditTextFirstSelected() {
        return isFirstSelected;
    }

    /**
     * All three offset setters act only on an existing bubble window, so they must follow
     * creat(POP_BUBBLE).
     */
    public KeyBoardDialog setBubbleOffsetX(int arrowOffsetX) {
        if (mBubbleWindow != null)
            mBubbleWindow.setBubbleOffset(arrowOffsetX);
        return this;
    }

    public KeyBoardDialog setAxisXOffset(int axisXOffset) {
        if (mBubbleWindow != null)
            mBubbleWindow.setAxisXOffset(axisXOffset);
        return this;
    }

    public KeyBoardDialog setAxisYOffset(int axisYOffset) {
        if (mBubbleWindow != null)
            mBubbleWindow.setAxisYOffset(axisYOffset);
        return this;
    }

    /**
     * Applies the chosen state to the current target straight away through doEtShowFirstSelect.
     */
    public KeyBoardDialog setEtFirstSelected(boolean isEtFirstSelected) {
        this.isFirstSelected = isEtFirstSelected;
        doEtShowFirstSelect();
        return this;
    }

    /**
     * 指定EditText 选中方法
     */
    private void doEtShowFirstSelect() {
        // When true, the text is selected in full, and handleInputEvent clears it on the next key.
        // When false, the cursor moves to the end and focus is dropped so keys append. Both paths
        // hide the soft keyboard.
        if (isFirstSelected) {
            if (etCurrentShow != null) {
                etCurrentShow.setSelection(etCurrentShow.getText().length());
                etCurrentShow.setSelectAllOnFocus(true);
                etCurrentShow.selectAll();
                hideSoftInputMethod();
            }
        } else {
            if (etCurrentShow != null) {
                etCurrentShow.setSelection(etCurrentShow.getText().length());
                etCurrentShow.clearFocus();
                etCurrentShow.setSelected(false);
                hideSoftInputMethod();
            }
        }
    }

    public BubblePopupWindow getBubbleWindow() {
        return mBubbleWindow;
    }

    public MyPopupWindow getMyPopupWindow() {
        return mMyPopupWindow;
    }

    public List<LabelModel> getThirdTitleRightSlectedLabelList() {
        return labelList;
    }

    public KeyBoardDialog setThirdTitleRightDateList(List<LabelModel> dateList) {
        this.dateList = dateList;
        return this;
    }

    public boolean isTextChangeEnable() {
        return isTextChangeEnable;
    }

    public KeyBoardDialog setTextChangeEnable(boolean textChangeEnable) {
        isTextChangeEnable = textChangeEnable;
        return this;
    }

    private void findView(View view) {
        // Ties the confirm-key listener to the root view's window attachment: registered on attach
        // and cleared on detach.
        view.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                Log.e(TAG, "创建");
                confirmKeyListener.doListener(KeyBoardDialog.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                Log.e(TAG, "销毁");
                confirmKeyListener.clearListener();
            }
        });
        // Views are looked up by id in the inflated root. X, EP confirm and minus may be missing
        // from a layout and are null-checked later; the others are used unchecked.
        mKeyBoardRootView = view.findViewById(R.id.mKeyBoardRootView);
        mLlKeyboardTitle = (LinearLayout) view.findViewById(R.id.ll_keyboard_title);

        mTvFirstTitleName = (TextView) view.findViewById(R.id.tv_first_title_name);
        mTvFirstTitleOldStock = (TextView) view.findViewById(R.id.tv_first_title_old_stock);
        mTvFirstTitleOldStockNum = (TextView) view.findViewById(R.id.tv_first_title_old_stock_num);
        mCancelButton = (ImageView) view.findViewById(R.id.iv_first_title_close);

        mTvSecondTitleLeftTop = (TextView) view
                .findViewById(R.id.tv_second_title_left_top);
        mEtSecondTitleLeftResult = (EditText) view
                .findViewById(R.id.et_second_title_left_result);
        mLlSecondTitleRightInPrice = view
                .findViewById(R.id.ll_second_title_right_in_price);
        mTvSecondTitleRithtTopInPrice = (TextView) view
                .findViewById(R.id.tv_second_title_ritht_top_in_price);
        mEtSecondTitleRithtBottomInPrice = (EditText) view
                .findViewById(R.id.et_second_title_ritht_bottom_in_price);

        mLlSecondTitleRightTotalPrice = view
                .findViewById(R.id.ll_second_title_right_total_price);
        mTvSecondTitleRithtTopTotalPrice = (TextView) view
                .findViewById(R.id.tv_second_title_ritht_top_in_total_price);
        mEtSecondTitleRithtBottomTotalPrice = (EditText) view
                .findViewById(R.id.et_second_title_ritht_bottom_in_total_price);
        thirdTitleRightCountLl = view.findViewById(R.id.thirdTitleRightCountLl);
        thirdTitleRightCountTv = (TextView) view.findViewById(R.id.thirdTitleRightCountTv);
        mLlThirdTitleTags = (LinearLayout) view.findViewById(R.id.ll_third_title_tags);
        mTvThirdTitleTagsLeft = (TextView) view.findViewById(R.id.tv_third_title_tags_left);
        mTvThirdTitleTagsRightLabels = (TextView) view
                .findViewById(R.id.tv_third_title_tags_right_labels);
        mLlFourthTitleTags = view.findViewById(R.id.ll_fourth_title_tags);
        checkbox = (CheckBox) view.findViewById(R.id.checkbox);

        mGvKeyboard = (GridView) view.findViewById(R.id.gv_keyboard);
        mMoneyBiggerLl = (LinearLayout) view.findViewById(R.id.ll_money_bigger);
        mHalfHundredButton = (Button) view.findViewById(R.id.btn_half_hundred);
        mOneHundredButton = (Button) view.findViewById(R.id.btn_one_hundred);
        mConfirmButton = (Button) view.findViewById(R.id.btn_ok);
        btnX = (Button) view.findViewById(R.id.btn_x);
        btnEpCnfirm = (Button) view.findViewById(R.id.btnEpCnfirm);
        // Hidden by default; show and the right-hand focus listeners decide when it appears.
        if (btnEpCnfirm != null) {
            btnEpCnfirm.setVisibility(View.GONE);
        }
        btnMinus = (Button) view.findViewById(R.id.btn_minus);

        if (btnX != null) {
            btnX.setVisibility(View.GONE);
            btnX.setText("X");
        }
        if (btnMinus != null) {
            btnMinus.setText("-");
        }
        mBtnDelete = view
                .findViewById(R.id.btn_delete);
    }

    private void viewInit() {
        // Every optional row starts hidden; changeSceneType and the public show methods reveal
        // what a scene needs.
        mLlKeyboardTitle.setVisibility(View.GONE);
        mLlThirdTitleTags.setVisibility(View.GONE);
        mLlFourthTitleTags.setVisibility(View.GONE);

        mLlSecondTitleRightInPrice.setVisibility(View.GONE);

        mLlSecondTitleRightTotalPrice.setVisibility(View.GONE);
        mMoneyBiggerLl.setVisibility(View.GONE);
    }


    /**
     * 显示 头部 原始库存
     *
     * @param
     */
    public KeyBoardDialog showFirstTitleRightLayout(boolean isShow) {
        mTvFirstTitleOldStock.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mTvFirstTitleOldStockNum.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 显示 第一条 布局
     *
     * @param isShow
     * @return
     */
    public KeyBoardDialog showKeyboardTitleLayout(boolean isShow) {
        mLlKeyboardTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }


    /**
     * 显示第三栏 title 布局
     *
     * @return
     */
    public KeyBoardDialog showThirdTitleLayout(boolean isShow) {
        mLlThirdTitleTags.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public KeyBoardDialog showFourthTitleLayout(boolean isShow) {
        mLlFourthTitleTags.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 显示第二栏右边 需录入
     * 金额布局
     *
     * @return
     */
    public KeyBoardDialog showSecondTitleRightLayout(boolean isShow) {
        mLlSecondTitleRightInPrice.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 显示第二栏右边 总价
     * 金额布局
     *
     * @return
     */
    public KeyBoardDialog showSecondTitleRightTotalPriceLayout(boolean isShow) {
        mLlSecondTitleRightTotalPrice.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }


    public KeyBoardDialog showSecondTitleRightCountLayout(boolean isShow) {
        thirdTitleRightCountLl.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public KeyBoardDialog setSecondTitleRightCount(String secondTitleRightCount) {
        thirdTitleRightCountTv.setText("" + secondTitleRightCount);
        return this;
    }

    public TextView getThirdTitleRightCountTv() {
        return thirdTitleRightCountTv;
    }

    public CheckBox getCheckbox() {
        return checkbox;
    }

    /**
     * 显示 高额
     * 小额 布局
     *
     * @return
     */
    public KeyBoardDialog showBigMoneyLayout(boolean isShow) {
        mMoneyBiggerLl.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public KeyBoardDialog showContentView(boolean isShow) {
        mKeyBoardRootView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public TextView getTvSecondTitleLeftTop() {
        return mTvSecondTitleLeftTop;
    }

    public EditText getEtSecondTitleLeftResult() {
        return mEtSecondTitleLeftResult;
    }

    public TextView getTvSecondTitleRithtTopInPrice() {
        return mTvSecondTitleRithtTopInPrice;
    }

    public KeyBoardDialog setTvSecondTitleRithtTopTotalPrice(String mTvSecondTitleRithtTopTotalPrice) {
        this.mEtSecondTitleRithtBottomTotalPrice.setText(mTvSecondTitleRithtTopTotalPrice);
        return this;
    }

    public KeyBoardDialog setTvSecondTitleRithtTop(String text) {
        this.mTvSecondTitleRithtTopInPrice.setText(text);
        return this;
    }

    public boolean isCanDismiss() {
        return isCanDismiss;
    }

    /**
     * 设置是否可以取消
     *
     * @param isCanDismiss
     */
    public KeyBoardDialog setCanDismiss(boolean isCanDismiss) {
        // Also sets focusability, but both are read only in createPop, and the window size and
        // focusability only when it is first built, so call this before creat(POP).
        this.isCanDismiss = isCanDismiss;
        isFocusable = isCanDismiss;
        return this;
    }

    public EditText getEtSecondTitleRithtBottomInPrice() {
        return mEtSecondTitleRithtBottomInPrice;
    }

    public EditText getEtSecondTitleRithtBottomInTotalPrice() {
        return mEtSecondTitleRithtBottomTotalPrice;
    }

    public EditText getmEtSecondTitleLeftResult() {
        return mEtSecondTitleLeftResult;
    }

    /**
     * Dismisses whichever windows exist; their dismiss listeners restore the background alpha and
     * notify the dismiss listener. Exceptions are printed and not rethrown.
     */
    public void dismissWithAnimation() {
        try {
            if (mBubbleWindow != null)
                mBubbleWindow.dismiss();
            if (mMyPopupWindow != null)
                mMyPopupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read on every canInput call; when false, any text containing the separator is rejected.
     */
    public KeyBoardDialog setIsDecimalInput(boolean isDecimalInput) {
        this.isDecimalInput = isDecimalInput;
        return this;
    }

    /**
     * Maximum fraction digits allowed when decimals are on; see the worked example in canInput.
     */
    public KeyBoardDialog setDecimalDigits(int decimalDigitals) {
        this.decimalDigits = decimalDigitals;
        return this;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public boolean isTextChangeLinkLifeCycle() {
        return isTextChangeLinkLifeCycle;
    }

    /**
     * Only stored and exposed here; no shown code reads it.
     */
    public KeyBoardDialog setTextChangeLinkLifeCycle(boolean textChangeLinkLifeCycle) {
        isTextChangeLinkLifeCycle = textChangeLinkLifeCycle;
        return this;
    }

    public KeyBoardDialog setCancelClickListener(OnKeyBoardClickListener cancelClickListener) {
        this.mCancelClickListener = cancelClickListener;
        return this;
    }

    public KeyBoardDialog setConfirmClickListener(OnKeyBoardClickListener confirmClickListener) {
        this.mConfirmClickListener = confirmClickListener;
        return this;
    }

    public KeyBoardDialog setDismissListener(OnKeyBoardClickListener dismissListener) {
        this.mDismissListener = dismissListener;
        return this;
    }

    public KeyBoardDialog setSecondTitleRightCountListener(OnKeyBoardClickListener listener) {
        this.mSecondTitleRightCountListener = listener;
        return this;
    }

    public KeyBoardDialog setOnTextChangeListener(
            OnKeyBoardTextChangeListener listener) {
        this.mOnKeyBoardTextChangeListener = listener;
        return this;
    }

    public OnKeyBoardTextChangeListener getOnKeyBoardTextChangeListener() {
        return mOnKeyBoardTextChangeListener;
    }

    /**
     * Single callback type shared by cancel, confirm, dismiss and count-row clicks, each receiving
     * this keypad.
     */
    public interface OnKeyBoardClickListener {
        void onClick(KeyBoardDialog keyBoardDialog);
    }

    /**
     * Text-change callback handed out through getOnKeyBoardTextChangeListener; not called in this
     * class.
     */
    public interface OnKeyBoardTextChangeListener {
        void onTextChange(KeyBoardDialog keyBoardDialog, String text);
    }

    /**
     * Tears down in order: windows dismissed or closed and dropped, root view dropped so a later
     * show returns early, label lists emptied, watcher manager destroyed, and the confirm-key
     * listener cleared. Each step catches and prints its own exceptions so later steps still run.
     */
    public void destory() {
        handleLog("destory()");
        if (mBubbleWindow != null) {
            try {
                mBubbleWindow.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBubbleWindow = null;
        }
        if (mMyPopupWindow != null) {
            try {
                mMyPopupWindow.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMyPopupWindow = null;
        }
        if (mView != null) {
            mView = null;
        }
        if (dateList != null) {
            try {
                // The caller's list is emptied in place, so the caller's own reference to it sees
                // the cleared contents too.
                dateList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dateList = null;
        }
        if (labelList != null) {
            try {
                labelList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
            labelList = null;
        }
        if (textWatcherListManager != null) {
            try {
                textWatcherListManager.destory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            textWatcherListManager = null;
        }
        try {
            confirmKeyListener.clearListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Info-level log through DialogLogUtil under this class's tag.
     */
    private void handleLog(String msg) {
        DialogLogUtil.i(TAG, msg);
    }
}
