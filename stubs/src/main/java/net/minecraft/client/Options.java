// Stand-in for Minecraft: net.minecraft.client.Options.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.tutorial.TutorialSteps;

public class Options {
    private final OptionInstance<Double> gamma = new OptionInstance<>("options.gamma", 0.5D);
    private final File optionsFile;
    public TutorialSteps tutorialStep = TutorialSteps.MOVEMENT;
    protected Minecraft minecraft;

    public Options(Minecraft minecraft, File workingDirectory) {
        this.minecraft = minecraft;
        this.optionsFile = new File(workingDirectory, "options.txt");
        load();
    }

    public OptionInstance<Double> gamma() {
        return gamma;
    }

    /**
     * Reads only gamma and tutorialStep, and a bad number silently stops the rest of the file,
     * unlike Minecraft, which loads every option.
     */
    public void load() {
        if (!optionsFile.exists()) {
            return;
        }
        try {
            for (String line : Files.readAllLines(optionsFile.toPath(), StandardCharsets.UTF_8)) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon);
                String value = line.substring(colon + 1);
                if (key.equals("gamma")) {
                    gamma.set(Double.parseDouble(value));
                } else if (key.equals("tutorialStep")) {
                    tutorialStep = TutorialSteps.getByName(value);
                }
            }
        } catch (IOException | NumberFormatException ignored) {
        }
    }

    /**
     * Rewrites the whole file with just these two keys.
     */
    public void save() {
        List<String> lines = new ArrayList<>();
        lines.add("gamma:" + gamma.get());
        lines.add("tutorialStep:" + tutorialStep.getName());
        try {
            Files.write(optionsFile.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException ignored) {
        }
    }
}
