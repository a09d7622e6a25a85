/*
 * Declares two boolean block-state properties, underworld_fertile and underworld_diseased, as
 * shared static constants.
 */
package com.zallerio.underworld.agriculture;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class AgricultureBlockProperties {

    public static final BooleanProperty UNDERWORLD_FERTILE = BooleanProperty.create("underworld_fertile");
    public static final BooleanProperty UNDERWORLD_DISEASED = BooleanProperty.create("underworld_diseased");

}
