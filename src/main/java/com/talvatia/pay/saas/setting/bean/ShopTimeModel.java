package com.talvatia.pay.saas.setting.bean;

import java.io.Serializable;

/**
 * The shop's business hours as settings keep them (SettingConst.shopTimeModel); nothing reads
 * its fields yet.
 */
public class ShopTimeModel implements Serializable {
}
