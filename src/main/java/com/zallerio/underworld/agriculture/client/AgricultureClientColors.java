/*
 * Registers a client-side tint for vanilla farmland. States whose UNDERWORLD_FERTILE flag is true
 * are tinted brown, darker when moist. All other states return -1.
 */
package com.zallerio.underworld.agriculture.client;

import com.zallerio.underworld.agriculture.AgricultureBlockProperties;

import java.util.List;
import java.util.Set;

import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmlandBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

public class AgricultureClientColors {
	public static void registerBlockTintSources(RegisterColorHandlersEvent.BlockTintSources event) {
		// 1. Create the tint source
		BlockTintSource fertileTintSource = new BlockTintSource() {
			@Override
			public int color(BlockState state) {
				// States that lack the property, or have it false, return -1, which is all bits
				// set (white) and so leaves the texture unchanged.
				if (!state.hasProperty(AgricultureBlockProperties.UNDERWORLD_FERTILE)
                        || !(boolean) state.getValue(AgricultureBlockProperties.UNDERWORLD_FERTILE)) return -1;
				int r, g, b;
				// A state without MOISTURE counts as dry (0), so any moisture of 1 or more picks
				// the darker wet shade.
				int moisture = state.hasProperty(FarmlandBlock.MOISTURE)
                        ? state.getValue(FarmlandBlock.MOISTURE)
                        : 0;
				if (moisture > 0) {
					r = 0x60;
					g = 0x48;
					b = 0x38;
				} else {
					r = 0x80;
					g = 0x68;
					b = 0x50;
				}
				// Packs the channels as 0xRRGGBB; for example the wet shade gives
				// (0x60<<16)|(0x48<<8)|0x38 = 0x604838.
				return (r << 16) | (g << 8) | b;
			}

			@Override
			public Set<Property<?>> relevantProperties() {
				// Both properties feed color(), so both are reported as affecting the tint.
				return Set.of(AgricultureBlockProperties.UNDERWORLD_FERTILE, FarmlandBlock.MOISTURE);
			}
		};

		// 2. Assign it to block Farmlands
		event.register(List.of(fertileTintSource), new Block[]{Blocks.FARMLAND});
	}
}
