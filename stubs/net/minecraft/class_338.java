// Stand-in for Minecraft's ChatHud: every chat line arrives through method_44811 and is printed as the player sees it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class class_338 {
    /** What the mixins woven at the head of method_44811 do to its first argument. */
    public static final List<UnaryOperator<class_2561>> HEAD_OF_ADD_MESSAGE = new ArrayList<>();

    public void method_44811(class_2561 message, class_7469 signature, class_7591 indicator) {
        for (UnaryOperator<class_2561> modifier : HEAD_OF_ADD_MESSAGE) message = modifier.apply(message);
        System.out.println("[chat] " + message.getString());
        printEvents(message);
    }

    private static void printEvents(class_2561 part) {
        class_2583 style = part.method_10866();
        if (style.click() != null || style.hover() != null) {
            System.out.println("  " + part.getString() + (style.click() == null ? "" : " [click: " + style.click().value() + "]")
                    + (style.hover() == null ? "" : " [hover: " + style.hover().value().getString() + "]"));
        }
        part.method_10855().forEach(class_338::printEvents);
    }
}
