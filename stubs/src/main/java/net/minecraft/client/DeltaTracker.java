// Stand-in for Minecraft: net.minecraft.client.DeltaTracker.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() {
        @Override
        public float getGameTimeDeltaTicks() {
            return 0.0F;
        }

        @Override
        public float getGameTimeDeltaPartialTick(boolean runsNormally) {
            return 0.0F;
        }
    };

    float getGameTimeDeltaTicks();

    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
