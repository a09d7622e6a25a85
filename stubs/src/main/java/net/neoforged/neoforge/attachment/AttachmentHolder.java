// Stand-in for NeoForge: net.neoforged.neoforge.attachment.AttachmentHolder.
package net.neoforged.neoforge.attachment;

import java.util.HashMap;
import java.util.Map;

// A base class for holders without another superclass.
public abstract class AttachmentHolder implements IAttachmentHolder {
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    @Override
    public Map<AttachmentType<?>, Object> attachmentMap() {
        return attachments;
    }
}
