// Stand-in for Minecraft's ClientPlayerEntity: the player, standing at 0 64 0.
package net.minecraft;

public class class_746 {
    public double method_23317() { return 0; }

    public double method_23318() { return 64; }

    public double method_23321() { return 0; }

    public void method_7353(class_2561 message, boolean overlay) {
        class_310.method_1551().chatHud.method_44811(message, null, null);
    }
}
