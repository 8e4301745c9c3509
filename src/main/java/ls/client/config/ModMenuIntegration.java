package ls.client.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/** Отдает Mod Menu главное окно настроек мода. */
public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The constructor gets Mod Menu's parent screen as its only argument.
        return LostSoulsConfigScreen::new;
    }
}
