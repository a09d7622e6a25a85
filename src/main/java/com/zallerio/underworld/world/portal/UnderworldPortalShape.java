/*
 * Finds a rectangular obsidian frame around an opening of air or this mod's portal blocks, fills
 * or refreshes that opening with portal blocks, and picks the portal variant to place.
 * findPortalShape first walks down from the start position to the frame bottom. It then scans left
 * and right along the bottom row and climbs row by row while both side columns stay obsidian. It
 * checks the top row last and then builds an instance. The constructor stores the interior's
 * bottom-left cell and size, then resolves the variant at once, so the fill methods can rely on
 * axis and resolvedVariant.
 */
package com.zallerio.underworld.world.portal;

import com.zallerio.underworld.registry.ModBlocks;
import com.zallerio.underworld.world.worldgen.underworld.UnderworldWorldgenKeys;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 传送门框架形状检测与填充。
 * <p>
 * 与 {@link net.minecraft.world.level.portal.PortalShape} 逻辑一致，但：
 * <ul>
 *   <li>仅识别黑曜石，不复用原版传送门方块</li>
 *   <li>根据框架方块扫描结果自动决定 {@link PortalVariant}</li>
 * </ul>
 * <p>
 * 参考 MC 源码: {@code net.minecraft.world.level.portal.PortalShape}
 */
public class UnderworldPortalShape {

    /**
     * When true, the search result, each variant choice and every filled block are logged at info
     * level.
     */
    private static final boolean DEBUG = false;

    private static final Logger LOGGER = LoggerFactory.getLogger("UnderworldPortal");

    private static final int MIN_WIDTH = 2;
    private static final int MAX_WIDTH = 21;
    private static final int MIN_HEIGHT = 3;
    private static final int MAX_HEIGHT = 21;
    /**
     * Interior cells may be air or this mod's portal block, and any other block ends a scan, so a
     * partly lit portal is still recognized.
     */
    private static final BlockBehaviour.StatePredicate IS_VALID_PORTAL_BLOCK = (state, level, pos) ->
            state.isAir() || state.is(ModBlocks.UNDERWORLD_PORTAL.get());

    private final LevelReader level;
    private final Direction.Axis axis;
    /**
     * East for the X axis and south for the Z axis; every width offset from bottomLeft runs along
     * this direction.
     */
    private final Direction rightDir;

    /** 传送门内部最左下角 (第一个传送门方块) */
    private final BlockPos bottomLeft;

    private final int width;
    private final int height;
    /**
     * Holds the number of mod portal blocks found inside the opening during the search and is not
     * updated later; isComplete compares it with width times height.
     */
    private final int numPortalBlocks;

    /** 当前填充后的实际变体（可在填充过程中推断） */
    private PortalVariant resolvedVariant;

    /** 符石矩阵（四角符文方块均无效时为空） */
    private Optional<RuneMatrixData> runeMatrixData = Optional.empty();

    public UnderworldPortalShape(LevelReader level, BlockPos bottomLeft, Direction.Axis axis,
                                  int width, int height, int numPortalBlocks) {
        this.level = level;
        this.bottomLeft = bottomLeft;
        this.axis = axis;
        this.rightDir = axis == Direction.Axis.X ? Direction.EAST : Direction.SOUTH;
        this.width = width;
        this.height = height;
        this.numPortalBlocks = numPortalBlocks;
        // This call must stay after the field assignments because it reads the level through
        // bottomLeft, rightDir, width and height.
        this.resolveInitialVariant();
    }

    // ---- 形状搜索 ----------------------------------------------------------------

