/*
 * Replaces the loot tables of eleven leaf blocks with drops that scale with Fortune. register maps
 * each block to one of three builders. The base builder gives the leaves to shears or Silk Touch,
 * and otherwise a sapling plus a separate stick pool. The oak builder adds an apple pool on top of
 * that base, and the mangrove builder keeps only the shears/Silk Touch drop and the sticks. Every
 * chance array is indexed by Fortune level through BonusLevelTableCondition.
 */
package com.zallerio.underworld.world.loot_table.override_loot_table.block;

import com.zallerio.underworld.world.loot_table.override_loot_table.api.BlockLootOverrideEntry;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

/// 树叶的战利品覆盖实现
///
/// # 备注
/// 该类处理树叶的战利品覆盖逻辑。
/// 同时根据预置概率处理掉落的树苗，并提供了一些工具方法来创建树叶的战利品表。
/// - 该类会根据不同的树叶类型生成不同的战利品表。
/// - 该类会考虑时运附魔的影响。
/// - 该类会处理剪刀和精准采集的影响。
public class LeavesLootOverride implements BlockLootOverrideEntry {
    ///
    /// # 树叶木棍掉落概率
    private static final float[] STICK_CHANCES = new float[] { 0.1F, 0.11111111F, 0.125F, 0.16666667F, 0.25F };

    ///
    /// # 树叶苹果掉落概率
    private static final float[] APPLE_CHANCES = new float[] { 0.025F, 0.027777778F, 0.03125F, 0.041666668F, 0.1F };

    ///
    /// # 树叶树苗掉落概率
    private static final float[] NORMAL_LEAVES_SAPLING_CHANCES = new float[] { 0.05F, 0.0625F, 0.083333336F, 0.1F };

    ///
    /// # 树叶树苗掉落概率（针对丛林树叶）
    private static final float[] JUNGLE_LEAVES_SAPLING_CHANCES = new float[] { 0.025F, 0.027777778F, 0.03125F, 0.041666668F, 0.1F };

    /**
     * Oak and dark oak use the apple builder, only jungle uses the jungle sapling array, and
     * azalea leaves drop the azalea bush blocks in place of a sapling. Each lambda is applied by
     * the inherited add(Block, Function), which passes its result on to the overridden add(Block,
     * Builder), so the block is still recorded.
     */
    @Override
    public void register(UnderworldBlockLootOverrides provider, HolderLookup.Provider registries) {
        // 橡树树叶
        provider.add(Blocks.OAK_LEAVES, (block) -> createOakLeavesDrops(provider, registries, block, Blocks.OAK_SAPLING, NORMAL_LEAVES_SAPLING_CHANCES));

        // 深色橡树树叶
        provider.add(Blocks.DARK_OAK_LEAVES, (block) -> createOakLeavesDrops(provider, registries, block, Blocks.DARK_OAK_SAPLING, NORMAL_LEAVES_SAPLING_CHANCES));

        // 云杉树叶
        provider.add(Blocks.SPRUCE_LEAVES, (block) -> createLeavesDrops(provider, registries, block, Blocks.SPRUCE_SAPLING, NORMAL_LEAVES_SAPLING_CHANCES));

        // 桦木树叶
        provider.add(Blocks.BIRCH_LEAVES, (block) -> createLeavesDrops(provider, registries, block, Blocks.BIRCH_SAPLING, NORMAL_LEAVES_SAPLING_CHANCES));

        // 丛林树叶
        provider.add(Blocks.JUNGLE_LEAVES, (block) -> createLeavesDrops(provider, registries, block, Blocks.JUNGLE_SAPLING, JUNGLE_LEAVES_SAPLING_CHANCES));

        // 金合欢树叶
        provider.add(Blocks.ACACIA_LEAVES, (block) -> createLeavesDrops(provider, registries, block, Blocks.ACACIA_SAPLING, NORMAL_LEAVES_SAPLING_CHANCES));

        // 苍白橡树树叶
        provider.add(Blocks.PALE_OAK_LEAVES, (block) -> createLeavesDrops(provider, registries, block, Blocks.PALE_OAK_SAPLING, NORMAL_LEAVES_SAPLING_CHANCES));

        // 樱花树叶
        provider.add(Blocks.CHERRY_LEAVES, (block) -> createLeavesDrops(provider, registries, block, Blocks.CHERRY_SAPLING, NORMAL_LEAVES_SAPLING_CHANCES));

        // 杜鹃树叶
        provider.add(Blocks.AZALEA_LEAVES, (block) -> createLeavesDrops(provider, registries, block, Blocks.AZALEA, NORMAL_LEAVES_SAPLING_CHANCES));

        // 开花杜鹃树叶
        provider.add(Blocks.FLOWERING_AZALEA_LEAVES, (block) -> createLeavesDrops(provider, registries, block, Blocks.FLOWERING_AZALEA, NORMAL_LEAVES_SAPLING_CHANCES));

        // 红树树叶
        provider.add(Blocks.MANGROVE_LEAVES, (block) -> createMangroveLeavesDrops(provider, registries, block));
    }

