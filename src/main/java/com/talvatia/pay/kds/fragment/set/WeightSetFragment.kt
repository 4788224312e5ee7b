/*
 * Drives the scale settings page, showing either an add card or a card for the configured scale
 * with a connection badge, opening dialogs to pick, test or delete a scale, and saving a
 * manual-weight-entry switch. updateShowInfo re-reads scale state from the WeightManager singleton
 * after the view is set up, on resume, when unhidden, after the picker dialog finishes and after a
 * deletion. The binding is created in getLayoutRes and must exist before initView runs. onResume,
 * onHiddenChanged and saveDatas check that it is initialized before using it.
 */
package com.talvatia.pay.kds.fragment.set

import android.text.TextUtils
import android.view.View

import com.talvatia.pay.baselibrary.util.MMKVUtils
import com.talvatia.pay.device.balance.WeightManager
import com.talvatia.pay.device.constants.BalanceDeviceType
import com.talvatia.pay.device.usb.USBController
import com.talvatia.pay.device.utils.DeviceSharePrefUtil
import com.talvatia.pay.device.utils.DeviceUtils
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.FragmentWeightSetBinding
import com.talvatia.pay.kds.dialog.BalanceExampleDialog
import com.talvatia.pay.kds.dialog.BalanceTestDialog
import com.talvatia.pay.kds.dialog.DialogUtils
import com.talvatia.pay.kds.dialog.KDSWeightDeviceDialog
import com.talvatia.pay.kds.model.SetMenu
import com.talvatia.pay.kds.utils.AppInfoUtils
import com.talvatia.pay.saas.setting.constants.SettingKey
import com.talvatia.pay.translate.I18nUtils

/**
 * 称重设置
 */
class WeightSetFragment : BaseSetFragment(), View.OnClickListener {
    /**
     * Assigned only in getLayoutRes, so callbacks that may run earlier check isInitialized before
     * reading it.
     */
    lateinit var binding: FragmentWeightSetBinding;


    override fun getLayoutRes(): Any? {
        binding = FragmentWeightSetBinding.inflate(layoutInflater);
        return binding.root;
    }

