/*
 * Drives a four-slot enhancing station holding a hammer, coal, a stone and the equipment.
 * canEnhance decides whether an attempt is allowed. buildInfoLines turns the same slot contents
 * into colored status or reward lines. performEnhancement calls canEnhance first, then spends
 * hammer durability, one coal and one stone, rolls against the current level's success rate and
 * writes the result back. The equipment's tier, looked up in EnhancementWhitelist, sets the
 * required hammer rank, the hammer cost and the stone.
 */
package com.zallerio.underworld.enhancement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * 强化系统的核心逻辑管理类。
 */
public final class EnhancementManager {
    private EnhancementManager() {}

    /**
     * Every method here reads the container by these indices, so they must match the layout of the
     * container passed in.
     */
    public static final int SLOT_HAMMER    = 0;
    public static final int SLOT_COAL      = 1;
    public static final int SLOT_STONE     = 2;
    public static final int SLOT_EQUIPMENT = 3;

    /**
     * One display line: its text and a packed color taken from the COLOR_ constants.
     */
    public record InfoLine(Component text, int color) {}

    public static final int COLOR_WARNING = 0xFFFF6B6B;
    public static final int COLOR_INFO     = 0xFFFFF2CC;
    public static final int COLOR_RATE     = 0xFF55FF55;
    public static final int COLOR_REWARD   = 0xFF55FFFF;
    public static final int COLOR_MAX_REWARD = 0xFFFFAA00;

    /**
     * Checks run in a fixed order and stop at the first failure: equipment present and
     * whitelisted, below the cap, a hammer of at least the tier's rank, enough hammer durability,
     * coal, and the tier's exact stone.
     */
    public static boolean canEnhance(Container container) {
        ItemStack hammerStack = container.getItem(SLOT_HAMMER);
        ItemStack coalStack   = container.getItem(SLOT_COAL);
        ItemStack stoneStack  = container.getItem(SLOT_STONE);
        ItemStack equipStack  = container.getItem(SLOT_EQUIPMENT);

        if (equipStack.isEmpty()) return false;
        
        EnhancementTier reqTier = EnhancementWhitelist.getTier(equipStack.getItem());
        if (reqTier == null) return false;
        
        int currentLevel = EnhancementStatApplier.getEnhancementLevel(equipStack);
        if (currentLevel >= EnhancementConfig.MAX_ENHANCEMENT_LEVEL) return false;

        if (hammerStack.isEmpty()) return false;
        int hammerRank = EnhancementTier.getHammerRank(hammerStack.getItem());
        if (hammerRank < reqTier.getHammerRank()) return false;

        // 检查锤子耐久是否足够
        int remainingDurability = hammerStack.getMaxDamage() - hammerStack.getDamageValue();
        // The remaining durability must cover the whole cost. A hammer with max 100 and damage 70
        // has 30 left, so it fails a cost of 36.
        if (remainingDurability < reqTier.getHammerDurabilityCost()) return false;

        if (coalStack.isEmpty() || !coalStack.is(Items.COAL)) return false;
        if (stoneStack.isEmpty() || !stoneStack.is(reqTier.getStoneItem())) return false;

        return true;
    }

