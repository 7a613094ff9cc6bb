/*
 * Drives the mod's client through the stubbed game and checks the strings its HUD draws. Each
 * check teleports to (0.5, 0.5) facing north, runs commands that give a map with markers or move
 * the player, then ticks once. The client is shared by all tests, so state such as the offhand
 * carries over from one test to the next, while hud resets only position and facing.
 */
package dev.brilemex.xmarks;

import static org.junit.Assert.*;

import java.io.File;
import java.util.*;

import org.junit.Test;

import net.minecraft.client.Minecraft;

public class XMarksTest {
    /**
     * A new directory per run keeps screenshots from earlier runs out of the demo test's exact
     * folder comparison.
     */
    private static final Minecraft client = new Minecraft(new File("target/run" + System.nanoTime()));

    static {
        new XMarksClient().onInitializeClient();
    }

    // From 0.5 0.5 facing north: the commands, then what the next frame shows.
    private static List<String> hud(String... commands) {
        client.player.connection.sendCommand("tp @s 0.5 64 0.5 180 0");
        for (String command : commands) client.player.connection.sendCommand(command);
        // One tick runs the listeners and redraws, so the returned list reflects every command
        // above.
        client.tick();
        return client.hud;
    }

    private static String map(String type, int x, int z) {
        return "give @s filled_map[map_decorations={a:{type:\"minecraft:" + type + "\",x:" + x + ",z:" + z + "}}]";
    }

    @Test
    public void pointsToTheMarkerThenShowsOnlyACaption() {
        assertEquals(List.of("Treasure: 114 blocks", "↗"), hud(map("red_x", 90, -70)));
        assertEquals(List.of("Treasure: dig here!"), hud("tp @s 90 64 -70"));
        assertEquals(List.of("Mansion: you are here"), hud(map("mansion", 2, 2)));
        assertEquals("Target: 50 blocks", hud(map("monument", 0, 50)).get(0));
    }

    @Test
    public void readsTheMainHandElseTheOffhand() {
        hud(map("red_x", 0, -50));
        client.player.offhand = client.player.mainHand;
        // A plain map has no decorations, so the marker is read from the offhand instead.
        assertEquals("Treasure: 50 blocks", hud("give @s filled_map").get(0));
        assertEquals("Mansion: 50 blocks", hud(map("mansion", 0, -50)).get(0));
        // clear empties both hands, so with no marker anywhere nothing is drawn.
        assertEquals(List.of(), hud("clear @s", "give @s filled_map"));
    }

    @Test
    public void arrowWrapsAround() {
        assertEquals("↑", hud(map("red_x", -17, 98), "tp @s ~ ~ ~ -10 0").get(1)); // bearing -170, facing 170
        assertEquals("↖", hud(map("red_x", -50, -50)).get(1));
    }

    @Test
    public void demoRunsOnlyWithThePropertyTakesTheShotsAndStops() {
        hud();
        // hud logged its tp to chat, and clearing it lets the check below show that no demo
        // commands were sent.
        client.gui.hud.getChat().clear();
        for (int i = 0; i < 200; i++) client.tick();
        assertTrue(client.running && client.gui.hud.getChat().isEmpty());
        System.setProperty("brilemex_xmarks.demo", "true");
        new XMarksClient().onInitializeClient();
        for (int i = 0; i < 2000 && client.running; i++) client.tick();
        assertFalse(client.running);
        Set<String> shots = new HashSet<>(List.of("demo-01-tesouro.png", "demo-02-cave-aqui.png", "demo-03-mansao.png"));
        for (int i = 0; i < 24; i++) shots.add(String.format("demo-gif-%02d.png", i));
        assertEquals(shots, Set.of(new File(client.gameDirectory, "screenshots").list()));
        // It ends on the treasure, 90 east and 70 north of the start (0.5, 0.5).
        assertEquals(90.5, client.player.getX(), 0);
        assertEquals(-69.5, client.player.getZ(), 0);
    }
}
