package dev.brilemex.xmarks;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;

/**
 * Gera as capturas da demo. Roda só com -Dbrilemex_xmarks.demo=true: uma fita de passos,
 * cada um repetido tick a tick até retornar true (um passo que retorna false é uma barreira);
 * termina fechando o cliente.
 */
public final class DemoRecorder {
    private interface Step {
        boolean tick(Minecraft client);
    }

    /**
     * Head is the running step; it is only removed once it returns true, so steps run strictly in
     * order.
     */
    private static final Deque<Step> steps = new ArrayDeque<>();
    /**
     * Shared by every wait step; reset on each completion, so a wait counts from its own start.
     */
    private static int waited;
    /**
     * Set by the step that gives the first map; only later steps read it.
     */
    private static int[] target; // x, z do destino marcado no mapa

    private DemoRecorder() {
    }

    public static boolean enabled() {
        return Boolean.getBoolean("brilemex_xmarks.demo");
    }

    public static void install() {
        // barreira: jogador no mundo e sem overlay
        steps.add(client -> client.player != null && client.gui.overlay() == null);
        steps.add(command("gamemode creative"));
        steps.add(wait(100));

        // ---- 1: mapa com a cruz vermelha — a seta aponta o destino
        steps.add(once(client -> client.gui.setScreen(null)));
        steps.add(command("spreadplayers ~ ~ 0 8 false @s"));
        steps.add(command("time set 6000"));
        steps.add(command("clear @s"));
        steps.add(wait(20));
        steps.add(once(client -> {
            // Destination 90 blocks east and 70 north; the cast truncates, e.g. x 10.6 gives 100.
            target = new int[] {(int) client.player.getX() + 90, (int) client.player.getZ() - 70};
            client.player.connection.sendCommand("give @s minecraft:filled_map"
                    + "[minecraft:map_decorations={x:{type:\"minecraft:red_x\",x:" + target[0]
                    + ",z:" + target[1] + ",rotation:0.0f}}]");
            client.player.connection.sendCommand("tp @s ~ ~ ~ 180 10");
        }));
        steps.add(wait(30));
        // Cleared right before each capture so command feedback stays out of the picture.
        steps.add(once(client -> client.gui.hud.getChat().clearMessages(false)));
        steps.add(shot("01-tesouro"));

        // ---- GIF: a seta girando, frame a frame (24 passos de 15° fecham uma volta)
        for (int i = 0; i < 24; i++) {
            // 24 turns of 15° make exactly 360°, so the last frame matches the first heading.
            steps.add(command("tp @s ~ ~ ~ ~15 ~"));
            steps.add(wait(2));
            steps.add(once(client -> client.gui.hud.getChat().clearMessages(false)));
            steps.add(shot("gif-" + String.format("%02d", i)));
        }

        // ---- 2: no destino
        steps.add(once(client -> client.player.connection.sendCommand(
                "spreadplayers " + target[0] + " " + target[1] + " 0 1 false @s")));
        steps.add(wait(80));
        steps.add(once(client -> client.gui.hud.getChat().clearMessages(false)));
        steps.add(shot("02-cave-aqui"));

        // ---- 3: mapa com o marco de mansão
        steps.add(command("clear @s"));
        steps.add(wait(10));
        steps.add(once(client -> client.player.connection.sendCommand(
                "give @s minecraft:filled_map[minecraft:map_decorations={m:{type:\"minecraft:mansion\","
                        + "x:" + (target[0] - 1400) + ",z:" + (target[1] + 2200) + ",rotation:0.0f}}]")));
        steps.add(wait(30));
        steps.add(once(client -> client.gui.hud.getChat().clearMessages(false)));
        steps.add(shot("03-mansao"));
        steps.add(wait(20));

        steps.add(once(Minecraft::stop));
        // Registered only after the queue is built, so the first tick already sees every step.
        ClientTickEvents.END_CLIENT_TICK.register(DemoRecorder::tick);
    }

    private static void tick(Minecraft client) {
        Step step = steps.peek();
        // A false result leaves the step at the head to retry next tick, holding back all later
        // steps.
        if (step != null && step.tick(client)) {
            steps.poll();
            waited = 0;
        }
    }

    private static Step wait(int ticks) {
        // Completes on the n-th tick since the previous step finished.
        return client -> ++waited >= ticks;
    }

    private static Step once(Consumer<Minecraft> action) {
        return client -> {
            action.accept(client);
            return true;
        };
    }

    private static Step command(String command) {
        return once(client -> client.player.connection.sendCommand(command));
    }

    private static Step shot(String name) {
        return once(client -> Screenshot.grab(client.gameDirectory, "demo-" + name + ".png",
                client.gameRenderer.mainRenderTarget(), 1, message -> {
                }));
    }
}
