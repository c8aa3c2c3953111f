/*
 * Stand-in for the Tencent IM SDK's message manager: makes text, image, sound and video messages,
 * sends them to a group and reads a group's history (newest first), over the in-memory service of
 * V2TIMManager. A message's media stays the local file it was made from; its URL names that file.
 */
package com.tencent.imsdk.v2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        message.imageElem = new V2TIMImageElem(url(imagePath));
        return message;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND);
        message.soundElem = new V2TIMSoundElem(url(soundPath), new File(soundPath).getName(), duration);
        return message;
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        message.videoElem = new V2TIMVideoElem(url(videoFilePath), url(snapshotPath), duration);
        return message;
    }

    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        return V2TIMManager.getInstance().send(message, groupID, callback);
    }

    /** Up to count messages of the group, newest first, older than lastMsg when it is given. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (V2TIMManager.getInstance()) {
            List<V2TIMMessage> history = V2TIMManager.GROUPS.getOrDefault(groupID, new ArrayList<>());
            int end = lastMsg == null ? history.size() : history.indexOf(lastMsg);
            for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                page.add(history.get(i));
            }
        }
        V2TIMManager.post(() -> callback.onSuccess(page));
    }

    private static String url(String path) {
        return path == null || path.isEmpty() ? "" : new File(path).toURI().toString();
    }
}