    /**
     * 在指定 axis 上寻找黑曜石传送门框架。
     *
     * @param level       世界读取器
     * @param startPos    搜索起点（通常是被点燃的方块位置）
     * @param axis        搜索轴
     * @return 找到的形状，无效返回 empty
     */
    public static Optional<UnderworldPortalShape> findPortalShape(
            LevelReader level, BlockPos startPos, Direction.Axis axis) {

        Direction right = axis == Direction.Axis.X ? Direction.EAST : Direction.SOUTH;
        Direction left = right.getOpposite();

        // barrierPos is the lowest open cell in the start column, directly above obsidian.
        BlockPos barrierPos = getBottomLimit(level, startPos);
        if (barrierPos == null) {
            return Optional.empty();
        }

        // B1. 向左扫描以找到左边界
        BlockPos current = barrierPos;
        int leftOffset = 0;
        // Moves left while the next cell is open and rests on obsidian, for at most MAX_WIDTH
        // steps, ending on the leftmost open cell of the bottom row.
        while (leftOffset < MAX_WIDTH && IS_VALID_PORTAL_BLOCK.test(level.getBlockState(current.relative(left)), level, current.relative(left))
                && level.getBlockState(current.relative(left).below()).is(Blocks.OBSIDIAN)) {
            current = current.relative(left);
            leftOffset++;
        }
        // lowerLeft becomes bottomLeft; the cell to its left must be the left frame column,
        // otherwise the scan stopped on something else.
        BlockPos lowerLeft = current;

        // 验证左侧边框是黑曜石
        if (!level.getBlockState(lowerLeft.relative(left)).is(Blocks.OBSIDIAN)) {
            return Optional.empty();
        }

        // B2. 向右扫描以找到右边界
        int width = 0;
        // Width counts open cells on obsidian from lowerLeft itself; e.g. open cells at offsets 0
        // to 2 with obsidian at offset 3 give width 3.
        while (width < MAX_WIDTH && IS_VALID_PORTAL_BLOCK.test(level.getBlockState(lowerLeft.relative(right, width)), level, lowerLeft.relative(right, width))
                && level.getBlockState(lowerLeft.relative(right, width).below()).is(Blocks.OBSIDIAN)) {
            width++;
        }

        // Rejects widths under 2 and a row that ends on anything but obsidian, including a scan
        // cut off by the 21-cell cap.
        if (width < MIN_WIDTH || !level.getBlockState(lowerLeft.relative(right, width)).is(Blocks.OBSIDIAN)) {
            return Optional.empty();
        }

        // B3. 向上扫描（每行必须全部是空气/传送门方块，并且左右两端有黑曜石）
        int height = 0;
        int portalCount = 0;

        // Each pass checks one full row of the opening and counts portal blocks already there,
        // then checks both side frame blocks at that height; the first blocked cell or missing
        // side ends the climb.
        outer:
        while (height < MAX_HEIGHT) {
            for (int w = 0; w < width; w++) {
                BlockPos checkPos = lowerLeft.relative(right, w).above(height);
                BlockState state = level.getBlockState(checkPos);
                if (!IS_VALID_PORTAL_BLOCK.test(state, level, checkPos)) {
                    break outer;
                }
                if (state.is(ModBlocks.UNDERWORLD_PORTAL.get())) {
                    portalCount++;
                }
            }
            // 检查左右框架
            BlockPos leftFrame = lowerLeft.relative(left).above(height);
            BlockPos rightFrame = lowerLeft.relative(right, width).above(height);
            if (!level.getBlockState(leftFrame).is(Blocks.OBSIDIAN)
                    || !level.getBlockState(rightFrame).is(Blocks.OBSIDIAN)) {
                break;
            }
            height++;
        }

        // The loop cap keeps height at 21 or less, so only the lower bound needs checking here.
        if (height < MIN_HEIGHT) {
            return Optional.empty();
        }

        // C. 检查顶部框架
        for (int w = 0; w < width; w++) {
            // The row directly above the last open row must be obsidian across the full width;
            // e.g. width 2 and height 3 check the two cells three above lowerLeft and the one to
            // its right.
            BlockPos topFrame = lowerLeft.relative(right, w).above(height);
            if (!level.getBlockState(topFrame).is(Blocks.OBSIDIAN)) {
                return Optional.empty();
            }
        }

        UnderworldPortalShape shape = new UnderworldPortalShape(level, lowerLeft, axis, width, height, portalCount);
        if (DEBUG) {
            LOGGER.info("[传送门] 初始搜索 axis={} 宽×高={}×{} 已填充={} 区域=[{}, {}]",
                    axis, width, height, portalCount, lowerLeft.below(), lowerLeft.above(height));
        }
        return Optional.of(shape);
    }

