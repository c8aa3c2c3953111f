/*
 * Stand-in for the Tencent IM SDK's entry point (com.tencent.imsdk.v2), whose service can't be had
 * here and whose Android package can't run on the JVM. It keeps the IM service's side in memory,
 * for the whole process: one history of messages per group, newest last, so that what one user
 * sends to a group another user reads back. Only the members that the app calls are here.
 * Callbacks come on the main thread, as the SDK's do.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    private static final int V2TIM_STATUS_LOGOUT = 3;
    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();

    /** The service's histories, by group id. */
    static final Map<String, List<V2TIMMessage>> GROUPS = new HashMap<>();
    private static int nextId = 1;

    private final List<V2TIMSimpleMsgListener> listeners = new ArrayList<>();
    private String user;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGES;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        return true;
    }

    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            post(() -> callback.onError(ERR_INVALID_PARAMETERS, "userID and userSig are required"));
            return;
        }
        user = userID;
        post(callback::onSuccess);
    }

    public synchronized int getLoginStatus() {
        return user == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public String sendGroupTextMessage(String text, String groupID, int priority,
                                       V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        message.textElem = new V2TIMTextElem(text);
        return send(message, groupID, callback);
    }

    /**
     * Listeners hear of messages that other users send while this one is signed in; in this
     * process one user is signed in at a time, so they are kept and not called.
     */
    public synchronized void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        listeners.remove(listener);
    }

    /** Stores the message in its group's history as sent by the signed-in user. */
    String send(V2TIMMessage message, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        synchronized (this) {
            if (user == null) {
                post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
                return null;
            }
            message.msgID = "msg-" + nextId++;
            message.sender = user;
            message.timestamp = System.currentTimeMillis() / 1000;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            GROUPS.computeIfAbsent(groupID, id -> new ArrayList<>()).add(message);
        }
        if (callback instanceof V2TIMSendCallback) {
            post(() -> ((V2TIMSendCallback<V2TIMMessage>) callback).onProgress(100));
        }
        post(() -> callback.onSuccess(message));
        return message.msgID;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
