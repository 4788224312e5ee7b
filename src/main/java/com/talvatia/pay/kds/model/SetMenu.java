/*
 * Settings menu entries, each with a display name looked up through I18nUtils when the enum loads,
 * an enable flag, and for three work-stage entries a WorkType key. getMenuList rebuilds one shared
 * list on every call from the current base settings: BASE_INFO first, then either the weighing
 * entry or the work-stage and global entries, and ABOUT_US last. Because enum constants are
 * singletons, setEnable, setName, index and check change state seen by every user of that
 * constant.
 */
package com.talvatia.pay.kds.model;

import com.talvatia.pay.kds.R;
import com.talvatia.pay.kds.manager.ConfigSetManager;
import com.talvatia.pay.kds.setting.BaseSetInfoConfig;
import com.talvatia.pay.kds.setting.WorkType;
import com.talvatia.pay.translate.I18nUtils;

import java.util.LinkedList;
import java.util.List;

public enum SetMenu {
    OPERATE_MODEL(true, I18nUtils.getString(R.string.cao_zuo_mo_shi)),
    GENERAL_SET(true, I18nUtils.getString(R.string.tong_yong_she_zhi)),
    RUN_MODEL(false, I18nUtils.getString(R.string.yun_xing_mo_shi)),
    BASE_INFO(true, I18nUtils.getString(R.string.ji_chu_she_zhi)),
    GLOBAL_SETTING(true, I18nUtils.getString(R.string.quan_ju_she_zhi)),
    PEI_UI_SETTING_INFO(true, I18nUtils.getString(R.string.pei_cai_she_zhi),WorkType.PEI_DISH.getKey()),
    MAKE_UI_SETTING_INFO(true, I18nUtils.getString(R.string.zhi_zuo_she_zhi),WorkType.MAKE_DISH.getKey()),
    TRANFER_UI_SETTING_INFO(true, I18nUtils.getString(R.string.chuan_cai_she_zhi),WorkType.TRANFER_DISH.getKey()),
    WEIGHT_SET(true, I18nUtils.getString(R.string.cheng_zhong_she_zhi)),
    ABOUT_US(true, I18nUtils.getString(R.string.guan_yu_wo_men));

    public String key;


    public int index = 0;
    public boolean check;
    boolean enable;
    String name;

    /**
     * Entries made with this constructor leave key null.
     */
    SetMenu(boolean enable, String name){
        this.enable= enable;
        this.name = name;
    }

    SetMenu(boolean enable, String name,String key){
        this.enable = enable;
        this.name = name;
        this.key = key;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private static List<SetMenu> menuList;

    /**
     * Synchronized so concurrent rebuilds do not interleave, but the same list object is returned
     * each time and cleared on the next call, so a caller holding it sees its contents change.
     */
    public static synchronized List<SetMenu> getMenuList(){

        if(menuList == null){
            menuList = new LinkedList<>();
        }
        menuList.clear();

        menuList.add(SetMenu.BASE_INFO);
        BaseSetInfoConfig setInfoConfig = ConfigSetManager.INSTANCE.getBaseSettingInfoConfig();
        // In weighing mode the list is exactly BASE_INFO, WEIGHT_SET, ABOUT_US.
        if(setInfoConfig.isWeightMode()){
            //称重模式只显示称重设置
            menuList.add(SetMenu.WEIGHT_SET);
            menuList.add(SetMenu.ABOUT_US);
            return menuList;
        }


        // Stages are matched by substring, so a stage is listed when its key appears anywhere in
        // this string; it is read only on the non-kitchen-screen path.
        String types = setInfoConfig.getWorkTypes();

        // A non-kitchen screen whose types contain the PEI_DISH and MAKE_DISH keys yields
        // BASE_INFO, PEI_UI_SETTING_INFO, MAKE_UI_SETTING_INFO, GLOBAL_SETTING, ABOUT_US, while a
        // kitchen screen yields only BASE_INFO, ABOUT_US.
        if(!setInfoConfig.isKitchenScreen()){//非厨房屏才显示各工序设置
            if(types.contains(WorkType.PEI_DISH.getKey())){
                menuList.add(SetMenu.PEI_UI_SETTING_INFO);
            }

            if(types.contains(WorkType.MAKE_DISH.getKey())){
                menuList.add(SetMenu.MAKE_UI_SETTING_INFO);
            }

            if(types.contains(WorkType.TRANFER_DISH.getKey())){
                menuList.add(SetMenu.TRANFER_UI_SETTING_INFO);
            }
        }

        if(!setInfoConfig.isKitchenScreen()){
            menuList.add(SetMenu.GLOBAL_SETTING);
        }

        menuList.add(SetMenu.ABOUT_US);
        return menuList;
    }
}