    // 沿着当前轴向下查找，找到黑曜石就停下并返回传送门的开口位置；找不到就返回 null，表示该轴不可能形成传送门。
    private static BlockPos getBottomLimit(LevelReader level, BlockPos pos) {
        // Steps down at most MAX_HEIGHT cells and stops at the world's minimum Y. For example, a
        // start with two air cells and then obsidian below it returns the cell just above the
        // obsidian after two moves.
        BlockPos.MutableBlockPos cursor = pos.mutable();
        for (int i = 0; i < MAX_HEIGHT; i++) {
            if (cursor.getY() <= level.getMinY()) {
                break;
            }
            BlockPos below = cursor.below();
            if (level.getBlockState(below).is(Blocks.OBSIDIAN)) {
                return cursor.immutable();
            }
            // A block below that is neither obsidian nor open means no frame in this column, so
            // the search fails.
            if (!IS_VALID_PORTAL_BLOCK.test(level.getBlockState(below), level, below)) {
                return null;
            }
            cursor.move(Direction.DOWN);
        }
        return null;
    }

    // ---- 类型检测 ----------------------------------------------------------------

    /**
     * 根据框架方块扫描结果推断传送门变体。
     * <ul>
     *   <li>符石矩阵四角检测 → {@link PortalVariant#RUNE_STONE}（最高优先级）</li>
     *   <li>主世界：底座下有 Bedrock 基岩 → {@link PortalVariant#UNDERWORLD_PURPLE}，否则 {@link PortalVariant#OVERWORLD_RETURN}</li>
     *   <li>冥界：底座下有 Mantle 地幔 → {@link PortalVariant#NETHER_RED}，否则 {@link PortalVariant#UNDERWORLD_PURPLE}</li>
     *   <li>下界 → {@link PortalVariant#NETHER_RED}</li>
     *   <li>其他 → {@link PortalVariant#OVERWORLD_RETURN}</li>
     * </ul>
     */
    public void resolveInitialVariant() {
        // The rune check runs first because a found matrix overrides every dimension rule below.
        updateRuneMatrix();

        // 符石矩阵优先
        if (this.runeMatrixData.isPresent()) {
            this.resolvedVariant = PortalVariant.RUNE_STONE;
            if (DEBUG) LOGGER.info("[传送门] 变体 → RUNE_STONE");
            return;
        }

        // A reader that is not a Level has no dimension to test, so it falls to OVERWORLD_RETURN.
        if (level instanceof Level lvl) {
            ResourceKey<Level> dim = lvl.dimension();

            if (dim.equals(Level.OVERWORLD)) {
                // BB1. 主世界 → Bedrock/默认
                boolean hasBedrock = hasFoundationMatch(s -> s.is(Blocks.BEDROCK));
                this.resolvedVariant = hasBedrock ? PortalVariant.UNDERWORLD_PURPLE : PortalVariant.OVERWORLD_RETURN;
                if (DEBUG) LOGGER.info("[传送门] 变体 → {} (Overworld, bedrock={})", this.resolvedVariant, hasBedrock);
            } else if (dim.equals(UnderworldWorldgenKeys.UNDERWORLD_LEVEL)) {
                // BB2. 冥界 → Mantle/默认
                boolean hasMantle = hasFoundationMatch(s -> s.is(ModBlocks.MANTLE.get()));
                this.resolvedVariant = hasMantle ? PortalVariant.NETHER_RED : PortalVariant.UNDERWORLD_PURPLE;
                if (DEBUG) LOGGER.info("[传送门] 变体 → {} (Underworld, mantle={})", this.resolvedVariant, hasMantle);
            } else if (dim.equals(Level.NETHER)) {
                // BB3. 下界 → NETHER_RED
                this.resolvedVariant = PortalVariant.NETHER_RED;
                if (DEBUG) LOGGER.info("[传送门] 变体 → NETHER_RED (Nether)");
            } else {
                this.resolvedVariant = PortalVariant.OVERWORLD_RETURN;
                if (DEBUG) LOGGER.info("[传送门] 变体 → OVERWORLD_RETURN (其他维度: {})", dim);
            }
        } else {
            this.resolvedVariant = PortalVariant.OVERWORLD_RETURN;
        }
    }

