// Stand-in for NeoForge: net.neoforged.neoforge.attachment.IAttachmentSerializer.
package net.neoforged.neoforge.attachment;

import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public interface IAttachmentSerializer<T> {
    T read(IAttachmentHolder holder, ValueInput input);

    // False means nothing is written for this attachment.
    boolean write(T attachment, ValueOutput output);
}
