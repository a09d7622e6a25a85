// Stand-in for Minecraft: net.minecraft.world.InteractionResult.
package net.minecraft.world;

public interface InteractionResult {
    Success SUCCESS = new Success("SUCCESS", true, true);
    Success SUCCESS_SERVER = new Success("SUCCESS_SERVER", true, true);
    Success CONSUME = new Success("CONSUME", true, false);
    Fail FAIL = new Fail();
    Pass PASS = new Pass();
    TryEmptyHandInteraction TRY_WITH_EMPTY_HAND = new TryEmptyHandInteraction();

    default boolean consumesAction() {
        return false;
    }

    /**
     * Holds only consume and swing flags, whereas vanilla's Success carries a swing source and an
     * item context.
     */
    final class Success implements InteractionResult {
        private final String name;
        private final boolean consumes;
        private final boolean swings;

        private Success(String name, boolean consumes, boolean swings) {
            this.name = name;
            this.consumes = consumes;
            this.swings = swings;
        }

        @Override
        public boolean consumesAction() {
            return consumes;
        }

        public boolean swingsHand() {
            return swings;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    final class Fail implements InteractionResult {
        @Override
        public String toString() {
            return "FAIL";
        }
    }

    final class Pass implements InteractionResult {
        @Override
        public String toString() {
            return "PASS";
        }
    }

    final class TryEmptyHandInteraction implements InteractionResult {
        @Override
        public String toString() {
            return "TRY_WITH_EMPTY_HAND";
        }
    }
}
