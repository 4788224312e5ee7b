// Stand-in for Bugly's upgrade info type (needs Tencent's servers): only the return type of Beta.getUpgradeInfo().
package com.tencent.bugly.beta;

public class UpgradeInfo {
}
