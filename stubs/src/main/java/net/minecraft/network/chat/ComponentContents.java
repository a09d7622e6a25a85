// Stand-in for Minecraft: net.minecraft.network.chat.ComponentContents.
package net.minecraft.network.chat;

/** What a component says itself, before its siblings. */
public interface ComponentContents {
    /** The text of these contents, translated where a translation is known. */
    String resolve();
}
