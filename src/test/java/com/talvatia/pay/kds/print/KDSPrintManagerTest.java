package com.talvatia.pay.kds.print;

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
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.device.Constants;
import com.talvatia.pay.device.ticket.company.USBTicketPrint;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.device.utils.DeviceUtils;
import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.activity.MainActivity;
import com.talvatia.pay.kds.activity.SetActivity;
import com.talvatia.pay.kds.activity.TestActivity;
import com.talvatia.pay.kds.dialog.HintDialog;
import com.talvatia.pay.kds.dialog.KDSSetPrinterDialog;
import com.talvatia.pay.kds.manager.LiteDeviceManager;
import com.talvatia.pay.kds.model.SetMenu;
import com.talvatia.pay.kds.setting.WorkType;
import com.talvatia.pay.kds.setting.ui.ItemView.ItemTitleView;
import com.talvatia.pay.kds.testing.Screens;
import com.talvatia.pay.kds.utils.AppInfoUtils;
import com.talvatia.pay.saas.model.kds.PrintMsg;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.standin.PosStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/**
 * Kitchen tickets on a USB printer chosen on the settings' global page: the ESC/POS bytes are read
 * from the printer connection the app opened (Robolectric's USB stand-in). Tickets come with a
 * dish finished on the main screen, pushed by the POS, or printed by the test buttons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class KDSPrintManagerTest extends Screens {

    private Application app;
    private UsbManager usbManager;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        usbManager = (UsbManager) app.getSystemService(Context.USB_SERVICE);
    }

    @Test
    public void aTicketPrintsWithItsBigTitleQrCodeAndCutOnTheUsbPrinterChosenInSettings() throws Exception {
        ByteArrayOutputStream printed = readOnItsOwnThread(startWithChosenPrinter(attachPrinter()));

        // The template starts with a QR code item (dataType 5).
        String ticket = ticketJson("Table A12", "Beef noodles", "2").replace("\"list\":[", "\"list\":[{\"align\":1,\"data\":\"A12-7\",\"dataType\":5},");
        KDSPrintManager.INSTANCE.printTicket(new PrintMsg(ticket, 0, "KDS1"));

        String text = waitForText(printed, "Beef noodles");
        assertTrue(text, text.contains("Table A12"));
        // The ticket starts with the printer reset (ESC @), its title is twice the size (GS ! 0x11,
        // then bold off, ESC E 0), and the paper is cut after it (GS V 66 0).
        String bytes = hex(printed);
        assertTrue(bytes, bytes.startsWith("1B40", bytes.indexOf("100403") + 6));
        assertTrue(bytes, bytes.contains("1D21111B4500" + "5461626C65"));
        assertTrue(bytes, bytes.indexOf("1D564200") > bytes.indexOf("5461626C65"));
        // The QR code: GS ( k stores its 5 bytes "A12-7" (pL 5 + 3), then prints them.
        assertTrue(bytes, bytes.contains("1D286B0800315030" + "4131322D37" + "1D286B0300315130"));
    }

    @Test
    public void withTicketImagesOnInTheSettingsATicketPrintsAsOneImage() throws Exception {
        UsbDevice printer = attachPrinter();
        SetActivity set = settings(main(WorkType.MAKE_DISH.getKey()));
        ByteArrayOutputStream printed = readOnItsOwnThread(choose(set, printer));
        // The global page's switch, then the save button.
        View ticketImages = set.findViewById(R.id.ticketBmpPrintIv).findViewById(R.id.rightFl);
        tap(ticketImages);
        tap(set.getBinding().saveBtn);

        KDSPrintManager.INSTANCE.printTicket(new PrintMsg(ticketJson("Table D4", "Dumplings", "3"), 0, "KDS1"));

        // One bit image (ESC *) in place of the ticket's text.
        String text = waitForText(printed, "\u001b*");
        // Off again: the settings stay in memory for the next tests.
        tap(ticketImages);
        tap(set.getBinding().saveBtn);
        assertTrue(hex(printed), text.contains("\u001b*"));
        assertFalse(text, text.contains("Dumplings"));
    }

    @Test
    public void theUsbPrinterIsChosenInTheSettingsPrintsATestTicketAndIsKept() throws Exception {
        UsbDevice printer = attachPrinter();
        SetActivity settings = settings(main(WorkType.MAKE_DISH.getKey()));
        // The printer dialog lists the USB printers; the one picked prints the test ticket.
        KDSSetPrinterDialog dialog = printerDialog(settings, printer);
        ItemTitleView printerRow = settings.findViewById(R.id.setUSBPrinterGlobalIv);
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
    public void unbindingTheLabelPrinterKeepsTheTicketPrinter() throws Exception {
        SetActivity set = settings(main(WorkType.MAKE_DISH.getKey()));
        choose(set, attachPrinter());
        KDSSetPrinterDialog label = new KDSSetPrinterDialog(Constants.USE_DEVICE_TYPE.USB_LABEL, null);
        label.show(set);
        ShadowLooper.idleMainLooper();
        tap(label.findViewById(R.id.unbindBtn));
        tap(shown(HintDialog.class).binding.submitBtn);
        assertTrue(LiteDeviceManager.getInstance().getUsbTicketAction().isCanTask());
    }

    @Test
    public void theTestTicketPrints() throws Exception {
        ByteArrayOutputStream printed = readOnItsOwnThread(startWithChosenPrinter(attachPrinter()));

        // The printer button of the test screen.
        tap(build(TestActivity.class, null).findViewById(R.id.usbPrinterBtn));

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
        long end = System.currentTimeMillis() + 60_000;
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

    /** The printer dialog of the settings' global page, the USB printer picked in its list. */
    private static KDSSetPrinterDialog printerDialog(SetActivity set, UsbDevice printer) throws Exception {
        tap(showing(set.getBinding().leftItemRw, SetMenu.GLOBAL_SETTING.getName()));
        waitFor("the global settings", () -> set.getCurrentFragment().getMenuType() == SetMenu.GLOBAL_SETTING
                && set.findViewById(R.id.setUSBPrinterGlobalIv) != null);
        tap(((ItemTitleView) set.findViewById(R.id.setUSBPrinterGlobalIv)).findViewById(R.id.rightFl));
        KDSSetPrinterDialog dialog = (KDSSetPrinterDialog) set.getSupportFragmentManager().findFragmentByTag("KDSSetPrinterDialog");
        tap(dialog.findViewById(R.id.usbInfoTv));
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (DeviceUtils.getUSBName(printer).contentEquals(((TextView) row).getText())) {
                list.performItemClick(row, i, i);
                ShadowLooper.idleMainLooper();
                return dialog;
            }
        }
        throw new AssertionError("the printer is not listed");
    }

    /**
     * Chooses the printer on the settings' global page and keeps it; the kept choice is bound 5 s
     * after the device layer's start. Gives what the app sends to the printer.
     */
    private static InputStream choose(SetActivity set, UsbDevice printer) throws Exception {
        tap(printerDialog(set, printer).findViewById(R.id.confirmBtn));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        USBTicketPrint usbPrint = LiteDeviceManager.getInstance().getUsbTicketAction();
        assertTrue(usbPrint.isCanTask());
        return connection(usbPrint).getOutgoingDataStream();
    }

    private InputStream startWithChosenPrinter(UsbDevice printer) throws Exception {
        return choose(settings(main(WorkType.MAKE_DISH.getKey())), printer);
    }

    @Test
    public void aDishFinishedOnTheMainScreenPrintsTheTicketThePosSendsWithIt() throws Exception {
        UsbDevice printer = attachPrinter();
        MainActivity main = main(WorkType.MAKE_DISH.getKey());
        SetActivity set = settings(main);
        ByteArrayOutputStream printed = readOnItsOwnThread(choose(set, printer));
        tap(set.getBinding().backImageView);
        // The POS (7.0.7 or newer) sends the kitchen ticket with the finished order.
        pos.order("880001", "").addProperty("printJson", ticketJson("Table A1", "Beef noodle soup", "2"));

        main.mBinding.dishStateView.getBinding().showTypeOrderBtn.performClick();
        waitFor("the order", () -> main.getOrderFragment().getView() != null
                && shows(main.getOrderFragment().getView(), "Beef noodle soup"));
        tap(onCard(main, "Beef noodle soup", R.id.actionTv));

        String text = waitForText(printed, "Beef noodle soup");
        assertTrue(text, text.contains("Table A1"));
    }

    @Test
    public void aTicketAnOlderPosPushesPrintsOnTheChosenPrinter() throws Exception {
        // A POS before 7.0.7 pushes the kitchen tickets for the KDS to print.
        pos.stop();
        Path older = Paths.get("target/pos-5.7.0.json");
        Files.writeString(older, Files.readString(Paths.get(PosStandIn.DEFAULT_DATA)).replace("\"7.2.0\"", "\"5.7.0\""));
        pos = PosStandIn.start(PosStandIn.HTTP_PORT, PosStandIn.WS_PORT, older.toString());
        UsbDevice printer = attachPrinter();
        ByteArrayOutputStream printed = readOnItsOwnThread(startWithChosenPrinter(printer));
        waitFor("the websocket", () -> pos.websocketClients() > 0);

        pos.pushTicket(AppInfoUtils.getDeviceUUID(app), "POS-T1", ticketJson("Table A2", "Fried rice noodles", "1"));

        String text = waitForText(printed, "Fried rice noodles");
        assertTrue(text, text.contains("Table A2"));
        waitFor("the KDS's receipt", () -> pos.receivedMsgIds.contains("POS-T1"));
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
        long end = System.currentTimeMillis() + 60_000;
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
