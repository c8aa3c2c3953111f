/*
 * Stand-in for the Tencent IM SDK's sound element: the recording's URL and its id, made of the
 * sender's side, the time and the file's name ("local_<millis>_<name>").
 */
package com.tencent.imsdk.v2;

public class V2TIMSoundElem {
    private final String url;
    private final String uuid;
    private final int duration;

    V2TIMSoundElem(String url, String fileName, int duration) {
        this.url = url;
        this.uuid = "local_" + System.currentTimeMillis() + "_" + fileName;
        this.duration = duration;
    }

    public String getUUID() {
        return uuid;
    }

    public int getDuration() {
        return duration;
    }

    public void getUrl(V2TIMValueCallback<String> callback) {
        V2TIMManager.post(() -> callback.onSuccess(url));
    }
}
