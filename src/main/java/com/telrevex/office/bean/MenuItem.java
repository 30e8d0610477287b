package com.telrevex.office.bean;

/**
 * One tile of the tools grids: its name and icon.
 */
public class MenuItem {

    private final String name;
    private final int icon;

    public MenuItem(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
