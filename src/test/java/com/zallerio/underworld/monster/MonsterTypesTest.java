package com.zallerio.underworld.monster;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.monster.custom.CustomMonsterEntity;
import com.zallerio.underworld.monster.definition.MonsterDefinition;
import com.zallerio.underworld.registry.ModEntities;
import com.zallerio.underworld.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.fml.loading.StandInModLoader;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;

import static org.junit.jupiter.api.Assertions.*;

class MonsterTypesTest extends GameTest {
    private static final int X = 47_000;

    @Test
    void eachCustomMonsterSpawnsWithItsAttributesAndPlacement() throws IllegalAccessException {
        ServerLevel level = overworld();
        int count = 0;
        for (Field field : ModEntities.class.getFields()) {
            if (!(field.get(null) instanceof DeferredHolder<?, ?> holder) || !(holder.get() instanceof EntityType<?> type)) continue;
            if (!(type.spawn(level, new BlockPos(X + 10 * count, 64, 0), EntitySpawnReason.NATURAL) instanceof CustomMonsterEntity monster)) continue;
            count++;
            String name = BuiltInRegistries.ENTITY_TYPE.getKey(type).getPath();
            MonsterDefinition def = monster.getMonsterDefinition();
            assertEquals(name, def.getId());
            assertEquals(def.getHealth(), monster.getMaxHealth(), name);
            assertEquals(monster.getMaxHealth(), monster.getHealth(), name);
            assertEquals(def.getAttackDamage(), monster.getAttributeValue(Attributes.ATTACK_DAMAGE), name);
            assertEquals(def.getMovementSpeed(), monster.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6, name);
            assertFalse(monster.goalSelector.getAvailableGoals().isEmpty(), name);
            RegisterSpawnPlacementsEvent.Placement placement = StandInModLoader.getSpawnPlacements().get(type);
            if (name.endsWith("silver_fish")) {
                assertNull(placement, name);
            } else {
                assertEquals(SpawnPlacementTypes.ON_GROUND, placement.placementType(), name);
                assertEquals(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, placement.heightmap(), name);
            }
        }
        assertEquals(23, count);
    }

    @Test
    void exclusiveGearAndElementalHitRules() {
        ServerLevel level = overworld();
        var lord = ModEntities.BONE_LORD.get().spawn(level, new BlockPos(X, 64, 100), EntitySpawnReason.NATURAL);
        assertTrue(lord.getItemBySlot(EquipmentSlot.CHEST).is(Items.IRON_CHESTPLATE));
        assertTrue(lord.getMainHandItem().is(Items.IRON_SWORD));
        assertTrue(ModEntities.LONGDEAD.get().spawn(level, new BlockPos(X + 10, 64, 100), EntitySpawnReason.NATURAL).getMainHandItem().is(Items.BOW));

        ServerPlayer player = joinPlayer();
        player.snapTo(X + 0.5, 64, 200.5);
        var elemental = ModEntities.EARTH_ELEMENTAL_STONE.get().spawn(level, new BlockPos(X + 2, 64, 200), EntitySpawnReason.NATURAL);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.DIAMOND_SWORD));
        assertFalse(elemental.hurtServer(level, player.damageSources().playerAttack(player), 5.0F), "swords bounce off");
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_WAR_HAMMER.get()));
        assertTrue(elemental.hurtServer(level, player.damageSources().playerAttack(player), 5.0F));
        assertTrue(elemental.getHealth() < elemental.getMaxHealth());
    }
}
