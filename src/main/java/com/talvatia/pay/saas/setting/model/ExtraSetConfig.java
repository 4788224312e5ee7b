/*
 * Holds display and checkout switches whose field names double as the keys read and written
 * through the base class's reflection, so renaming a field silently drops that setting on load.
 * Values missing from the loaded JSON keep the defaults declared here. The one derived accessor
 * turns the cart percentage into a fraction.
 */
package com.talvatia.pay.saas.setting.model;

import lombok.Data;

@Data
public class ExtraSetConfig extends BaseConfig {

	/**
	 * These five flags have no initializer, so they start false until loaded or set.
	 */
	private boolean playVideo;
	private boolean playPic;
	private boolean playAudio;
	private boolean viceScreenAd;
	private boolean fixationPosition;
	/**
	 * Defaults to 3; nothing here bounds it or the text size below.
	 */
	private int picSwitchTime = 3;
	private int screenLeftTextSize = 13;
	/**
	 * Starts true, unlike the earlier flags, so it stays set unless loaded data or the setter
	 * clears it.
	 */
	private boolean playAd = true;

	/**
	 * From here on each flag has an explicit default. Those written as true (enableScreen,
	 * enableProductInfo, enablePayQr, enableBillDetail, cashierCalcTip) stay on when the loaded
	 * JSON omits them.
	 */
	private boolean onlyShowFullAd = false;
	private boolean enableScreen = true;
	private boolean onlyShowCartList = false;
	/**
	 * getCartProgress reads this as a percentage, so the default 40 yields 0.4f.
	 */
	private int screenCartProgress = 40;
	private boolean enableProductInfo = true;
	private boolean enablePayQr = true;
	private boolean showSuctionCode = false;
	private boolean enableBillDetail = true;
	private boolean enableTicketTypeSelect = false;
	private boolean screenProductNameSingleLine = false;
	private boolean cashierCalcTip = true;
	private boolean enableTipSelect = false;
	private boolean enableTipHandSignature = false;

	public boolean isShowSuctionCode() {
		return showSuctionCode;
	}

	public void setShowSuctionCode(boolean showSuctionCode) {
		this.showSuctionCode = showSuctionCode;
	}

	/**
	 * Setters store values unchecked. Loading through the base class writes fields directly
	 * without calling them, so logic added to a setter would not run on load.
	 */
	public void setEnableScreen(boolean enableScreen) {
		this.enableScreen = enableScreen;
	}

	public void setOnlyShowCartList(boolean onlyShowCartList) {
		this.onlyShowCartList = onlyShowCartList;
	}

	public void setScreenCartProgress(int screenCartProgress) {
		this.screenCartProgress = screenCartProgress;
	}

	public void setEnableProductInfo(boolean enableProductInfo) {
		this.enableProductInfo = enableProductInfo;
	}

	public void setEnablePayQr(boolean enablePayQr) {
		this.enablePayQr = enablePayQr;
	}

	public void setScreenLeftTextSize(int screenLeftTextSize) {
		this.screenLeftTextSize = screenLeftTextSize;
	}

	public void setViceScreenAd(boolean viceScreenAd) {
		this.viceScreenAd = viceScreenAd;
	}

	public void setFixationPosition(boolean fixationPosition) {
		this.fixationPosition = fixationPosition;
	}

	public void setPlayVideo(boolean playVideo) {
		this.playVideo = playVideo;
	}

	public void setPlayPic(boolean playPic) {
		this.playPic = playPic;
	}

	public void setPlayAudio(boolean playAudio) {
		this.playAudio = playAudio;
	}

	public void setPicSwitchTime(int picSwitchTime) {
		this.picSwitchTime = picSwitchTime;
	}

	public boolean isPlayVideo() {
		return playVideo;
	}

	public boolean isPlayPic() {
		return playPic;
	}

	public boolean isPlayAudio() {
		return playAudio;
	}

	public boolean isViceScreenAd() {
		return viceScreenAd;
	}

	public boolean isFixationPosition() {
		return fixationPosition;
	}

	public int getPicSwitchTime() {
		return picSwitchTime;
	}

	public int getScreenLeftTextSize() {
		return screenLeftTextSize;
	}

	public void setPlayAd(boolean playAd) {
		this.playAd = playAd;
	}

	public boolean isPlayAd() {
		return playAd;
	}

	public void setOnlyShowFullAd(boolean onlyShowFullAd) {
		this.onlyShowFullAd = onlyShowFullAd;
	}

	public boolean isOnlyShowFullAd() {
		return onlyShowFullAd;
	}

	public boolean isEnableScreen() {
		return enableScreen;
	}

	public boolean isEnableProductInfo() {
		return enableProductInfo;
	}

	public boolean isEnablePayQr() {
		return enablePayQr;
	}

	public int getScreenCartProgress() {
		return screenCartProgress;
	}

	public boolean isOnlyShowCartList() {
		return onlyShowCartList;
	}

	public boolean isEnableBillDetail() {
		return enableBillDetail;
	}

	public void setEnableBillDetail(boolean enableBillDetail) {
		this.enableBillDetail = enableBillDetail;
	}

	public boolean isEnableTicketTypeSelect() {
		return enableTicketTypeSelect;
	}

	public void setEnableTicketTypeSelect(boolean enableTicketTypeSelect) {
		this.enableTicketTypeSelect = enableTicketTypeSelect;
	}

	public boolean isScreenProductNameSingleLine() {
		return screenProductNameSingleLine;
	}

	public void setScreenProductNameSingleLine(boolean screenProductNameSingleLine) {
		this.screenProductNameSingleLine = screenProductNameSingleLine;
	}

	public boolean isCashierCalcTip() {
		return cashierCalcTip;
	}

	public boolean isEnableTipSelect() {
		return enableTipSelect;
	}

	public boolean isEnableTipHandSignature() {
		return enableTipHandSignature;
	}

	public void setCashierCalcTip(boolean cashierCalcTip) {
		this.cashierCalcTip = cashierCalcTip;
	}

	public void setEnableTipSelect(boolean enableTipSelect) {
		this.enableTipSelect = enableTipSelect;
	}

	public void setEnableTipHandSignature(boolean enableTipHandSignature) {
		this.enableTipHandSignature = enableTipHandSignature;
	}

	/**
	 * Dividing by a float literal keeps the fraction: 40 gives 0.4f, whereas integer division 40 /
	 * 100 would give 0. No clamping is applied, so 150 yields 1.5f.
	 */
	public float getCartProgress() {
		return getScreenCartProgress() / 100.0f;
	}
}
