/* Stand-in for the Tencent IM SDK's video element: the video's URL, its cover's and its length. */
package com.tencent.imsdk.v2;

public class V2TIMVideoElem {
    private final String videoUrl;
    private final String snapshotUrl;
    private final int duration;

    V2TIMVideoElem(String videoUrl, String snapshotUrl, int duration) {
        this.videoUrl = videoUrl;
        this.snapshotUrl = snapshotUrl;
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void getVideoUrl(V2TIMValueCallback<String> callback) {
        V2TIMManager.post(() -> callback.onSuccess(videoUrl));
    }

    public void getSnapshotUrl(V2TIMValueCallback<String> callback) {
        V2TIMManager.post(() -> callback.onSuccess(snapshotUrl));
    }
}
