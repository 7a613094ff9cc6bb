// Stand-in for Fabric API's HUD element registry.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    /**
     * Elements get a Float, where Fabric passes a tick counter.
     */
    public static final Map<Identifier, BiConsumer<GuiGraphicsExtractor, Float>> ELEMENTS = new LinkedHashMap<>();

    private HudElementRegistry() {
    }

    public static void addLast(Identifier id, BiConsumer<GuiGraphicsExtractor, Float> element) {
        ELEMENTS.put(id, element);
    }
}
