package org.cocos2dx.lua;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
                    message = MiPushMessageReceiverTest.command(text);
                    break;
                case "arrived":
                    action = PushMessageReceiver.ACTION_MESSAGE_ARRIVED;
                    message = MiPushMessageReceiverTest.message(text, false);
                    break;
                case "clicked":
                    message = MiPushMessageReceiverTest.message(text, false);
                    break;
                case "passthrough":
                    message = MiPushMessageReceiverTest.message(text, true);
                    break;
                default:
                    throw new IllegalArgumentException("unknown kind in line: " + line);
            }
            MiPushMessageReceiverTest.deliver(action, message);
        }
    }
}
