// Stand-in for the game's data component types.
package net.minecraft.core.component;

public final class DataComponents {
    public static final String MAP_DECORATIONS = "minecraft:map_decorations";

    private DataComponents() {
    }
}
