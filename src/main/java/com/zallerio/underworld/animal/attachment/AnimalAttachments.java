/*
 * Declares this mod's deferred register for attachment types under the underworld namespace and
 * registers the animal_data type on it.
 */
package com.zallerio.underworld.animal.attachment;

import com.zallerio.underworld.animal.data.AnimalData;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * 动物附件注册
 * 
 * <p>
 * 注册家畜生存系统的数据附件。
 * </p>
 */
public final class AnimalAttachments {

    private AnimalAttachments() {
    }

    /**
     * Entries resolve only once this register is added to the mod event bus. animal_data then
     * gives each holder a new AnimalData on first access, saves it with AnimalAttachmentSerializer
     * and syncs the STREAM_CODEC subset to clients.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS = DeferredRegister.create(
            NeoForgeRegistries.ATTACHMENT_TYPES, "underworld");

    /**
     * 动物数据附件
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<AnimalData>> ANIMAL_DATA = ATTACHMENTS
            .register(
                    "animal_data",
                    () -> AttachmentType.builder(AnimalData::new)
                            .serialize(new AnimalAttachmentSerializer())
                            .sync(AnimalData.STREAM_CODEC)
                            .build());
}
