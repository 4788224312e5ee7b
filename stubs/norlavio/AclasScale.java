// Stand-in for the Aclas scale SDK (not served by Maven): the J10 built-in scale. There is no such scale here: opening fails.
package norlavio;

import java.io.File;
import java.io.IOException;

public class AclasScale {

    public interface AclasScaleListener {
        void OnError(int errorCode);

        void OnDataReceive(St_Data data);

        void OnReadTare(float tare, boolean auto);
    }

    public static class St_Key {
        public int m_iValue;
        public String m_strKey;
    }

    public static class St_Data {
        public int m_iStatus;
        public float m_fWeight;
        public String m_strUnit;
        public float m_fPrice;
        public float m_fTotal;
        public St_Key m_stKey;
    }

    public boolean bLogFlag;
    private final File device;

    public AclasScale(File device, int type, AclasScaleListener listener) {
        this.device = device;
    }

    public void open() throws IOException {
        throw new IOException("No Aclas scale at " + device);
    }

    public String GetId() {
        return "";
    }

    public void StartRead() {
    }

    public void StopRead() {
    }

    public void close() {
    }

    public void SetTare() {
    }

    public void SetZero() {
    }

    public float getTareValue() {
        return 0;
    }
}
