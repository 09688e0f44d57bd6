package com.peltara.libs.com.cryptomorin.xseries.reflection.minecraft;

/**
 * Naming schemes in which a Minecraft class or member name can be written.
 */
public enum MinecraftMapping {
    MOJANG,
    OBFUSCATED,
    SPIGOT
}
