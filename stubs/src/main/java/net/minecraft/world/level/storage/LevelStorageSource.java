// Stand-in for Minecraft: net.minecraft.world.level.storage.LevelStorageSource.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

public class LevelStorageSource {
    private final Path baseDir;

    public LevelStorageSource(Path baseDir) {
        this.baseDir = baseDir;
    }

    public Path getBaseDir() {
        return baseDir;
    }

    public Path getLevelPath(String levelId) {
        return baseDir.resolve(levelId);
    }

    public boolean levelExists(String levelId) {
        return Files.isDirectory(getLevelPath(levelId));
    }

    public LevelStorageAccess createAccess(String levelId) throws IOException {
        return new LevelStorageAccess(levelId, getLevelPath(levelId));
    }

    public class LevelStorageAccess implements AutoCloseable {
        private final String levelId;
        private final Path levelDirectory;

        LevelStorageAccess(String levelId, Path levelDirectory) {
            this.levelId = levelId;
            this.levelDirectory = levelDirectory;
        }

        public String getLevelId() {
            return levelId;
        }

        public Path getLevelPath(LevelResource resource) {
            return levelDirectory.resolve(resource.getId());
        }

        public void deleteLevel() throws IOException {
            if (!Files.exists(levelDirectory)) return;
            try (Stream<Path> walk = Files.walk(levelDirectory)) {
                for (Path p : walk.sorted(Comparator.reverseOrder()).toList()) {
                    Files.delete(p);
                }
            }
        }

        /**
         * Empty here; Minecraft's access locks the level directory when it is created and releases
         * that lock on close.
         */
        @Override
        public void close() throws IOException {
        }
    }
}
