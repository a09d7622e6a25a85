// Stand-in for Minecraft: net.minecraft.world.entity.animal.camel.CamelHusk.
package net.minecraft.world.entity.animal.camel;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

// Vanilla: extends Camel (a horse); the camel layers are left out here.
public class CamelHusk extends Animal {
    public CamelHusk(EntityType<? extends CamelHusk> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createAnimalAttributes().add(Attributes.MAX_HEALTH, 32.0).add(Attributes.MOVEMENT_SPEED, 0.09)
                .add(Attributes.JUMP_STRENGTH, 0.42);
    }
}
