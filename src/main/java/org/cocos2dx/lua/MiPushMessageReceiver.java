/*
 * Receives Xiaomi push SDK callbacks for pass-through messages, notification clicks and arrivals,
 * and command and registration results, and only prints each one to standard output without
 * passing anything on to other code.
 */
package org.cocos2dx.lua;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class MiPushMessageReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        // Only the message's content string is printed; no other field of the message is read.
        System.out.println("onReceivePassThroughMessage " + miPushMessage.getContent());
    }

    // 用于接收通知栏消息点击事件。
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        System.out.println("onNotificationMessageClicked " + miPushMessage.getContent());
    }

    // 用于接收收到的通知。
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        System.out.println("onNotificationMessageArrived " + miPushMessage.getContent());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage cmdMsg) {
        // Prints just the command name from cmdMsg; no other field is examined.
        System.out.println("onCommandResult " + cmdMsg.getCommand());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage cmdMsg) {
        // Registration results are printed by command name only, so nothing here keeps any
        // registration data.
        System.out.println("onReceiveRegisterResult " + cmdMsg.getCommand());
    }
}
