// Stand-in for an item stack.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.component.MapDecorations;

public record ItemStack(MapDecorations mapDecorations) {
    public static final ItemStack EMPTY = new ItemStack(null);

    public MapDecorations get(String component) {
        // Only map decorations are held; every other component gives null.
        return component.equals(DataComponents.MAP_DECORATIONS) ? mapDecorations : null;
    }
}
