// Stand-in for JEI: mezz.jei.api.gui.handlers.IGuiClickableArea.
package mezz.jei.api.gui.handlers;

public class IGuiClickableArea {
}
