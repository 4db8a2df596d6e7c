// Stand-in for Minecraft's SoundEvents: the sound the mod plays.
package net.minecraft;

public enum class_3417 { field_14627 }
