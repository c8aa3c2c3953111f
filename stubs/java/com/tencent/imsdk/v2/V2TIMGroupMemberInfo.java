/* Stand-in for the Tencent IM SDK's member of a group, the sender of a group message. */
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
}
