// Stand-in for Minecraft: net.minecraft.client.gui.layouts.Layout.
package net.minecraft.client.gui.layouts;

import java.util.function.Consumer;
import net.minecraft.client.gui.components.AbstractWidget;

public interface Layout extends LayoutElement {
    void visitChildren(Consumer<LayoutElement> visitor);

    @Override
    default void visitWidgets(Consumer<AbstractWidget> visitor) {
        visitChildren(child -> child.visitWidgets(visitor));
    }

    /**
     * Empty here, whereas Minecraft's default arranges each child layout.
     */
    default void arrangeElements() {
    }
}
