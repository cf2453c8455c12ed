// Stand-in for the NametagEdit plug-in's main class, written from the plug-in's callers.
package com.nametagedit.plugin;

import com.nametagedit.plugin.api.INametagApi;
import com.nametagedit.plugin.api.NametagAPI;

public class NametagEdit {

    private static final INametagApi API = new NametagAPI();

    public static INametagApi getApi() {
        return API;
    }
}
