// Stand-in for Minecraft: net.minecraft.world.entity.animal.cow.MushroomCow.
package net.minecraft.world.entity.animal.cow;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class MushroomCow extends AbstractCow {
    public MushroomCow(EntityType<? extends MushroomCow> type, Level level) {
        super(type, level);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (stack.is(Items.BOWL) && !isBaby()) {
            // The stub plays no sound and has no suspicious-stew case, unlike Minecraft.
            ItemStack stew = ItemUtils.createFilledResult(stack, player, Items.MUSHROOM_STEW.getDefaultInstance(), false);
            player.setItemInHand(hand, stew);
            return InteractionResult.SUCCESS;
        }
        return super.mobInteract(player, hand);
    }
}
