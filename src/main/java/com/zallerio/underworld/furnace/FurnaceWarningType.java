/*
 * Lists the warning kinds, each with a numeric id for byId lookup and a separate display priority
 * that need not follow id order; for example, NOT_FUEL has id 1 but priority 4.
 */
package com.zallerio.underworld.furnace;

/**
 * 熔炉警告类型及其 ID
 */
public enum FurnaceWarningType {
    NONE(0),
    NOT_FUEL(1),
    NO_RECIPE(2),
    NEED_HIGHER_FURNACE(3),
    FUEL_TOO_HIGH(4),
    FUEL_TOO_WEAK(5),
    OUTPUT_BLOCKED(6);

    private final int id;
    FurnaceWarningType(int id) { this.id = id; }
    public int getId() { return id; }

    public static FurnaceWarningType byId(int id) {
        // Unknown ids such as 7 or -1 fall back to NONE, the same result as id 0.
        for (FurnaceWarningType t : values()) if (t.id == id) return t;
        return NONE;
    }

    /** 显示优先级（数值小者优先）：NO_RECIPE > NEED_HIGHER > FUEL_TOO_HIGH > FUEL_TOO_WEAK > NOT_FUEL > OUTPUT_BLOCKED */
    public int priority() {
        switch (this) {
            case NO_RECIPE: return 0;
            case NEED_HIGHER_FURNACE: return 1;
            case FUEL_TOO_HIGH: return 2;
            case FUEL_TOO_WEAK: return 3;
            case NOT_FUEL: return 4;
            case OUTPUT_BLOCKED: return 5;
            // NONE reaches this default and gets 99, so it sorts after every real warning.
            default: return 99;
        }
    }
}
