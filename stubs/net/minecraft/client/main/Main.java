// Stand-in for the game's start, doing Fabric Loader's part: runs the mod's client entrypoints, then the client.
package net.minecraft.client.main;

import java.io.*;
import java.nio.charset.StandardCharsets;

import com.google.gson.*;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.*;

public final class Main {
    private Main() {
    }

    public static JsonObject mod() {
        return JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static void main(String[] args) throws Exception {
        Minecraft client = new Minecraft(new File(args.length > 0 ? args[0] : "run"));
        for (JsonElement entrypoint : mod().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance())
                    .onInitializeClient();
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Unlike the game, each 50 ms tick also takes at most one stdin line: quit stops, F2 saves
        // a screenshot and prints the HUD, and other lines run as commands.
        for (int shots = 0; client.running; Thread.sleep(50)) {
            client.tick();
            String line = in.ready() ? in.readLine() : ""; // one a tick: the next frame shows what it did
            if (line.equals("quit")) client.stop();
            else if (line.equals("F2")) Screenshot.grab(client.gameDirectory, "screenshot-" + ++shots + ".png",
                    client.gameRenderer.mainRenderTarget(), 1,
                    message -> System.out.println(message + "; HUD: " + String.join(" ", client.hud)));
            else if (!line.isEmpty()) client.player.connection.sendCommand(line.replaceFirst("^/", ""));
        }
    }
}
