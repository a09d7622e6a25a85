// Stand-in for JEI: mezz.jei.api.gui.handlers.IGuiContainerHandler.
package mezz.jei.api.gui.handlers;

public class IGuiContainerHandler {
}
