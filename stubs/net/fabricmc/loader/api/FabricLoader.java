// Stand-in for the Fabric loader: the mods are the fabric.mod.json files on the class path.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public final class FabricLoader {

    private static final FabricLoader INSTANCE = new FabricLoader();

    private final List<ModContainer> mods = new ArrayList<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(new ModContainer(JsonParser.parseReader(in).getAsJsonObject()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The config folder of the game's folder, the working directory. */
    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }

    public List<ModContainer> getAllMods() {
        return mods;
    }

    public Optional<ModContainer> getModContainer(String id) {
        return mods.stream().filter(mod -> mod.getMetadata().getId().equals(id)).findFirst();
    }

    /** Creates the classes that the mods name under {@code key}, in the order found. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (ModContainer mod : mods) {
            JsonObject all = mod.json().getAsJsonObject("entrypoints");
            if (all != null && all.has(key)) {
                for (JsonElement name : all.getAsJsonArray(key)) {
                    try {
                        // This stub creates new instances on every call and accepts only plain
                        // class-name strings; the real Fabric Loader creates each entrypoint once,
                        // reuses it, and also accepts object entries that carry a value and an
                        // adapter.
                        entrypoints.add(Class.forName(name.getAsString()).asSubclass(type)
                                .getDeclaredConstructor().newInstance());
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Entrypoint " + name, e);
                    }
                }
            }
        }
        return entrypoints;
    }

    public record ModContainer(JsonObject json) {
        public ModMetadata getMetadata() {
            return new ModMetadata(json.get("id").getAsString(), new Version(json.get("version").getAsString()));
        }
    }

    public record ModMetadata(String getId, Version getVersion) {}

    public record Version(String getFriendlyString) {}
}
