/*
 * Enumerates seven strongbox tiers, each fixing a name key, a numeric level, a block destroy time
 * and a texture name; the first three tiers share level 1 and destroy time 10.
 */
package com.zallerio.underworld.strongbox;

// 宝箱等级枚举，定义所有宝箱的基础属性和纹理名称。
public enum StrongboxTier {
    COPPER("copper", 1, 10.0f, "copper_strongbox"),
    SILVER("silver", 1, 10.0f, "silver_strongbox"),
    GOLDEN("golden", 1, 10.0f, "golden_strongbox"),
    /**
     * From here each tier adds 1 to the level and 5 to the destroy time: 2/15, 3/20, 4/25, 5/30.
     */
    IRON("iron", 2, 15.0f, "iron_strongbox"),
    ANCIENT_METAL("ancient_metal", 3, 20.0f, "ancient_metal_strongbox"),
    MITHRIL("mithril", 4, 25.0f, "mithril_strongbox"),
    /**
     * Declaration order sets ordinal() and values() order, from COPPER at 0 to ADAMANTIUM at 6.
     */
    ADAMANTIUM("adamantium", 5, 30.0f, "adamantium_strongbox");

    private final String name;
    private final int level;
    private final float destroyTime;
    private final String textureName;

    // 构造函数，初始化宝箱等级的基础属性。
    StrongboxTier(String name, int level, float destroyTime, String textureName) {
        this.name = name;
        this.level = level;
        this.destroyTime = destroyTime;
        this.textureName = textureName;
    }

    // 获取宝箱等级名称。
    public String getName() { return name; }
    // 获取宝箱等级数值。
    public int getLevel() { return level; }
    // 获取方块破坏时间。
    public float getDestroyTime() { return destroyTime; }
    // 获取宝箱对应的纹理名称。
    public String getTextureName() { return textureName; }
}