    override fun initView() {
        // The switch starts from the stored "kds_manual_input_weight" flag, false when unset, and
        // saveDatas writes it back under the same key.
        binding.manualWeightIv.setSwitch(
            MMKVUtils.get(
                "kds_manual_input_weight",
                false
            )
        )

        binding!!.addCard.setOnClickListener(this)
        binding!!.changeBalanceBtn.setOnClickListener(this)
        binding!!.deleteBalanceBtn.setOnClickListener(this)

        binding.exampleTv.setOnClickListener(this)

        updateShowInfo()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only once the binding exists, since reading an uninitialized lateinit property
        // throws.
        if (this::binding.isInitialized) {
            updateShowInfo()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refreshes when the page becomes visible again, so changes made while it was hidden are
        // shown.
        if (!hidden && (this::binding.isInitialized)) {
            updateShowInfo()
        }
    }

    /**
     * A null or NONE device type counts as no scale and shows only the add card. Any other type
     * shows the scale card with a subtitle and a badge.
     */
    private fun updateShowInfo() {
        val balanceDeviceType = WeightManager.getInstance().balanceDeviceType
        if (balanceDeviceType != null && balanceDeviceType != BalanceDeviceType.NONE) {
            binding.addCard.visibility = View.GONE;
            binding.balanceCard.visibility = View.VISIBLE

            // A WEIGHT_IN scale gets an empty subtitle and hides the change and delete buttons.
            val isInWeight: Boolean = balanceDeviceType == BalanceDeviceType.WEIGHT_IN
            binding.balanceNameTv.text = balanceDeviceType.des;
            binding.balanceSubTv.text = getBalanceSubInfo(isInWeight)
            binding.changeBalanceBtn.visibility = if (isInWeight) View.GONE else View.VISIBLE
            binding.deleteBalanceBtn.visibility = if (isInWeight) View.GONE else View.VISIBLE
            // The badge follows isCanWork, using green text and background when true and red
            // otherwise.
            if (WeightManager.getInstance().isCanWork) {
                binding.badgeTv.text = I18nUtils.getString(R.string.ok_connect)
                binding.badgeTv.setTextColor(0xFF04BD6E.toInt())
                binding.badgeTv.setBackgroundResource(R.drawable.bg_balance_badge_green)
            } else {
                binding.badgeTv.text = I18nUtils.getString(R.string.no_connect)
                binding.badgeTv.setTextColor(0xFFFF4D4F.toInt())
                binding.badgeTv.setBackgroundResource(R.drawable.bg_balance_badge_red)
            }
        } else {
            binding.addCard.visibility = View.VISIBLE;
            binding.balanceCard.visibility = View.GONE
        }
    }

    /**
     * Builds the subtitle from the connection mode. Mode 1 uses the stored serial path, or a
     * fallback label when that is empty, and mode 0 starts from "USB". Any other mode, such as the
     * -1 written by deleteBalance, yields an empty string.
     */
    private fun getBalanceSubInfo(isInWeight: Boolean): String {
        var balanceSubInfo = ""
        if (isInWeight) {
            balanceSubInfo = ""
        } else {
            val serialConncetScale = WeightManager.getInstance().serialConncetScale
            if (serialConncetScale == 1) { //串口秤
                val weightDeviceSerial = WeightManager.getInstance().weightDeviceSerial
                if (!TextUtils.isEmpty(weightDeviceSerial)) {
                    balanceSubInfo = weightDeviceSerial
                } else {
                    balanceSubInfo = I18nUtils.getString(R.string.chuan_kou_lu_jing)
                }
            } else if (serialConncetScale == 0) { //usb秤
                var deviceUUID: String =
                    DeviceSharePrefUtil.get<String>(
                        "kds_balance_usb_uuid",
                        ""
                    )
                balanceSubInfo = "USB"
                if (!TextUtils.isEmpty(deviceUUID)) {
                    try {
                        // Scans the USB devices matched by SettingKey.L3_DZC and takes the name of
                        // the first one whose UUID equals the stored one. With no match the
                        // subtitle stays "USB".
                        val printerList = USBController.getInstance()
                            .findAllUsbPrinter(SettingKey.L3_DZC)
                        for (usbDevice in printerList) {
                            if (deviceUUID == DeviceUtils.getDeviceUUID(usbDevice)) {
                                balanceSubInfo = DeviceUtils.getUSBName(usbDevice)
                                break
                            }
                        }
                    } catch (e: Exception) {
                        // A failed USB lookup is only printed, so the subtitle falls back to
                        // "USB".
                        e.printStackTrace()
                    }
                }
            }
        }
        return balanceSubInfo
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == null) {
            return
        }
        // Add and change open the same picker. Its callback refreshes the page and opens the test
        // dialog when the chosen scale can work.
        if (id == R.id.addCard || id == R.id.changeBalanceBtn) {
            KDSWeightDeviceDialog {
                updateShowInfo()
                if (WeightManager.getInstance().isCanWork) {
                    BalanceTestDialog().show(requireActivity());
                }
            }.show();
        } else if (id == R.id.exampleTv) {
            BalanceExampleDialog().show();
        } else if (id == R.id.deleteBalanceBtn) {
            deleteBalance();
        }

    }

    private fun deleteBalance() {
        // When the fragment has no activity, the method returns without showing the confirmation.
        DialogUtils.showHintDialog(
            activity ?: return,
            I18nUtils.getString(R.string.shan_chu_dian_zi_cheng),
            I18nUtils.getString(R.string.que_ding_yao_shan_chu_yi_tian_jia_de_dian_zi_cheng_ma_jshan_chu_hou_xu_yao_zhong_xin_pei_zhi_lian_jie),
            I18nUtils.getString(R.string.que_ding),
            I18nUtils.getString(R.string.cancel)
        ) { dialog, isConfrim ->
            dialog.dismiss();
            if (isConfrim) {
                val instance = WeightManager.getInstance()
                try {
                    // A failure while stopping the listener is printed, and the stored settings
                    // are still cleared.
                    instance.stopListener()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Clears the serial path, the mode and the USB UUID, then sets the type to NONE,
                // so the refresh below shows the add card again.
                instance.setWeightDeviceSerial("")
                instance.setSerialConncetScale(-1)
                DeviceSharePrefUtil.put("kds_balance_usb_uuid", "")
                instance.setWeightDeviceTypeAndLoadBalance(BalanceDeviceType.NONE)
                AppInfoUtils.toast(I18nUtils.getString(R.string.yi_shan_chu_dian_zi_cheng))
                updateShowInfo()
            }
        }
    }

    companion object {

        fun newInstance(): WeightSetFragment {
            return WeightSetFragment()
        }
    }
    override fun getMenuType(): SetMenu? {
        return SetMenu.WEIGHT_SET
    }

    override fun createPresenter() {
    }

    /**
     * Returns false without saving if the view was never built. A null switch state is stored as
     * false.
     */
    override fun saveDatas(): Boolean {
        if (!this::binding.isInitialized) {
            return false
        }
        MMKVUtils.put(
            "kds_manual_input_weight",
            binding.manualWeightIv.getSwitchCheck() ?: false
        );
        return true;
    }

    override fun checkData(): Boolean {
        return true;
    }
}
