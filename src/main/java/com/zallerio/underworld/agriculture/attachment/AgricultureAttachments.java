/*
 * Declares a deferred register for attachment types under the "underworld" namespace and registers
 * one long-valued attachment in it.
 */
package com.zallerio.underworld.agriculture.attachment;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class AgricultureAttachments {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "underworld");

	public static final Supplier<AttachmentType<Long>> LAST_NETHER_CHUNK_TICK = ATTACHMENTS.register(
			"last_nether_chunk_tick",
			() -> AttachmentType.builder(() -> -1L)
					.serialize(Codec.LONG.fieldOf("tick"))
					.build()
	);
}
