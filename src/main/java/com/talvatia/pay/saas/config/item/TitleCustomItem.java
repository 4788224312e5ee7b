/*
 * Represents a setting entry with a String value whose type is fixed to 1 by every constructor. It
 * can optionally carry a balance device type, which stays an empty string unless the
 * three-argument constructor supplies one.
 */
package com.talvatia.pay.saas.config.item;

public class TitleCustomItem extends BaseItem<String> {

    public String balanceDeviceType = "";

    public TitleCustomItem() {
        this.itemType = 1;
    }

    public TitleCustomItem(String title, String itemKey) {
        this.title = title;
        this.itemKey = itemKey;
        this.itemType = 1;
    }

    public TitleCustomItem(String title, String itemKey, String balanceDeviceType) {
        this.title = title;
        this.itemKey = itemKey;
        this.itemType = 1;
        this.balanceDeviceType = balanceDeviceType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
