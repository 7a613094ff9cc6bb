// Stand-in for the screenshot writer: PNGs under <game dir>/screenshots.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.*;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

public final class Screenshot {
    private Screenshot() {
    }

    /**
     * Ignores downscale, and the callback gets a String, not a Component.
     */
    public static void grab(File dir, String name, BufferedImage target, int downscale, Consumer<String> callback) {
        File file = new File(dir, "screenshots/" + name);
        file.getParentFile().mkdirs();
        try {
            ImageIO.write(target, "png", file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        callback.accept("Saved screenshot as " + name);
    }
}
