package app.serial;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonProvider {

    /**
     * Shared instance that writes null fields.
     */
    public static final Gson gson = buildGson(true);

    static {
        buildGson(false);
    }

    // Builds a Gson with default settings; only null serialization is configurable
    public static Gson buildGson(boolean serializeNulls) {
        GsonBuilder builder = new GsonBuilder();
        if (serializeNulls) {
            builder.serializeNulls();
        }
        return builder.create();
    }

}