    /**
     * Reads the slots without changing them. With no equipment it reports which inputs are
     * missing, and it accepts any war hammer or enhancement stone here because no tier is known
     * yet. Otherwise it repeats canEnhance's checks and lists either the odds, cost and next
     * rewards or each specific problem.
     */
    public static List<InfoLine> buildInfoLines(Container container) {
        List<InfoLine> lines = new ArrayList<>();
        ItemStack hammerStack = container.getItem(SLOT_HAMMER);
        ItemStack coalStack   = container.getItem(SLOT_COAL);
        ItemStack stoneStack  = container.getItem(SLOT_STONE);
        ItemStack equipStack  = container.getItem(SLOT_EQUIPMENT);

        if (equipStack.isEmpty()) {
            boolean hasHammer = !hammerStack.isEmpty() && EnhancementTier.isWarHammer(hammerStack.getItem());
            boolean hasCoal   = !coalStack.isEmpty() && coalStack.is(Items.COAL);
            boolean hasStone  = !stoneStack.isEmpty() && EnhancementTier.isEnhancementStone(stoneStack.getItem());
            
            if (!hasHammer) lines.add(new InfoLine(Component.translatable("gui.underworld.enhancement.missing_hammer"), COLOR_WARNING));
            if (!hasCoal)   lines.add(new InfoLine(Component.translatable("gui.underworld.enhancement.missing_coal"), COLOR_WARNING));
            if (!hasStone)  lines.add(new InfoLine(Component.translatable("gui.underworld.enhancement.missing_stone"), COLOR_WARNING));
            if (hasHammer && hasCoal && hasStone) lines.add(new InfoLine(Component.translatable("gui.underworld.enhancement.put_equipment"), COLOR_INFO));
            return lines;
        }

        EnhancementTier reqTier = EnhancementWhitelist.getTier(equipStack.getItem());
        if (reqTier == null) {
            lines.add(new InfoLine(Component.translatable("gui.underworld.enhancement.not_enhanceable"), COLOR_WARNING));
            return lines;
        }

        int currentLevel = EnhancementStatApplier.getEnhancementLevel(equipStack);
        if (currentLevel >= EnhancementConfig.MAX_ENHANCEMENT_LEVEL) {
            lines.add(new InfoLine(Component.translatable("gui.underworld.enhancement.max_level"), COLOR_MAX_REWARD));
            return lines;
        }

        boolean hammerValid = false;
        boolean hammerLowDurability = false;
        // The rank is read even for an empty slot, but it is only used after the isEmpty check
        // below.
        int hammerRank = EnhancementTier.getHammerRank(hammerStack.getItem());
        
        // A hammer of enough rank ends up either valid or low-durability. A missing or weaker
        // hammer leaves both flags false, which later produces the tier's need-hammer message.
        if (!hammerStack.isEmpty() && hammerRank >= reqTier.getHammerRank()) {
            int remaining = hammerStack.getMaxDamage() - hammerStack.getDamageValue();
            if (remaining >= reqTier.getHammerDurabilityCost()) {
                hammerValid = true;
            } else {
                hammerLowDurability = true;
            }
        }
        
        boolean coalValid  = !coalStack.isEmpty() && coalStack.is(Items.COAL);
        boolean stoneValid = !stoneStack.isEmpty() && stoneStack.is(reqTier.getStoneItem());

        if (hammerValid && coalValid && stoneValid) {
            int nextLevel = currentLevel + 1;
            // The rate uses the current level, so an item at +9 shows 10%. Because nextLevel is
            // then the cap, the extra reach or toughness line is added as well.
            int successRate = EnhancementConfig.getSuccessRate(currentLevel);
            // 失败不会降级，显示为"无"
            Component downgradeComp = Component.translatable("gui.underworld.enhancement.no");
            
            lines.add(new InfoLine(Component.translatable("gui.underworld.enhancement.current_level", "+" + currentLevel), COLOR_INFO));
            lines.add(new InfoLine(Component.translatable("gui.underworld.enhancement.success_rate", successRate + "%"), COLOR_RATE));
            lines.add(new InfoLine(Component.translatable("gui.underworld.enhancement.downgrade", downgradeComp), COLOR_INFO));
            lines.add(new InfoLine(Component.translatable("gui.underworld.enhancement.hammer_cost", reqTier.getHammerDurabilityCost()), COLOR_INFO));
            lines.add(new InfoLine(Component.translatable("gui.underworld.enhancement.next_reward_header"), COLOR_REWARD));

            int durabilityGain = EnhancementStatApplier.getNextLevelDurabilityGain(equipStack, currentLevel);
            lines.add(new InfoLine(Component.translatable("gui.underworld.enhancement.reward_durability", durabilityGain), COLOR_REWARD));

            // Armor shows its armor gain, plus toughness when the next level is the cap.
            // Everything else shows attack gain, plus reach when the next level is the cap.
            if (EnhancementStatApplier.isArmor(equipStack)) {
                double armorGain = EnhancementStatApplier.getNextLevelArmorGain(equipStack);
                lines.add(new InfoLine(Component.translatable("gui.underworld.enhancement.reward_armor", formatStat(armorGain)), COLOR_REWARD));
                if (nextLevel == EnhancementConfig.MAX_ENHANCEMENT_LEVEL)
                    lines.add(new InfoLine(Component.translatable("gui.underworld.enhancement.reward_toughness", formatStat(EnhancementConfig.MAX_LEVEL_TOUGHNESS_BONUS)), COLOR_MAX_REWARD));
            } else {
                double attackGain = EnhancementStatApplier.getNextLevelAttackGain(equipStack);
                lines.add(new InfoLine(Component.translatable("gui.underworld.enhancement.reward_attack", formatStat(attackGain)), COLOR_REWARD));
                if (nextLevel == EnhancementConfig.MAX_ENHANCEMENT_LEVEL)
                    lines.add(new InfoLine(Component.translatable("gui.underworld.enhancement.reward_reach", formatStat(EnhancementConfig.MAX_LEVEL_REACH_BONUS)), COLOR_MAX_REWARD));
            }
        } else {
            // Each failing input adds its own warning, so several can appear together.
            if (!hammerValid) {
                if (hammerLowDurability) {
                    lines.add(new InfoLine(Component.translatable("gui.underworld.enhancement.hammer_low_durability"), COLOR_WARNING));
                } else {
                    lines.add(new InfoLine(Component.translatable(reqTier.getNeedHammerLangKey()), COLOR_WARNING));
                }
            }
            if (!coalValid)  lines.add(new InfoLine(Component.translatable("gui.underworld.enhancement.missing_coal"), COLOR_WARNING));
            if (!stoneValid) lines.add(new InfoLine(Component.translatable(reqTier.getNeedStoneLangKey()), COLOR_WARNING));
        }

        return lines;
    }

