package com.zallerio.underworld.monster.ability.combat;

import com.mojang.logging.LogUtils;
import com.zallerio.underworld.monster.ability.MonsterAbility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;

/**
 * 金属腐蚀攻击能力 (MetalCorrosionAbility)。
 * 攻击后，随机腐蚀玩家背包内 1 到 2 个金属类物品（矿石、锭、粒、粗矿等）。
 */
public class MetalCorrosionAbility implements MonsterAbility {
    private static final Logger LOGGER = LogUtils.getLogger();
    public static boolean DEBUG = false;
    public static final MetalCorrosionAbility INSTANCE = new MetalCorrosionAbility();

    private MetalCorrosionAbility() {
    }

    @Override
    public void onAttack(Mob attacker, LivingEntity target) {
        if (attacker.level().isClientSide()) {
            return;
        }

        // Creative and spectator players are spared.
        if (target instanceof Player player && !player.isCreative() && !player.isSpectator()) {
            boolean corroded = corrodePlayerMetals(attacker, player);
            if (corroded) {
                triggerCorrosionEffects(attacker, player);
            }
        }
    }

    /**
     * 腐蚀玩家背包内的金属物品。
     */
    private boolean corrodePlayerMetals(Mob attacker, Player player) {
        List<ItemStack> metalStacks = new ArrayList<>();

        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.isEmpty()) {
                continue;
            }

            // Any item whose registry path contains one of these substrings counts as metal;
            // "ore" only counts as a whole underscore-separated word of the path.
            String path = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath().toLowerCase();
            if (("_" + path + "_").contains("_ore_")
                    || path.contains("ingot")
                    || path.contains("nugget")
                    || path.contains("raw_")) {
                metalStacks.add(stack);
            }
        }

        if (metalStacks.isEmpty()) {
            return false;
        }

        // One or two items in total per hit. For example, a roll of 2 that lands on a stack of 1
        // empties it and takes the other from another metal stack.
        int amountToRemove = player.getRandom().nextInt(2) + 1;
        boolean corrodedAny = false;

        // Each pass removes at least one item, and emptied stacks are dropped, so the loop ends
        // even if the player holds fewer items than the roll.
        while (amountToRemove > 0 && !metalStacks.isEmpty()) {
            ItemStack targetStack = metalStacks.get(player.getRandom().nextInt(metalStacks.size()));
            int shrinkCount = Math.min(amountToRemove, targetStack.getCount());

            if (DEBUG) {
                LOGGER.info("[MetalCorrosionAbility] [{}] 腐蚀了玩家 [{}] 的金属 [{}] x{}",
                        attacker.getName().getString(),
                        player.getName().getString(),
                        targetStack.getHoverName().getString(),
                        shrinkCount);
            }

            targetStack.shrink(shrinkCount);
            amountToRemove -= shrinkCount;
            corrodedAny = true;

            if (targetStack.isEmpty()) {
                metalStacks.remove(targetStack);
            }
        }

        return corrodedAny;
    }

    private void triggerCorrosionEffects(Mob mob, Player player) {
        if (mob.level() instanceof ServerLevel serverLevel) {
            serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.LAVA_EXTINGUISH, SoundSource.HOSTILE, 0.7F, 1.4F);
            serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, player.getX(), player.getY(0.5), player.getZ(), 10,
                    0.25, 0.4, 0.25, 0.02);
            serverLevel.sendParticles(ParticleTypes.SQUID_INK, player.getX(), player.getY(0.5), player.getZ(), 6, 0.2,
                    0.3, 0.2, 0.05);
        }
    }
}
