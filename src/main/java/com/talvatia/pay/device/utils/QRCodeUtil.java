package com.talvatia.pay.device.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.OneDimensionalCodeWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Desc: 二维码生成
 */
public class QRCodeUtil {

    /**
     * create two-dimension code with some settings！
     *
     * @param content   content string
     * @param widthPix  two dimension code's width
     * @param heightPix two dimension code's height
     * @return bitmap
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix) {
        // No error correction level is passed, so the encoder default is used, with a quiet margin
        // of 0.
        return createQRCodeBitmap(content, widthPix, heightPix, "UTF-8", null, "0", android.graphics.Color.BLACK, android.graphics.Color.WHITE);
    }

    /**
     * create two-dimension code with some settings！
     *
     * @param content   content string
     * @param widthPix  two dimension code's width
     * @param heightPix two dimension code's height
     * @param bitmap    logo bitmap drawn at the center
     * @return bitmap
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, Bitmap bitmap) {
        // Uses level H so that the code can still be read with the center covered by the logo.
        return createQRCodeBitmap(content, widthPix, heightPix, "UTF-8", "H", "0", android.graphics.Color.BLACK, Color.WHITE, bitmap);
    }

    /**
     * @param content         content string
     * @param widthPix        the width of two-dimension code
     * @param heightPix       the height of two-dimension code
     * @param characterSet    characterSet
     * @param errorCorrection Correction level
     * @param margin          edge margin
     * @param colorBlack      color of the dark modules
     * @param colorWhite      color of the light modules
     * @return
     */
    private static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, String characterSet, String errorCorrection, String margin, int colorBlack, int colorWhite) {
        return createQRCodeBitmap(content, widthPix, heightPix, characterSet, errorCorrection, margin, colorBlack, colorWhite, null);
    }

    /**
     * @param content         content string
     * @param widthPix        the width of two-dimension code
     * @param heightPix       the height of two-dimension code
     * @param characterSet    characterSet
     * @param errorCorrection Correction level
     * @param margin          edge margin
     * @param colorBlack      color of the dark modules
     * @param colorWhite      color of the light modules
     * @param bitmap          logo drawn at the center of the QR code, or null for none
     * @return
     */
    private static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, String characterSet, String errorCorrection, String margin, int colorBlack, int colorWhite, Bitmap bitmap) {
        try {
            Bitmap qrCode = null;
            /** 1.check validation */
            if (TextUtils.isEmpty(content)) {
                return null;
            }
            // A width or height of 0 is rejected here, since a Bitmap of that size cannot be
            // created.
            if (widthPix <= 0 || heightPix <= 0) {
                return null;
            }

            /** 2.set QR attribute*/
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();

            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrection)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }

            /** 3.the following many lines of code, return bitmap */
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);

            // Fills pixels row by row, so index y * width + x must use the same stride that
            // setPixels receives.
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = colorBlack;
                    } else {
                        pixels[y * widthPix + x] = colorWhite;
                    }
                }
            }
            qrCode = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            qrCode.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

            if (bitmap != null) {
                qrCode = addLogo(qrCode, bitmap);
            }
            return qrCode;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * draw the logo bitmap at the center of the qr_code bitmap
     *
     * @param qr_code the QR code bitmap
     * @param logo    logo bitmap
     * @return
     */
    private static Bitmap addLogo(Bitmap qr_code, Bitmap logo) {
        if (qr_code == null) {
            return null;
        }

        if (logo == null) {
            return qr_code;
        }

        //Get the picture size
        int qr_code_width = qr_code.getWidth();
        int qr_code_height = qr_code.getHeight();
        int logo_width = logo.getWidth();
        int logo_height = logo.getHeight();

        if (qr_code_width == 0 || qr_code_height == 0) {
            return null;
        }

        if (logo_width == 0 || logo_height == 0) {
            return qr_code;
        }

        //Logo is scaled to 1/5 of the QR code width
        float scale_x = qr_code_width * 1.0F / 5 / logo_width;
        Bitmap bitmap = Bitmap.createBitmap(qr_code_width, qr_code_height, Bitmap.Config.ARGB_8888);

        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qr_code, 0, 0, null);
            // Scaling around the bitmap center keeps the centered logo position fixed. The
            // drawBitmap coordinates below are in pre-scale units, so this order matters.
            canvas.scale(scale_x, scale_x, qr_code_width / 2, qr_code_height / 2);
            canvas.drawBitmap(logo, (qr_code_width - logo_width) / 2, (qr_code_height - logo_height) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // A drawing failure returns null instead of the plain code without a logo.
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }

    /**
     * create Linear code
     *
     * @param contents  content string
     * @param desiredWidth  the width of barcode
     * @param desiredHeight  the height of barcode
     * @return
     */
    public static Bitmap createBarcode(String contents, int desiredWidth,int desiredHeight) {
        // Encoded as CODE_128 with zero margin. Any encoding or allocation error returns null.
        Bitmap ruseltBitmap = null;
        com.google.zxing.BarcodeFormat barcodeFormat = com.google.zxing.BarcodeFormat.CODE_128;

        Map<EncodeHintType,Integer> hints = new HashMap<>();
        hints.put(EncodeHintType.MARGIN,0);
        try {
            BitMatrix result = new MultiFormatWriter().encode(contents, barcodeFormat, desiredWidth,desiredHeight,hints);
            //BitMatrix 是一个二维的布尔矩阵
            int[] pixels = new int[desiredWidth*desiredHeight];

            for(int y = 0;y < desiredHeight;y++){
                for(int x = 0;x<desiredWidth;x++){
                    if(result.get(x,y)){
                        pixels[y*desiredWidth+x] = Color.BLACK;
                    }else {
                        pixels[y*desiredWidth+x] = Color.WHITE;
                    }
                }
            }
            ruseltBitmap = Bitmap.createBitmap(desiredWidth,desiredHeight,Bitmap.Config.ARGB_8888);
            ruseltBitmap.setPixels(pixels,0,desiredWidth,0,0,desiredWidth,desiredHeight);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return ruseltBitmap;
    }

    /**
     * 计算条码实际宽度，取编码模块数的整数倍
     */
    private static int getTrueWidth(int width, String contents, OneDimensionalCodeWriter writer) {
        int trueWidth;
        int remainder;
        try {
            int codeLength = writer.encode(contents).length;
            trueWidth = Math.max(codeLength, width);
            remainder = trueWidth % codeLength;
        } catch (Exception e) {
            Log.d("", "getTrueWidth: " + e);
            return width;
        }
        return trueWidth - remainder;
    }

    public static Bitmap createBarcodeByEAN13(String contents, int desiredWidth, int desiredHeight){
        Bitmap ruseltBitmap = null;
        // EAN-13 input must be 12 or 13 digits. Anything else makes the encoder throw, and null is
        // returned.
        com.google.zxing.BarcodeFormat barcodeFormat = com.google.zxing.BarcodeFormat.EAN_13;

        try {
            Map<EncodeHintType,Integer> hints = new HashMap<>();
            hints.put(EncodeHintType.MARGIN,0);
            BitMatrix result = new MultiFormatWriter().encode(contents, barcodeFormat, desiredWidth,desiredHeight,hints);
            //BitMatrix 是一个二维的布尔矩阵
            int[] pixels = new int[desiredWidth*desiredHeight];

            for(int y = 0;y < desiredHeight;y++){
                for(int x = 0;x<desiredWidth;x++){
                    if(result.get(x,y)){
                        pixels[y*desiredWidth+x] = Color.BLACK;
                    }else {
                        pixels[y*desiredWidth+x] = Color.WHITE;
                    }
                }
            }
            ruseltBitmap = Bitmap.createBitmap(desiredWidth,desiredHeight,Bitmap.Config.ARGB_8888);
            ruseltBitmap.setPixels(pixels,0,desiredWidth,0,0,desiredWidth,desiredHeight);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return ruseltBitmap;
    }

}
