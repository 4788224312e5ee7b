// Stand-in for the Aclas LS barcode scale SDK (not served by Maven): no scale is reachable here, so Init reports failure; PLUs sent are kept.
package AclasLSToolSdk;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AclasLSTool {

    public interface AclasLsToolListener {
        void onInit(boolean bFlag, String info);

        void onRecvHotKeyData(ArrayList<St_HotKey> arrayHotKey);

        void onRecvPluData(St_Plu_Data pluData, int errflag);

        void onError(String info);

        void onSendHotKey(boolean flag, String info);

        void onSendData(boolean flag, boolean bFlag, String info);
    }

    public class St_HotKey {
    }

    public class St_Plu_Data {
        public int iPluNo;
        public String strName;
        public int iPluCode;
        public String strPluCode;
        public byte ucBarcodeType;
        public byte ucUnit;
        public byte ucDepart;
        public byte ucFlag1;
        public byte ucFlag2;
        public byte ucFlag3;
        public byte ucPkgType;
        public byte ucPkgRange;
        public byte ucLabelNo;
        public byte ucFreshnessDateFrom;
        public byte ucPackageDateFrom;
        public byte ucValidDateFrom;
        public byte ucProducedDateRule;
        public Date dateProduced;
        public int iValidDays;
        public double dPrice;
        public int iFreshDays;
        public int iPackageHours;
        public int iPackageDays;
        public double dPkgWeight;
    }

    public final List<St_Plu_Data> sent = new ArrayList<>();

    public void setLogSwitch(boolean on) {
    }

    public void setStringCode(int code) {
    }

    /**
     * This stub always reports failure without connecting; the real SDK reports whether it reached
     * the scale.
     */
    public void Init(String ip, AclasLsToolListener listener) {
        listener.onInit(false, "no scale at " + ip);
    }

    public void UnInit() {
    }

    public void sendPluArray(ArrayList<St_Plu_Data> plus) {
        sent.addAll(plus);
    }
}