    /**
     * 检测符石矩阵四角是否存在有效符文方块。
     * <p>
     * 按给定偏移精确定位四角：
     * <ul>
     *   <li>左上角：x=BL_x-1, y=BL_y+height（传送门上方左侧）</li>
     *   <li>右上角：x=BL_x+width, y=BL_y+height（传送门上方右侧）</li>
     *   <li>左下角：x=BL_x-1, y=BL_y-1（传送门下方左侧）</li>
     *   <li>右下角：x=BL_x+width, y=BL_y-1（传送门下方右侧）</li>
     * </ul>
     * 结果写入符石矩阵属性，无法获取数据时为空。
     */
    private void updateRuneMatrix() {
        // These four cells are the frame's own corners, which neither findPortalShape nor
        // hasCompleteFrame requires to be obsidian, so rune blocks can sit there.
        BlockPos posTL = bottomLeft.relative(rightDir.getOpposite(), 1).above(height);
        BlockPos posTR = bottomLeft.relative(rightDir, width).above(height);
        BlockPos posBL = bottomLeft.relative(rightDir.getOpposite(), 1).below(1);
        BlockPos posBR = bottomLeft.relative(rightDir, width).below(1);

        BlockState stateTL = level.getBlockState(posTL);
        BlockState stateTR = level.getBlockState(posTR);
        BlockState stateBL = level.getBlockState(posBL);
        BlockState stateBR = level.getBlockState(posBR);

        // RuneMatrixData.fromCorners decides whether the corners form a matrix, and an empty
        // result keeps every variant rule dimension-based.
        this.runeMatrixData = RuneMatrixData.fromCorners(stateTL, stateTR, stateBL, stateBR);
    }

    /**
     * 检测底部框架下方一格是否存在指定条件的方块。
     */
    private boolean hasFoundationMatch(Predicate<BlockState> predicate) {
        for (int w = 0; w < width; w++) {
            // below(2) skips the bottom frame row and reads the block beneath it.
            BlockPos foundationPos = bottomLeft.relative(rightDir, w).below(2);
            BlockState state = level.getBlockState(foundationPos);
            if (predicate.test(state)) {
                return true;
            }
        }
        return false;
    }

    // ---- 填充 / 销毁 ------------------------------------------------------------

    /**
     * 在传送门内部的方块位置放置传送门方块（标志 18：通知客户端，不更新邻居形状）。
     */
    public void createPortalBlocks(LevelAccessor levelAccess) {
        // One state carries both axis and variant, so every interior cell gets the same block.
        BlockState portalState = ModBlocks.UNDERWORLD_PORTAL.get().defaultBlockState()
                .setValue(UnderworldPortalBlock.AXIS, this.axis)
                .setValue(UnderworldPortalBlock.VARIANT, this.resolvedVariant);

        for (int w = 0; w < this.width; w++) {
            for (int h = 0; h < this.height; h++) {
                BlockPos targetPos = bottomLeft.relative(rightDir, w).above(h);
                if (DEBUG) LOGGER.info("[传送门] 填充方块 pos={} axis={} variant={}", targetPos, this.axis, this.resolvedVariant);
                // Flag 18 is UPDATE_CLIENTS (2) plus UPDATE_KNOWN_SHAPE (16), so clients are sent
                // the change but neighbour shape updates are skipped. Every cell is overwritten,
                // including cells that already hold portal blocks.
                levelAccess.setBlock(targetPos, portalState, 18);
            }
        }
    }

