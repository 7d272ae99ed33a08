/*
 * Checks the app's push receiver by sending it broadcasts and comparing what it prints with the
 * expected callback name plus content or command name. Each test builds a message, deliver
 * broadcasts it to the app's package and runs the main looper, and send returns the captured
 * stdout. Stdout is redirected before each test and restored after it. The static helpers deliver,
 * message and command are also used by PushServiceExample.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Serializable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each push broadcast reaches MiPushMessageReceiver only through the manifest's registration. */
@RunWith(RobolectricTestRunner.class)
public class MiPushMessageReceiverTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream originalOut;

    @Before
    public void captureStdout() {
        originalOut = System.out;
        // Autoflush makes each println reach the buffer before out.toString() reads it.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restoreStdout() {
        // Restores the real stream so output after the test goes to the console again.
        System.setOut(originalOut);
    }

    /** Sends the push broadcast as the Mi Push service does, and lets the receiver run. */
    static void deliver(String action, Serializable message) {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to receivers in this app's package, as the manifest
        // registration expects.
        context.sendBroadcast(new Intent(action)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
        // Robolectric queues the broadcast on the main looper, and idle runs it so the receiver
        // has finished before deliver returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String send(String action, Serializable message) {
        deliver(action, message);
        return out.toString();
    }

    static MiPushMessage message(String content, boolean passThrough) {
        MiPushMessage message = new MiPushMessage();
        message.setContent(content);
        message.setPassThrough(passThrough);
        return message;
    }

    static MiPushCommandMessage command(String name) {
        MiPushCommandMessage command = new MiPushCommandMessage();
        command.setCommand(name);
        return command;
    }

    private static String line(String text) {
        // Uses the platform separator because a println ends the printed line with it.
        return text + System.lineSeparator();
    }

    @Test
    public void passThroughMessage() {
        assertEquals(line("onReceivePassThroughMessage hello"),
                send(PushMessageReceiver.ACTION_RECEIVE_MESSAGE, message("hello", true)));
    }

    @Test
    public void notificationClicked() {
        // A non-pass-through message under ACTION_RECEIVE_MESSAGE falls to the clicked branch of
        // onReceive.
        assertEquals(line("onNotificationMessageClicked sale today"),
                send(PushMessageReceiver.ACTION_RECEIVE_MESSAGE, message("sale today", false)));
    }

    @Test
    public void notificationArrived() {
        assertEquals(line("onNotificationMessageArrived new level"),
                send(PushMessageReceiver.ACTION_MESSAGE_ARRIVED, message("new level", false)));
    }

    @Test
    public void commandResult() {
        assertEquals(line("onCommandResult set-alias"),
                send(PushMessageReceiver.ACTION_RECEIVE_MESSAGE, command("set-alias")));
    }

    @Test
    public void registerResult() {
        // "register" equals COMMAND_REGISTER, so this goes to the register callback instead of
        // onCommandResult.
        assertEquals(line("onReceiveRegisterResult register"),
                send(PushMessageReceiver.ACTION_RECEIVE_MESSAGE, command("register")));
    }

    @Test
    public void messageWithNoContentPrintsNull() {
        // A null content is expected to appear as the literal text null.
        assertEquals(line("onReceivePassThroughMessage null"),
                send(PushMessageReceiver.ACTION_RECEIVE_MESSAGE, message(null, true)));
    }
}
