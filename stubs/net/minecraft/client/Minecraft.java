// Stand-in for the game client: each tick runs the tick listeners, then draws the HUD.
package net.minecraft.client;

import java.awt.*;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public class Minecraft {
    private static Minecraft instance;

    public final LocalPlayer player = new LocalPlayer();
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public final GameRenderer gameRenderer = new GameRenderer();
    public final File gameDirectory;
    public boolean running = true;
    public List<String> hud; // what the last frame drew

    public Minecraft(File gameDirectory) {
        this.gameDirectory = gameDirectory;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public void stop() {
        running = false;
    }

    public void tick() {
        // Tick listeners run first, then a flat sky is drawn in place of the world, then every HUD
        // element is drawn with a fixed partial tick of 1.
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(this));
        Graphics2D sky = gameRenderer.target.createGraphics();
        sky.setColor(new Color(0x78A7FF));
        sky.fillRect(0, 0, 854, 480);
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(gameRenderer.target);
        HudElementRegistry.ELEMENTS.values().forEach(element -> element.accept(graphics, 1F));
        hud = graphics.drawn;
    }

    public static final class Gui {
        public final Hud hud = new Hud();

        /**
         * Always null in this stub.
         */
        public Object overlay() {
            return null;
        }

        /**
         * Ignores the screen, which the game would open.
         */
        public void setScreen(Object screen) {
        }
    }

    public static final class Hud {
        private final Chat chat = new Chat();

        public Chat getChat() {
            return chat;
        }
    }

    public static final class Chat extends ArrayList<String> {
        public void clearMessages(boolean clearHistory) {
            clear();
        }
    }

    public static final class Font extends java.awt.Font {
        Font() {
            super(SANS_SERIF, PLAIN, 8);
        }

        public int width(String text) {
            return (int) Math.ceil(getStringBounds(text, new FontRenderContext(null, true, true)).getWidth());
        }

        public int width(Component text) {
            return width(text.getString());
        }
    }

    public static final class GameRenderer {
        private final BufferedImage target = new BufferedImage(854, 480, BufferedImage.TYPE_INT_RGB);

        public BufferedImage mainRenderTarget() {
            return target;
        }
    }
}
