/*
 * Adapts a serial-port driver to the PosInterface connection contract. connect builds one
 * ComDriver from a SerialPortConfigBean and starts it. Later disconnect, state, write and read
 * calls are forwarded to that driver, and they do nothing or report no connection until connect
 * has created it. Interval, listener, printing and read-stream settings are not stored and return
 * fixed defaults.
 */
package com.rt.printerlibrary.connect;

import com.rt.printerlibrary.bean.SerialPortConfigBean;
import com.rt.printerlibrary.driver.serialport.ComDriver;
import com.rt.printerlibrary.enumerate.ConnectStateEnum;
import com.rt.printerlibrary.utils.PrintListener;

public class SerialPortInterface extends PosInterface{
    /**
     * Stays null until the first successful connect, which is why every forwarding method checks
     * it first.
     */
    private ComDriver comDriver;

    @Override
    public void connect(Object configObj) throws Exception {
        // A null config also fails this check, because instanceof is false for null.
        if(!(configObj instanceof SerialPortConfigBean)){
            throw new Exception("Method com.rt.printerlibrary.connect.BluetoothInterface.connect's param must be BluetoothEdrConfigBean");
        }
        SerialPortConfigBean serialPortConfigBean = ((SerialPortConfigBean) configObj);
        // Only the first connect builds the driver, giving it this interface and the config; later
        // calls interrupt the existing driver and do not use the new config.
        if(comDriver == null){
            comDriver = new ComDriver(this,serialPortConfigBean);
        } else {
            comDriver.interrupt();
        }
        comDriver.start();
    }

    @Override
    public void disConnect() {
        if(comDriver != null){
            comDriver.close();
        }
    }

    @Override
    public ConnectStateEnum getConnectState() {
        if(comDriver != null){
            return comDriver.getConnectState();
        } else {
            // With no driver yet, the state is reported as NoConnect instead of failing.
            return ConnectStateEnum.NoConnect;
        }
    }

    @Override
    public void writeMsg(byte[] msg) {
        if(comDriver != null){
            comDriver.write(msg);
        }
    }

    @Override
    public void writeMsgAsync(byte[] msg) {
        if(comDriver != null){
            comDriver.writeASync(msg);
        }
    }

    @Override
    public byte[] readMsg() {
        if(comDriver != null){
            return comDriver.readMsg();
        }else {
            // Null, not an empty array, is returned when there is no driver to read from.
            return null;
        }
    }

    @Override
    public int getSendintervalMs() {
        return 0;
    }

    @Override
    public void setSendintervalMs(int sendintervalms) {

    }

    @Override
    public void setPrintListener(PrintListener printListener) {

    }

    @Override
    public boolean getIsPrinting() {
        return false;
    }

    @Override
    public boolean getisAlwaysReadInputStream() {
        return false;
    }

    @Override
    public void setAlwaysReadInputStream(boolean bresult) {

    }
}
