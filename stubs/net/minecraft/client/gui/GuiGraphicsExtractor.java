// Stand-in for GUI drawing: java.awt at GUI scale 2, keeping the strings drawn.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(8);
    private final Graphics2D g;

    public GuiGraphicsExtractor(BufferedImage image) {
        g = image.createGraphics();
        pose.scaling(2);
    }

    /**
     * Fixed at 854 / 2 rounded down, where the game works it out from the window and GUI scale.
     */
    public int guiWidth() {
        return 427;
    }

    public int guiHeight() {
        return 240;
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void fill(int x1, int y1, int x2, int y2, int argb) {
        paint(argb);
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void text(Minecraft.Font font, Component text, int x, int y, int argb, boolean shadow) {
        text(font, text.getString(), x, y, argb, shadow);
    }

    /**
     * shadow is ignored here.
     */
    public void text(Minecraft.Font font, String text, int x, int y, int argb, boolean shadow) {
        drawn.add(text);
        g.setFont(font);
        paint(argb);
        g.drawString(text, x, y + 8);
    }

    private void paint(int argb) {
        g.setColor(new Color(argb, true));
        g.setTransform(new AffineTransform(pose.get(new float[6], 0)));
    }
}
