/*
 * Drives a built-in receipt printer and cash drawer through two bound Android services. open()
 * binds both, and the ServiceConnection callbacks store or clear the proxies and bind flags that
 * isCanTask, workPrint and openCashBox read. workPrint sends a ticket either as stored hex ESC
 * bytes or line by line through typed print calls, all inside a printer buffer whose exit callback
 * reports the outcome asynchronously. close() unbinds both services.
 */
package com.talvatia.pay.device.ticket.company;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.utils.ByteUtil;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.landi.print.service.ICallback;
import com.landi.print.service.IPrintService;
import com.landi.print.service.PrintBinder;
import com.landi.print.service.originService.IPrintOrignService;
import com.landicorp.financekit.cashbox.CashBoxBinder;
import com.landicorp.financekit.cashbox.ICashBox;

public class LiandiTicketPrint extends AbstractTicketAction {
	public static final String TAG = "LiandiTicketPrint";

	private Context mContext;

	// [联迪]打印终服务
	private IPrintService printService;
	private ICashBox cashBox;
	/**
	 * Set only through setSupportTicket; it must be true, together with a successful print bind,
	 * for isCanTask to report the printer ready.
	 */
	private boolean supportTicket;
	// 绑定打印机服务结果
	private boolean printStatus;
	// 绑定钱箱服务结果
	private boolean cashStatus;

