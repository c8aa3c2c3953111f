/* Stand-in for the Tencent IM SDK's settings; the stand-in writes no log, so the level is kept only. */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    private int logLevel;

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
