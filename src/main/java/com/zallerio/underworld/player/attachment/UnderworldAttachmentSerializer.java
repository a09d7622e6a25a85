/*
 * Converts a player's UnderworldPlayerAttachment to and from save data as flat keys: three
 * metabolism integers, the two status enum names, and the tamed wolf UUIDs joined into one
 * semicolon-separated string. read builds a fresh attachment and overwrites its defaults only with
 * values that parse, so missing or malformed entries fall back instead of failing the load. write
 * emits every key on each save.
 */
package com.zallerio.underworld.player.attachment;

import com.zallerio.underworld.player.metabolism.InsulinStatus;
import com.zallerio.underworld.player.metabolism.MetabolismData;
import com.zallerio.underworld.player.metabolism.NutritionStatus;

import java.util.UUID;

import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.attachment.IAttachmentHolder;
import net.neoforged.neoforge.attachment.IAttachmentSerializer;

/**
 * 玩家自定义数据附件序列化器
 *
 * <p>负责将「靛蓝」模组玩家相关核心数据持久化存储</p>
 *
 */
public class UnderworldAttachmentSerializer
        implements IAttachmentSerializer<UnderworldPlayerAttachment> {

    /**
     * 从存档读取玩家数据
     *
     * @param holder 附件持有者（玩家）
     * @param input  NBT 读取器
     * @return 反序列化后的玩家数据对象
     */
    @Override
    public UnderworldPlayerAttachment read(
            IAttachmentHolder holder,
            ValueInput input
    ) {
        // A new attachment already holds NORMAL for both statuses, which stays in place when a
        // stored name is unusable.
        UnderworldPlayerAttachment attachment =
                new UnderworldPlayerAttachment();

        // 读取代谢数值
        int protein =
                input.getIntOr("Protein", MetabolismData.MAX_VALUE);

        // Missing keys give full protein and plant nutrition (MetabolismData.MAX_VALUE) and zero
        // insulin.
        int plant =
                input.getIntOr("PlantNutrition", MetabolismData.MAX_VALUE);

        int insulin =
                input.getIntOr("Insulin", 0);

        // 写入代谢系统
        attachment.getMetabolismData().setProtein(protein);
        attachment.getMetabolismData().setPlantNutrition(plant);
        attachment.getMetabolismData().setInsulin(insulin);

        // 读取营养状态
        String nutritionName =
                input.getStringOr("NutritionStatus", "NORMAL");

        // valueOf throws for any name that matches no constant; the empty catch keeps the
        // constructor's NORMAL.
        try {
            attachment.setNutritionStatus(
                    NutritionStatus.valueOf(nutritionName)
            );
        } catch (Exception ignored) {
        }

        // 读取胰岛素状态
        String insulinName =
                input.getStringOr("InsulinStatus", "NORMAL");

        try {
            attachment.setInsulinStatus(
                    InsulinStatus.valueOf(insulinName)
            );
        } catch (Exception ignored) {
        }

        // 读取附灵狼 UUID 列表
        String wolves =
                input.getStringOr("TamedWolves", "");

        // Two wolves, for example, are stored as two UUID strings with one semicolon between them.
        if (!wolves.isEmpty()) {

            String[] split = wolves.split(";");

            for (String str : split) {

                // Blank pieces, such as the one between two adjacent semicolons, carry no UUID and
                // are skipped.
                if (str.isBlank()) {
                    continue;
                }

                try {

                    // A malformed UUID throws IllegalArgumentException and only that entry is
                    // dropped; repeated UUIDs collapse because addTamedWolf stores into a set.
                    attachment.addTamedWolf(
                            UUID.fromString(str)
                    );

                } catch (IllegalArgumentException ignored) {
                }
            }
        }

        return attachment;
    }

    /**
     * 将玩家数据写入存档
     */
    @Override
    public boolean write(
            UnderworldPlayerAttachment attachment,
            ValueOutput output
    ) {

        // 代谢数据
        output.putInt(
                "Protein",
                attachment.getMetabolismData().getProtein()
        );

        output.putInt(
                "PlantNutrition",
                attachment.getMetabolismData().getPlantNutrition()
        );

        output.putInt(
                "Insulin",
                attachment.getMetabolismData().getInsulin()
        );

        // 枚举状态
        output.putString(
                "NutritionStatus",
                attachment.getNutritionStatus().name()
        );

        output.putString(
                "InsulinStatus",
                attachment.getInsulinStatus().name()
        );

        // 序列化附灵狼 UUID
        if (attachment.getTamedWolfCount() > 0) {

            StringBuilder sb = new StringBuilder();

            // Iteration follows the HashSet's order, so the stored sequence may differ between
            // saves of the same set.
            for (UUID uuid :
                    attachment.getTamedWolfUuids()) {

                // A separator goes before every UUID except the first, so no leading or trailing
                // semicolon is written.
                if (!sb.isEmpty()) {
                    sb.append(";");
                }

                sb.append(uuid.toString());
            }

            output.putString(
                    "TamedWolves",
                    sb.toString()
            );

        } else {

            // An empty set still writes the key, as an empty string that read treats as no wolves.
            output.putString(
                    "TamedWolves",
                    ""
            );
        }

        return true;
    }
}
