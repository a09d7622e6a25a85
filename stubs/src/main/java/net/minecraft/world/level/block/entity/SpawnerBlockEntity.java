// Stand-in for Minecraft: net.minecraft.world.level.block.entity.SpawnerBlockEntity.
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.util.Either;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

// Holds the block's spawner, which the block's ticker runs on the server.
public class SpawnerBlockEntity extends BlockEntity {
    private final BaseSpawner spawner = new BaseSpawner() {
        // Does nothing in this stub; Minecraft sends the event as a block event for clients to
        // show spawn effects.
        @Override
        public void broadcastEvent(Level level, BlockPos pos, int event) {
        }

        @Override
        public Either<BlockEntity, Entity> getOwner() {
            return Either.left(SpawnerBlockEntity.this);
        }
    };

    public SpawnerBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.MOB_SPAWNER, pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, SpawnerBlockEntity blockEntity) {
        blockEntity.spawner.serverTick((ServerLevel) level, pos);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        spawner.load(level, worldPosition, input);
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        spawner.save(output);
    }

    public void setEntityId(EntityType<?> type, RandomSource random) {
        spawner.setEntityId(type, level, random, worldPosition);
        this.setChanged();
    }
}
