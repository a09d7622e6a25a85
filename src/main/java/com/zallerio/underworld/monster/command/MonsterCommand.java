/*
 * Holds a command type, a target UUID and an expiry time, all set only by the constructor.
 */
package com.zallerio.underworld.monster.command;

import java.util.UUID;

public class MonsterCommand {
    private MonsterCommandType type;
    private UUID target;
    private long expire;

    public MonsterCommand(
            MonsterCommandType type,
            UUID target,
            long expire
    ) {
        this.type = type;
        this.target = target;
        this.expire = expire;
    }

    public MonsterCommandType getType() {
        return type;
    }

    public UUID getTarget() {
        return target;
    }

    /**
     * The comparison is strict, so a command with expire 100 still counts as live at time 100 and
     * expires from 101.
     */
    public boolean expired(long time) {
        return time > expire;
    }
}
