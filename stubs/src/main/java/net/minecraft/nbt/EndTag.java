// Stand-in for Minecraft: net.minecraft.nbt.EndTag.
package net.minecraft.nbt;

/** The empty tag (what NbtOps.empty() gives). */
public final class EndTag implements Tag {
    public static final EndTag INSTANCE = new EndTag();

    private EndTag() {
    }

    @Override
    public byte getId() {
        return TAG_END;
    }

    @Override
    public EndTag copy() {
        return this;
    }

    @Override
    public String toString() {
        return "END";
    }
}
