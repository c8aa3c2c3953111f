/* Stand-in for the Tencent IM SDK's offline push settings of a message; the stand-in pushes nothing. */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
