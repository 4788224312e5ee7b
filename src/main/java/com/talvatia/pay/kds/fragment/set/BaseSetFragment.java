/*
 * Base for settings pages: each subclass names its SetMenu entry and reports checkData and
 * saveDatas results as booleans.
 */
package com.talvatia.pay.kds.fragment.set;

import android.view.View;

import com.talvatia.pay.kds.base.BaseFragment;
import com.talvatia.pay.kds.model.SetMenu;

public abstract class  BaseSetFragment extends BaseFragment implements View.OnClickListener {
    public abstract SetMenu getMenuType();

    public abstract boolean checkData();
    public abstract boolean saveDatas();
}
