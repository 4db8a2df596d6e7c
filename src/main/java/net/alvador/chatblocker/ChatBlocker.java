/*
 * Holds the blocked-name set and two flags in static fields shared by the commands, the settings
 * screen and the chat hook, and persists them to one text file in the config directory. The first
 * line of the file is the hide flag, the second the sound flag, and each later line one name.
 * loadConfig must run before the fields are read for saved values to apply, and each caller shown
 * that changes them also calls saveConfig.
 */
package net.alvador.chatblocker;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ChatBlocker {
    /**
     * Names are kept lower-case, so a lookup in isPlayerBlocked matches whatever case the server
     * prints.
     */
    public static final Set<String> blockedPlayers = new HashSet<>();
    public static boolean hideCompletely = false;
    public static boolean enableSounds = true;
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("chatblocker_final.txt");

    public static void loadConfig() {
        // A missing file leaves the field defaults: nothing hidden, sounds on, no names.
        if (!Files.exists(CONFIG_PATH)) return;
        try {
            List<String> lines = Files.readAllLines(CONFIG_PATH);
            // With fewer than two lines nothing is read; parseBoolean turns anything other than a
            // case-insensitive "true" into false.
            if (lines.size() >= 2) {
                hideCompletely = Boolean.parseBoolean(lines.get(0));
                enableSounds = Boolean.parseBoolean(lines.get(1));
                blockedPlayers.clear();
                for (int i = 2; i < lines.size(); i++) {
                    String line = lines.get(i).trim();
                    if (!line.isEmpty() && !line.contains("=") && !line.contains("WORDS")) {
                        blockedPlayers.add(line.toLowerCase());
                    }
                }
            }
        } catch (IOException e) { e.printStackTrace(); }
    }

    public static void saveConfig() {
        try {
            List<String> lines = new ArrayList<>();
            lines.add(String.valueOf(hideCompletely));
            lines.add(String.valueOf(enableSounds));
            // Names follow in the set's iteration order, which need not match the order they were
            // added.
            lines.addAll(blockedPlayers);
            Files.write(CONFIG_PATH, lines);
        } catch (IOException e) { e.printStackTrace(); }
    }

    public static boolean isPlayerBlocked(String username) {
        return blockedPlayers.contains(username.toLowerCase());
    }

    public static void playSound() {
        if (!enableSounds) return;
        class_310 client = class_310.method_1551();
        // Plays only when field_1724 and field_1687 are both set, placing the sound at the three
        // coordinates read from field_1724.
        if (client.field_1724 != null && client.field_1687 != null) {
            client.field_1687.method_43128(client.field_1724, client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321(),
                    class_3417.field_14627, class_3419.field_15248, 0.5f, 0.5f);
        }
    }
}
