// Stand-in for a map's decorations component.
package net.minecraft.world.item.component;

import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;

public record MapDecorations(Map<String, Entry> decorations) {
    /**
     * No rotation here, unlike the game's entry.
     */
    public record Entry(Holder type, double x, double z) {
    }

    public record Holder(Optional<Key> unwrapKey) {
    }

    public record Key(Identifier identifier) {
    }
}
