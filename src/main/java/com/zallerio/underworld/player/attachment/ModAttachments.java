/*
 * Registers the player data attachment under the underworld namespace. ATTACHMENTS collects the
 * entry, and PLAYER_DATA is the handle other code passes to getData to reach each player's
 * UnderworldPlayerAttachment. The attachment supplies a fresh UnderworldPlayerAttachment when a
 * holder has none and is saved through UnderworldAttachmentSerializer.
 */
package com.zallerio.underworld.player.attachment;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * 玩家数据附件注册
 *
 * <p>该附件用于持久化保存靛蓝模组中玩家的核心数据，
 * 包括营养、胰岛素状态以及附灵狼 UUID 列表。</p>
 */
public final class ModAttachments {

    /**
     * Holds only static registry fields, so it is never instantiated.
     */
    private ModAttachments() {
    }

    /**
     * 附件注册表
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(
                    NeoForgeRegistries.ATTACHMENT_TYPES,
                    "underworld"
            );

    /**
     * 玩家数据附件
     *
     * <p>通过自定义序列化器保存玩家状态数据。</p>
     */
    public static final DeferredHolder<
            AttachmentType<?>,
            AttachmentType<UnderworldPlayerAttachment>
            > PLAYER_DATA =
            ATTACHMENTS.register(
                    "player_data",
                    () -> AttachmentType.builder(
                                    UnderworldPlayerAttachment::new
                            )
                            .serialize(
                                    new UnderworldAttachmentSerializer()
                            )
                            .build()
            );
}
