/*
 * Prints tickets on a built-in printer over one of two channels: a hardware-center object injected
 * through setMtPrint, or a printer-manager proxy that appears once aldlInit binds the printer
 * service. isCanTask and workPrint prefer the hardware center and fall back to the proxy.
 * workPrint builds one ESC byte array per ticket and hands it over in a single call, notifying
 * success at once while the channel's callback stub notifies again when the device answers. The
 * cash drawer goes through a static SDK helper set up in the constructor.
 */
package com.talvatia.pay.device.ticket.company;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.utils.ByteUtil;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.meituan.printerservice2.PrintCallback;
import com.meituan.printerservice2.PrinterManager;
import com.sankuai.hardware.mthwsrvmgrsdk.IPrintCallback;
import com.sankuai.hardware.mthwsrvmgrsdk.MTHardwareCenter;
import com.sankuai.mtcashboxsdk.MTCashboxSdkHelper;

public class MTTicketPrint extends AbstractTicketAction {

	private Context mContext;
	private MTHardwareCenter mtPrint;
	public static final String TAG = "MTTicketPrint";
	private PrinterManager printerManager;

	public MTTicketPrint(Context mContext) {
		this.mContext = mContext;
		try {
			// A failed init is only printed, so openCashBox can later fail and log instead.
			MTCashboxSdkHelper.Init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void open() {

	}

	public void aldlInit() {
		Intent intent = new Intent("com.meituan.printerservice2.PRINTER");
		intent.setPackage("com.meituan.printerservice2");
		// printerManager stays null until onServiceConnected delivers the proxy.
		mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	public void close() {

	}

	public void setMtPrint(MTHardwareCenter mtPrint) {
		this.mtPrint = mtPrint;
		// Passing null clears the hardware channel, so later checks and prints fall back to the
		// proxy.
		if (this.mtPrint == null) {
			return;
		}
		Log.i(TAG, " 美团打印机 初始化结果:" + isCanTask());

		Log.d(TAG, "美团打印机厂家：" + this.mtPrint.getPrinterBrandName() + " 版本：" + this.mtPrint.getPrinterFirmwareVersion());
	}

	@Override
	public boolean isCanTask() {
		try {
			// The hardware center must report both supported and connected; otherwise the proxy's
			// isPrinterExist decides, and any exception yields false.
			if (mtPrint != null && mtPrint.isPrinterSupported() && mtPrint.isPrinterConnected()) {
				return true;
			}
			if (printerManager != null) {
				return printerManager.isPrinterExist();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return false;
	}

	@Override
	public DeviceConnectType getDeviceConnectType() {
		return DeviceConnectType.IN_DEVICE;
	}

	@Override
	public synchronized void workPrint(final TicketPrintBean bean) throws DeviceException {
		PrintUtils.savePrintRecord(bean);
		StringBuffer printTradeInfo = new StringBuffer();
		DeviceLogUtils.packageLogStart(printTradeInfo, "美团内置打印机 发送打印命令（actionId=" + bean.getActionId() + " , idList="
				+ bean.getInfoIdList());
		byte[] byteData;
		if (bean.getDbTicketModel() != null) {
			// Stored model bytes are sent unchanged.
			byteData = ByteUtil.hexStr2bytes(bean.getDbTicketModel().getEscCmd());
			PrintUtils.successTicketModel("MTTicketPrint", bean);
		} else {
			ESCCommand escCommand = ESCTicketHelps.print(bean);
			// A copy count of 1 is passed, so the bean's print count is not applied on this path.
			byteData = WriteUtils.getBytes(escCommand.getCommands(), escCommand.getSize(), 1);
		}
		// With neither channel set, the bytes are built but nothing is sent and no notification is
		// made.
		if (mtPrint != null) {
			mtPrint.print(byteData, printCallback);
			// Success is notified as soon as the bytes are handed over; printCallback later
			// notifies the real outcome as a second event.
			notifyAction(0, I18nUtils.getString(R.string.const_cmd_print_status_print_suc), bean);
		} else if (printerManager != null) {
			try {
				printerManager.print(byteData, printManagerCallBack);
				notifyAction(0, I18nUtils.getString(R.string.const_cmd_print_status_print_suc), bean);
			} catch (Exception e) {
				e.printStackTrace();
				notifyAction(6,
						I18nUtils.getString(R.string.da_yin_shu_ju_yi_chang), bean);
			}
		}
		DeviceLogUtils.packageLogEnd(printTradeInfo, "发起美团打印");
	}

	private IPrintCallback printCallback = new IPrintCallback.Stub() {
		@Override
		public void onSuccess() throws RemoteException {
			// The callbacks notify without the bean, so the device outcome is not tied to a
			// particular ticket.
			notifyAction(0,
					I18nUtils.getString(R.string.mei_tuan_da_yin_ji_b) + I18nUtils.getString(R.string.da_yin_cheng_gong_i));
		}

		@Override
		public void onFailure(int errorCode, String errorMessage) throws RemoteException {
			notifyAction(5,
					I18nUtils.getString(R.string.mei_tuan_da_yin_ji_b) + errorMessage);
		}
	};

	private PrintCallback printManagerCallBack = new PrintCallback.Stub() {

		@Override
		public void onSuccess() throws RemoteException {
			notifyAction(0,
					I18nUtils.getString(R.string.mei_tuan_da_yin_ji_b) + I18nUtils.getString(R.string.da_yin_cheng_gong_i));
		}

		@Override
		public void onFailure(int errorCode, String errorMessage) throws RemoteException {
			notifyAction(5,
					I18nUtils.getString(R.string.mei_tuan_da_yin_ji_b) + errorMessage);
		}

		@Override
		public IBinder asBinder() {
			// The stub itself is the binder passed to the printer service.
			return this;
		}
	};

	@Override
	public void openCashBox() {
		try {
			// Any exception, including one from a failed init, is only logged.
			MTCashboxSdkHelper.openCashbox();
			Log.i(TAG, "钱箱打开操作完成");
		} catch (Exception e) {
			Log.i(TAG, "钱箱打开失败");
			e.printStackTrace();
		}
	}

	private ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The disconnect callback leaves this proxy in place; a later print that throws
			// through it is caught in workPrint and notified as 6.
			printerManager = PrinterManager.Stub.asInterface(service);
		}

		@Override
		public void onServiceDisconnected(ComponentName mComponentName) {
		}
	};

}
