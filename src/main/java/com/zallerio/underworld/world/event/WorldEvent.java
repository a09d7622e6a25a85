/*
 * Lifecycle contract for a world event: start, a per-tick update, stop, and a running flag.
 */
package com.zallerio.underworld.world.event;

import net.minecraft.server.level.ServerLevel;

// 世界事件接口，定义世界事件的标准生命周期。
public interface WorldEvent {
    void start(ServerLevel level);
    void tick(ServerLevel level);
    void stop(ServerLevel level);
    boolean isRunning();
}
