// Stand-in for Minecraft: net.minecraft.world.item.HoeItem.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class HoeItem extends Item {
    private final ToolMaterial material;

    public HoeItem(ToolMaterial material, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(properties.hoe(material, attackDamage, attackSpeed));
        this.material = material;
    }

    public ToolMaterial getMaterial() {
        return material;
    }

    @Override
    public boolean canPerformAction(ItemStack stack, net.neoforged.neoforge.common.ItemAbility ability) {
        return net.neoforged.neoforge.common.ItemAbilities.HOE_DIG == ability || net.neoforged.neoforge.common.ItemAbilities.HOE_TILL == ability;
    }

    // Tilling: NeoForge's BlockToolModificationEvent may cancel or replace the result, else grass, dirt and dirt path
    // with air above turn to farmland; the block is set and the hoe loses one durability.
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);
        BlockEvent.BlockToolModificationEvent event = NeoForge.EVENT_BUS.post(
                new BlockEvent.BlockToolModificationEvent(state, context, ItemAbilities.HOE_TILL, false));
        BlockState tilled = event.isCanceled() ? null : event.getFinalState() != state ? event.getFinalState() : tilledState(context, state);
        if (tilled == null) {
            return InteractionResult.PASS;
        }
        // No tilling sound or game event is emitted here, unlike vanilla.
        if (!level.isClientSide()) {
            level.setBlock(pos, tilled, 11);
            if (context.getPlayer() != null) {
                context.getItemInHand().hurtAndBreak(1, context.getPlayer(),
                        LivingEntity.slotFor(context.getHand()));
            }
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Vanilla also turns coarse dirt into dirt and rooted dirt into dirt plus a dropped hanging
     * root; here those give null, so the hoe passes on them.
     */
    private static BlockState tilledState(UseOnContext context, BlockState state) {
        boolean soil = state.is(Blocks.GRASS_BLOCK) || state.is(Blocks.DIRT) || state.is(Blocks.DIRT_PATH);
        if (!soil || context.getClickedFace() == Direction.DOWN || !context.getLevel().getBlockState(context.getClickedPos().above()).isAir()) {
            return null;
        }
        return Blocks.FARMLAND.defaultBlockState();
    }
}