    /**
     * Builds the shared leaves table as two pools. The dispatch pool drops the leaves block to
     * shears or Silk Touch and otherwise the sapling entry. The second pool adds one roll of one
     * or two sticks.
     */
    private LootTable.Builder createLeavesDrops(UnderworldBlockLootOverrides provider, HolderLookup.Provider registries,
                                                Block leavesBlock, ItemLike saplingDrop, float[] saplingChances) {
        // Fortune is resolved from the passed registry lookup, and this throws if the enchantment
        // registry is absent.
        HolderLookup.RegistryLookup<Enchantment> enchantments = registries.lookupOrThrow(Registries.ENCHANTMENT);
        LootItemCondition.Builder hasShearsOrSilkTouch = provider.hasShears().or(provider.hasSilkTouch());
        // The stick pool sits outside the dispatch pool, so without this inverted guard, shears or
        // Silk Touch would yield the leaves and the sticks together.
        LootItemCondition.Builder invertedHasShearsOrSilkTouch = hasShearsOrSilkTouch.invert();
        // The Fortune level indexes the array, and levels past its end reuse the last value.
        // Normal saplings go 0.05, 0.0625, 0.0833, then 0.1 from Fortune III up; sticks go from
        // 0.1 without Fortune to 0.25 at Fortune IV and above. The sapling must survive an
        // explosion, while the sticks get explosion decay, which can lower their count.
        return provider.createSilkTouchOrShearsDispatchTable(leavesBlock, provider.applyExplosionCondition(leavesBlock,
                LootItem.lootTableItem(saplingDrop)
                        .when(BonusLevelTableCondition.bonusLevelFlatChance(
                                enchantments.getOrThrow(Enchantments.FORTUNE),
                                saplingChances))))
                .withPool(
                        LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).when(invertedHasShearsOrSilkTouch).add(
                                provider.applyExplosionDecay(leavesBlock, LootItem.lootTableItem(Items.STICK)
                                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 2.0F)))
                                        .when(BonusLevelTableCondition.bonusLevelFlatChance(
                                                enchantments.getOrThrow(Enchantments.FORTUNE),
                                                STICK_CHANCES)))));
    }

    /// 构建橡树树叶的掉落表
    private LootTable.Builder createOakLeavesDrops(UnderworldBlockLootOverrides provider, HolderLookup.Provider registries,
                                                   Block leavesBlock, ItemLike saplingDrop, float[] saplingChances) {
        HolderLookup.RegistryLookup<Enchantment> enchantments = registries.lookupOrThrow(Registries.ENCHANTMENT);
        LootItemCondition.Builder hasShearsOrSilkTouch = provider.hasShears().or(provider.hasSilkTouch());
        LootItemCondition.Builder invertedHasShearsOrSilkTouch = hasShearsOrSilkTouch.invert();
        // Takes the finished base table and appends a third pool. It gives one apple roll, only
        // without shears or Silk Touch, at 0.025 with no Fortune rising to 0.1 at Fortune IV and
        // above, with explosion decay as for the sticks.
        return createLeavesDrops(provider, registries, leavesBlock, saplingDrop, saplingChances).withPool(LootPool.lootPool()
                .setRolls(ConstantValue.exactly(1.0F))
                .when(invertedHasShearsOrSilkTouch)
                .add(provider.applyExplosionDecay(leavesBlock, LootItem.lootTableItem(Items.APPLE)
                        .when(BonusLevelTableCondition.bonusLevelFlatChance(
                                enchantments.getOrThrow(Enchantments.FORTUNE),
                                APPLE_CHANCES)))));
    }

    /// 构建红树树叶的掉落表
    private LootTable.Builder createMangroveLeavesDrops(UnderworldBlockLootOverrides provider, HolderLookup.Provider registries,
                                                         Block leavesBlock) {
        HolderLookup.RegistryLookup<Enchantment> enchantments = registries.lookupOrThrow(Registries.ENCHANTMENT);
        LootItemCondition.Builder hasShearsOrSilkTouch = provider.hasShears().or(provider.hasSilkTouch());
        LootItemCondition.Builder invertedHasShearsOrSilkTouch = hasShearsOrSilkTouch.invert();
        // There is no sapling here: the dispatch pool gets an empty entry, so any break without
        // shears or Silk Touch gets nothing from that pool. That leaves only the guarded stick
        // pool, with the same counts and chances as the other leaves.
        return provider.createSilkTouchOrShearsDispatchTable(leavesBlock, EmptyLootItem.emptyItem())
                .withPool(
                        LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).when(invertedHasShearsOrSilkTouch).add(
                                provider.applyExplosionDecay(leavesBlock, LootItem.lootTableItem(Items.STICK)
                                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 2.0F)))
                                        .when(BonusLevelTableCondition.bonusLevelFlatChance(
                                                enchantments.getOrThrow(Enchantments.FORTUNE),
                                                STICK_CHANCES)))));
    }
}
