package ls.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import ls.LostSouls;

import net.fabricmc.loader.api.FabricLoader;

/** Настройки мода; хранятся в lost-souls.json в папке конфигов. */
public class LostSoulsConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static LostSoulsConfig instance = new LostSoulsConfig();

    // ---- души ----
    public float spawnChance = 0.25f;
    public int burstParticles = 12;
    public boolean ambientEnabled = true;
    public int ambientInterval = 40;
    public int ambientLifetime = 40;
    public float ambientSpeed = 0.05f;
    public float shardDropChance = 0.1f;
    public int shardWeight1 = 60;
    public int shardWeight2 = 30;
    public int shardWeight3 = 10;

    // ---- частицы ----
    public int particleLifetime = 20;
    public float particleSize = 0.15f;
    public float particleFadeStart = 0.6f;
    public boolean particleTilt = true;

    // ---- хвост ----
    public boolean trailEnabled = true;
    public float trailStartUp = 0.1f;
    public SoulTrailConfig trail = new SoulTrailConfig();

    /** Единственный живой конфиг; экраны правят его на месте. */
    public static LostSoulsConfig get() {
        return instance;
    }

    /** Reads the file; with no file, or one that can't be read, the defaults are taken. */
    public static void load() {
        Path file = file();
        // This is set before reading, so a read that throws leaves the defaults, not the previous
        // values.
        instance = new LostSoulsConfig();
        if (Files.exists(file)) {
            try (Reader in = Files.newBufferedReader(file)) {
                // Gson builds through the no-arg constructor, so fields missing from the file keep
                // their initializer values.
                instance = GSON.fromJson(in, LostSoulsConfig.class);
            } catch (IOException | JsonParseException e) {
                LostSouls.LOGGER.warn("Не удалось прочитать " + file, e);
            }
        }
    }

    /** Writes the live config; a failure is logged, not thrown. */
    public static void save() {
        Path file = file();
        try {
            // The folder is created on the first save. writeString replaces any older file in
            // full.
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(instance));
        } catch (IOException e) {
            LostSouls.LOGGER.warn("Не удалось сохранить " + file, e);
        }
    }

    /** Все значения по умолчанию; сохраняет вызывающий. */
    public static void resetAll() {
        // Like load(), this swaps the object, so references from earlier get() calls are left
        // stale.
        instance = new LostSoulsConfig();
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("lost-souls.json");
    }
}
