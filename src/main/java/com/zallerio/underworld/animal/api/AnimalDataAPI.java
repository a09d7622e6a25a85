/*
 * Limits the mod's custom AnimalData to a fixed set of 12 entity types. get returns the attachment
 * only for those types and null for any other, which the goal classes check or rely on.
 * activateNutrition turns on the nutrition flag once on the server and marks the event with
 * particles.
 */
package com.zallerio.underworld.animal.api;

import com.zallerio.underworld.animal.attachment.AnimalAttachments;
import com.zallerio.underworld.animal.data.AnimalData;

import java.util.Set;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;

/**
 * 静态工具类，用于获取和修改动物的 AnimalData。
 */
public class AnimalDataAPI {
    /**
     * Membership is by exact EntityType, so a type that is not listed gets no data even if it
     * behaves like one of these animals.
     */
    private static final Set<EntityType<?>> LIVESTOCK_TYPES = Set.of(
            // 原版牧场动物
            EntityType.COW,
            EntityType.SHEEP,
            EntityType.PIG,
            EntityType.CHICKEN,
            EntityType.MOOSHROOM,
            EntityType.GOAT,
            EntityType.RABBIT,

            // 马科动物
            EntityType.HORSE,
            EntityType.DONKEY,
            EntityType.MULE,
            EntityType.CAMEL,
            EntityType.LLAMA
    );

    /**
     * 判断实体是否为畜牧业动物。
     */
    public static boolean isLivestock(Entity entity) {
        if (entity == null) return false;
        return LIVESTOCK_TYPES.contains(entity.getType());
    }

    /**
     * 获取实体的AnimalData附件。
     * 如果实体不是畜牧业动物，返回 null。
     * <p>
     * 这是获取动物自定义数据的主要入口。
     *
     * @param entity 任何活体实体
     * @return AnimalData 附件，不是畜牧业动物时返回null
     */
    public static AnimalData get(LivingEntity entity) {
        if (!isLivestock(entity)) return null;
        return entity.getData(AnimalAttachments.ANIMAL_DATA);
    }

    /**
     * 激活营养功能，首次激活时在服务端生成粒子效果
     *
     * @param animal 动物实体
     */
    public static void activateNutrition(Animal animal) {
        // Runs only on the server and only for listed types; client calls and null animals return
        // without changes.
        if (animal == null || animal.level().isClientSide() || !isLivestock(animal)) return;
        AnimalData data = get(animal);
        if (data != null && !data.isNutritionActive()) {
            data.setNutritionActive(true);
            // The changed instance is stored back under the same attachment key after the flag is
            // set.
            animal.setData(AnimalAttachments.ANIMAL_DATA, data);
            if (animal.level() instanceof ServerLevel serverLevel) {
                // Sends 15 particles centred at mid-height, spread over 0.6 of the width and 0.4
                // of the height; this happens only on the first activation, because the flag is
                // checked first.
                serverLevel.sendParticles(
                        ParticleTypes.HAPPY_VILLAGER,
                        animal.getX(), animal.getY() + (animal.getBbHeight() * 0.5), animal.getZ(),
                        15,
                        animal.getBbWidth() * 0.6, animal.getBbHeight() * 0.4, animal.getBbWidth() * 0.6,
                        0.05
                );
            }
        }
    }
}
