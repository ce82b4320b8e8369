package red.materials.building.chengdu.com.buildingmaterialsred.config;

public class BaseUriConfig {

    /** The system property shop.server points the app at another server. */
    public static String baseUri() {
        return System.getProperty("shop.server", "http://shop.example/app/");
    }

    public static String makeImageUrl(String path) {
        return path.startsWith("http") ? path : baseUri() + path;
    }
}