    /**
     * When canEnhance fails, it returns false and changes nothing. Otherwise the inputs are
     * consumed whether or not the roll succeeds, and it returns true. Sounds are played at the
     * player's position with no excluded listener.
     */
    public static boolean performEnhancement(ServerPlayer player, Container container) {
        if (!canEnhance(container)) return false;

        ItemStack hammerStack = container.getItem(SLOT_HAMMER);
        ItemStack coalStack   = container.getItem(SLOT_COAL);
        ItemStack stoneStack  = container.getItem(SLOT_STONE);
        ItemStack equipStack  = container.getItem(SLOT_EQUIPMENT);

        EnhancementTier reqTier = EnhancementWhitelist.getTier(equipStack.getItem());
        if (reqTier == null) return false;
        int currentLevel = EnhancementStatApplier.getEnhancementLevel(equipStack);

        // 消耗锤子耐久
        int durabilityCost = reqTier.getHammerDurabilityCost();
        int newHammerDamage = hammerStack.getDamageValue() + durabilityCost;
        
        // canEnhance ensured the remaining durability covers the cost, so the new damage can reach
        // the maximum but never pass it. Reaching it exactly removes the hammer and plays the
        // break sound: for example, max 100, damage 64 and cost 36 give 100.
        if (newHammerDamage >= hammerStack.getMaxDamage()) {
            container.setItem(SLOT_HAMMER, ItemStack.EMPTY);
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ITEM_BREAK.value(), SoundSource.PLAYERS, 0.8f, 1.0f);
        } else {
            hammerStack.setDamageValue(newHammerDamage);
            container.setItem(SLOT_HAMMER, hammerStack);
        }
        
        // An emptied stack is replaced with ItemStack.EMPTY so the slot reads as empty.
        coalStack.shrink(1);
        if (coalStack.isEmpty()) container.setItem(SLOT_COAL, ItemStack.EMPTY);

        stoneStack.shrink(1);
        if (stoneStack.isEmpty()) container.setItem(SLOT_STONE, ItemStack.EMPTY);

        int successRate = EnhancementConfig.getSuccessRate(currentLevel);
        // nextInt(100) yields 0 to 99, so a 70% rate succeeds on rolls 0 through 69, and a 100%
        // rate always succeeds.
        int roll = player.getRandom().nextInt(100);
        boolean success = roll < successRate;

        if (success) {
            int targetLevel = currentLevel + 1;
            EnhancementStatApplier.applyEnhancement(equipStack, targetLevel, true);
            // The stack is changed in place and then set back into its slot so the container
            // records the update.
            container.setItem(SLOT_EQUIPMENT, equipStack);
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ANVIL_USE, SoundSource.BLOCKS, 1.0f, 1.15f);
        } else {
            // With downgrading on, the level drops by one but never below 0. With it off, as
            // configured, the level stays the same, and applyEnhancement is still called with the
            // failure flag.
            int targetLevel = EnhancementConfig.ENABLE_DOWNGRADE_ON_FAIL ? Math.max(currentLevel - 1, 0) : currentLevel;
            EnhancementStatApplier.applyEnhancement(equipStack, targetLevel, false);
            container.setItem(SLOT_EQUIPMENT, equipStack);
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ANVIL_LAND, SoundSource.BLOCKS, 0.7f, 0.75f);
        }

        container.setChanged();
        return true;
    }

    /**
     * Prints whole values without decimals and others with at most two decimals, trimming trailing
     * zeros. For example, 2.0 gives 2, 0.5 becomes 0.50 and then 0.5, and 0.125 rounds to 0.13.
     * Locale.ROOT keeps the dot as the separator so that the trailing-dot removal works.
     */
    private static String formatStat(double val) {
        if (val == (long) val) return String.format(Locale.ROOT, "%d", (long) val);
        return String.format(Locale.ROOT, "%.2f", val).replaceAll("0*$", "").replaceAll("\\.$", "");
    }
}
