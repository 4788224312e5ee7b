/*
 * Builds Star Line Mode printer bytes by overriding the ESCCommand methods for text style,
 * alignment, print position, barcodes, QR codes and images. Each method appends its bytes through
 * addBytes. The class keeps the paper width in dots and the last chosen alignment. Images are
 * scaled to a whole number of bytes per row. Point printers get a column bitmap from the base
 * class; other printers get 24-row raster bands with the alignment margin padded into each row. QR
 * codes are drawn as bitmaps and sent through the same image path.
 */
package com.talvatia.pay.device.command;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.device.utils.QRCodeUtil;
import com.talvatia.pay.saas.setting.SSAppConfig;

import java.nio.charset.StandardCharsets;

/**
 * Star Line Mode (SLCS) raster command adapter
 */
public class StarLineModeCommand extends ESCCommand {

    // Maximum image width in dots when printing on a point (dot-matrix) printer.
    private static final int POINT_BITMAP_WIDTH_MAX = 192;

    // Star Line Mode raster data is already band based. Do not insert inter-band CR LF.
    private static final byte[] BIT_IMAGE_BAND_FEED = {};
    /**
     * Rows in each ESC k band written by addLineBitImage. A short last band is still sized for
     * this many rows, and its unused rows stay zero.
     */
    private static final int BIT_IMAGE_BAND_ROWS = 24;

    /**
     * printQRCode reads this to place its image; selectAlignment updates it and initializePrinter
     * resets it to left.
     */
    private int currentAlign = TicketAlign.LEFT.getVal();
    private final int paperDots;

    public StarLineModeCommand(int paperWidth) {
        super(paperWidth);
        // A width of 58 gives 384 dots and any other width gives 576. This value caps image width
        // and sets the alignment padding.
        this.paperDots = paperWidth == 58 ? 384 : 576;
    }

    @Override
    public void initializePrinter() {
        addBytes(new byte[]{});
        // Resetting this along with the printer means a QR code printed before any selectAlignment
        // call comes out left aligned; the reverse-ticket setting appends one more command.
        currentAlign = TicketAlign.LEFT.getVal();
        if (SSAppConfig.getTicketConfig().isPrintReverseTicket()) {
            addBytes(new byte[]{});
        }
    }

    @Override
    public void addTurnEmphasizedModeOnOrOff(boolean isOn) {
        addBytes(isOn ? new byte[]{} : new byte[]{});
    }

    @Override
    public void addRedColorOnOrOff(boolean isOn) {
        // Red colour is only sent to point printers; on other printers this call adds nothing.
        if (!isPointPrint()) {
            return;
        }
        addBytes(isOn ? new byte[]{} : new byte[]{});
    }

    @Override
    public void selectAlignment(int align) {
        // The alignment is stored before it is sent so later images can reuse it; the TicketAlign
        // value (0, 1 or 2) goes out unchanged as n.
        currentAlign = align;
        // ESC GS a n  alignment selection is part of SLCS.
        addBytes(new byte[]{0x1B, 0x1D, 0x61, (byte) align});
    }

    @Override
    public void selectTextSize(TicketTextSize textSize) {
        // Both big sizes share one doubled setting; WIDTH_X1 passes (true, false), HEIGHT_X1
        // passes (false, true), and every other size, HIDE included, passes (false, false).
        if (textSize == TicketTextSize.FONT_SIZE_MAX_BIG || textSize == TicketTextSize.FONT_SIZE_BIG) {
            setFontDoubleHorW(true, true);
        } else if (textSize == TicketTextSize.FONT_SIZE_WIDTH_X1) {
            setFontDoubleHorW(true, false);
        } else if (textSize == TicketTextSize.FONT_SIZE_HEIGHT_X1) {
            setFontDoubleHorW(false, true);
        } else {
            setFontDoubleHorW(false, false);
        }
    }

    @Override
    public void setFontDoubleHorW(boolean h, boolean w) {
        addBytes(new byte[]{});
        addBytes(new byte[]{});
    }

    @Override
    public void setAbsolutePrintPosition(int position) {
        // ESC GS A nL nH: absolute horizontal print position in dot units.
        addBytes(new byte[]{0x1B, 0x1D, 0x41, (byte) (position % 256), (byte) (position / 256)});
    }

    @Override
    public void cutPaper() {
        addBytes(new byte[]{});
    }

    @Override
    public void printAndMoveLine(int lineCount) {
        // A zero or negative count adds nothing; any other count goes to the base class line-feed
        // helper.
        if (lineCount <= 0) return;
        printLandiMoveLine(lineCount);
    }

    @Override
    public void speedRight(int numPixels, int timeMS) {

    }

    @Override
    public void printQRCode(String content) {
        // Point printers and empty content get no QR code.
        if (TextUtils.isEmpty(content) || isPointPrint()) {
            return;
        }
        // Each side is half the paper width: 192 dots on 58 mm paper and 288 otherwise. offset12
        // is false, so no feed follows the image.
        int dot = paperDots / 2;
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(content, dot, dot);
        if (bitmap != null) {
            addImage(currentAlign, bitmap, dot, false, false);
        }
    }

