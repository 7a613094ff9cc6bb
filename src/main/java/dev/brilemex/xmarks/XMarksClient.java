package dev.brilemex.xmarks;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.resources.Identifier;

/** Entrypoint client: instala o gravador da demo quando ativado. */
public final class XMarksClient implements ClientModInitializer {
    /**
     * Registers the HUD pointer; the demo recorder only with the property.
     */
    @Override
    public void onInitializeClient() {
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath(XMarks.MOD_ID, "pointer"),
                (graphics, tick) -> XMarks.draw(graphics));
        // -Dbrilemex_xmarks.demo=true: só para gravar a demo
        if (DemoRecorder.enabled()) DemoRecorder.install();
    }
}
