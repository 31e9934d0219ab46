package app.serial;

import f.j.c.FieldNamingPolicy;
import f.j.c.Gson;
import f.j.c.LongSerializationPolicy;
import f.j.c.TypeAdapterFactory;
import f.j.c.c0.Excluder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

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
        Excluder excluder = Excluder.DEFAULT;
        LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList<TypeAdapterFactory> factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        // With no custom factories this is 0 + 0 + 3 = 3 and the list stays empty.
        int capacity = hierarchyFactories.size() + factories.size() + 3;
        ArrayList<TypeAdapterFactory> allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        // Reversed so that later-registered factories are consulted first.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        return new Gson(excluder, fieldNamingPolicy, instanceCreators, serializeNulls, false, false, true, false, false,
                false, longSerializationPolicy, null, 2, 2, factories, hierarchyFactories, allFactories);
    }

}
