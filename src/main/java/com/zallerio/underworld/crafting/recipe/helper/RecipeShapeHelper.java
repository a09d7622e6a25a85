package com.zallerio.underworld.crafting.recipe.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared pattern handling for the shaped recipe helpers.
 */
public class RecipeShapeHelper {

    /**
     * Right-pads every row with spaces to the width of the widest row, so each row can be read up
     * to the pattern width.
     */
    public static List<String> normalize(List<String> pattern) {
        int width = 0;
        for (String line : pattern) {
            width = Math.max(width, line.length());
        }

        List<String> rows = new ArrayList<>(pattern.size());
        for (String line : pattern) {
            rows.add(line.length() < width ? line + " ".repeat(width - line.length()) : line);
        }
        return rows;
    }
}
