package ls.client.trail;

import ls.LostSouls;
import ls.client.LostSoulRenderTypes;

import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;

/**
 * Render type for the trail ribbon: a copy of the lost-soul energy swirl setup,
 * sampling the same swirl noise texture.
 */
public final class SoulTrailRenderTypes {
    private SoulTrailRenderTypes() {}

    private static final Identifier NOISE =
            LostSouls.id("textures/entity/lost_soul_swirl.png");

    /**
     * Built once when the class loads and shared by every trail, so all trail ribbons render
     * through the same type and sample the same noise texture.
     */
    private static final RenderType TRAIL = LostSoulRenderTypes.create(
            "lost_soul_trail",
            LostSoulRenderTypes.copyOfEnergySwirl("lost_soul_trail", false),
            NOISE);

    /**
     * Returns the shared instance and never builds a new one.
     */
    public static RenderType trail() {
        return TRAIL;
    }
}
