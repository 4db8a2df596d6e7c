/*
 * Rewrites each incoming chat line before the chat display handles it, deciding by the first
 * name-like token in its plain text. A line from a blocked name becomes either empty text or a
 * clickable plate whose command shows the original text locally through /showblockedmsg. Other
 * matching lines gain a click action that runs /blockplayer for that name. Lines the pattern does
 * not match pass through unchanged.
 */
package net.alvador.chatblocker.mixin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.alvador.chatblocker.ChatBlocker;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_338;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_338.class)
public class ChatHudMixin {
    @Unique
    private static final Pattern SERVER_CHAT_PATTERN = Pattern.compile("^[^a-zA-Z0-9_]*([a-zA-Z0-9_]{3,16})[^a-zA-Z0-9_]+(.*)$");

    /**
     * With argsOnly and HEAD, the returned value replaces the text argument before the target
     * method's own code runs.
     */
    @ModifyVariable(method = "method_44811(Lnet/minecraft/class_2561;Lnet/minecraft/class_7469;Lnet/minecraft/class_7591;)V", at = @At("HEAD"), argsOnly = true)
    private class_2561 modifyChatMessage(class_2561 message) {
        // A null argument becomes empty text instead of being passed on.
        if (message == null) return class_2561.method_43473();

        String rawText = message.getString();
        Matcher matcher = SERVER_CHAT_PATTERN.matcher(rawText);

        if (matcher.matches()) {
            // Group 1 is the captured name; the rest of the line in group 2 is not used.
            String username = matcher.group(1);

            // ПРОВЕРКА: Заблокирован ли игрок?
            if (ChatBlocker.isPlayerBlocked(username)) {
                // 1) РЕЖИМ ПОЛНОГО СКРЫТИЯ
                if (ChatBlocker.hideCompletely) {
                    // In full-hide mode the line becomes empty text, leaving no plate to click.
                    return class_2561.method_43473();
                }
                
                // 2) ОБЫЧНЫЙ РЕЖИМ (КНОПКА)
                class_5250 blockText = class_2561.method_43469("chatblocker.plate.text", username);

                StringBuilder fullTextBuilder = new StringBuilder();
                // Joins the plain text of the message's children. A message with no children gives
                // an empty string, so the whole raw text is used instead.
                for (class_2561 sibling : message.method_10855()) {
                    fullTextBuilder.append(sibling.getString());
                }
                
                String extractedMessage = fullTextBuilder.toString().trim();
                if (extractedMessage.isEmpty()) {
                    extractedMessage = rawText;
                }

                // Backslashes are doubled before quotes are escaped. In the other order, the
                // backslash added before each quote would itself be doubled, and the quoted
                // argument would end early.
                String safeFullMessage = extractedMessage.replace("\\", "\\\\").replace("\"", "\\\"");
                String fullCommand = "/showblockedmsg \"" + safeFullMessage + "\"";
                
                // Клик по плашке показывает скрытое сообщение локально
                blockText.method_27694(style -> style
                        .method_10958(new class_2558(class_2558.class_2559.field_11750, fullCommand))
                        .method_10949(new class_2568(class_2568.class_5247.field_24342, class_2561.method_43471("chatblocker.hover.show"))));

                return blockText;
            } else {
                // 3) ИГРОК НЕ ЗАБЛОКИРОВАН
                // Оборачиваем текст сообщения, добавляя к нему интерактивную команду
                class_5250 interactiveMessage = class_2561.method_43473().method_10852(message);
                // The original keeps its styles; parts without a click action of their own take the
                // block command, which uses the name exactly as it was matched.
                interactiveMessage.method_27694(style -> style
                        .method_10958(new class_2558(class_2558.class_2559.field_11750, "/blockplayer " + username))
                        .method_10949(new class_2568(class_2568.class_5247.field_24342, class_2561.method_43469("chatblocker.hover.block", username))));
                
                // The wrapper is returned, and its child still holds the original message.
                return interactiveMessage;
            }
        }
        
        return message;
    }
}
