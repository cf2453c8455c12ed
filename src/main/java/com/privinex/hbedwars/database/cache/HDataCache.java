/*
 * Holds a name, a UUID parsed from text and a JSON object, which is either parsed from a string or
 * taken as already built.
 */
package com.privinex.hbedwars.database.cache;

import java.util.UUID;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class HDataCache {
    private final UUID uuid;
    private final String name;
    private final JSONObject jsonObject;

    /**
     * Any parse failure gives an empty JSONObject instead of an exception, including text whose
     * top level is not an object and so fails the cast.
     */
    private JSONObject getJson(String json) {
        try {
            return (JSONObject) new JSONParser().parse(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public HDataCache(String name, String uuid, String json) {
        this.name = name;
        // UUID.fromString throws IllegalArgumentException on malformed text, so a bad id makes
        // construction fail.
        this.uuid = UUID.fromString(uuid);
        this.jsonObject = getJson(json);
    }

    public HDataCache(String name, String uuid, JSONObject jsonObject) {
        this.name = name;
        this.uuid = UUID.fromString(uuid);
        this.jsonObject = jsonObject;
    }

    public JSONObject getJsonObject() { return jsonObject; }

    public UUID getUuid() { return uuid; }

    public String getName() { return name; }
}
