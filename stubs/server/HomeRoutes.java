// Part of the stand-in for the app's backend (see StubServer): home page: shops, cities, banners, the lease and HGC vehicle lists.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * The endpoints of this part; their data is under "home" in seed.json.
 *
 * <p>api/Shop/Get answers the shop of the located city (the first of the city's shops; null when
 * the city has none, which the app answers with its own default shop); api/Shop/List the cities
 * with their shops, narrowed to the city names that contain the keyword, cities in the order of
 * the "home" seed's cityOrder, then any other. The shops are the ones of the vehicle catalogue
 * (VehicleRoutes, seed key "vehicles"), which also serves the lease and HGC vehicle rows of a
 * shop and a city (api/Order/VehicleList, api/HgcOrder/VehicleList), so a shop picked here is
 * one whose vehicles and prices exist there. files/icons/NAME serves the pictures of the
 * customer-service page.
 */
public class HomeRoutes {

    private static State state;
    /** City names in the order the picker lists them. */
    private static List<String> cityOrder;

    static void register(StubServer server, State state) {
        synchronized (HomeRoutes.class) {
            HomeRoutes.state = state;
            cityOrder = new ArrayList<>();
            for (JsonElement name : state.seed.getAsJsonObject("home").getAsJsonArray("cityOrder")) {
                cityOrder.add(name.getAsString());
            }
        }
        servePictures(server, state.seed.getAsJsonObject("home").getAsJsonObject("chatPictures"));
        server.route("GET", "api/Shop/Get", call -> {
            String cityName = call.query("cityName");
            for (JsonObject shop : shops()) {
                if (cityName != null && cityName.trim().equals(text(shop, "cityName"))) {
                    JsonObject msg = new JsonObject();
                    msg.addProperty("shopId", shop.get("shopId").getAsInt());
                    msg.addProperty("cityId", text(shop, "cityId"));
                    msg.addProperty("cityName", text(shop, "cityName"));
                    msg.addProperty("shopName", text(shop, "shopName"));
                    return Reply.ok(msg);
                }
            }
            return Reply.ok(null);
        });
        server.route("GET", "api/Shop/List", call -> {
            String keyword = call.query("cityName");
            keyword = keyword == null ? "" : keyword.trim();
            List<String> names = new ArrayList<>(cityOrder);
            for (JsonObject shop : shops()) {
                if (!names.contains(text(shop, "cityName"))) {
                    names.add(text(shop, "cityName"));
                }
            }
            JsonArray list = State.none();
            for (String name : names) {
                if (!name.contains(keyword)) {
                    continue;
                }
                JsonArray infos = new JsonArray();
                for (JsonObject shop : shops()) {
                    if (name.equals(text(shop, "cityName"))) {
                        JsonObject info = new JsonObject();
                        info.addProperty("id", shop.get("shopId").getAsInt());
                        info.addProperty("name", text(shop, "shopName"));
                        info.addProperty("adress", text(shop, "address"));
                        info.addProperty("cityName", name);
                        info.addProperty("cityId", text(shop, "cityId"));
                        infos.add(info);
                    }
                }
                if (infos.size() > 0) {
                    JsonObject city = new JsonObject();
                    city.addProperty("cityName", name);
                    city.add("shop", infos);
                    list.add(city);
                }
            }
            return Reply.ok(list);
        });
    }

    /**
     * The pictures the customer-service page shows (its icons host, files/icons/NAME), from the
     * "home" seed's chatPictures: name to the picture's bytes in Base64.
     */
    private static void servePictures(StubServer server, JsonObject pictures) {
        for (String name : pictures.keySet()) {
            byte[] bytes = Base64.getDecoder().decode(pictures.get(name).getAsString());
            server.openRoute("GET", "files/icons/" + name, call -> Reply.http(200, bytes));
        }
    }

    /** The shops of the vehicle catalogue, as it holds them now. */
    private static List<JsonObject> shops() {
        List<JsonObject> shops = new ArrayList<>();
        for (JsonElement element : state.seed.getAsJsonObject("vehicles").getAsJsonArray("shops")) {
            JsonObject shop = VehicleRoutes.shop(element.getAsJsonObject().get("shopId").getAsInt());
            if (shop != null) {
                shops.add(shop);
            }
        }
        return shops;
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }
}
