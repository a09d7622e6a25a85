/*
 * Saves and loads an animal's AnimalData attachment as named fields in the world save. read builds
 * a fresh AnimalData and fills it through its setters, and write puts the same fields back out
 * under the same keys. Each key written must match the key read looks for, or that value quietly
 * falls back to its default on the next load. The disease-death flag has no key, so it is false
 * after every load.
 */
package com.zallerio.underworld.animal.attachment;

import com.zallerio.underworld.animal.data.AnimalData;

import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.attachment.IAttachmentHolder;
import net.neoforged.neoforge.attachment.IAttachmentSerializer;

/**
 * 动物数据附件序列化器
 * 
 * <p>
 * 负责将 AnimalData 附件的数据持久化到世界存档。
 * 使用简单的键值对存储。
 * </p>
 */
public class AnimalAttachmentSerializer implements IAttachmentSerializer {

    @Override
    public AnimalData read(IAttachmentHolder holder, ValueInput input) {
        // Missing keys fall back to the same starting values AnimalData itself uses. The setters
        // clamp what is read, so a stored Food of 9 loads as 5 and a stored RemainingMilk of -2
        // loads as 0.
        AnimalData data = new AnimalData();
        data.setFood(input.getIntOr("Food", 5));
        data.setWater(input.getIntOr("Water", 5));
        data.setMood(input.getIntOr("Mood", 5));
        data.setDisease(input.getBooleanOr("Disease", false));
        data.setNutritionActive(input.getBooleanOr("NutritionActive", false));
        data.setNearbyPlayerTicks(input.getIntOr("NearbyPlayerTicks", 0));
        data.setConsumeTicks(input.getIntOr("ConsumeTicks", 0));
        data.setEmotionCheckTicks(input.getIntOr("EmotionCheckTicks", 0));
        data.setDiseasedTicks(input.getIntOr("DiseasedTicks", 0));
        data.setPanicEndTime(input.getLongOr("PanicEnd", 0L));
        data.setPanicCooldownTime(input.getLongOr("PanicCooldown", 0L));
        data.setPanicX(input.getDoubleOr("PanicX", 0.0));
        data.setPanicZ(input.getDoubleOr("PanicZ", 0.0));
        data.setPanicMoveUpdateTime(input.getLongOr("PanicMoveUpdate", 0L));
        data.setLastEmotionDamageTime(input.getLongOr("LastEmotionDamage", 0L));
        data.setLastEmotionPanicTime(input.getLongOr("LastEmotionPanic", 0L));
        data.setLastMilkTime(input.getLongOr("LastMilk", 0L));
        data.setRemainingMilk(input.getIntOr("RemainingMilk", 4));
        return data;
    }

    @Override
    public boolean write(Object attachment, ValueOutput output) {
        // The cast expects the AnimalData instance held by the attachment type registered with
        // this serializer; any other object would throw ClassCastException.
        AnimalData data = (AnimalData) attachment;
        output.putInt("Food", data.getFood());
        output.putInt("Water", data.getWater());
        output.putInt("Mood", data.getMood());
        output.putBoolean("Disease", data.isDisease());
        output.putBoolean("NutritionActive", data.isNutritionActive());
        output.putInt("NearbyPlayerTicks", data.getNearbyPlayerTicks());
        output.putInt("ConsumeTicks", data.getConsumeTicks());
        output.putInt("EmotionCheckTicks", data.getEmotionCheckTicks());
        output.putInt("DiseasedTicks", data.getDiseasedTicks());
        output.putLong("PanicEnd", data.getPanicEndTime());
        output.putLong("PanicCooldown", data.getPanicCooldownTime());
        output.putDouble("PanicX", data.getPanicX());
        output.putDouble("PanicZ", data.getPanicZ());
        output.putLong("PanicMoveUpdate", data.getPanicMoveUpdateTime());
        output.putLong("LastEmotionDamage", data.getLastEmotionDamageTime());
        output.putLong("LastEmotionPanic", data.getLastEmotionPanicTime());
        output.putLong("LastMilk", data.getLastMilkTime());
        output.putInt("RemainingMilk", data.getRemainingMilk());
        // Returning true tells NeoForge to keep the written data for this attachment rather than
        // drop it from the save.
        return true;
    }
}
