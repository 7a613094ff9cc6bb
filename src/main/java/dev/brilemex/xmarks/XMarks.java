package dev.brilemex.xmarks;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.MapDecorations;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Com um mapa com destino na mão, desenha acima da hotbar uma linha com o nome do marco e a
 * distância, e uma seta grande apontando para ele; perto do destino, só a legenda.
 */
public final class XMarks {
    public static final String MOD_ID = "brilemex_xmarks";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_ID);

    /**
     * Index 0 is straight ahead; each next one turns 45° clockwise.
     */
    private static final String[] ARROWS = {"↑", "↗", "→", "↘", "↓", "↙", "←", "↖"};

    /**
     * Horizontal distance in blocks; below it only the caption is shown.
     */
    private static final double DIG_HERE = 3.5;

    private XMarks() {
    }

    /** O marco do destino, se o mapa tiver um (o primeiro). */
    private static MapDecorations.Entry target(ItemStack stack) {
        MapDecorations decorations = stack.get(DataComponents.MAP_DECORATIONS);
        if (decorations == null || decorations.decorations().isEmpty()) return null;
        // Takes whichever entry the map's iteration yields first.
        for (Map.Entry<String, MapDecorations.Entry> e : decorations.decorations().entrySet()) {
            return e.getValue();
        }
        return null;
    }

    public static void draw(GuiGraphicsExtractor g) {
        Minecraft client = Minecraft.getInstance();
        if (client.player == null) return;

        MapDecorations.Entry t = target(client.player.getMainHandItem());
        if (t == null) t = target(client.player.getOffhandItem());
        if (t == null) return; // sem mapa com destino não há o que apontar

        // x é leste, z é sul; o nome do destino vem do tipo do marco
        double dx = t.x() + 0.5 - client.player.getX();
        double dz = t.z() + 0.5 - client.player.getZ();
        double distance = Math.sqrt(dx * dx + dz * dz);
        // Marker types without a key fall back to "target".
        String type = t.type().unwrapKey().map(k -> k.identifier().getPath()).orElse("target");
        MutableComponent destino = Component.translatableWithFallback(
                "target.brilemex_xmarks." + type,
                Component.translatable("target.brilemex_xmarks.target").getString());

        String arrow = null; // perto do destino não há seta
        MutableComponent line;
        if (distance < DIG_HERE) {
            line = Component.translatable(
                    type.equals("red_x") ? "line.brilemex_xmarks.dig" : "line.brilemex_xmarks.here", destino);
        } else {
            // Clockwise from north: dx=10, dz=0 gives 90 (east).
            double bearing = Math.toDegrees(Math.atan2(dx, -dz)); // 0 = norte
            // Yaw 0 faces south, so adding 180 makes 0 mean north.
            double facing = client.player.getYRot() + 180.0F;      // 0 = norte no Minecraft
            // floorMod keeps negatives in range: bearing -170, facing 170 gives -7.6, rounds to
            // -8, index 0.
            int eighth = Math.floorMod(Math.round((bearing - facing) / 45.0), 8);
            line = Component.translatable("line.brilemex_xmarks.far", destino, Math.round(distance), "");
            arrow = ARROWS[eighth];
        }

        // uma linha só, com a seta em escala 2 no fim
        int arrowW = arrow == null ? 0 : client.font.width(arrow) * 2 + 4;
        int w = client.font.width(line) + arrowW;
        int x = (g.guiWidth() - w) / 2;
        int y = g.guiHeight() - 74;

        g.fill(x - 5, y - 5, x + w + 5, y + 14, 0xA0101418);
        g.text(client.font, line, x, y, distance < DIG_HERE ? 0xFFFFD84A : 0xFFFFFFFF, true);
        if (arrow != null) {
            g.pose().pushMatrix();
            // Push/pop confine the scale to the arrow; -4 lifts the larger glyph into the line.
            g.pose().translate(x + w - arrowW + 4, y - 4);
            g.pose().scale(2.0F, 2.0F);
            g.text(client.font, arrow, 0, 0, 0xFFFFD84A, true);
            g.pose().popMatrix();
        }
    }
}
