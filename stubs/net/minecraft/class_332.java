// Stand-in for Minecraft's DrawContext: text drawn on the screen is printed as a line.
package net.minecraft;

public class class_332 {
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        System.out.println("[screen] " + text.getString());
    }
}
