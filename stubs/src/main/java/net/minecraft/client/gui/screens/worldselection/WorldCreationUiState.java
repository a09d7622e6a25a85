// Stand-in for Minecraft: net.minecraft.client.gui.screens.worldselection.WorldCreationUiState.
package net.minecraft.client.gui.screens.worldselection;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.OptionalLong;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.levelgen.presets.WorldPreset;

public class WorldCreationUiState {
    private final Path savesFolder;
    private final List<WorldTypeEntry> normalPresetList = new ArrayList<>();
    private final List<WorldTypeEntry> altPresetList = new ArrayList<>();
    private WorldCreationContext settings;
    private SelectedGameMode gameMode = SelectedGameMode.SURVIVAL;
    private Difficulty difficulty = Difficulty.NORMAL;
    private Boolean allowCommands;
    private boolean generateStructures;
    private boolean bonusChest;
    private WorldTypeEntry worldType;
    private String seed;

    public WorldCreationUiState(Path savesFolder, WorldCreationContext settings,
                                Optional<ResourceKey<WorldPreset>> preset, OptionalLong seed) {
        this.savesFolder = savesFolder;
        this.settings = settings;
        this.seed = seed.isPresent() ? Long.toString(seed.getAsLong()) : "";
        this.generateStructures = true;
        this.bonusChest = false;
        updatePresetLists();
        // Only the preset chosen here sets the world type; if none is given or found, getWorldType
        // stays null until setWorldType is called.
        preset.flatMap(key -> settings.worldgenLoadContext().lookup(Registries.WORLD_PRESET).flatMap(registry -> registry.get(key)))
                .ifPresent(holder -> this.worldType = new WorldTypeEntry(holder));
    }

    /**
     * In this stub every registry preset goes into the normal list and the alt list always stays
     * empty, unlike Minecraft, which sorts presets into the two lists by preset tags.
     */
    private void updatePresetLists() {
        this.normalPresetList.clear();
        this.altPresetList.clear();
        this.settings.worldgenLoadContext().lookup(Registries.WORLD_PRESET)
                .ifPresent(registry -> registry.listElements().forEach(holder -> this.normalPresetList.add(new WorldTypeEntry(holder))));
    }

    public void setWorldType(WorldTypeEntry worldType) {
        this.worldType = worldType;
    }

    public WorldTypeEntry getWorldType() {
        return worldType;
    }

    public List<WorldTypeEntry> getNormalPresetList() {
        return normalPresetList;
    }

    public List<WorldTypeEntry> getAltPresetList() {
        return altPresetList;
    }

    public void setGameMode(SelectedGameMode gameMode) {
        this.gameMode = gameMode;
    }

    public SelectedGameMode getGameMode() {
        return gameMode;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public Difficulty getDifficulty() {
        return gameMode == SelectedGameMode.HARDCORE ? Difficulty.HARD : difficulty;
    }

    public void setAllowCommands(boolean allowCommands) {
        this.allowCommands = allowCommands;
    }

    public boolean isAllowCommands() {
        return allowCommands != null ? allowCommands : gameMode == SelectedGameMode.CREATIVE;
    }

    public void setGenerateStructures(boolean generateStructures) {
        this.generateStructures = generateStructures;
    }

    public boolean isGenerateStructures() {
        return generateStructures;
    }

    public void setBonusChest(boolean bonusChest) {
        this.bonusChest = bonusChest;
    }

    public boolean isBonusChest() {
        return bonusChest;
    }

    public WorldCreationContext getSettings() {
        return settings;
    }

    public record WorldTypeEntry(Holder<WorldPreset> preset) {
    }

    public enum SelectedGameMode {
        SURVIVAL,
        HARDCORE,
        CREATIVE,
        DEBUG
    }
}
