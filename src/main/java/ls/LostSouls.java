package ls;

import ls.config.LostSoulsConfig;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Точка входа мода: при старте игры читает конфиг. */
public class LostSouls implements ModInitializer {

    /** ID мода. */
    public static final String MOD_ID = "lost-souls";

    /** Логгер мода. */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /** ID {@code path} в пространстве имен мода. */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // This swaps in a new config object, so anything still holding the one from an earlier
        // get() sees stale values.
        LostSoulsConfig.load();
    }
}