    /**
     * 刷新已存在的传送门方块：仅更新变体不一致的方块。
     * <ul>
     *   <li>若符石矩阵已补全 → {@link PortalVariant#RUNE_STONE}</li>
     *   <li>若原来是 RUNE_STONE 但矩阵件丢失 → 基于框架方块重新推断</li>
     *   <li>否则保持当前变体</li>
     * </ul>
     */
    public void updatePortalBlocks(LevelAccessor levelAccess) {
        // BB. 取当前第一个传送门方块的变体，决定是否需要重新 resolve
        updateRuneMatrix();
        // The bottom-left cell stands in for the whole opening, and if it is not a portal block
        // the stored variant is used instead.
        BlockState sampleCurrent = level.getBlockState(bottomLeft);
        PortalVariant currentVariant = sampleCurrent.is(ModBlocks.UNDERWORLD_PORTAL.get())
                ? sampleCurrent.getValue(UnderworldPortalBlock.VARIANT)
                : this.resolvedVariant;

        PortalVariant nextVariant;
        // For example, if the stored variant is NETHER_RED and the corners now form a matrix, the
        // variant becomes RUNE_STONE. If the cell is RUNE_STONE and the corners are broken, the
        // variant is resolved again. Any other case keeps the cell's variant.
        if (this.runeMatrixData.isPresent()) {
            // 矩阵已补全 → 无条件升级为 RUNE_STONE
            nextVariant = PortalVariant.RUNE_STONE;
        } else if (currentVariant == PortalVariant.RUNE_STONE) {
            // 原来是 RUNE_STONE 且矩阵件丢失 → 按底座下重新推断
            resolveInitialVariant();
            // resolveInitialVariant repeats the rune check and finds no matrix again, so it falls
            // through to the dimension and foundation rules.
            nextVariant = this.resolvedVariant;
        } else {
            nextVariant = currentVariant;
        }

        // This is stored so getResolvedVariant and any later createPortalBlocks call use the
        // refreshed variant.
        this.resolvedVariant = nextVariant;

        BlockState portalState = ModBlocks.UNDERWORLD_PORTAL.get().defaultBlockState()
                .setValue(UnderworldPortalBlock.AXIS, this.axis)
                .setValue(UnderworldPortalBlock.VARIANT, nextVariant);

        for (int w = 0; w < this.width; w++) {
            for (int h = 0; h < this.height; h++) {
                BlockPos targetPos = bottomLeft.relative(rightDir, w).above(h);
                BlockState cur = level.getBlockState(targetPos);
                // Only existing portal cells with a different variant are rewritten, so air cells
                // stay air and a partial portal is not extended.
                if (cur.is(ModBlocks.UNDERWORLD_PORTAL.get())
                        && cur.getValue(UnderworldPortalBlock.VARIANT) != nextVariant) {
                    levelAccess.setBlock(targetPos, portalState, 18);
                }
            }
        }
    }

    // ---- 校验 ----------------------------------------------------------------

    /**
     * 宽高是否在允许范围内。
     */
    public boolean isValid() {
        // This only checks the range, and shapes built by findPortalShape already satisfy it.
        return this.width >= MIN_WIDTH && this.width <= MAX_WIDTH
                && this.height >= MIN_HEIGHT && this.height <= MAX_HEIGHT;
    }

    /**
     * 所有边框方块是否均为黑曜石。
     */
    public boolean hasCompleteFrame() {
        // The check rereads the level now, but skips the four corner cells in the same way as the
        // search.
        Direction left = this.rightDir.getOpposite();

        // 底部和顶部
        for (int w = 0; w < this.width; w++) {
            BlockPos bottomFrame = bottomLeft.relative(rightDir, w).below();
            BlockPos topFrame = bottomLeft.relative(rightDir, w).above(this.height);
            if (!level.getBlockState(bottomFrame).is(Blocks.OBSIDIAN)
                    || !level.getBlockState(topFrame).is(Blocks.OBSIDIAN)) {
                return false;
            }
        }

        // 两侧
        for (int h = 0; h < this.height; h++) {
            BlockPos leftFrame = bottomLeft.relative(left).above(h);
            BlockPos rightFrame = bottomLeft.relative(rightDir, width).above(h);
            if (!level.getBlockState(leftFrame).is(Blocks.OBSIDIAN)
                    || !level.getBlockState(rightFrame).is(Blocks.OBSIDIAN)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 框架完整且传送门区域方块数量等于预期填充数量。
     * 用于判断传送门是否已完全激活。
     */
    public boolean isComplete() {
        // numPortalBlocks comes from the search, so an opening that was already fully lit gives,
        // for example, 2 × 3 = 6 and returns true, while a newly found empty frame gives 0 and
        // returns false.
        return this.isValid() && this.hasCompleteFrame()
                && this.numPortalBlocks == this.width * this.height;
    }

    // ---- Getters -----------------------------------------------------------------

    public BlockPos getBottomLeft() { return this.bottomLeft; }

    public Direction.Axis getAxis() { return this.axis; }

    public int getWidth() { return this.width; }

    public int getHeight() { return this.height; }

    public int getNumPortalBlocks() { return this.numPortalBlocks; }

    public PortalVariant getResolvedVariant() { return this.resolvedVariant; }

    public Optional<RuneMatrixData> getRuneMatrixData() { return this.runeMatrixData; }
}
