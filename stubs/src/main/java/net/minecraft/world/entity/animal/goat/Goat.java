// Stand-in for Minecraft: net.minecraft.world.entity.animal.goat.Goat.
package net.minecraft.world.entity.animal.goat;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Goat extends Animal {
    private static final SoundEvent MILK = SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace("entity.goat.milk"));
    private static final SoundEvent SCREAMING_MILK = SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace("entity.goat.screaming.milk"));
    private boolean screaming;

    public Goat(EntityType<? extends Goat> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createAnimalAttributes().add(Attributes.MAX_HEALTH, 10.0).add(Attributes.MOVEMENT_SPEED, 0.2)
                .add(Attributes.ATTACK_DAMAGE, 2.0);
    }

    public boolean isScreamingGoat() { return screaming; }
    public void setScreamingGoat(boolean screaming) { this.screaming = screaming; }

    protected SoundEvent getMilkingSound() {
        return screaming ? SCREAMING_MILK : MILK;
    }

    @Override
    protected void registerGoals() {
        // Minecraft drives goats through a brain with ramming and long jumps, not these goals.
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(3, new TemptGoal(this, 1.25, this::isFood, false));
        goalSelector.addGoal(6, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        goalSelector.addGoal(8, new RandomLookAroundGoal(this));
    }

    @Override
    public boolean isFood(ItemStack stack) { return stack.is(Items.WHEAT); }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (stack.is(Items.BUCKET) && !isBaby()) {
            player.playSound(getMilkingSound(), 1.0F, 1.0F);
            player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, Items.MILK_BUCKET.getDefaultInstance()));
            return InteractionResult.SUCCESS;
        }
        return super.mobInteract(player, hand);
    }
}
