// Stand-in for NeoForge: net.neoforged.neoforge.attachment.IAttachmentHolder.
package net.neoforged.neoforge.attachment;

public class IAttachmentHolder {
}
