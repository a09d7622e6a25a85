/*
 * Registers, in the underworld namespace, the attachment type that gives a holder its WolfData,
 * which is saved through WolfAttachmentSerializer and synced to clients with
 * WolfData.STREAM_CODEC.
 */
package com.zallerio.underworld.animal.wolf.attachment;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * 灵狼附件注册
 */
public final class WolfAttachments {

    /**
     * Holds only static registrations and is never instantiated.
     */
    private WolfAttachments() {}

    /**
     * WOLF_DATA below is created through this register, and a holder without stored data starts
     * from WolfData::new: not elite, with both counters at 0.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "underworld");

    /**
     * 灵狼扩展数据附件
     * 支持客户端同步
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<WolfData>> WOLF_DATA =
            ATTACHMENTS.register("wolf_data", () -> AttachmentType.builder(WolfData::new)
                    .serialize(new WolfAttachmentSerializer())
                    .sync(WolfData.STREAM_CODEC)
                    .build());
}
