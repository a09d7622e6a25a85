/*
 * Holds one player's long-lived state: a mutable MetabolismData, the current nutrition and insulin
 * statuses, and a set of tamed wolf UUIDs. The metabolism object is changed through the reference
 * getMetabolismData returns, while the wolf set changes only through addTamedWolf,
 * removeTamedWolf, clearTamedWolves and copyFrom, since getTamedWolfUuids hands out a read-only
 * view. serializeNBT and deserializeNBT move the metabolism and both statuses through a
 * CompoundTag, and copyFrom transfers all four parts into an existing instance.
 */
package com.zallerio.underworld.player.attachment;

import com.zallerio.underworld.player.metabolism.InsulinStatus;
import com.zallerio.underworld.player.metabolism.MetabolismData;
import com.zallerio.underworld.player.metabolism.NutritionStatus;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

/**
 * 靛蓝模组玩家核心数据附件
 *
 * <p>本组件用于统一管理玩家在「靛蓝」模式中的长期状态数据。</p>
 */
public class UnderworldPlayerAttachment {

    /**
     * 玩家营养与胰岛素
     */
    private final MetabolismData metabolismData;

    /**
     * 当前营养状态
     */
    private NutritionStatus nutritionStatus;

    /**
     * 当前胰岛素状态
     */
    private InsulinStatus insulinStatus;

    /**
     * 玩家当前持有的附灵狼 UUID 集合
     */
    private final Set<UUID> tamedWolfUuids =
            new HashSet<>();

    /**
     * 构造函数 初始化代谢与状态数据
     */
    public UnderworldPlayerAttachment() {
        // Every new instance starts with NORMAL statuses, which UnderworldAttachmentSerializer
        // relies on when a stored status name cannot be parsed.
        this.metabolismData =
                new MetabolismData();

        this.nutritionStatus =
                NutritionStatus.NORMAL;

        this.insulinStatus =
                InsulinStatus.NORMAL;
    }

    /**
     * 获取营养与胰岛素数据 直接修改对象内数值
     */
    public MetabolismData getMetabolismData() {
        return metabolismData;
    }

    /**
     * 获取当前营养状态
     */
    public NutritionStatus getNutritionStatus() {
        return nutritionStatus;
    }

    /**
     * 设置营养状态
     */
    public void setNutritionStatus(
            NutritionStatus status
    ) {
        this.nutritionStatus = status;
    }

    /**
     * 获取胰岛素状态
     */
    public InsulinStatus getInsulinStatus() {
        return insulinStatus;
    }

    /**
     * 设置胰岛素状态
     */
    public void setInsulinStatus(
            InsulinStatus status
    ) {
        this.insulinStatus = status;
    }

    /**
     * 获取附灵狼 UUID 集合
     *
     * @return 只读集合
     */
    public Set<UUID> getTamedWolfUuids() {
        // The wrapper is a live view: it reflects later additions and removals, and any attempt to
        // modify it throws UnsupportedOperationException.
        return Collections.unmodifiableSet(
                tamedWolfUuids
        );
    }

    /**
     * 获取当前附灵狼数量
     */
    public int getTamedWolfCount() {
        return tamedWolfUuids.size();
    }

    /**
     * 添加一个附灵狼 UUID
     *
     * @param uuid 狼实体 UUID
     * @return 如果 UUID 原本不存在 返回 true
     */
    public boolean addTamedWolf(
            UUID uuid
    ) {
        // A null UUID is rejected without touching the set; adding a UUID already present also
        // returns false, since HashSet.add reports no change.
        if (uuid == null) {
            return false;
        }

        return tamedWolfUuids.add(uuid);
    }

    /**
     * 移除一个附灵狼
     *
     * @param uuid 狼 UUID
     * @return 如果成功移除返回 true
     */
    public boolean removeTamedWolf(
            UUID uuid
    ) {
        if (uuid == null) {
            return false;
        }

        return tamedWolfUuids.remove(uuid);
    }

    /**
     * 清空所有附灵狼记录
     */
    public void clearTamedWolves() {
        tamedWolfUuids.clear();
    }

    /**
     * 序列化为 NBT
     *
     * <p>包含代谢数据与营养、胰岛素状态。</p>
     *
     * @return NBT 标签
     */
    public CompoundTag serializeNBT() {

        CompoundTag tag =
                new CompoundTag();

        CompoundTag metabolismTag =
                new CompoundTag();

        // Metabolism values sit in their own nested compound under Metabolism, unlike the flat
        // keys written by UnderworldAttachmentSerializer.
        metabolismData.save(metabolismTag);

        tag.put(
                "Metabolism",
                metabolismTag
        );

        tag.putString(
                "NutritionStatus",
                nutritionStatus.name()
        );

        tag.putString(
                "InsulinStatus",
                insulinStatus.name()
        );


        return tag;
    }

    /**
     * 从 NBT 反序列化
     *
     * @param tag 存档 NBT
     */
    public void deserializeNBT(
            CompoundTag tag
    ) {

        // Each part is overwritten only when its key exists, so a partial tag keeps the current
        // values for everything it omits.
        if (tag.contains("Metabolism")) {

            // If the Metabolism key holds something other than a compound, an empty tag is loaded
            // in its place.
            metabolismData.load(
                    tag.getCompound(
                            "Metabolism"
                    ).orElseGet(CompoundTag::new)
            );
        }

        if (tag.contains(
                "NutritionStatus"
        )) {

            try {

                nutritionStatus =
                        NutritionStatus.valueOf(
                                tag.getString(
                                        "NutritionStatus"
                                ).orElse("NORMAL")
                        );

            } catch (Exception ignored) {

                // An unknown status name resets the field to NORMAL rather than keeping the
                // earlier value.
                nutritionStatus =
                        NutritionStatus.NORMAL;
            }
        }

        if (tag.contains(
                "InsulinStatus"
        )) {

            try {

                insulinStatus =
                        InsulinStatus.valueOf(
                                tag.getString(
                                        "InsulinStatus"
                                ).orElse("NORMAL")
                        );

            } catch (Exception ignored) {

                insulinStatus =
                        InsulinStatus.NORMAL;
            }
        }

    }

    /**
     * 从另一份玩家数据复制
     *
     * <p>复制代谢数据、营养与胰岛素状态以及附灵狼记录。</p>
     *
     * @param other 源数据
     */
    public void copyFrom(
            UnderworldPlayerAttachment other
    ) {
        // Both fields are final, so copying goes into the existing objects; clearing the set first
        // makes it an exact copy of the source's UUIDs rather than a union.
        metabolismData.copyFrom(other.metabolismData);
        nutritionStatus = other.nutritionStatus;
        insulinStatus = other.insulinStatus;
        tamedWolfUuids.clear();
        tamedWolfUuids.addAll(other.tamedWolfUuids);
    }

}
