package dev.brilemex.xmarks;

import net.fabricmc.api.ClientModInitializer;

/** Entrypoint client: instala o gravador da demo quando ativado. */
public final class XMarksClient implements ClientModInitializer {
    /**
     * Without the property nothing is registered and the mod only draws.
     */
    @Override
    public void onInitializeClient() {
        // -Dvitral_xmarks.demo=true: só para gravar a demo
        if (DemoRecorder.enabled()) DemoRecorder.install();
    }
}
