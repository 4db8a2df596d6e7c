// Stand-in for the game's start under Fabric Loader: loads the mod as its fabric.mod.json and mixin configs say, then
// plays a player's input lines from standard input and prints what the player would see.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_338;

import org.spongepowered.asm.mixin.injection.ModifyVariable;

public class Main {
    private static final Gson GSON = new Gson();
    private static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();
    private static final FabricClientCommandSource SOURCE = new FabricClientCommandSource();

    public static void main(String[] args) throws Exception {
        JsonObject mod = read("fabric.mod.json");
        class_2561.LANGUAGE.putAll(GSON.fromJson(read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json"), Map.class));
        for (JsonElement config : mod.getAsJsonArray("mixins")) weave(read(config.getAsString()));
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        // Passes null as the registry access, where Fabric API passes a real one, so listeners
        // here must not use it.
        ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(DISPATCHER, null));

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null; ) play(line);
    }

    private static JsonObject read(String resource) throws Exception {
        try (Reader reader = new InputStreamReader(Main.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, JsonObject.class);
        }
    }

    /** Applies each @ModifyVariable method of the config's client mixins at the head of class_338.method_44811. */
    private static void weave(JsonObject config) throws Exception {
        for (JsonElement name : config.getAsJsonArray("client")) {
            Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
            Object instance = mixin.getConstructor().newInstance();
            // Only @ModifyVariable methods are taken, and their target and injection point are
            // ignored: each one gets the message whole, unlike Mixin, which injects where those
            // settings say.
            for (Method method : mixin.getDeclaredMethods()) {
                if (!method.isAnnotationPresent(ModifyVariable.class)) continue;
                method.setAccessible(true);
                class_338.HEAD_OF_ADD_MESSAGE.add(message -> {
                    try {
                        return (class_2561) method.invoke(instance, message);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
    }

    /** One line of a player's input, then one client tick, then the open screen as it renders. */
    private static void play(String line) {
        class_310 client = class_310.method_1551();
        if (line.startsWith("/")) {
            try {
                DISPATCHER.execute(line.substring(1), SOURCE);
            } catch (CommandSyntaxException e) {
                client.chatHud.method_44811(class_2561.method_43470(e.getMessage()), null, null);
            }
        } else if (line.startsWith("press ")) {
            // A letter key is matched by its uppercase character code, which equals its GLFW key
            // code: press O gives 79.
            int key = Character.toUpperCase(line.charAt(6));
            KeyBindingHelper.REGISTERED.forEach(binding -> binding.press(key));
        } else if (line.startsWith("click ") && client.field_1755 != null) {
            client.field_1755.buttons.get(Integer.parseInt(line.substring(6).trim()) - 1).press();
        } else {
            client.chatHud.method_44811(class_2561.method_43470(line), null, null);
        }
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
        if (client.field_1755 != null) {
            client.field_1755.method_25394(new class_332(), 0, 0, 0);
            for (int i = 0; i < client.field_1755.buttons.size(); i++) {
                System.out.println("  [" + (i + 1) + "] " + client.field_1755.buttons.get(i).getMessage().getString());
            }
        }
    }
}
