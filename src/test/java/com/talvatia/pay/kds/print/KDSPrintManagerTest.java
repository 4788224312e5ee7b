package com.talvatia.pay.kds.print;

import static com.talvatia.pay.kds.print.SettingsHost.pick;
import static com.talvatia.pay.kds.print.SettingsHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;
import android.view.View;

import com.talvatia.pay.baselibrary.FULog;
import com.talvatia.pay.baselibrary.util.MMKVUtils;
import com.talvatia.pay.device.Constants;
import com.talvatia.pay.device.ticket.company.USBTicketPrint;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.device.utils.DeviceUtils;
import com.talvatia.pay.kds.ActivityManager;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.activity.TestActivity;
import com.talvatia.pay.kds.dialog.KDSSetPrinterDialog;
import com.talvatia.pay.kds.fragment.set.GlobalSetInfoFragment;
import com.talvatia.pay.kds.htttp.HttpUtils;
import com.talvatia.pay.kds.htttp.SharedPreferencesUtil;
import com.talvatia.pay.kds.manager.LiteDeviceManager;
import com.talvatia.pay.kds.setting.ui.ItemView.ItemTitleView;
import com.talvatia.pay.saas.model.kds.PrintMsg;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.translate.I18nUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Kitchen tickets on a USB printer: the ESC/POS bytes are read from the printer connection the
 * app opened (Robolectric's USB stand-in). The app's start for the device layer is done by hand
 * (the steps MyApplication takes for it), so the store is not needed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KDSPrintManagerTest {

    private Application app;
    private UsbManager usbManager;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        I18nUtils.init(app);
        FULog.init(app, false, "kds");
        SharedPreferencesUtil.init(app);
        MMKVUtils.init(app);
        ActivityManager.getInstance().init(app);
        LiteDeviceManager.getInstance().preInit(app);
        NewPrintUtils.init(app);
        HttpUtils.init(app);
        usbManager = (UsbManager) app.getSystemService(Context.USB_SERVICE);
    }

    @Test
    public void aFinishedDishPrintsItsTicketOnTheUsbPrinterChosenInSettings() throws Exception {
        ByteArrayOutputStream printed = readOnItsOwnThread(startWithChosenPrinter(attachPrinter()));

        KDSPrintManager.INSTANCE.printTicket(new PrintMsg(ticketJson("Table A12", "Beef noodles", "2"), 0, "KDS1"));

        String text = waitForText(printed, "Beef noodles");
        assertTrue(text, text.contains("Table A12"));
        // The ticket starts with the printer reset (ESC @), its title is twice the size (GS ! 0x11,
        // then bold off, ESC E 0), and the paper is cut after it (GS V 66 0).
        String bytes = hex(printed);
        assertTrue(bytes, bytes.startsWith("1B40", bytes.indexOf("100403") + 6));
        assertTrue(bytes, bytes.contains("1D21111B4500" + "5461626C65"));
        assertTrue(bytes, bytes.indexOf("1D564200") > bytes.indexOf("5461626C65"));
    }

    @Test
    public void withTicketImagesOnInTheSettingsATicketPrintsAsOneImage() throws Exception {
        ByteArrayOutputStream printed = readOnItsOwnThread(startWithChosenPrinter(attachPrinter()));
        // The global settings' switch, then their save button's call.
        GlobalSetInfoFragment page = new GlobalSetInfoFragment();
        SettingsHost.show(page);
        View ticketImages = page.requireView().findViewById(R.id.ticketBmpPrintIv).findViewById(R.id.rightFl);
        tap(ticketImages);
        page.saveDatas();

        KDSPrintManager.INSTANCE.printTicket(new PrintMsg(ticketJson("Table D4", "Dumplings", "3"), 0, "KDS1"));

        // One bit image (ESC *) in place of the ticket's text.
        String text = waitForText(printed, "\u001b*");
        // Off again: the settings stay in memory for the next tests.
        tap(ticketImages);
        page.saveDatas();
        assertTrue(hex(printed), text.contains("\u001b*"));
        assertFalse(text, text.contains("Dumplings"));
    }

    @Test
    public void theUsbPrinterIsChosenInTheSettingsPrintsATestTicketAndIsKept() throws Exception {
        UsbDevice printer = attachPrinter();
        LiteDeviceManager.getInstance().init(app);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        SettingsHost settings = SettingsHost.show(new GlobalSetInfoFragment());
        ItemTitleView printerRow = settings.findViewById(R.id.setUSBPrinterGlobalIv);
        tap(printerRow.findViewById(R.id.rightFl));

        // The printer dialog lists the USB printers; the one picked prints the test ticket.
        KDSSetPrinterDialog dialog = (KDSSetPrinterDialog) settings.getSupportFragmentManager().findFragmentByTag("KDSSetPrinterDialog");
        tap(dialog.findViewById(R.id.usbInfoTv));
        pick(DeviceUtils.getUSBName(printer));
        tap(dialog.findViewById(R.id.printTicketBtn));
        USBTicketPrint usbPrint = LiteDeviceManager.getInstance().getUsbTicketAction();
        ByteArrayOutputStream printed = readOnItsOwnThread(connection(usbPrint).getOutgoingDataStream());
        String text = waitForText(printed, I18nUtils.getString(R.string.order_print_test_ticket));
        assertTrue(text, text.contains(I18nUtils.getString(R.string.order_print_test_ticket)));
        // Its barcode: GS k, CODE128, 16 bytes of data in code set B.
        assertTrue(text, hex(printed).contains("1D6B4910" + "7B42" + "3931363237393735323033303031"));

        // Kept where the app's start reads it, and shown on the settings row.
        tap(dialog.findViewById(R.id.confirmBtn));
        String uuid = DeviceUtils.getDeviceUUID(printer);
        assertEquals(uuid, DeviceSharePrefUtil.get(Constants.USE_DEVICE_TYPE.USB_TICKET.typeName, ""));
        assertEquals(uuid, printerRow.getValue());
    }

    @Test
    public void theTestTicketPrints() throws Exception {
        ByteArrayOutputStream printed = readOnItsOwnThread(startWithChosenPrinter(attachPrinter()));

        // The printer button of the test screen.
        tap(Robolectric.setupActivity(TestActivity.class).findViewById(R.id.usbPrinterBtn));

        String text = waitForText(printed, "KDS序列號：KDS77E27E62E");
        assertTrue(text, text.contains("訂單號：5398772278"));
    }

    @Test
    public void aPrinterThatStopsTakingDataIsReconnected() throws Exception {
        InputStream toPrinter = startWithChosenPrinter(attachPrinter());
        USBTicketPrint usbPrint = LiteDeviceManager.getInstance().getUsbTicketAction();
        // The printer takes the status probe sent on connecting and then nothing more (the pipe's
        // reading side is gone): the next write fails and the app drops the connection.
        Thread printerGone = new Thread(() -> {
            try {
                toPrinter.read(new byte[3]);
            } catch (IOException ignored) {
            }
        });
        printerGone.start();
        printerGone.join(5000);

        KDSPrintManager.INSTANCE.printTicket(new PrintMsg(ticketJson("Table B3", "Tea", "1"), 0, "KDS1"));
        long end = System.currentTimeMillis() + 20000;
        while (usbPrint.isCanTask() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertFalse(usbPrint.isCanTask());

        // The reset asks LiteDeviceManager to reconnect; it finds the chosen printer again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(usbPrint.isCanTask());
    }

    @Test
    public void aPrintJsonArrayPrintsEachOfItsTickets() throws Exception {
        ByteArrayOutputStream printed = readOnItsOwnThread(startWithChosenPrinter(attachPrinter()));
        String two = "[" + ticketJson("Table C1", "Rice", "1") + "," + ticketJson("Table C2", "Soup", "1") + "]";
        KDSPrintManager.INSTANCE.printTicket(new PrintMsg(two, 0, "KDS1"));

        String text = waitForText(printed, "Soup");
        assertTrue(text, text.contains("Rice"));
        assertEquals(2, count(text, "Table C"));
    }

    /**
     * Chooses the printer as the printer settings do (the USB devices USBController lists, the
     * choice kept under its UUID), then starts the device layer as MainActivity does: the kept
     * choice is bound 5 s after the start. Gives what the app sends to the printer.
     */
    private InputStream startWithChosenPrinter(UsbDevice printer) {
        USBController.getInstance().init(app);
        List<UsbDevice> listed = USBController.getInstance().findAllUsbPrinterForKDS(Constants.USE_DEVICE_TYPE.USB_TICKET);
        assertTrue(listed.contains(printer));
        DeviceSharePrefUtil.put(Constants.USE_DEVICE_TYPE.USB_TICKET.typeName, DeviceUtils.getDeviceUUID(printer));

        LiteDeviceManager.getInstance().init(app);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        USBTicketPrint usbPrint = LiteDeviceManager.getInstance().getUsbTicketAction();
        assertTrue(usbPrint.isCanTask());
        return connection(usbPrint).getOutgoingDataStream();
    }

    private UsbDevice attachPrinter() {
        UsbEndpoint out = new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0);
        UsbEndpoint in = new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0);
        UsbInterface intf = new UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2);
        intf.setEndpoints(new Parcelable[]{out, in});
        UsbConfiguration config = new UsbConfiguration(1, "printer", 0, 0);
        config.setInterfaces(new Parcelable[]{intf});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0416, 0x5011, 0, 0, 0,
                "Talvatia", "POS80", "1.0", new UsbConfiguration[]{config}, "P001",
                false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "P001";
                    }
                });
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);
        return device;
    }

    private static org.robolectric.shadows.ShadowUsbDeviceConnection connection(USBTicketPrint usbPrint) {
        Object printer = ReflectionHelpers.getField(usbPrint, "usbPrinter");
        UsbDeviceConnection connection = ReflectionHelpers.getField(printer, "mConnection");
        return shadowOf(connection);
    }

    /** The connection's pipe holds little, so what the app writes is read as it comes. */
    private static ByteArrayOutputStream readOnItsOwnThread(InputStream in) {
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        Thread reader = new Thread(() -> {
            byte[] buffer = new byte[4096];
            try {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    synchronized (got) {
                        got.write(buffer, 0, n);
                    }
                }
            } catch (IOException ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        return got;
    }

    private static String waitForText(ByteArrayOutputStream got, String expected) throws Exception {
        String charset = SSAppConfig.getTicketConfig().getTicketCharsetName();
        String text = "";
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            synchronized (got) {
                text = new String(got.toByteArray(), charset);
            }
            if (text.contains(expected)) {
                // Let the rest of the ticket arrive.
                Thread.sleep(1500);
                synchronized (got) {
                    return new String(got.toByteArray(), charset);
                }
            }
            Thread.sleep(100);
        }
        return text;
    }

    private static String hex(ByteArrayOutputStream got) {
        StringBuilder sb = new StringBuilder();
        synchronized (got) {
            for (byte b : got.toByteArray()) {
                sb.append(String.format("%02X", b));
            }
        }
        return sb.toString();
    }

    private static int count(String text, String part) {
        int n = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }

    /** A kitchen ticket as the POS sends it: a title, a separator and a dish row of columns. */
    private static String ticketJson(String table, String dish, String count) {
        return "{\"ticketWidth\":58,\"printCount\":1,\"lineStr\":\"------------------------------\",\"list\":["
                + "{\"align\":1,\"data\":\"" + table + "\",\"dataType\":0,\"fontSize\":1},"
                + "{\"align\":0,\"data\":\"------------------------------\",\"dataType\":0,\"fontSize\":0},"
                + "{\"align\":0,\"data\":[\"" + dish + "\",\"" + count + "\"],\"dataType\":1,\"fontSize\":0,\"weight\":[70,30]}"
                + "]}";
    }
}
