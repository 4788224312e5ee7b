package com.galvedex.scalelibrary;

import android.os.RemoteException;

/**
 * Adapts the raw IScaleCallback into typed callbacks by splitting the packed status and result bit
 * fields. Pass an instance to getData to receive them.
 */
public abstract class ScaleResult extends IScaleCallback.Stub {
    /**
     * 更新重量
     *
     * @param info    重量信息
     * @param weight  重量
     * @param fracUnit 保留小数点的位置
     */
    public abstract void getResult(int info, int weight, boolean fracUnit);

    /**
     * 重量状态信息
     *
     * @param overload is overload
     * @param underload is under load
     * @param zero is zero
     * @param tare is tare
     */
    public abstract void getStatus(boolean overload, boolean underload, boolean zero, boolean tare);


    /**
     * 重量数据回调
     *
     * @param info    重量信息
     * @param weight  重量数据
     * @param status 重量状态信息
     */
    @Override
    public void getData(int info, int weight, int status) {
        // Bit 0 becomes fracUnit. Bits 1 to 4 become overload, underload, zero and tare; for
        // example, status 0x0A gives overload and zero.
        getResult(info, weight, (status & 0x01) == 1);
        getStatus((status & 0x02) > 0, (status & 0x04) > 0, (status & 0x08) > 0, (status & 0x10) > 0);
    }

    public abstract void getPrice(int info, int weight, int price, String unitPrice, String total, boolean result, boolean stable);

    @Override
    public void getPrice(int info, int weight, int price, String unitPrice, String total, int result) throws RemoteException {
        // Any of bits 2 to 4 (mask 0x1C) drops the whole event. Otherwise bit 0 is result and bit
        // 1 is stable; for example, 0x03 gives true and true, while 0x04 is ignored.
        if ((result & 0x1C) == 0) {
            getPrice(info, weight, price, unitPrice, total, (result & 0x01) == 1, (result & 0x02) == 2);
        }
    }


    /**
     * Errors are ignored by default; subclasses override this to see the code.
     */
    @Override
    public void error(int code) {

    }


}
