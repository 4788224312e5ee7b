/*
 * Prepares a stack trace for logging in two steps: it drops every frame from index 0 through the
 * highest-index frame whose class name starts with ignorePackage, then keeps at most maxDepth
 * frames from the front. Each step copies into a new array.
 */
package com.talvatia.pay.kds.log;

/**
 * 堆栈跟踪工具类
 *
 */
public class HiStackTraceUtil {

    /**
     * 获取裁剪后的栈帧队列
     */
    public static StackTraceElement[] getCroppedRealStackTrack(StackTraceElement[] stackTrace, String ignorePackage, int maxDepth) {
        //步骤1：获取真正有效的栈帧队列
        StackTraceElement[] realStack = getRealStackTrack(stackTrace, ignorePackage);
        //步骤2：获取裁剪后的栈帧队列
        StackTraceElement[] result = cropStackTrace(realStack, maxDepth);
        return result;
    }

    /**
     * 获取真正的栈帧队列
     * 从栈底向上查找最后一个类名以 ignorePackage 开头的栈帧，返回其之后的全部栈帧；
     * 未找到时返回完整的栈帧队列
     */
    private static StackTraceElement[] getRealStackTrack(StackTraceElement[] stackTrace, String ignorePackage) {
        // Stays 0 when nothing matches or ignorePackage is null, so the full trace is kept.
        int indexOfLogCall = 0;
        int len = stackTrace.length;
        for (int i = len - 1; i >= 0; --i) {
            String tempClass = stackTrace[i].getClassName();
            if (ignorePackage != null && tempClass.startsWith(ignorePackage)) {
                // Example: length 10 with the highest match at index 3 gives start 4 and a 6-frame
                // result; a match at the last index gives an empty array.
                indexOfLogCall = ++i;
                break;
            }
        }
        StackTraceElement[] realStack = new StackTraceElement[len - indexOfLogCall];
        System.arraycopy(stackTrace, indexOfLogCall, realStack, 0, len - indexOfLogCall);
        return realStack;
    }

    /**
     * 裁剪栈帧队列，maxDepth 小于等于 0 时不裁剪
     */
    private static StackTraceElement[] cropStackTrace(StackTraceElement[] callStack, int maxDepth) {
        int realLength = callStack.length;
        if (maxDepth > 0) {
            realLength = Math.min(maxDepth, realLength);//调用链的深度可能小于裁剪的深度
        }
        StackTraceElement[] result = new StackTraceElement[realLength];
        System.arraycopy(callStack, 0, result, 0, realLength);
        return result;
    }
}
