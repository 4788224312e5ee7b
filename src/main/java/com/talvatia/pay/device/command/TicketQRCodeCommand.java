/*
 * Builds the GS ( k byte sequence that prints a QR code: module size, then error correction, then
 * stored data, then print. The print command must come after the data is stored. Content that is
 * null, empty or 100 characters or longer is logged and gets an empty list.
 */
package com.talvatia.pay.device.command;

import com.talvatia.pay.device.utils.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class TicketQRCodeCommand {

	/**
	 * 输出二维码内容
	 * 
	 * @param contetnt 二维码内容
	 */
	public static List<byte[]> printQRCode(String contetnt) {
		List<byte[]> list = new ArrayList<>();
		// The limit counts characters, not encoded bytes.
		if (contetnt == null || contetnt.length() < 1 || contetnt.length() >= 100) {
			Log.e(TicketQRCodeCommand.class.getName(), "58毫米打印机，二维码内容长度不得长于100个字符");
			return list;
		}
		List<byte[]> cmd = addStoreQRCodeData(contetnt);
		// GS ( k: module size 8 dots, error correction M (99 bytes still fit 58 mm), store, print.
		list.add(new byte[] { 0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, 0x08 });
		list.add(new byte[] { 0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, 0x31 });
		list.addAll(cmd);
		list.add(new byte[] { 0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30 });
		return list;
	}

	private static List<byte[]> addStoreQRCodeData(String hexStr) {
		List<byte[]> list = new ArrayList<>();
		// pL and pH hold the data length plus 3 for the three fixed bytes after them, low byte
		// first; "ABC" gives 6 and 0.
		list.add(new byte[] { 0x1D, 0x28, 0x6B, (byte) ((hexStr.getBytes().length + 3) % 256),
				(byte) ((hexStr.getBytes().length + 3) / 256), 0x31, 0x50, 0x30 });
		if (!hexStr.equals("")) {
			byte[] bb = null;
			try {
				bb = hexStr.getBytes("utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			list.add(bb);
		}
		return list;

	}
}
