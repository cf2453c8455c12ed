// Stand-in for the NametagEdit plug-in's FakeTeam, written from the plug-in's callers.
package com.nametagedit.plugin.api.data;

public class FakeTeam {

    private final String prefix;
    private final String suffix;

    public FakeTeam(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public String getSuffix() {
        return this.suffix;
    }
}
