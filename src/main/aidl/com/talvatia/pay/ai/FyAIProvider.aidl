package com.talvatia.pay.ai;

import com.talvatia.pay.ai.FyAIRemoteCallback;

/**
 * Binder contract with the AI goods-matching plugin's service (FyMatchService binds it). Results
 * come back later through the FyAIRemoteCallback passed to aiInitSdk.
 */
interface FyAIProvider {
    void aiInitSdk(in Map map, FyAIRemoteCallback callback);

    void aiUploadScaleData(boolean isAll, in List list);

    void aiMatching(in Map param);

    void aiMark(in Map param);

    void aiShowUI(int type);

    void aiRelease();
}
