package ls.config;

/** Настройки хвоста души. */
public class SoulTrailConfig {

    public float time;
    public int smoothing;
    public float widthStart;
    public float widthEnd;
    public int bodyColor;
    public float bodyStrength;
    public int glowColor;
    public float glowIntensity;
    public float glowWidth;
    public float edgeSoftness;
    public float noiseStrength;
    public float opacity;
    public boolean inheritParticleAlpha;
    public float headAlpha;
    public float headFadeLength;
    public float tailAlpha;
    public float tailFadeLength;
    public float fadePower;

    /** Хвост со значениями по умолчанию. */
    public SoulTrailConfig() {
        // Gson creates trails through this constructor, so fields absent from the file keep these
        // defaults.
        resetToDefaults();
    }

    /**
     * Puts every value back to its default, the style soul_blue; no style sets a value equal to
     * one of these.
     */
    public void resetToDefaults() {
        time = 16;
        smoothing = 3;
        widthStart = 0.15f;
        widthEnd = 0.02f;
        // Colors are RGB ints. The screens test expects a value with an alpha byte on top to match
        // the same preset.
        bodyColor = 0x3FB4FF;
        bodyStrength = 0.6f;
        glowColor = 0x1E8CFF;
        glowIntensity = 1.2f;
        glowWidth = 0.4f;
        edgeSoftness = 0.2f;
        noiseStrength = 0.3f;
        opacity = 0.9f;
        inheritParticleAlpha = true;
        headAlpha = 1f;
        headFadeLength = 0.1f;
        tailAlpha = 0f;
        tailFadeLength = 0.3f;
        fadePower = 1f;
    }
}
