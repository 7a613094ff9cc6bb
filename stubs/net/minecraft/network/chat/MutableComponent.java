// Stand-in for a translatable text, read from the mod's lang/en_us.json.
package net.minecraft.network.chat;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.Gson;

import net.minecraft.client.main.Main;

public record MutableComponent(String key, String fallback, Object... args) implements Component {
    private static final Map<String, String> LANGUAGE = new Gson().fromJson(new InputStreamReader(Component.class
            .getResourceAsStream("/assets/" + Main.mod().get("id").getAsString() + "/lang/en_us.json"),
            StandardCharsets.UTF_8), Map.class);

    @Override
    public String getString() {
        // Reads only the mod's English strings, through String.format.
        return String.format(LANGUAGE.getOrDefault(key, fallback),
                Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }
}
