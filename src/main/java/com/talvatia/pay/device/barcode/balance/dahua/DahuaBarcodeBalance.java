/*
 * Pushes product records to a label scale over a socket, one command at a time. preSync closes any
 * earlier socket and opens a new one to the configured host. For each product kept by preProduct,
 * syncBySocket sends a clearing command and then a full product command, both built by
 * DahuaBarcodeCmd. syncEnd closes the socket. socketWrite waits for each write and for a reply
 * before returning, so commands never overlap on the session.
 */
package com.talvatia.pay.device.barcode.balance.dahua;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.barcode.balance.BaseBarCodeBalance;
import com.talvatia.pay.device.barcode.balance.dahua.connect.WeightSocket;
import com.talvatia.pay.device.barcode.enumdata.BalanceType;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.future.ReadFuture;
import org.apache.mina.core.future.WriteFuture;

public class DahuaBarcodeBalance extends BaseBarCodeBalance {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static DahuaBarcodeBalance instance = new DahuaBarcodeBalance();

    private DahuaBarcodeBalance() {
    }

    public static DahuaBarcodeBalance getInstance() {
        return instance;
    }

    WeightSocket weightSocket;

    @Override
    public BalanceType balanceType() {
        return BalanceType.DAHUA;
    }

    @Override
    public String getKeyHost() {
        return "barcode_host";
    }

    /**
     * 预处理准备
     */
    @Override
    protected boolean preSync() throws Exception {
        // Drops any socket left from an earlier sync before a new one is made.
        closeSocket();

        String ip = getHost();
        Log.d("连接的条码秤IP：" + ip);
        weightSocket = new WeightSocket(ip, WeightSocket.DEFAULT_PORT);
        weightSocket.reconnect();

        // A socket that failed to connect ends the sync before any product is sent.
        if (!weightSocket.isConnected()) {
            throw new Exception(I18nUtils.getString(R.string.lian_jie_tiao_ma_cheng_shi_bai));
        }
        return true;
    }

    @Override
    protected void syncWork(List<ProductModel> listPlu) throws Exception {
        syncBySocket(listPlu);
    }

    @Override
    protected void syncEnd() throws Exception {
        closeSocket();
    }

    /**
     * 使用Socket方式
     *
     * @param listPlu
     * @throws Exception
     */
    protected void syncBySocket(List<ProductModel> listPlu) throws Exception {
        long timeStart = System.currentTimeMillis();

        notifyProgress(I18nUtils.getString(R.string.dialog_barcode_steelyard),
                I18nUtils.getString(R.string.tiao_ma_cheng_chu_shi_hua));
        progress += 0.01f;
        notifyProgress(I18nUtils.getString(R.string.dialog_barcode_steelyard),
                I18nUtils.getString(R.string.tiao_ma_cheng_zhun_bei_xie_ru_shang_pin_shu_ju));

        float from = progress;
        int max = listPlu.size();

        // For every kept product, the clear step runs before the write step for the same PLU
        // number.
        for (int i = 0; i < max; i++) {//逐个清除旧的并写入新的
            ProductModel product = listPlu.get(i);

            if (!preProduct(product)) {
                continue;//同步过滤
            }
            // A failure while clearing is only logged, whereas a failed write throws and stops the
            // whole sync.
            handleClearOldGood(product);//清除该PLU原有数据
            handleWriteNewGood(from, max, i, product);//写入产品信息

        }

        Log.d("同步商品" + listPlu.size() + "条，耗时：" + (System.currentTimeMillis() - timeStart));
        progress = 1.0f;
        notifyProgress(I18nUtils.getString(R.string.dialog_barcode_steelyard),
                I18nUtils.getString(R.string.xie_ru_shang_pin_shu_ju_wan_cheng));
    }

    /**
     * 写入产品信息
     */
    private void handleWriteNewGood(float from, int max, int i, ProductModel product) throws Exception {
        DahuaBarcodeCmd dahuaBarcodeCmd = DahuaBarcodeCmd.getPLU(product);
        String cmd = dahuaBarcodeCmd.getCmdStr();
        byte[] bytes = dahuaBarcodeCmd.getBytes();

        Log.d("写入商品名称：" + product.getGoodsName()
                + " PLU = " + product.getGoodsPluCode());
        Log.d("写入PLU信息：" + cmd);

        // Same mapping as the progress elsewhere: for example, from 0.01, i 0 and max 4 give 0.25,
        // then 0.01 + 0.99 * 0.25 = 0.2575.
        progress = 1.0f * (i + 1) / max;
        progress = from + (1 - from) * progress;
        notifyProgress(I18nUtils.getString(R.string.tiao_ma_cheng_zheng_zai_tong_bu_shang_pin_5) + (i + 1) + "/" + max + "]",
                product.getGoodsName());

        socketWrite(IoBuffer.wrap(bytes));// 写入商品
    }

    /**
     * 清除该PLU原有数据
     */
    private void handleClearOldGood(ProductModel product) {
        try {
            DahuaBarcodeCmd dahuaBarcodeCmd = DahuaBarcodeCmd.getEmPtyPLU(product);
            String cmd = dahuaBarcodeCmd.getCmdStr();
            byte[] clearPlu = dahuaBarcodeCmd.getBytes();//转成字节
            Log.d("清除商品名称：" + product.getGoodsName()
                    + " PLU = " + product.getGoodsPluCode());
            Log.d("清除PLU信息：" + cmd);
            socketWrite(IoBuffer.wrap(clearPlu));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void socketWrite(IoBuffer buf) throws Exception {
        long timeSt = System.currentTimeMillis();
        WriteFuture write = weightSocket.getSession().write(buf);//写入数据
        // Waits at most one second for the write to complete before its result is checked.
        write.awaitUninterruptibly(1000);//等待1秒
        Log.d("socket写入字节：" + buf.array().length + " 花费时间："
                + (System.currentTimeMillis() - timeSt));
        buf.free();

        //写入错误
        if (write.getException() != null) {
            write.getException().printStackTrace();
            // Code 4 marks a failed write; code 5 below marks a missing or failed reply.
            throw new DeviceException(4, I18nUtils.getString(R.string.tiao_ma_cheng_tong_bu_yi_chang_xie_ru_yi_chang));
        }

        // Each command must be answered within one second, so the next command is never sent
        // before the scale's reply is read.
        ReadFuture read = weightSocket.getSession().read();
        boolean readDone = read.await(1000);

        if (!readDone || read.getException() != null) {
            throw new DeviceException(5, I18nUtils.getString(R.string.tiao_ma_cheng_tong_bu_yi_chang_du_qu_chao_shi));
        }

        Object message = read.getMessage();
        Log.d("条码秤同步读取：" + message);
    }

    /**
     * Does nothing when there is no socket; otherwise it closes, pauses one second, then clears
     * the field so the next preSync builds a fresh socket.
     */
    private void closeSocket() {
        if (weightSocket != null) {
            weightSocket.close();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            weightSocket = null;
        }
    }

}
