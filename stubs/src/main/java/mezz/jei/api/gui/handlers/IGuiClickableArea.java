// Stand-in for JEI: mezz.jei.api.gui.handlers.IGuiClickableArea.
package mezz.jei.api.gui.handlers;

import java.util.List;
import mezz.jei.api.recipe.types.IRecipeType;

public interface IGuiClickableArea {
    int getX();

    int getY();

    int getWidth();

    int getHeight();

    static IGuiClickableArea createBasic(int x, int y, int width, int height, IRecipeType<?>... recipeTypes) {
        // The recipe types only feed toString here, while JEI's basic area opens these types'
        // recipes when clicked.
        List<IRecipeType<?>> types = List.of(recipeTypes);
        return new IGuiClickableArea() {
            @Override
            public int getX() {
                return x;
            }

            @Override
            public int getY() {
                return y;
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public String toString() {
                return "IGuiClickableArea" + types;
            }
        };
    }
}
