/*
 * Holds two static values set once when the class loads: a ValueMapper2 built on a
 * ProviderFactory, and a JSON web app manifest with start URL "/", standalone display, matching
 * background and theme colours, and any orientation.
 */
package unnamed;

public abstract class WebManifest {
    public static final ValueMapper2 cache;
    public static final String manifestJson;

    static {
        ProviderFactory factory = new ProviderFactory(16);
        cache = new ValueMapper2(factory);
        String v1 =
                "{\n" +
                        "  \"name\": \"Harbor Stream\",\n" +
                        "  \"short_name\": \"Harbor\",\n" +
                        "  \"start_url\": \"/\",\n" +
                        "  \"display\": \"standalone\",\n" +
                        "  \"background_color\": \"#08090A\",\n" +
                        "  \"theme_color\": \"#08090A\",\n" +
                        "  \"orientation\": \"any\"\n" +
                        "}";
        manifestJson = v1;
    }


}
