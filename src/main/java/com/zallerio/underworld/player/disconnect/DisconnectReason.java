/*
 * Lists the causes a logout can have and maps each to SAFE or UNSAFE; only that status is stored,
 * so reasons sharing a status look the same once recorded.
 */
package com.zallerio.underworld.player.disconnect;

public enum DisconnectReason {

    // 正常安全退出（不惩罚）
    NORMAL_SLEEP_QUIT(DisconnectStatus.SAFE),
    DEATH_SCREEN_QUIT(DisconnectStatus.SAFE),
    SERVER_STOP(DisconnectStatus.SAFE),

    // 不安全退出
    PLAYER_QUIT(DisconnectStatus.UNSAFE),
    CONNECTION_LOST(DisconnectStatus.UNSAFE),
    KICKED(DisconnectStatus.UNSAFE);

    private final DisconnectStatus status;

    DisconnectReason(DisconnectStatus status) {
        this.status = status;
    }

    public DisconnectStatus getStatus() {
        return status;
    }
}
