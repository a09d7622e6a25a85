// Stand-in for Minecraft: net.minecraft.world.item.equipment.Equippable.
package net.minecraft.world.item.equipment;

import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;

public record Equippable(EquipmentSlot slot, Holder<SoundEvent> equipSound, Optional<ResourceKey<EquipmentAsset>> assetId,
                         boolean dispensable, boolean swappable, boolean damageOnHurt) {

    public static Builder builder(EquipmentSlot slot) {
        return new Builder(slot);
    }

    public static final class Builder {
        private final EquipmentSlot slot;
        /**
         * Null unless setEquipSound is called; Minecraft's builder defaults to the generic armor
         * equip sound.
         */
        private Holder<SoundEvent> equipSound;
        private Optional<ResourceKey<EquipmentAsset>> assetId = Optional.empty();
        private boolean dispensable = true;
        private boolean swappable = true;
        private boolean damageOnHurt = true;

        Builder(EquipmentSlot slot) {
            this.slot = slot;
        }

        public Builder setEquipSound(Holder<SoundEvent> sound) {
            this.equipSound = sound;
            return this;
        }

        public Builder setAsset(ResourceKey<EquipmentAsset> asset) {
            this.assetId = Optional.ofNullable(asset);
            return this;
        }

        public Builder setDispensable(boolean value) {
            this.dispensable = value;
            return this;
        }

        public Builder setSwappable(boolean value) {
            this.swappable = value;
            return this;
        }

        public Builder setDamageOnHurt(boolean value) {
            this.damageOnHurt = value;
            return this;
        }

        public Equippable build() {
            return new Equippable(slot, equipSound, assetId, dispensable, swappable, damageOnHurt);
        }
    }
}
