// Stand-in for NeoForge: net.neoforged.neoforge.attachment.AttachmentType.
package net.neoforged.neoforge.attachment;

public class AttachmentType {
}
