// Stand-in for the player; its connection plays the integrated server for its commands.
package net.minecraft.client.player;

import java.util.*;
import java.util.regex.*;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.MapDecorations;

public class LocalPlayer {
    private static final Pattern MARKER = Pattern.compile("(\\w+):\\{type:\"(\\w+):(\\w+)\",x:(-?\\d+),z:(-?\\d+)");

    public final Connection connection = new Connection();
    public ItemStack mainHand = ItemStack.EMPTY;
    public ItemStack offhand = ItemStack.EMPTY;
    private double x = 0.5;
    private double z = 0.5;
    private float yRot;

    public double getX() {
        return x;
    }

    public double getZ() {
        return z;
    }

    public float getYRot() {
        return yRot;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public ItemStack getOffhandItem() {
        return offhand;
    }

    private static double coordinate(String arg, double current) {
        if (!arg.startsWith("~")) return Double.parseDouble(arg);
        return arg.length() > 1 ? current + Double.parseDouble(arg.substring(1)) : current;
    }

    public final class Connection {
        /**
         * Runs the command here after logging it to chat, instead of on a server; only give,
         * clear, tp and spreadplayers act, always on this player.
         */
        public void sendCommand(String command) {
            Minecraft.getInstance().gui.hud.getChat().add(command);
            String[] args = command.split(" ");
            switch (args[0]) {
                case "give" -> {
                    Map<String, MapDecorations.Entry> markers = new LinkedHashMap<>();
                    for (Matcher m = MARKER.matcher(command); m.find(); ) {
                        markers.put(m.group(1), new MapDecorations.Entry(new MapDecorations.Holder(Optional.of(
                                new MapDecorations.Key(Identifier.fromNamespaceAndPath(m.group(2), m.group(3))))),
                                Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5))));
                    }
                    mainHand = new ItemStack(markers.isEmpty() ? null : new MapDecorations(markers));
                }
                case "clear" -> mainHand = offhand = ItemStack.EMPTY;
                case "tp" -> {
                    x = coordinate(args[2], x);
                    z = coordinate(args[4], z);
                    if (args.length > 5) yRot = (float) coordinate(args[5], yRot);
                }
                case "spreadplayers" -> {
                    // Lands on the middle of the centre block, where the game would spread players
                    // across a range.
                    x = Math.floor(coordinate(args[1], x)) + 0.5;
                    z = Math.floor(coordinate(args[2], z)) + 0.5;
                }
            }
        }
    }
}
