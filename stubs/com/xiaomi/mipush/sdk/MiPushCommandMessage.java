/*
 * Stand-in for the Mi Push client SDK, which no registry serves: own code, written from the app's calls.
 * The answer to a command that the app sent, named by the command.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushCommandMessage implements Serializable {

    private String command;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }
}
