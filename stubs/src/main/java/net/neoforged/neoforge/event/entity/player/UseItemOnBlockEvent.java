// Stand-in for NeoForge: net.neoforged.neoforge.event.entity.player.UseItemOnBlockEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class UseItemOnBlockEvent extends Event implements ICancellableEvent {
    /**
     * NeoForge declares these constants in firing order, ITEM_BEFORE_BLOCK, BLOCK,
     * ITEM_AFTER_BLOCK; this stub reverses them, so ordinal() and values() order differ from the
     * library.
     */
    public enum UsePhase {
        ITEM_AFTER_BLOCK,
        BLOCK,
        ITEM_BEFORE_BLOCK
    }

    private final UseOnContext context;
    private final UsePhase usePhase;
    private InteractionResult cancellationResult = InteractionResult.PASS;

    public UseItemOnBlockEvent(UseOnContext context, UsePhase usePhase) {
        this.context = context;
        this.usePhase = usePhase;
    }

    public UseOnContext getUseOnContext() {
        return context;
    }

    public UsePhase getUsePhase() {
        return usePhase;
    }

    public Player getPlayer() {
        return context.getPlayer();
    }

    public Level getLevel() {
        return context.getLevel();
    }

    public BlockPos getPos() {
        return context.getClickedPos();
    }

    public Direction getFace() {
        return context.getClickedFace();
    }

    public ItemStack getItemStack() {
        return context.getItemInHand();
    }

    public InteractionHand getHand() {
        return context.getHand();
    }

    public void cancelWithResult(InteractionResult result) {
        this.cancellationResult = result;
        setCanceled(true);
    }

    public InteractionResult getCancellationResult() {
        return cancellationResult;
    }

    public void setCancellationResult(InteractionResult result) {
        this.cancellationResult = result;
    }
}
