/*
 * Base constants; FyUrlDataType gives integer codes for the release, UAT and test server
 * environments.
 */
package com.talvatia.pay.baselibrary;

/***
 *  base常量
 */
public interface BaseAppConst {

    /***
     * 服务器地址枚举
     */
     interface FyUrlDataType {
        int RELEASE = 0;
        int UAT = 1;
        int TEST = 2;
    }
}
