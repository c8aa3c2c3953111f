/* Stand-in for the Tencent IM SDK's send callback: a result callback that also reports progress. */
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
