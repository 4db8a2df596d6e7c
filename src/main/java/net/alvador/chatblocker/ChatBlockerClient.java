/*
 * Wires the mod into the client at start-up: it loads the saved settings, registers a key that
 * opens ChatBlockerScreen and adds four client-side commands. /blockplayer and /unblockplayer edit
 * ChatBlocker.blockedPlayers, save it and play the sound. /blocklist prints the set as clickable
 * entries that each run /unblockplayer. /showblockedmsg echoes the quoted text that ChatHudMixin
 * puts in the click action of a hidden message.
 */
package net.alvador.chatblocker;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_5250;

import org.lwjgl.glfw.GLFW;

public class ChatBlockerClient implements ClientModInitializer {
    private static class_304 configKeyBinding;

    @Override
    public void onInitializeClient() {
        // Loaded first so the flags and names are in place before the screen, the commands or the
        // chat hook read them.
        ChatBlocker.loadConfig();

        // The default key is O, listed under the "ChatBlocker" category.
        configKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.chatblocker.open",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_O,
                "ChatBlocker"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop keeps calling method_1436 until it returns false and opens a fresh screen
            // on each true result.
            while (configKeyBinding.method_1436()) {
                class_310.method_1551().method_1507(new ChatBlockerScreen());
            }
        });

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            
            // /blockplayer
            dispatcher.register(ClientCommandManager.literal("blockplayer")
                    .then(ClientCommandManager.argument("username", StringArgumentType.word())
                    .executes(context -> {
                        // word() takes a single unquoted token. Lower-casing here matches how
                        // loadConfig stores names and how isPlayerBlocked looks them up.
                        String name = StringArgumentType.getString(context, "username").toLowerCase();
                        // Adding a name that is already present leaves the set unchanged, but the
                        // file is still rewritten, the sound played and the message sent.
                        ChatBlocker.blockedPlayers.add(name);
                        ChatBlocker.saveConfig();
                        ChatBlocker.playSound();
                        
                        context.getSource().sendFeedback(class_2561.method_43469("chatblocker.msg.blocked", name));
                        // Brigadier counts the returned 1 as one successful execution.
                        return 1;
                    })));

            // /unblockplayer
            dispatcher.register(ClientCommandManager.literal("unblockplayer")
                    .then(ClientCommandManager.argument("username", StringArgumentType.word())
                    .executes(context -> {
                        String name = StringArgumentType.getString(context, "username").toLowerCase();
                        // Removing a name that is not in the set does nothing, and the same
                        // feedback is still sent.
                        ChatBlocker.blockedPlayers.remove(name);
                        ChatBlocker.saveConfig();
                        ChatBlocker.playSound();
                        
                        context.getSource().sendFeedback(class_2561.method_43469("chatblocker.msg.unblocked", name));
                        return 1;
                    })));

            // /blocklist
            dispatcher.register(ClientCommandManager.literal("blocklist").executes(context -> {
                class_5250 playersFeedback = class_2561.method_43471("chatblocker.msg.list_players");
                // An empty set shows a single dash after the header.
                if (ChatBlocker.blockedPlayers.isEmpty()) {
                    playersFeedback.method_27693("§c-");
                } else {
                    int index = 0;
                    for (String player : ChatBlocker.blockedPlayers) {
                        // The separator goes before every entry but the first, so three names give
                        // "a, b, c" with no trailing separator.
                        if (index > 0) playersFeedback.method_27693("§7, ");
                        class_5250 playerNode = class_2561.method_43470("§f" + player + " §c[❌]");
                        // Clicking an entry runs /unblockplayer with that name, and hovering shows
                        // an unblock hint.
                        playerNode.method_27694(style -> style.method_10958(new class_2558(class_2558.class_2559.field_11750, "/unblockplayer " + player))
                                .method_10949(new class_2568(class_2568.class_5247.field_24342, class_2561.method_43470("§aНажмите, чтобы разблокировать " + player))));
                        playersFeedback.method_10852(playerNode);
                        index++;
                    }
                }
                context.getSource().sendFeedback(playersFeedback);
                return 1;
            }));

            // /showblockedmsg (Показ текста локально)
            dispatcher.register(ClientCommandManager.literal("showblockedmsg")
                    .then(ClientCommandManager.argument("message", StringArgumentType.string())
                    .executes(context -> {
                        // string() accepts a double-quoted argument with backslash escapes.
                        // ChatHudMixin writes the hidden text into the command in that form, so
                        // spaces and quotes survive the round trip.
                        String fullOriginalText = StringArgumentType.getString(context, "message");
                        // The text is shown only in the local feedback, after the translated
                        // prefix.
                        context.getSource().sendFeedback(class_2561.method_43471("chatblocker.msg.hidden_show").method_27693(fullOriginalText));
                        return 1;
                    })));
        });
    }
}
