/*
 * Serves ticket printing with two groups of static helpers. The first writes a ticket bean to the
 * print-record table once, updates that record with result codes keyed by the bean id, and marks
 * stored tickets as printed; database errors are logged, never thrown. The second lays out column
 * text for a paper width and turns bitmaps into printer dots. A picture is made grey, then reduced
 * to one byte per pixel by dithering or thresholding, then packed eight dots a byte, either as
 * raster rows or as 8-dot column bands.
 */
package com.talvatia.pay.device.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.talvatia.pay.device.Constants;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.model.PrintRecordModel;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Print records (one per ticket bean, in the database, with the result code of its last
 * attempt), and the bitmap-to-printer-dots conversions of the ESC and Star commands.
 */
public class PrintUtils {

    private static final String TAG = "PrintUtils";

    // ======================== 打印记录 ========================

    public static void savePrintRecord(TicketPrintBean bean) {
        savePrintRecord(bean, -1);
    }

    /**
     * Saves the record of a ticket once (the bean is marked as saved), with the given result code
     * (-1 not yet printed).
     */
    public static void savePrintRecord(TicketPrintBean bean, int printCode) {
        // The flag makes this run once per bean. It is cleared only after the database save
        // succeeds, so a failed save leaves it set and a later call tries again.
        if (bean == null || !bean.needSavePrintRecord) {
            return;
        }
        try {
            PrintRecordModel record = new PrintRecordModel();
            record.setPrintTime(bean.getTime());
            record.setUpdateTime(System.currentTimeMillis());
            record.setMealCode(bean.mealCode);
            record.setTableName(bean.tableName);
            record.setSerialNo(bean.fromAppSn);
            record.setOrderNo(bean.orderNo);
            record.setPrintType(bean.getPrintType());
            record.setPrinterName(bean.printerName);
            record.setBeanId(bean.getBeanId());
            record.setTicketWidth(bean.getWidth());
            record.setLineStr(bean.getLineStr());
            record.setMeno(bean.meno);
            JSONArray lines = new JSONArray();
            for (AbstractLineBean line : bean.getLineList()) {
                lines.put(line.getJSONObject());
            }
            record.setEscJson(lines.toString());
            record.setPrintCode(printCode);
            SqliteProductManager.getInstance().saveOrUpdatePrintRecord(record);
            bean.needSavePrintRecord = false;
            SSDeviceManager.getInstance().notifyPrintRecordSaved(bean);
        } catch (Exception e) {
            Log.e(TAG, "savePrintRecord error", e);
        }
    }

    /**
     * The result of a print attempt on the ticket's record.
     */
    public static void updatePrintRecord(int code, String msg, TicketPrintBean bean) {
        if (bean == null) {
            return;
        }
        try {
            SqliteProductManager.getInstance().updatePrintRecordState(bean.getBeanId(), code, msg);
        } catch (Exception e) {
            Log.e(TAG, "updatePrintRecord error", e);
        }
    }

    /**
     * A stored ticket (sent as its saved ESC bytes) was printed: its state and its record say so.
     */
    public static void successTicketModel(String tag, TicketPrintBean bean) {
        // Uses the ticket model stored on the bean; a bean without one does nothing.
        successTicketModel(tag, bean.getDbTicketModel(), bean);
    }

    public static void successTicketModel(String tag, DBTicketModel ticketModel, TicketPrintBean bean) {
        if (ticketModel == null) {
            return;
        }
        Log.i(tag, "模板小票打印成功 id=" + ticketModel.getId() + " actionId=" + bean.getActionId());
        try {
            ticketModel.setState(DataConstants.CmdPrintState.PRINT_SUCCESS);
            SqliteProductManager.getInstance().saveOrUpdateDBTicket(ticketModel);
            // The state was just set to PRINT_SUCCESS, so the code stored here is 0, with an empty
            // message.
            SqliteProductManager.getInstance().updatePrintRecordState(bean.getBeanId(), getDevicePrintCode(ticketModel.getState()), "");
        } catch (Exception e) {
            Log.e(tag, "successTicketModel error", e);
        }
    }

    /**
     * Print-record code of a stored ticket's state: 0 printed, -1 still on its way, 4 not sent
     * (connection), 5 the printer failed.
     */
    public static int getDevicePrintCode(int state) {
        switch (state) {
            case DataConstants.CmdPrintState.PRINT_SUCCESS:
            case DataConstants.CmdPrintState.RSP_SUCCESS:
                return 0;
            case DataConstants.CmdPrintState.SEND_SUCCESS:
                return -1;
            case DataConstants.CmdPrintState.SEND_FAILED:
            case DataConstants.CmdPrintState.PRINT_CONNECT_FIELD:
                return 4;
            // Every state not listed above, unknown ones included, counts as a printer failure.
            default:
                return 5;
        }
    }

