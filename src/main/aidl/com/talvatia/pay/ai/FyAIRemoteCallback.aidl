package com.talvatia.pay.ai;

/**
 * Callback the AI goods-matching plugin's service reports on: init, update and mark results, and
 * the goods it matched.
 */
interface FyAIRemoteCallback {
    void aiInitResult(int code, String message);

    void aiUpdateResult(int code, String message);

    void aiMarkResult(int code, String message);

    void aiOnEventMatching(in List<String> plus, String tag, String imgPath);
}
