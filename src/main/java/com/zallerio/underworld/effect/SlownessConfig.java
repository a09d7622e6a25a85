package com.zallerio.underworld.effect;

/**
 * 减速/疲劳效果视觉感受 — 配置中心。
 * <p>
 * 所有减速感受相关的数值均在此类中定义，平衡性调整只需修改此处。
 * 影响范围：
 * <ul>
 *   <li>地面行走速度 {@link #SPEED_PENALTY_PER_LEVEL}</li>
 *   <li>第一人称摄像机转动感受 {@link #CAMERA_TURN_PENALTY_PER_LEVEL}</li>
 *   <li>游泳（下沉、禁疾跑）</li>
 *   <li>船速度 {@link #BOAT_ACCELERATION_PENALTY_PER_LEVEL}</li>
 *   <li>船转向速度 {@link #BOAT_ROTATION_PENALTY_PER_LEVEL}</li>
 * </ul>
 */
public final class SlownessConfig {

    /**
     * Holds constants only and is never instantiated. A level here is the Slowness level, starting
     * at 1. For the camera and boat factors, 1 − N×0.2 reaches the 0.2 floor at level 4 (1 − 0.8).
     * It would be 0 at level 5, so the floors take effect from level 5 up. Walking speed has no
     * floor defined here.
     */
    private SlownessConfig() {}

    // ==================== 地面行走 ====================

    /**
     * 减速效果对行走速度的惩罚（每级）。
     * 例如 -0.2 表示 Slowness I 减速 20%，Slowness II 减速 40%。
     */
    public static final double SPEED_PENALTY_PER_LEVEL = -0.2;

    /**
     * 减速效果对第一人称转动感受的惩罚系数（每级）。
     * 效果：每级使摄像机转动速度降低 N×20%。
     * <p>
     * 取值 0.2 → Slowness I(1级)：转速降至 80%；Slowness II(2级)：转速降至 60%。
     */
    public static final float CAMERA_TURN_PENALTY_PER_LEVEL = 0.2f;

    /**
     * 第一人称摄像机转动灵敏度的最小保底系数。
     */
    public static final float MIN_CAMERA_SENSITIVITY_FACTOR = 0.2f;

    // ==================== 游泳 ====================

    /**
     * 游泳时施加额外下沉的最低减速等级（即 ≥ 此等级时触发）。
     * 1 = 任意减速均下沉，2 = 仅 Slowness II+ 下沉。
     */
    public static final int WATER_SINK_MIN_LEVEL = 2;

    /**
     * 游泳时的额外下沉重力（负值=下沉，正值=上浮）。
     * 减速效果激活时，每 tick 在原版基础上叠加此值。
     */
    public static final double WATER_SINK_EXTRA_GRAVITY = -0.03;

    /**
     * 游泳时禁止疾跑的最低减速等级（即 ≥ 此等级时禁止疾跑）。
     * 1 = 任意减速均禁止疾跑，
     * 2 = 仅 Slowness II+ 禁疾跑。
     */
    public static final int SPRINT_DISABLE_MIN_LEVEL = 2;

    // ==================== 船 ====================

    /**
     * 船的加速/减速度惩罚（每级）。
     * 效果：每级使船速降低 N×20%。
     * 例如 0.2 → 减速1级：船速降至 80%，减速2级：船速降至 60%。
     */
    public static final float BOAT_ACCELERATION_PENALTY_PER_LEVEL = 0.2f;

    /**
     * 船地面转向的惩罚系数（每级）。
     * 同 BOAT_ACCELERATION 计算公式，应用于船体旋转速度。
     */
    public static final float BOAT_ROTATION_PENALTY_PER_LEVEL = 0.2f;

    /**
     * 船加速的最小保底系数（即使减速等级极高也不会完全停滞）。
     * 默认 0.2（20%），防止船因减速完全不动。
     */
    public static final float BOAT_MIN_ACCELERATION_FACTOR = 0.2f;
}
