// Stand-in for NeoForge: net.neoforged.neoforge.attachment.IAttachmentSerializer.
package net.neoforged.neoforge.attachment;

public interface IAttachmentSerializer {
}
