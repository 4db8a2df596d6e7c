// Stand-in for Minecraft's Screen: a title, a size and the buttons that its init adds, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected final class_327 field_22793 = new class_327();
    public final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) { field_22785 = title; }

    void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {}

    /**
     * Draws nothing here, while Minecraft's Screen renders its added buttons; Main prints their
     * labels instead.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}

    public boolean method_25421() { return true; }

    protected <T extends class_4185> T method_37063(T button) {
        buttons.add(button);
        return button;
    }

    public void method_25419() { field_22787.method_1507(null); }
}