	// 连接服务回调接口
	private ServiceConnection printConnService = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.i(TAG, "printConnService onServiceDisconnected " + name);
			// Clearing the proxy here means a workPrint after a disconnect reports a failure
			// without calling the service.
			printService = null;
			printStatus = false;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.i(TAG, "printConnService onServiceConnected " + name + " " + service);
			// Only the proxy is stored here; printStatus keeps the value the bind call in open()
			// gave it.
			printService = IPrintService.Stub.asInterface(service);
			if (printService != null) {
				try {
					// Version and serial are only logged, and any failure reading them is ignored
					// so the proxy stays usable.
					Log.i(TAG, " 联迪打印服务 Version=" + printService.getPrinterVersion() + " SerivalNo"
							+ printService.getPrinterSerialNo());
				} catch (Exception ex) {

				}
			}
		}
	};

	private ServiceConnection cashBoxConnService = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.i(TAG, "cashBoxConnService onServiceDisconnected " + name);
			cashBox = null;
			cashStatus = false;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.i(TAG, "cashBoxConnService onServiceConnected " + name + " " + service);
			// Only the proxy is stored; cashStatus keeps the bind result from open().
			cashBox = ICashBox.Stub.asInterface(service);
		}
	};

	public LiandiTicketPrint(Context mContext) {
		this.mContext = mContext;
		// With useESC false, workPrint skips the ESC byte path and takes the stored-model or
		// typed-call path, unless the flag is changed later.
		useESC = false;
	}

	public void setSupportTicket(boolean supportTicket) {
		this.supportTicket = supportTicket;
	}

	@Override
	public boolean isCanTask() {
		// This reflects the bind result, not a live proxy: onServiceConnected arrives
		// asynchronously, so workPrint still checks the proxy for null.
		return this.supportTicket && this.printStatus;
	}

	@Override
	public void open() {

		Intent intent = new Intent(mContext, IPrintOrignService.class);
		// The bind result only says binding started; the proxy arrives later in
		// onServiceConnected.
		this.printStatus = PrintBinder.bindPrintService(mContext, intent, printConnService, Context.BIND_AUTO_CREATE);
		Log.i(TAG, "bind print result:" + this.printStatus);
		// Only the print bind is reported to listeners; the cash drawer bind result is just
		// logged.
		notifyOpen(this.printStatus,
				I18nUtils.getString(this.printStatus ? R.string.success : R.string.lian_di_xiao_piao_fu_wu_qi_dong_shi_bai));

		Intent intentCash = new Intent();
		this.cashStatus = CashBoxBinder.bindService(mContext, intentCash, cashBoxConnService, Context.BIND_AUTO_CREATE);
		Log.i(TAG, "bind cashbox result:" + this.cashStatus);
	}

	@Override
	public void close() {
		// Each unbind has its own try so a failure on the printer side does not skip unbinding the
		// cash drawer.
		try {
			PrintBinder.unBindService(mContext, printConnService);
		} catch (Exception e) {

		}

		try {
			CashBoxBinder.unBindService(mContext, cashBoxConnService);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public DeviceConnectType getDeviceConnectType() {
		return DeviceConnectType.IN_DEVICE;
	}

	@Override
	public synchronized void workPrint(final TicketPrintBean bean) throws DeviceException {
		try {
			// Called before the proxy check, so it runs even when the ticket is then rejected.
			PrintUtils.savePrintRecord(bean);
			// A local copy keeps a concurrent disconnect from nulling the proxy mid-ticket.
			final IPrintService printService = this.printService;
			if (printService == null) {
				this.notifyAction(6,
						I18nUtils.getString(R.string.da_yin_shu_ju_yi_chang), bean);
				return;
			}
			// 1. 初始化打印
			printService.printerInit();
			// Opens the buffer that exitPrinterBufferWithCallback closes at the end; every print
			// call in between lands inside it, so the two must stay paired on every path that
			// reaches the exit.
			printService.enterPrinterBuffer(true);
			if (useESC) {
				// 封装
				ESCCommand escCommand = ESCTicketHelps.print(bean);
				// The bean's print count goes into byte assembly here, while the line-by-line path
				// prints each line once.
				byte[] data = WriteUtils.getBytes(escCommand.getCommands(), escCommand.getSize(), bean.getPrintCount());
				// 调用打印机
				printService.sendRAWData(data, null);
			} else {

				// A stored model wins: its hex string is decoded and sent as-is, with no font,
				// alignment, line feed or cut added by this method.
				if (bean.getDbTicketModel() != null) {
					byte[] data = ByteUtil.hexStr2bytes(bean.getDbTicketModel().getEscCmd());
					printService.sendRAWData(data, null);
					PrintUtils.successTicketModel("LiandiTicketPrint", bean);
				} else {
					// 2. 组装打印数据、使用AIDL进行打印
					for (int i = 0; i < bean.getLineList().size(); i++) {
						final AbstractLineBean abstractLineBean = bean.getLineList().get(i);
						// Hidden lines are skipped before any call, so they do not even change the
						// font size.
						if (abstractLineBean.textSize == TicketTextSize.HIDE) {
							continue;
						}

						// If the size mapping throws, the normal size is used so one bad line does
						// not abort the ticket.
						float fontSize = TicketTextSize.FONT_SIZE_NORMAL.getVal();
						try {
							fontSize = abstractLineBean.textSize.getLiandiTextSize();
						} catch (Exception e) {
							e.printStackTrace();
						}
						// The font size is set again for every line because each line may carry
						// its own size.
						printService.setFontSize(fontSize, null);

						int type = abstractLineBean.getType();
						// 0 文本行, 1 多列, 2 二维码, 3 图片, 4 条形码
						switch (type) {
							case TicketPrintBean.SIMPLE_LINE_BEAN: {
								SimpleLineBean simpleBean = (SimpleLineBean) abstractLineBean;
								printService.setAlignment(simpleBean.align.getVal(), null);
								printService.printText(simpleBean.text + "\n", null);
								break;
							}
							case TicketPrintBean.COLUMN_LINE_BEAN:
								ColumnLineBean bean1 = (ColumnLineBean) abstractLineBean;
								// Column lines set no alignment of their own; per-column aligns go
								// with the texts and widths arrays.
								printService.printColumnsString(bean1.texts, bean1.widths, bean1.getAligns(), null);
								break;
							case TicketPrintBean.QRCODE_BEAN:
								QrcodeBean qrBean = (QrcodeBean) abstractLineBean;
								printService.setAlignment(qrBean.align.getVal(), null);
								printService.printQRCode(qrBean.qrcoddeStr, 8, 2, null);
								break;
							case TicketPrintBean.IMAGE_BEAN: {
								TicketImageBean bean2 = (TicketImageBean) abstractLineBean;
								// 如果不空则打印
								if (bean2.image != null) {
									printService.setAlignment(bean2.align.getVal(), null);
									printService.printBitmap(bean2.image, null);
								}
								break;
							}
							case TicketPrintBean.BARCODE_BEAN:
								BarCodeBean bean3 = (BarCodeBean) abstractLineBean;
								printService.setAlignment(bean3.align.getVal(), null);
								printService.printBarCode(bean3.getContent(), 8, bean3.barHeight, bean3.barWidth, 0, null);
								break;
						}
					}
					// One line feed and a cut end the ticket, only on the line-by-line path.
					printService.lineWrap(1, null);
					printService.cutPaper(null);
				}
			}

			// The outcome arrives asynchronously: a true result notifies 0 and a false one
			// notifies 5 with the service's message, so workPrint returns before printing
			// finishes.
			printService.exitPrinterBufferWithCallback(true, new ICallback.Stub() {
				@Override
				public void onPrintResult(boolean result, int status, String message) throws RemoteException {
					notifyAction(result ? 0 : 5, message, bean);
				}
			});
		} catch (RemoteException e) {
			// A RemoteException from any call notifies 6 with a generic message; no exception
			// leaves this method.
			Log.i(TAG, "打印异常", e);
			this.notifyAction(6,
					I18nUtils.getString(R.string.da_yin_shu_ju_yi_chang), bean);
			new DeviceException(6,
					I18nUtils.getString(R.string.da_yin_shu_ju_yi_chang));
		}
	}

	@Override
	public synchronized void openCashBox() {
		// Reads the proxy once, as workPrint does; a missing proxy is only logged and a
		// RemoteException only printed, so callers never see a failure.
		ICashBox cashBox = this.cashBox;
		if (cashBox != null) {
			try {
				cashBox.openBox();
				Log.i(TAG, "打开钱箱成功");
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else {
			Log.i(TAG, "钱箱服务不存在");
		}
	}

}