    @Override
    public void addOneBarCode(String content, int height, int width) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Clamped to 1..3 from width - 1: width 1 gives 1, width 3 gives 2, width 10 gives 3. It
        // is sent as the digit '1' to '3'. height is cast to a byte, so values above 255 wrap.
        int moduleWidth = Math.max(1, Math.min(3, width - 1));
        addBytes(new byte[]{
                0x1B, 0x62, 0x36, 0x31,
                (byte) ('0' + moduleWidth),
                (byte) height
        });
        // US-ASCII encoding turns each non-ASCII character into '?'.
        addBytes(content.getBytes(StandardCharsets.US_ASCII));
        addBytes(new byte[]{});
    }

    @Override
    public void addImage(int align, Bitmap bitmap, int width, boolean offset12, boolean offset12L) {
        if (bitmap == null) {
            return;
        }
        // offset12L rotates the bitmap by 180 degrees before scaling.
        Bitmap img = offset12L ? rotateBitmap(bitmap, 180f) : bitmap;
        boolean easyPrint = isPointPrint();
        int maxWidth = Math.min(width, easyPrint ? POINT_BITMAP_WIDTH_MAX : paperDots);
        // Point printers are capped at 192 dots and others at the paper width. The width is
        // rounded up to a multiple of 8 so each row packs into whole bytes, e.g. 300 becomes 304.
        // Height keeps the aspect ratio: a 200x100 bitmap at 304 dots gets 152 rows.
        int finalWidth = ((maxWidth + 7) / 8) * 8;
        int finalHeight = img.getHeight() * finalWidth / img.getWidth();
        Bitmap resize = PrintUtils.resizeImage(img, finalWidth, finalHeight);
        byte[] pixBuf = easyPrint
                ? PrintUtils.bitmapToBWPix(PrintUtils.toGrayscale(resize))
                : PrintUtils.bitmapToBWPixThreshold(resize);
        // The row count is the pixel buffer length divided by the final width.
        int bitmapHeight = pixBuf.length / finalWidth;
        if (easyPrint) {
            // Point printers get a grayscale column bitmap through the base class; other printers
            // get thresholded raster bands.
            addPointBitmapImage(resize, pixBuf, finalWidth, bitmapHeight, 8);
        } else {
            addLineBitImage(pixBuf, finalWidth, bitmapHeight, align);
        }
        // offset12 adds one line feed after the image.
        if (offset12) {
            printAndFeedLine();
        }
    }


    private void addLineBitImage(byte[] pixBuf, int width, int srcHeight, int align) {
        int imageBytes = width / 8;
        int printableBytes = paperDots / 8;
        // Example on 576-dot paper with a 304-dot image: 38 image bytes and 34 spare bytes. Center
        // pads 17 bytes (rowBytes 55), right pads 34 (rowBytes 72), and left or any other value
        // pads 0 (rowBytes 38).
        int horizonSpace = Math.max(0, printableBytes - imageBytes);
        if (align == TicketAlign.CENTER.getVal()) {
            horizonSpace = horizonSpace / 2;
        } else if (align != TicketAlign.RIGHT.getVal()) {
            horizonSpace = 0;
        }

        int rowBytes = imageBytes + horizonSpace;
        byte[] bit = PrintUtils.pixToEscRastBitImageCmd(pixBuf);
        byte[] printBand;

        // The alignment margin is padded into each raster row, so the printer itself stays left-aligned.
        selectAlignment(TicketAlign.LEFT.getVal());

        for (int imageRow = 0; imageRow < srcHeight; imageRow += BIT_IMAGE_BAND_ROWS) {
            // Each band buffer holds a full 24 rows plus a 4-byte header. Header index 3, the
            // padding bytes and any rows past the image end stay zero from array creation. For
            // example, 152 rows make 7 bands, and the last band carries 8 rows.
            printBand = new byte[BIT_IMAGE_BAND_ROWS * rowBytes + 4];
            printBand[0] = 0x1B;                // ESC
            printBand[1] = 0x6B;                // k
            printBand[2] = (byte) rowBytes;     // horizontal bytes
            int bandHeight = Math.min(BIT_IMAGE_BAND_ROWS, srcHeight - imageRow);
            for (int row = 0; row < bandHeight; row++) {
                // The source offset reads bit as packed rows of imageBytes each. Each row lands
                // after horizonSpace bytes of padding.
                System.arraycopy(
                        bit,
                        (imageRow + row) * imageBytes,
                        printBand,
                        4 + row * rowBytes + horizonSpace,
                        imageBytes
                );
            }
            addBytes(printBand);
            addBytes(BIT_IMAGE_BAND_FEED);
        }
        // Restores the caller's alignment on the printer and in currentAlign, which the left reset
        // above had changed.
        selectAlignment(align);
    }

    @Override
    protected byte[] getColumnBitmapHeader(int nL) {
        // The count is split low byte first, so 384 sends 128 and 1.
        return new byte[]{0x1B, 0x4B, (byte) (nL % 256), (byte) (nL / 256)};
    }

    @Override
    public boolean isStarCmd() {
        return true;
    }

    @Override
    public void setHorizontalAndVerticalMoveUnit(int num) {
    }
}
