/* Stand-in for the Tencent IM SDK's user of a one-to-one message. */
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
}
