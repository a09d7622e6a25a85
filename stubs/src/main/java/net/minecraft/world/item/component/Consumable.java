// Stand-in for Minecraft: net.minecraft.world.item.component.Consumable.
package net.minecraft.world.item.component;

/**
 * Lacks the sound and consume effects that Minecraft's Consumable carries.
 */
public record Consumable(float consumeSeconds, String animation, boolean hasConsumeParticles) {
    public static final float DEFAULT_CONSUME_SECONDS = 1.6F;

    public int consumeTicks() {
        return (int) (consumeSeconds * 20.0F);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private float consumeSeconds = DEFAULT_CONSUME_SECONDS;
        private String animation = "eat";
        private boolean particles = true;

        public Builder consumeSeconds(float seconds) {
            this.consumeSeconds = seconds;
            return this;
        }

        public Builder animation(String animation) {
            this.animation = animation;
            return this;
        }

        public Builder hasConsumeParticles(boolean particles) {
            this.particles = particles;
            return this;
        }

        public Consumable build() {
            return new Consumable(consumeSeconds, animation, particles);
        }
    }
}
