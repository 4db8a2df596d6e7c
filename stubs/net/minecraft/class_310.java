// Stand-in for Minecraft's client: one player in one world, the chat HUD and the open screen.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public final class_746 field_1724 = new class_746();
    public final class_638 field_1687 = new class_638();
    public final class_338 chatHud = new class_338();
    public class_437 field_1755;

    public static class_310 method_1551() { return INSTANCE; }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 320, 240);
    }
}
