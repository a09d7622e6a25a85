/*
 * Block entity that gives an anvil a tier and a remaining durability, starting at the tier's full
 * value and saved under the AnvilTier and AnvilDurability keys.
 */
package com.zallerio.underworld.anvil.blockentity;

import com.zallerio.underworld.anvil.AnvilTier;
import com.zallerio.underworld.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class AnvilBlockEntity extends BlockEntity {
    private AnvilTier tier;
    private int durability;

    /**
     * Defaults to IRON, the same tier loadAdditional falls back to.
     */
    public AnvilBlockEntity(BlockPos pos, BlockState state) {
        this(pos, state, AnvilTier.IRON);
    }

    public AnvilBlockEntity(BlockPos pos, BlockState state, AnvilTier tier) {
        super(ModBlockEntities.ANVIL.get(), pos, state);
        this.tier = tier;
        this.durability = tier.getDurability();
    }

    public AnvilTier getTier() {
        return tier;
    }

    public int getDurability() {
        return durability;
    }

    public void setDurability(int durability) {
        this.durability = Math.max(0, durability);
        this.setChanged();
    }

    /**
     * Subtracts and clamps at zero, while a negative amount raises durability with no upper cap;
     * setChanged marks the entity for saving.
     */
    public void damageDurability(int amount) {
        this.durability -= amount;
        if (this.durability < 0) {
            this.durability = 0;
        }
        this.setChanged();
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putString("AnvilTier", tier.name());
        output.putInt("AnvilDurability", durability);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // A missing tier loads as IRON, and an unknown name makes valueOf throw, which also falls
        // back to IRON.
        String tierName = input.getStringOr("AnvilTier", AnvilTier.IRON.name());
        try {
            tier = AnvilTier.valueOf(tierName);
        } catch (Exception e) {
            tier = AnvilTier.IRON;
        }
        // This must follow the tier step, since a missing durability defaults to the full
        // durability of the tier just loaded.
        durability = input.getIntOr("AnvilDurability", tier.getDurability());
    }
}
