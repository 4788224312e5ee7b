package com.talvatia.pay.kds.log;

/**
 * 日志配置：是否输出、全局 tag、堆栈深度
 */
public abstract class HiLogConfig {
    /**
     * Longest piece of text one console line carries.
     */
    public static final int MAX_LEN = 512;

    public String getGlobalTag() {
        // This default tag goes with every message unless a subclass overrides it.
        return "HiLog";
    }

    public boolean enable() {
        return true;
    }

    /**
     * Stack frames added to each message; 0 adds none.
     */
    public int stackTraceDepth() {
        // The default is five frames per message. Override it with 0 to log without a stack.
        return 5;
    }
}