    public static boolean isJbCloudLabel(String tmModel) {
        // Called on the constant, so a null tmModel gives false.
        return DataConstants.TmModelType.CLOUD_JB_LABEL_PRINT.equals(tmModel);
    }

    // ======================== 列文本 ========================

    /**
     * The rows of a column line as text: each column gets its weight's share of the paper's
     * characters (half of them for big text), wraps inside it, and is aligned in it.
     */
    public static List<String> getTextColumn(String[] texts, int[] widths, TicketAlign[] aligns, int ticketWidth, TicketTextSize textSize) {
        List<String> rows = new ArrayList<>();
        if (texts == null || texts.length == 0) {
            return rows;
        }
        int lineSize;
        if (ticketWidth >= 80) {
            lineSize = Constants.LineSize.WIDTH_80_LINE_SIZE;
        } else if (ticketWidth >= 76) {
            lineSize = Constants.LineSize.WIDTH_76_LINE_SIZE;
        } else if (ticketWidth >= 72) {
            lineSize = Constants.LineSize.WIDTH_72_LINE_SIZE;
        } else {
            lineSize = Constants.LineSize.WIDTH_58_LINE_SIZE;
        }
        // Any enlarged ESC text size halves the number of characters a line holds.
        if (textSize != null && textSize.getESCTextSize() != 0) {
            lineSize = lineSize / 2;
        }
        int sum = 0;
        for (int i = 0; i < texts.length; i++) {
            // Missing weights count as 1: null widths over three texts give a sum of 3.
            sum += (widths != null && i < widths.length) ? widths[i] : 1;
        }
        int[] cells = new int[texts.length];
        int maxRows = 1;
        for (int i = 0; i < texts.length; i++) {
            int weight = (widths != null && i < widths.length) ? widths[i] : 1;
            // Shares are integer: a 48-character line with weights {2,1,1} gives cells of 24, 12
            // and 12, while weights {1,1,1} on 32 give 10 each and the row ends 2 short. All-zero
            // weights fall back to equal shares.
            cells[i] = sum > 0 ? lineSize * weight / sum : lineSize / texts.length;
            // The tallest column sets how many rows are produced; shorter columns are filled with
            // blanks below.
            maxRows = Math.max(maxRows, StringUtils.getRowNum(texts[i], cells[i]));
        }
        String[] rest = texts.clone();
        for (int r = 0; r < maxRows; r++) {
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < texts.length; i++) {
                String text = rest[i] == null ? "" : rest[i];
                String part = StringUtils.getSubString(text, 0, cells[i]);
                // Removes what this row showed; once a text is used up, its later rows are blanks
                // of the full cell width.
                rest[i] = text.substring(part.length());
                // The free space of the cell is measured with the same StringUtils length used to
                // split the text, so the columns stay aligned.
                int pad = cells[i] - StringUtils.getStringLength(part);
                TicketAlign align = (aligns != null && i < aligns.length && aligns[i] != null) ? aligns[i] : TicketAlign.LEFT;
                // RIGHT puts all padding before the text, CENTER puts half of it (rounded down)
                // before and the rest after, and anything else puts it after: pad 5 centered gives
                // 2 spaces, the text, then 3 spaces.
                int left = align == TicketAlign.RIGHT ? pad : (align == TicketAlign.CENTER ? pad / 2 : 0);
                for (int k = 0; k < left; k++) {
                    row.append(' ');
                }
                row.append(part);
                for (int k = 0; k < pad - left; k++) {
                    row.append(' ');
                }
            }
            rows.add(row.toString());
        }
        return rows;
    }

    // ======================== 图片 ========================

    public static float textSpToPx(float spVal) {
        float density = Resources.getSystem().getDisplayMetrics().scaledDensity;
        // Adding 0.5 makes a later cast to int round to nearest instead of truncating.
        return spVal * density + 0.5f;
    }

    public static Bitmap resizeImage(Bitmap bitmap, int w, int h) {
        if (bitmap == null) {
            return null;
        }
        // A bitmap that already has the size is returned itself, not a copy.
        if (bitmap.getWidth() == w && bitmap.getHeight() == h) {
            return bitmap;
        }
        // Zero or negative sizes are raised to 1, which createScaledBitmap requires.
        return Bitmap.createScaledBitmap(bitmap, Math.max(w, 1), Math.max(h, 1), true);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The result is sized to the rotated bounds, so 90 degrees swaps width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The picture in grey levels, on white where it is transparent.
     */
    public static Bitmap toGrayscale(Bitmap bitmap) {
        Bitmap gray = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(gray);
        // White is drawn first, so transparent parts end up white rather than staying transparent.
        canvas.drawColor(Color.WHITE);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return gray;
    }

    private static int luminance(int pixel) {
        // Mostly transparent pixels count as white, so they never print.
        if (Color.alpha(pixel) < 128) {
            return 255;
        }
        // The weights sum to 1000, giving 0..255: pure red (255,0,0) gives 76 and so prints as a
        // dot.
        return (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
    }

    /**
     * One byte per pixel, row by row, 1 for a printed dot: Floyd-Steinberg dithering, so grey
     * shades print as dot density.
     */
    public static byte[] bitmapToBWPix(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] lum = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            lum[i] = luminance(pixels[i]);
        }
        byte[] dots = new byte[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                int old = lum[i];
                // Each pixel is snapped to black or white and its error pushed to neighbours not
                // yet visited (7/16 to the right; 3/16, 5/16 and 1/16 on the row below), so values
                // can leave 0..255. A grey of 100 becomes a dot with error 100, and its right
                // neighbour gains 43.
                int now = old < 128 ? 0 : 255;
                dots[i] = (byte) (now == 0 ? 1 : 0);
                int err = old - now;
                if (x + 1 < w) lum[i + 1] += err * 7 / 16;
                if (y + 1 < h) {
                    if (x > 0) lum[i + w - 1] += err * 3 / 16;
                    lum[i + w] += err * 5 / 16;
                    if (x + 1 < w) lum[i + w + 1] += err / 16;
                }
            }
        }
        return dots;
    }

    /**
     * One byte per pixel, row by row, 1 where the pixel is darker than middle grey.
     */
    public static byte[] bitmapToBWPixThreshold(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] dots = new byte[w * h];
        for (int i = 0; i < pixels.length; i++) {
            dots[i] = (byte) (luminance(pixels[i]) < 128 ? 1 : 0);
        }
        return dots;
    }

    /**
     * Raster data of GS v 0: eight dots a byte, the leftmost in the high bit.
     */
    public static byte[] pixToEscRastBitImageCmd(byte[] dots) {
        // Final dots short of a full byte are dropped, and rows share bytes unless the width is a
        // multiple of 8.
        byte[] data = new byte[dots.length / 8];
        for (int i = 0; i < data.length; i++) {
            int b = 0;
            for (int k = 0; k < 8; k++) {
                // Shifts left, then adds, so the first dot ends in the high bit: 1,0,0,0,0,0,0,1
                // gives 0x81.
                b = (b << 1) | (dots[i * 8 + k] & 1);
            }
            data[i] = (byte) b;
        }
        return data;
    }

    /**
     * Column data of ESC * (8 dots high): for each of the w columns one byte holding the rows
     * firstY .. firstY + height - 1, the top one in the high bit.
     */
    public static byte[] toColumnBitImageCmd(byte[] dots, int w, int firstY, int height) {
        byte[] data = new byte[w];
        for (int x = 0; x < w; x++) {
            int b = 0;
            for (int k = 0; k < 8; k++) {
                int y = firstY + k;
                // Rows past height or past the data give 0: with firstY 16 and height 3, rows 16
                // to 18 fill the top three bits and the low five stay 0.
                int dot = (k < height && (y * w + x) < dots.length) ? dots[y * w + x] & 1 : 0;
                b = (b << 1) | dot;
            }
            data[x] = (byte) b;
        }
        return data;
    }

    /**
     * The bands of rows [start, end) that hold red pixels, top to bottom.
     */
    public static List<int[]> findRedYBands(Bitmap bitmap) {
        List<int[]> bands = new ArrayList<>();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] row = new int[w];
        int start = -1;
        for (int y = 0; y < h; y++) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1);
            boolean red = false;
            for (int pixel : row) {
                // A pixel counts as red when it is mostly opaque, with red above 150 and green and
                // blue below 100.
                if (Color.alpha(pixel) >= 128 && Color.red(pixel) > 150
                        && Color.green(pixel) < 100 && Color.blue(pixel) < 100) {
                    red = true;
                    break;
                }
            }
            if (red && start < 0) {
                start = y;
            } else if (!red && start >= 0) {
                bands.add(new int[]{start, y});
                start = -1;
            }
        }
        if (start >= 0) {
            // A band still open at the bottom closes at the bitmap's height.
            bands.add(new int[]{start, h});
        }
        return bands;
    }
}
