/*
 * Saves and restores a wolf's elite flag, active life ticks and eat cooldown under three named
 * keys: read builds a fresh WolfData from them, and write puts the same three keys back.
 */
package com.zallerio.underworld.animal.wolf.attachment;

import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.attachment.IAttachmentHolder;
import net.neoforged.neoforge.attachment.IAttachmentSerializer;

/**
 * 灵狼附件序列化器
 * <p>
 * 支持NBT持久化存储
 */
public class WolfAttachmentSerializer implements IAttachmentSerializer<WolfData> {

    @Override
    public WolfData read(IAttachmentHolder holder, ValueInput input) {
        // Missing keys fall back to false or 0, and the setters turn any stored negative into 0.
        WolfData data = new WolfData();
        data.setElite(input.getBooleanOr("IsElite", false));
        data.setActiveLifeTicks(input.getLongOr("ActiveLifeTicks", 0));
        data.setEatCooldown(input.getIntOr("EatCooldown", 0));
        return data;
    }

    @Override
    public boolean write(WolfData data, ValueOutput output) {
        output.putBoolean("IsElite", data.isElite());
        output.putLong("ActiveLifeTicks", data.getActiveLifeTicks());
        output.putInt("EatCooldown", data.getEatCooldown());
        // Returns true in every case.
        return true;
    }
}
