// Stand-in for Minecraft: net.minecraft.world.item.SolidBucketItem.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.Block;

public class SolidBucketItem extends BlockItem {
    /**
     * Stored only; Minecraft uses it as the place sound.
     */
    private final SoundEvent placeSound;

    public SolidBucketItem(Block block, SoundEvent placeSound, Item.Properties properties) {
        super(block, properties);
        this.placeSound = placeSound;
    }
}
