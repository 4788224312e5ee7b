/*
 * Callback that receives the text items for a selection list.
 */
package com.talvatia.pay.saas.setting.listener;

import com.talvatia.pay.saas.setting.item.TextItem;

import java.util.List;

public interface SettingListener {

	void onSettingInitSelectList(List<TextItem> list);
	
}
