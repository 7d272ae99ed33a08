package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Stands in for the Mi Push service: for each line of the file that -Dmessages names, {@code KIND TEXT},
 * it sends the push broadcast that the manifest routes to MiPushMessageReceiver.
 * KIND is passthrough, arrived, clicked or command; TEXT is the content, or the command's name.
 * Run: mvn -q test -Dtest=PushServiceExample -Dmessages=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceExample {

    @Test
    public void deliverMessages() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("messages")))) {
            if (line.isBlank()) {
                continue;
            }
            String[] parts = line.strip().split(" ", 2);
            String text = parts.length > 1 ? parts[1] : null;
            String action = PushMessageReceiver.ACTION_RECEIVE_MESSAGE;
            Serializable message;
            switch (parts[0]) {
                case "command":
                    MiPushCommandMessage command = new MiPushCommandMessage();
                    command.setCommand(text);
                    message = command;
                    break;
                case "arrived":
                    action = PushMessageReceiver.ACTION_MESSAGE_ARRIVED;
                    // fall through: an arriving notification is filled in as a clicked one is
                case "clicked":
                case "passthrough":
                    MiPushMessage push = new MiPushMessage();
                    push.setContent(text);
                    push.setPassThrough(parts[0].equals("passthrough"));
                    message = push;
                    break;
                default:
                    throw new IllegalArgumentException("unknown kind in line: " + line);
            }
            context.sendBroadcast(new Intent(action)
                    .setPackage(context.getPackageName())
                    .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
