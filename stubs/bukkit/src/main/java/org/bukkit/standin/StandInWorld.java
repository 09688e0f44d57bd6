// Stand-in for a Minecraft server, used only to build, test and run the example.
package org.bukkit.standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

/**
 * The one world; it keeps the items dropped and the particles spawned in it.
 */
public class StandInWorld implements World {
    private final List<ItemStack> drops = new ArrayList<>();
    private final List<Particle> particles = new ArrayList<>();

    @Override
    public void dropItemNaturally(Location location, ItemStack item) {
        drops.add(item);
    }

    @Override
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
            double offsetZ, double extra) {
        particles.add(particle);
    }

    public List<ItemStack> getDrops() {
        return drops;
    }

    public List<Particle> getParticles() {
        return particles;
    }
}
