/*
 * Game tests for the mod's farming rules on vanilla blocks: growth speed from moisture, manure,
 * crowding, biome and disease; disease death and spread; bone meal refusals; nether wart catch-up
 * across chunk reloads; and the debug print switch. Most checks call randomTick directly and count
 * outcomes, either with a fixed seed through growthSpeed or with the level's random source inside
 * wide bounds. The last test reruns main in a child JVM and checks only its exit status.
 */
package com.zallerio.underworld.agriculture;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.agriculture.attachment.AgricultureAttachments;
import com.zallerio.underworld.registry.ModBlocks;
import com.zallerio.underworld.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmlandBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.ChunkEvent;
import org.junit.jupiter.api.Test;

import java.lang.management.ManagementFactory;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class CropTest extends GameTest {
    static final BlockState WHEAT = Blocks.WHEAT.defaultBlockState();
    /**
     * Far from spawn, and each test below offsets it by 100 or more in x so their blocks do not
     * meet.
     */
    static final BlockPos CROP = new BlockPos(39000, 64, 39000);

    // The growth speed read back from the random ticks: a crop grows on 1 in (int) (25 / speed) + 1 of them.
    static float growthSpeed(BlockPos pos) {
        BlockState start = overworld().getBlockState(pos);
        RandomSource random = RandomSource.create(39);
        int ticks = 10_000, grown = 0;
        // Each of the 10000 ticks starts from the same state; a tick that raises the age counts,
        // and any other change, such as a different block, is reset without counting.
        for (int i = 0; i < ticks; i++) {
            start.randomTick(overworld(), pos, random);
            BlockState now = overworld().getBlockState(pos);
            if (now == start) continue;
            if (now.is(start.getBlock()) && now.getValue(CropBlock.AGE) > start.getValue(CropBlock.AGE)) grown++;
            overworld().setBlockAndUpdate(pos, start);
        }
        // Inverts the formula above: 385 growths in 10000 ticks give 10000 / 385 - 1, about 24.97,
        // and 25 / 24.97, about 1.0; no growth reads as speed 0 instead of dividing by zero.
        return grown == 0 ? 0 : 25F / ((float) ticks / grown - 1);
    }

    static InteractionResult use(ServerPlayer player, ItemStack stack, BlockPos pos) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Simulates a click on the top face at the block's centre through the player's game mode,
        // with the stack put in the main hand first.
        return player.gameMode.useItemOn(player, player.level(), stack, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    static void farmland(BlockPos crop, int moisture) {
        // Farmland goes in first, then fresh age-0 wheat on it; moisture runs from 0 to 7.
        overworld().setBlockAndUpdate(crop.below(), Blocks.FARMLAND.defaultBlockState().setValue(FarmlandBlock.MOISTURE, moisture));
        overworld().setBlockAndUpdate(crop, WHEAT);
    }

    @Test
    void growthSpeedFollowsWaterCrowdingFertilityTemperatureAndDisease() {
        ServerLevel level = overworld();
        ServerPlayer player = joinPlayer();
        farmland(CROP, 7);
        // Speed follows moisture in sevenths: 7 gives 1, 0 stops growth, and 3 gives about 0.43.
        assertEquals(1.0F, growthSpeed(CROP), 0.15);
        farmland(CROP, 0);
        assertEquals(0.0F, growthSpeed(CROP));
        farmland(CROP, 3);
        assertEquals(3 / 7F, growthSpeed(CROP), 0.1);

        farmland(CROP, 7);
        ItemStack manure = new ItemStack(ModItems.MANURE.get(), 2);
        // Manure spends one item and marks the farmland fertile, which multiplies the speed by
        // 1.5.
        assertEquals(InteractionResult.SUCCESS, use(player, manure, CROP));
        assertEquals(1, manure.getCount());
        assertTrue(level.getBlockState(CROP.below()).getValue(AgricultureBlockProperties.UNDERWORLD_FERTILE));
        assertEquals(1.5F, growthSpeed(CROP), 0.25);
        // A second use, now aimed at the farmland itself, is refused and spends nothing.
        assertNotEquals(InteractionResult.SUCCESS, use(player, manure, CROP.below()));
        assertEquals(1, manure.getCount());

        // One wheat neighbour halves the fertile speed from 1.5 to 0.75, and the desert biome cuts
        // it further to 0.15.
        level.setBlockAndUpdate(CROP.east(), WHEAT);
        assertEquals(0.75F, growthSpeed(CROP), 0.15);
        level.setBiome(CROP, Biomes.DESERT);
        try {
            assertEquals(0.15F, growthSpeed(CROP), 0.05);
        } finally {
            // The biome is put back in finally so a failed assertion does not leave desert for
            // later checks near CROP.
            level.setBiome(CROP, Biomes.PLAINS);
        }
        level.setBlockAndUpdate(CROP, WHEAT.setValue(AgricultureBlockProperties.UNDERWORLD_DISEASED, true));
        assertEquals(0.0F, growthSpeed(CROP));
    }

    @Test
    void diseasedCropDiesIntoItsDeadBlockOrSpreadsAndBoneMealCuresIt() {
        ServerLevel level = overworld();
        ServerPlayer player = joinPlayer();
        BlockPos pos = CROP.offset(100, 0, 0);
        BlockState sick = WHEAT.setValue(AgricultureBlockProperties.UNDERWORLD_DISEASED, true);
        ItemStack boneMeal = new ItemStack(Items.BONE_MEAL, 4);
        farmland(pos, 7);
        // Bone meal on healthy wheat is refused and left unspent; on a diseased crop it succeeds,
        // spends one and leaves plain age-0 wheat.
        assertNotEquals(InteractionResult.SUCCESS, use(player, boneMeal, pos));
        assertEquals(WHEAT, level.getBlockState(pos));
        assertEquals(4, boneMeal.getCount());

        level.setBlockAndUpdate(pos, sick);
        assertEquals(InteractionResult.SUCCESS, use(player, boneMeal, pos));
        assertEquals(WHEAT, level.getBlockState(pos));
        assertEquals(3, boneMeal.getCount());

        int died = 0;
        // 500 trials of one tick each from a sick crop on wet farmland; every outcome must be dead
        // wheat or still wheat, and 3 to 24 deaths, about 0.6 to 4.8 percent, pass.
        for (int i = 0; i < 500; i++) {
            farmland(pos, 7);
            level.setBlockAndUpdate(pos, sick);
            level.getBlockState(pos).randomTick(level, pos, level.getRandom());
            if (level.getBlockState(pos).is(ModBlocks.DEAD_WHEAT.get())) died++;
            else assertTrue(level.getBlockState(pos).is(Blocks.WHEAT));
        }
        assertTrue(died > 2 && died < 25, "died " + died);

        BlockPos ripe = pos.east();
        level.setBlockAndUpdate(ripe, WHEAT.setValue(CropBlock.AGE, 7));
        // The sick crop is re-placed before each tick in case it died, and the loop ends once the
        // ripe neighbour changes or after 1000 tries.
        for (int i = 0; i < 1000 && level.getBlockState(ripe).equals(WHEAT.setValue(CropBlock.AGE, 7)); i++) {
            level.setBlockAndUpdate(pos, sick);
            level.getBlockState(pos).randomTick(level, pos, level.getRandom());
        }
        assertEquals(sick.setValue(CropBlock.AGE, 6), level.getBlockState(ripe), "a ripe crop the disease spreads to drops an age");
    }

    @Test
    void netherWartGrowsSlowlyOnlyInTheNetherAndCatchesUpAfterItsChunkWasUnloaded() {
        ServerLevel nether = server().getLevel(Level.NETHER);
        BlockPos pos = new BlockPos(41000, 64, 41000);
        int grown = 0;
        // Each of 2000 fresh warts gets one tick and adds its age, so a total of 26 to 79 passes.
        for (int i = 0; i < 2000; i++) {
            nether.setBlockAndUpdate(pos, Blocks.NETHER_WART.defaultBlockState());
            nether.getBlockState(pos).randomTick(nether, pos, nether.getRandom());
            grown += nether.getBlockState(pos).getValue(NetherWartBlock.AGE);
        }
        assertTrue(grown > 25 && grown < 80, "grown " + grown);
        BlockPos overworldPos = pos.offset(0, 0, 100);
        overworld().setBlockAndUpdate(overworldPos, Blocks.NETHER_WART.defaultBlockState());
        for (int i = 0; i < 200; i++) {
            overworld().getBlockState(overworldPos).randomTick(overworld(), overworldPos, overworld().getRandom());
        }
        assertEquals(0, overworld().getBlockState(overworldPos).getValue(NetherWartBlock.AGE));

        LevelChunk chunk = nether.getChunkAt(pos);
        long start = nether.getGameTime();
        try {
            nether.setBlockAndUpdate(pos, Blocks.NETHER_WART.defaultBlockState());
            // Unload and load are posted as events on the still-loaded chunk rather than by
            // unloading it.
            NeoForge.EVENT_BUS.post(new ChunkEvent.Unload(chunk, nether));
            nether.setGameTime(start + 1000);
            NeoForge.EVENT_BUS.post(new ChunkEvent.Load(chunk, nether, false));
            // After 1000 ticks away the wart has not advanced, yet the chunk's attachment now
            // holds the load time.
            assertEquals(0, nether.getBlockState(pos).getValue(NetherWartBlock.AGE));
            assertEquals(start + 1000, chunk.getData(AgricultureAttachments.LAST_NETHER_CHUNK_TICK.get()));
            NeoForge.EVENT_BUS.post(new ChunkEvent.Unload(chunk, nether));
            nether.setGameTime(start + 1000 + 600000);
            NeoForge.EVENT_BUS.post(new ChunkEvent.Load(chunk, nether, false));
            // After 600000 more ticks away the wart reloads at age 3, the top age of nether wart.
            assertEquals(3, nether.getBlockState(pos).getValue(NetherWartBlock.AGE));
        } finally {
            nether.setGameTime(start);
        }
    }

    @Test
    void sweetBerriesRefuseBoneMealAndTheDebugPrintNeedsItsSwitch() {
        ServerPlayer player = joinPlayer();
        BlockPos bush = CROP.offset(200, 0, 0);
        overworld().setBlockAndUpdate(bush, Blocks.SWEET_BERRY_BUSH.defaultBlockState());
        ItemStack boneMeal = new ItemStack(Items.BONE_MEAL, 2);
        use(player, boneMeal, bush);
        // Bone meal on the bush is refused and the stack keeps both items.
        assertEquals(2, boneMeal.getCount());

        BlockPos pos = CROP.offset(300, 0, 0);
        farmland(pos, 7);
        int before = player.getSystemMessages().size();
        use(player, ItemStack.EMPTY, pos);
        // An empty-hand use on wheat prints nothing while ENABLE_DEBUG is off.
        assertEquals(before, player.getSystemMessages().size());
        AgricultureDebugConfig.ENABLE_DEBUG = true;
        try {
            use(player, ItemStack.EMPTY, pos);
        } finally {
            // The static switch is reset in finally since it is shared with every other test in
            // the run.
            AgricultureDebugConfig.ENABLE_DEBUG = false;
        }
        assertTrue(player.getSystemMessages().size() > before, "printed once the switch is on");
    }

    /**
     * Counts the ticks that grow something: each trial clears the block above, places start, gives
     * one tick and checks whether the state changed or a block appeared above, which catches
     * cactus and bamboo growing upward.
     */
    static int grownIn2000RandomTicks(BlockState start, BlockPos pos) {
        ServerLevel level = overworld();
        int grown = 0;
        for (int i = 0; i < 2000; i++) {
            level.setBlockAndUpdate(pos.above(), Blocks.AIR.defaultBlockState());
            level.setBlockAndUpdate(pos, start);
            level.getBlockState(pos).randomTick(level, pos, level.getRandom());
            if (level.getBlockState(pos) != start || !level.getBlockState(pos.above()).isAir()) grown++;
        }
        return grown;
    }

    @Test
    void bambooCactusCocoaAndBerriesGrowOnAQuarterOfTheirTicksAndBambooAndCocoaRefuseBoneMeal() {
        BlockPos pos = CROP.offset(400, 0, 0);
        int cactus = grownIn2000RandomTicks(Blocks.CACTUS.defaultBlockState(), pos);
        // Cactus must grow on 401 to 599 of 2000 ticks, about a quarter; bamboo on 111 to 229;
        // cocoa and berries on 56 to 149 each.
        assertTrue(cactus > 400 && cactus < 600, "cactus " + cactus);
        int bamboo = grownIn2000RandomTicks(Blocks.BAMBOO_SAPLING.defaultBlockState(), pos);
        assertTrue(bamboo > 110 && bamboo < 230, "bamboo " + bamboo);
        for (Block block : List.of(Blocks.COCOA, Blocks.SWEET_BERRY_BUSH)) {
            int grown = grownIn2000RandomTicks(block.defaultBlockState(), pos);
            assertTrue(grown > 55 && grown < 150, block + " " + grown);
        }

        ServerPlayer player = joinPlayer();
        ItemStack boneMeal = new ItemStack(Items.BONE_MEAL, 2);
        for (Block block : List.of(Blocks.BAMBOO_SAPLING, Blocks.COCOA)) {
            overworld().setBlockAndUpdate(pos, block.defaultBlockState());
            use(player, boneMeal, pos);
            // Bone meal leaves both the bamboo sapling and cocoa unchanged with nothing above, and
            // neither use spends an item.
            assertEquals(block.defaultBlockState(), overworld().getBlockState(pos));
            assertTrue(overworld().getBlockState(pos.above()).isAir());
        }
        assertEquals(2, boneMeal.getCount());
    }

    // A farm's hours: wheat on wet farmland random-ticked 20,000 times from age 0, then 300 fresh 3x3 fields whose
    // diseased centre is ticked until it dies. Run in a fresh JVM with this one's flags, where C2 compiles
    // CropBlock.getGrowthSpeed during the first part; Long.equals is inlined there so the compiled code is the same
    // every run rather than up to what the JVM ran before.
    @Test
    void aFarmsHoursOfRandomTicksThenDiseasedFieldsRunOnAFreshServer() throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString()));
        // The child reuses this JVM's binary, flags and classpath, adds the compile commands and
        // runs main of this class.
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
        command.addAll(List.of("-XX:CompileCommand=quiet", "-XX:CompileCommand=inline,java.lang.Long::equals",
                "-cp", System.getProperty("java.class.path"), CropTest.class.getName()));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Output, with stderr merged in, is read to the end before waitFor, so the child cannot
        // stall on a full pipe and any failure shows in the assertion message.
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
    }

    /**
     * Exits with 1 after printing the stack trace on any throwable and with 0 otherwise, the
     * status the parent test asserts on.
     */
    public static void main(String[] args) {
        try {
            ServerLevel level = overworld();
            BlockState wet = Blocks.FARMLAND.defaultBlockState().setValue(FarmlandBlock.MOISTURE, 7);
            BlockPos pos = new BlockPos(0, 64, 0);
            level.setBlockAndUpdate(pos.below(), wet);
            for (int i = 0; i < 20000; i++) {
                level.setBlockAndUpdate(pos, WHEAT);
                level.getBlockState(pos).randomTick(level, pos, level.getRandom());
            }
            for (int field = 0; field < 300; field++) {
                // Field centres sit 4 apart from x 6, so the 3x3 fields at 5 to 7, 9 to 11 and so
                // on leave a one-block gap and stay clear of the first wheat at x 0.
                BlockPos centre = pos.offset(6 + 4 * field, 0, 0);
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        level.setBlockAndUpdate(centre.offset(dx, -1, dz), wet);
                        level.setBlockAndUpdate(centre.offset(dx, 0, dz), WHEAT.setValue(CropBlock.AGE, 3));
                    }
                }
                level.setBlockAndUpdate(centre, WHEAT.setValue(CropBlock.AGE, 3).setValue(AgricultureBlockProperties.UNDERWORLD_DISEASED, true));
                // The centre is ticked with no limit until it turns into dead wheat.
                while (!level.getBlockState(centre).is(ModBlocks.DEAD_WHEAT.get())) {
                    level.getBlockState(centre).randomTick(level, centre, level.getRandom());
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            System.exit(1);
        }
        System.exit(0);
    }
}
